/*
 * Declares nothing, so an instance carries no data beyond its type.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class DyEvent {
}
