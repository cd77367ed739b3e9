/*
 * Empty class, so only its type tells instances apart.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class ShowNearEvent2 {
}
