/*
 * Binds one comment's text and formatted time into a reply-row layout. It shows tvMore only for
 * comments of type 0 that have at least one reply.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListComments;
import com.example.admin.blinddatedemo.util.DateUtils;

import java.util.List;

public class DynamicDetailOne2Adapter extends BaseQuickAdapter<ListComments.ResultBean.CommentListBean,BaseViewHolder> {

    public DynamicDetailOne2Adapter(int layoutResId, @Nullable List<ListComments.ResultBean.CommentListBean> data) {
        super(layoutResId, data);
    }

    public DynamicDetailOne2Adapter(@Nullable List<ListComments.ResultBean.CommentListBean> data) {
        super(data);
    }

    public DynamicDetailOne2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holde, ListComments.ResultBean.CommentListBean item) {
        holde.setText(R.id.tvContent,item.getContent());
        // String.valueOf turns the time into a String before DateUtils formats it.
        holde.setText(R.id.tvTime, DateUtils.getShortTimeLong(String.valueOf(item.getTime())));
        // For example, type 0 with 3 replies shows tvMore. Type 0 with 0 replies, or any non-zero
        // type, hides it.
        if(item.getType()==0){
            if(item.getReplyNumber()>0){
                holde.setVisible(R.id.tvMore,true);
            }else{
                holde.setVisible(R.id.tvMore,false);
            }
        }else{
            holde.setVisible(R.id.tvMore,false);
        }
    }
}
