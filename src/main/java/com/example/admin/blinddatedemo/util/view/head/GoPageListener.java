package com.example.admin.blinddatedemo.util.view.head;

/**
 * 下拉头部“跳转页面”回调
 */
public interface GoPageListener {
}
