/*
 * Binds each comment row: avatar, nickname, like count and like icon, then a nested single-row
 * list that shows the same comment through DynamicDetailOne2Adapter. Taps on the row, the like
 * icon and the avatar reach the host's item-child click listener. A touch listener on the nested
 * list turns a finger lift into a click on the outer row, so tapping the nested text acts like
 * tapping the row.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListComments;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailOneAdapter extends BaseQuickAdapter<ListComments.ResultBean.CommentListBean,BaseViewHolder> {
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    private DynamicDetailOne2Adapter detailOne2Adapter;
    private RecyclerView recyclerView;

    public DynamicDetailOneAdapter(int layoutResId, @Nullable List<ListComments.ResultBean.CommentListBean> data) {
        super(layoutResId, data);
    }

    public DynamicDetailOneAdapter(@Nullable List<ListComments.ResultBean.CommentListBean> data) {
        super(data);
    }

    public DynamicDetailOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListComments.ResultBean.CommentListBean item) {

        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.imgGoods);
        helper.addOnClickListener(R.id.img);
        recyclerView  = (RecyclerView) helper.getView(R.id.recyclerView);

        GlideUtil.setImageRroud(mContext, (ImageView) helper.getView(R.id.img), item.getHeadPortrait());
        helper.setText(R.id.tvName,""+item.getNickName());
        // A null praise count blanks the count and hides both the like and comment icons. Any
        // value, including 0, shows them.
        if(item.getCommentPraiseCount()!=null){
            helper.setText(R.id.tvGoodNumber,""+item.getCommentPraiseCount());
            helper.setVisible(R.id.imgGoods,true);
            helper.setVisible(R.id.imgComment,true);
        }else{
            helper.setText(R.id.tvGoodNumber,"");
            helper.setVisible(R.id.imgGoods,false);
            helper.setVisible(R.id.imgComment,false);
        }
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Only thumb-up status "0" shows the outline icon. Any other value, or null, shows the
        // filled icon.
        if (item.getThumpUpStatus()!=null&&item.getThumpUpStatus().equals("0")) {
            GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgGoods), R.mipmap.good_un);
        } else {
            GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgGoods), R.mipmap.good);
        }

        // The nested adapter gets a one-element list holding this same comment, which it renders
        // as content, time and the tvMore toggle.
        List<ListComments.ResultBean.CommentListBean> list=new ArrayList<>();
        list.add(item);
        detailOne2Adapter = new DynamicDetailOne2Adapter(R.layout.item_dy_comment_one_2,list);
        recyclerView.setAdapter(detailOne2Adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //获取外层布局view，并执行点击事件
                        helper.getView(R.id.ly).performClick();
                        break;
                }

                // Returning false leaves the event unconsumed, so the nested list still does its
                // own touch handling after the forwarded click.
                return false;
            }
        });
    }
}
