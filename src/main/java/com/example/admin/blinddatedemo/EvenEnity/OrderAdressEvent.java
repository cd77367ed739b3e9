/*
 * Declares no state, so only the type itself carries meaning.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class OrderAdressEvent {
}
