/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so findViewById runs once
 * per id per holder. get inflates a layout against the parent without attaching it.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolder get(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    public <T extends View> T getView(int viewId) {
        // The cast is unchecked, so a mismatched type fails with ClassCastException where the
        // result is assigned. An id that is not found yields null, and the next call searches for
        // it again.
        T t = (T) mViews.get(viewId);
        if (t == null) {
            t = (T) mConvertView.findViewById(viewId);
            mViews.put(viewId, t);
        }
        return t;
    }
}
