package com.example.admin.blinddatedemo.util.view.viewpager.conf;

import android.view.View;

/**
 * 每页变换时回调
 */
public interface OnPageTransformerListener {
    void onPageTransformerListener(View page, float position);
}
