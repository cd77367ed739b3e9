/*
 * Has no fields or methods, so instances differ only by their type.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class CommentEnity {
}
