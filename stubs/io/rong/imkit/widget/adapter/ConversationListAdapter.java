/*
 * Stand-in for RongCloud IMKit's ConversationListAdapter (the messaging service's UI kit, which no registry
 * serves): conversation rows with title, last message and unread mark.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIConversation> data = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<UIConversation> conversations) {
        data.clear();
        data.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(title);
        TextView content = new TextView(context);
        content.setSingleLine();
        texts.addView(content);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(context);
        unread.setTextColor(Color.RED);
        row.addView(unread);
        row.setTag(new TextView[]{title, content, unread});
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        TextView[] views = (TextView[]) v.getTag();
        views[0].setText(data.getUIConversationTitle());
        views[1].setText(data.getConversationContent());
        int count = data.getUnReadMessageCount();
        boolean shown = count > 0 && data.getUnReadType() != UIConversation.UnreadRemindType.NO_REMIND;
        views[2].setText(!shown ? "" : data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_ONLY ? "●"
                : String.valueOf(count));
    }
}
