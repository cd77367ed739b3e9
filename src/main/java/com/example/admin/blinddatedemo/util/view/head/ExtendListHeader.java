package com.example.admin.blinddatedemo.util.view.head;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * PullExtendLayout 的下拉头部，内含一个列表
 */
public class ExtendListHeader extends FrameLayout {

    private final RecyclerView recyclerView;

    public ExtendListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
