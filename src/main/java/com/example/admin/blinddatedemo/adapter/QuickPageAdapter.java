/*
 * Pages a fixed list of views in a ViewPager, with each page object being the view itself. When
 * infinite loop is on, the count becomes Integer.MAX_VALUE and positions wrap round the list by
 * modulo.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class QuickPageAdapter<T extends View> extends PagerAdapter {
    private List<T> mList;
    private boolean isInfiniteLoop;

    public QuickPageAdapter(List<T> list) {
        this.mList = list;
        this.isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three views, position 7 maps to 7 % 3 = 1. An empty list makes this modulo throw
        // ArithmeticException.
        position = position % mList.size();
        container.addView(mList.get(position));
        return (mList.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This uses the same wrap as instantiateItem, so the view removed is the one that was
        // added for that position.
        container.removeView(mList.get(position % mList.size()));
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public QuickPageAdapter<T> setInfiniteLoop(boolean infiniteLoop) {
        this.isInfiniteLoop = infiniteLoop;
        return this;
    }

    public int getSize() {
        return mList == null ? 0 : mList.size();
    }
}
