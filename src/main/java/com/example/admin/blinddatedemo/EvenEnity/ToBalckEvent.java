/*
 * Has no members, so only its type carries meaning.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class ToBalckEvent {
}
