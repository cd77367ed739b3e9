/*
 * Stand-in for RongCloud IMKit's SubConversationListAdapter (the messaging service's UI kit, which no registry
 * serves): the rows of a list of conversations of one type.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class SubConversationListAdapter extends ConversationListAdapter {
    public SubConversationListAdapter(Context context) {
        super(context);
    }
}
