package com.example.admin.blinddatedemo.EvenEnity;

public class GetCheck {
    private boolean ischeck;

    public GetCheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isIscheck() {
        return ischeck;
    }
}
