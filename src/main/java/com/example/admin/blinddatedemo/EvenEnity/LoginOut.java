/*
 * Has no members, so only its type distinguishes its instances.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class LoginOut {
}
