/*
 * Stand-in for RongCloud IMKit's ConversationFragment (the messaging service's UI kit, which no registry
 * serves): the messages of the conversation named by its activity's rong://<package>/conversation/<type>
 * ?targetId=.. intent, drawn by the registered providers (text and file messages as plain bubbles), above the
 * RongExtension input bar. What it shows counts as read.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements Runnable {
    private final List<Message> messages = new ArrayList<>();
    private Conversation.ConversationType type;
    private String targetId;
    private RongExtension extension;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        list.setDivider(null);
        list.setStackFromBottom(true);
        list.setAdapter(adapter = new MessageAdapter());
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(extension = new RongExtension(this, type, targetId));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addWatcher(this);
        run();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeWatcher(this);
    }

    @Override
    public void run() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getHistoryMessages(type, targetId));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            Message message = getItem(position);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            final UIMessage ui = new UIMessage(message);
            final IContainerItemProvider.MessageProvider provider =
                    RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            View item;
            if (provider != null) {
                item = provider.newView(context, parent);
                provider.bindView(item, position, message.getContent(), ui);
                item.setOnClickListener(v -> provider.onItemClick(v, position, ui.getMessage().getContent(), ui));
                item.setOnLongClickListener(v -> {
                    provider.onItemLongClick(v, position, ui.getMessage().getContent(), ui);
                    return true;
                });
            } else {
                TextView text = new TextView(context);
                text.setText(RongIM.getInstance().getContentSummary(context, message.getContent()));
                GradientDrawable bubble = new GradientDrawable();
                bubble.setColor(sent ? 0xFFFFF3E0 : 0xFFFFFFFF);
                bubble.setStroke(1, 0xFFCCCCCC);
                bubble.setCornerRadius(pad);
                text.setBackground(bubble);
                text.setPadding(pad, pad, pad, pad);
                text.setTextColor(0xFF333333);
                item = text;
            }
            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            row.addView(item);
            return row;
        }
    }
}
