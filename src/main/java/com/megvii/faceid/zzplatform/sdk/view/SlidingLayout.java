package com.megvii.faceid.zzplatform.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Takes an activity's content; dragging it to the right by a third of the width closes the activity.
 */
public class SlidingLayout extends FrameLayout {
    private final int touchSlop;
    private Activity activity;
    private View content;
    private float downX;

    public SlidingLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dx > getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.setTranslationX(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
