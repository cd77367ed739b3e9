/*
 * Has no members, so only the class type tells instances apart.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class DyEnity {
}
