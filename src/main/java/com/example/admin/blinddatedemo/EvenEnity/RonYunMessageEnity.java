/*
 * Wraps an int count that the constructor sets and that the getter and setter read and replace;
 * userId has no accessor.
 */
package com.example.admin.blinddatedemo.EvenEnity;

public class RonYunMessageEnity {
    private int number;
    private String userId;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public RonYunMessageEnity(int number) {
        this.number = number;
        this.userId = userId;
    }
}
