/*
 * Has no members, so only the type tells instances apart.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class ShowNearEvent {
}
