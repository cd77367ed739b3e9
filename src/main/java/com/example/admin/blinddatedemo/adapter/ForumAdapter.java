/*
 * Binds forum posts into rows with title, content, share count, formatted time and a nested
 * three-column media grid. The grid gets the video URL when one is set, otherwise the
 * semicolon-separated image URLs, and otherwise no adapter at all. Taps on the row, the comment
 * count and the share count reach the host's item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ListForum;
import com.example.admin.blinddatedemo.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumAdapter extends BaseQuickAdapter<ListForum.ResultBean.HlForumsBean, BaseViewHolder> {
    /**
     * Both fields are scratch references overwritten on each bind, so they refer only to the row
     * bound last.
     */
    private HomeDetailsPictureAdapter homeDetailsPictureAdapter;
    private RecyclerView recyclerView;

    public ForumAdapter(int layoutResId, @Nullable List<ListForum.ResultBean.HlForumsBean> data) {
        super(layoutResId, data);
    }

    public ForumAdapter(@Nullable List<ListForum.ResultBean.HlForumsBean> data) {
        super(data);
    }

    public ForumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListForum.ResultBean.HlForumsBean item) {
        helper.addOnClickListener(R.id.ly);
        helper.setText(R.id.tvForumTitle,item.getTitle());


        // A non-empty video wins over images. With no video, "a.jpg;b.jpg" yields a two-cell grid.
        if(item.getVideo()!=null&&!item.getVideo().equals("")){
            List<String> imgUrlList1=new ArrayList();
            imgUrlList1.add(item.getVideo());
            recyclerView  = (RecyclerView) helper.getView(R.id.recyclerView);
            homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, imgUrlList1, 1);
            GridLayoutManager layout = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(layout);
            recyclerView.setAdapter(homeDetailsPictureAdapter);
        }else  if(item.getImage()!=null&&!item.getImage().equals("")){
            String[] split = item.getImage().split(";");
            List<String> imgUrlList=new ArrayList();
            for (int i=0;i<split.length;i++){
                imgUrlList.add(split[i]);
            }
            recyclerView  = (RecyclerView) helper.getView(R.id.recyclerView);
            homeDetailsPictureAdapter = new HomeDetailsPictureAdapter(R.layout.item_home_picture, imgUrlList);
            GridLayoutManager layout = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(layout);
            recyclerView.setAdapter(homeDetailsPictureAdapter);
        }else{
            ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(null);
        }
        // Concatenation with an empty string turns content, share count and time into Strings
        // before they are set.
        helper.setText(R.id.tvContent, "" + item.getContent());
        helper.setText(R.id.tvShare, "" + item.getShareNum());
        helper.setText(R.id.tvForumTitle, item.getTitle());
        helper.setText(R.id.tvTime, DateUtils.getShortTimeLong("" + item.getTime()));
        helper.addOnClickListener(R.id.tvSay);
        helper.addOnClickListener(R.id.tvShare);

    }
}
