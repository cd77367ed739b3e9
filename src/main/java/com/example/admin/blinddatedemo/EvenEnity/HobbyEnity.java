package com.example.admin.blinddatedemo.EvenEnity;

public class HobbyEnity {
    private String hobby;

    public HobbyEnity(String hobby) {
        this.hobby = hobby;
    }

    public String getHobby() {
        return hobby;
    }
}
