package com.example.admin.blinddatedemo.util.view.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;

/**
 * 竖直布局：第一个子 View 为头部（自身高度，收起时滚出顶部），其余子 View 占满整个高度；
 * 内容在顶端时下拉展开头部，上推或松手时不足一半则收起
 */
public class PullExtendLayout extends ViewGroup {

    private final int touchSlop;
    private boolean pullEnabled = true;
    private boolean closed = true;
    private float downY;
    private int downScroll;

    public PullExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int headerHeight() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), i == 0
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        scrollTo(0, closed ? headerHeight() : 0);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public void closeExtendHeadAndFooter() {
        closed = true;
        scrollTo(0, headerHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downScroll = getScrollY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return closed ? pullEnabled && dy > touchSlop : dy < -touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, Math.max(0, Math.min(headerHeight(), downScroll - (int) (ev.getY() - downY))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                closed = getScrollY() > headerHeight() / 2;
                scrollTo(0, closed ? headerHeight() : 0);
                return true;
        }
        return true;
    }
}
