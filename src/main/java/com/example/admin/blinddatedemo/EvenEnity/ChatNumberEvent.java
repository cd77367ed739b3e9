package com.example.admin.blinddatedemo.EvenEnity;

public class ChatNumberEvent {
    private String userId;

    public ChatNumberEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
