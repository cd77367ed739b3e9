/*
 * Stand-in for RongCloud IMKit's ConversationListFragment (the messaging service's UI kit, which no registry
 * serves): the connected user's conversations of the types named in its rong://<package>/conversationlist uri
 * (all when none is named), newest first; a row opens the conversation.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements Runnable {
    private Uri uri;
    private ConversationListAdapter adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        adapter = new ConversationListAdapter(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.getInstance().startConversation(getContext(), conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        });
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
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
        List<UIConversation> rows = new ArrayList<>();
        for (Message last : RongIMClient.getInstance().getConversationList()) {
            if (uri == null || uri.getQueryParameterNames().isEmpty()
                    || uri.getQueryParameter(last.getConversationType().getName()) != null) {
                rows.add(UIConversation.obtain(getContext(), last));
            }
        }
        adapter.setData(rows);
    }
}
