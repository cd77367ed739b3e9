/*
 * Declares nothing; an instance carries only its class type.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class Splash {
}
