/*
 * Turns system messages into rows of text and time. A message with an empty nickname shows its
 * content as plain text and gets no click target. Otherwise, the first occurrence of the nickname
 * inside the content is shown in colour, and the row becomes clickable unless the content contains
 * "查封处理". The time string is read as epoch milliseconds and formatted.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.VooMessage;
import com.example.admin.blinddatedemo.util.DateUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 所有消息
 */
public class AllMessageAdapter extends BaseQuickAdapter<VooMessage.ResultBean.MesssageBean, BaseViewHolder> {

    public AllMessageAdapter(int layoutResId, @Nullable List<VooMessage.ResultBean.MesssageBean> data) {
        super(layoutResId, data);
    }

    public AllMessageAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VooMessage.ResultBean.MesssageBean item) {
        // The money field is cleared on every bind, so a recycled row never shows an amount left
        // from another message.
        helper.setText(R.id.tvMoney, "");
        helper.getView(R.id.ly).setOnClickListener(null);
        helper.getView(R.id.ly).setClickable(false);
        if (item.getNickName().equals("")) {
            helper.setText(R.id.tvType, item.getContent());
        } else {
            if(!item.getContent().contains("查封处理")) {
                helper.addOnClickListener(R.id.ly);
            }
            if (item.getContent().contains(item.getNickName())) {
                // Split on the literal nickname and keep trailing empty parts
                String s[] = item.getContent().split(Pattern.quote(item.getNickName()), 2);
                // For example, content "Tom liked you" with nickname "Tom" splits into "" and "
                // liked you", giving a coloured "Tom" and then the rest. The 2 limit keeps s[1]
                // when the nickname ends the text, so "hi Tom" gives "hi " and "". Text after a
                // second occurrence stays in s[1] and is shown.
                helper.setText(R.id.tvType, Html.fromHtml(s[0] + "<font color='#BBA472'>" + item.getNickName() + "</font>" + s[1]));
            } else {
                helper.setText(R.id.tvType, item.getContent());
            }
        }
        try {
            // A time that fails to parse leaves tvTime empty.
            helper.setText(R.id.tvTime, DateUtils.convertTimeToString(Long.parseLong(item.getTime())));
        } catch (Exception e) {
            helper.setText(R.id.tvTime, "");
        }
    }
}
