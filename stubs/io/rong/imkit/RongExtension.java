/*
 * Stand-in for RongCloud IMKit's RongExtension (the messaging service's UI kit, which no registry serves): a
 * conversation's input bar, a text box with a send button and a "+" that opens the board of the registered
 * extension modules' plugins.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private IPluginModule waiting;

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        Context context = getContext();
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        bar.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar);
        final LinearLayout board = new LinearLayout(context);
        board.setVisibility(GONE);
        addView(board);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                TextView item = new TextView(context);
                item.setGravity(Gravity.CENTER);
                item.setText(plugin.obtainTitle(context));
                Drawable icon = plugin.obtainDrawable(context);
                icon.setBounds(0, 0, size, size);
                item.setCompoundDrawables(null, icon, null, null);
                item.setOnClickListener(v -> plugin.onClick(fragment, this));
                board.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        more.setOnClickListener(v -> board.setVisibility(board.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.trim().isEmpty()) {
                input.setText("");
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                        null, null, null);
            }
        });
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        waiting = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (waiting != null) {
            waiting.onActivityResult(requestCode, resultCode, data);
        }
        waiting = null;
    }
}
