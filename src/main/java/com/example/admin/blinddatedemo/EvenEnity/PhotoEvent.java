/*
 * Empty class whose instances carry no data, only their type.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class PhotoEvent {
}
