package com.example.admin.blinddatedemo.ui.activity;

import android.view.MotionEvent;

/**
 * 可右滑返回的 activity 基类：从屏幕左边缘向右快速滑动即返回
 */
public abstract class SwipeBackAppCompatActivity extends BaseActivity {

    private float downX, downY;
    private boolean fromEdge;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = downX < getResources().getDisplayMetrics().widthPixels / 10f;
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (fromEdge && dx > getResources().getDisplayMetrics().widthPixels / 3f && dx > 2 * Math.abs(ev.getY() - downY)) {
                    onBackPressed();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
