/*
 * Has no fields or methods; only its type tells instances apart.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class RYEnity {
}
