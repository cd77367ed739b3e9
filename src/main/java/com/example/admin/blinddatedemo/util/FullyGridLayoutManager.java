package com.example.admin.blinddatedemo.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 量出全部行高的 GridLayoutManager（放在滚动布局中的图片网格）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        int span = getSpanCount();
        int count = state.getItemCount();
        for (int i = 0; i < count; i += span) {
            try {
                View view = recycler.getViewForPosition(i);
                ViewGroup.LayoutParams p = view.getLayoutParams();
                view.measure(View.MeasureSpec.makeMeasureSpec(width / span, View.MeasureSpec.EXACTLY),
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                height += view.getMeasuredHeight();
                recycler.recycleView(view);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }
}
