package com.example.admin.blinddatedemo.util.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 列表与详情页的介绍视频播放器
 */
public class MyJZDSTD extends JzvdStd {

    public MyJZDSTD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
