// Stand-in for ZLayoutManager (com.mcxtzhang.layoutmanager.swipecard), which no registry serves: swiping the
// top card off in any direction puts its item at the bottom of the stack (onSwiped); while it is dragged the
// cards under it move up towards the next level.
package com.mcxtzhang.layoutmanager.swipecard;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

public class RenRenCallback extends ItemTouchHelper.SimpleCallback {
    private final RecyclerView.Adapter mAdapter;
    private final List mDatas;

    public RenRenCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        super(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mAdapter = adapter;
        mDatas = datas;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Object item = mDatas.remove(viewHolder.getLayoutPosition());
        mDatas.add(0, item);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float fraction = threshold == 0 ? 0 : Math.min(1f, (float) Math.hypot(dX, dY) / threshold);
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View child = recyclerView.getChildAt(i);
            float level = count - 1 - i - fraction;
            child.setScaleX(1 - CardConfig.SCALE_GAP * level);
            child.setScaleY(1 - CardConfig.SCALE_GAP * level);
            child.setTranslationY(CardConfig.TRANS_Y_GAP * level);
        }
    }
}
