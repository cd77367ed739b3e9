/*
 * Empty class; an instance conveys nothing except its own type.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class GetVideo {
}
