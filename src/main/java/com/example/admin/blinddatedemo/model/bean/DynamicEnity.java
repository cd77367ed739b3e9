package com.example.admin.blinddatedemo.model.bean;

//后台数据类
public class DynamicEnity {

}
