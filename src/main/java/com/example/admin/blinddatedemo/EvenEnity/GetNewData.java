package com.example.admin.blinddatedemo.EvenEnity;

public class GetNewData {
    private String sex = "";

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
