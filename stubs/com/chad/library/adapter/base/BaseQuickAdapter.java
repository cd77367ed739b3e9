// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter), which no
// registry serves for the support library: a one-layout RecyclerView adapter over a list that binds each row
// through convert(), reports item and child clicks, and asks for the next page through a load-more row at the end.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int LOAD_MORE_VIEW = 0x00000222;
    private static final int LOAD_IDLE = 0, LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3, LOAD_END_GONE = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_IDLE;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        if (enable != loadMoreEnabled) {
            loadMoreEnabled = enable;
            notifyDataSetChanged();
        }
    }

    /** The page asked for has arrived; the next one is asked for when the end is shown again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** No more pages: the end row says so (or goes away when gone is true) and asks no more. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setLoadState(gone ? LOAD_END_GONE : LOAD_END);
    }

    /** The page failed: the end row offers a retry on tap. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        loadState = state;
        if (hasLoadMoreRow()) notifyItemChanged(mData.size());
        else notifyDataSetChanged();
    }

    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && loadMoreEnabled && loadState != LOAD_END_GONE && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOAD_MORE_VIEW : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == LOAD_MORE_VIEW) {
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (loadState == LOAD_FAIL) {
                    setLoadState(LOAD_IDLE);
                }
            });
            holder = (K) new BaseViewHolder(footer);
        } else {
            holder = (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
            final K h = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = h.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != LOAD_MORE_VIEW) {
            convert(holder, mData.get(position));
            return;
        }
        TextView footer = (TextView) holder.itemView;
        if (loadState == LOAD_IDLE && loadMoreListener != null) {
            loadState = LOADING;
            footer.post(loadMoreListener::onLoadMoreRequested);
        }
        footer.setText(loadState == LOAD_END ? "没有更多了" : loadState == LOAD_FAIL ? "加载失败，点击重试" : "正在加载…");
    }
}
