/*
 * Extends the RongCloud IM kit's sub-conversation list so that discussion conversations show only
 * a remind-style unread marker. Drawing of every row is left to the superclass.
 */
package com.example.admin.blinddatedemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class SubConversationListAdapterEx extends SubConversationListAdapter {
    public SubConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        return super.newView(context, position, group);

    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The unread type is changed on the data before super.bindView runs, so the superclass
        // draws the row with REMIND_ONLY.
        if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        super.bindView(v, position, data);

    }
}
