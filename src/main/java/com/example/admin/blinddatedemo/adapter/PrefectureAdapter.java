/*
 * Shows prefecture entries in a RecyclerView, each with an image, a title and a description taken
 * from an ImgAndStrEnity. getItemViewType splits entries into big (position field "0") and small
 * types, but onCreateViewHolder inflates the big layout for both, and onBindViewHolder relies on
 * that by casting every holder to BigVH. Row taps are forwarded by index to an optional
 * ItemCheckListener, which can be set at any time before a tap.
 */
package com.example.admin.blinddatedemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ImgAndStrEnity;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PrefectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImgAndStrEnity> mList = new ArrayList<>();
    private int BIGITEM = 1;
    private int SMALLITEM = 2;
    public Context context;
    /**
     * The given list replaces the empty default and is kept by reference, not copied, so later
     * changes to it appear only after a notify call.
     */
    public PrefectureAdapter(Context context,List<ImgAndStrEnity> mList1){
        this.context=context;
        mList=mList1;

    }

    // Every item uses the big layout, whatever its view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View bigView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prefecture_big, parent, false);
        return new BigVH(bigView);
    }

    private ItemCheckListener itemCheckListener;

    public void setItemCheckListener(ItemCheckListener listener) {
        itemCheckListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // This cast holds because onCreateViewHolder only ever returns a BigVH.
        BigVH holder = (BigVH)h;
        holder.tvText.setText(mList.get(position).getText());
        holder.tvContent.setText(mList.get(position).getContent());
        GlideUtil.setImage(context,holder.tvImg,mList.get(position).getImgPath());
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The position reported is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (itemCheckListener != null) {
                itemCheckListener.itemCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its fields are not private because the binding class in the same package assigns them
     * directly.
     */
    class BigVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvImg)
        public ImageView tvImg;
        @BindView(R.id.tvText)
        public TextView tvText;
        @BindView(R.id.tvContent)
        TextView tvContent;
        public BigVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    class SmallVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvImg)
        public ImageView tvImg;
        @BindView(R.id.tvText)
        public TextView tvText;
        @BindView(R.id.tvContent)
        TextView tvContent;
        public SmallVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // An entry whose position field is "0" gets BIGITEM (1); any other value, such as "3",
        // gets SMALLITEM (2). A null position field throws here.
        if (mList.get(position).getPosition().equals("0")) {
            return BIGITEM;
        } else {
            return SMALLITEM;
        }
    }

    /**
     * Receives the adapter index of the tapped row.
     */
    public interface ItemCheckListener {
        void itemCheck(int position);
    }
}
