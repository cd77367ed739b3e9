/*
 * Empty class whose instances differ only by their type.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class WXZFEvenBusEnity {
}
