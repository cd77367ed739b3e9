package com.example.admin.blinddatedemo.util.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 启动页视频播放器
 */
public class OpenJZDSTD extends JzvdStd {

    public OpenJZDSTD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
