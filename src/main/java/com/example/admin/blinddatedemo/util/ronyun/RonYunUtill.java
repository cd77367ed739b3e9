/*
 * Starts a private chat while applying the app's free-chat limit and automatic greeting.
 * sendMessage shows a VIP upgrade dialog when status is not "ok". Otherwise it opens the
 * conversation, first sending a saved greeting once per target. Targets already greeted are
 * remembered in preferences under chatId, which persists across calls.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.WHYEnity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RonYunUtill {

    public static void sendMessage(final Context context, final String targetId, final String title, final String status) {
        Log.e("可聊天人数", PreferenceUtils.getValue("vip", "") + "/////" + PreferenceUtils.getValue("chatNumber", ""));
        // status must be non-null. Any value other than exactly "ok" is treated as having no free
        // chats left today.
        if (!status.equals("ok")) {
            // The dialog is attached to the top activity rather than the passed context.
            new CommomDialog(MyActivityManager.getTopActivity(), R.style.dialog, "今日免费聊天数量已用尽,无限畅聊请开通会员功能！",
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                // Confirming opens the VIP payment page for the stored user id.
                                WebActivity.startAction(MyActivityManager.getTopActivity(), "#/pages/payVip/payVip?userId=" + PreferenceUtils.getValue("userId", ""), "");
                            }
                        }
                    }).setTitle("").setTextTwo("取消", "开通").show();
        } else {
            WHYEnity whyEnity = null;
            try {
                whyEnity = (WHYEnity) MySharedPreferences.getObjectData(WHYEnity.sharedPreferences);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no saved greeting settings, or an empty greeting list, the chat simply opens.
            if (whyEnity == null || whyEnity.getStrings().size() <= 0) {
                RongIM.getInstance().startPrivateChat(context, "" + targetId, title);
            } else {
                // chatId holds greeted target ids, each preceded by a comma, e.g. ",12,40".
                String chatId = PreferenceUtils.getValue("chatId", "");
                // Appending a comma before searching makes the match exact. With chatId ",12,40"
                // and target 4, ",12,40," does not contain ",4,", so 4 is greeted even though 40
                // is stored. Greeting also requires the settings to be switched on.
                if (whyEnity.isOpen() && (chatId != null) && !(chatId + ",").contains("," + targetId + ",")) {
                    // Only the first greeting string is ever sent.
                    TextMessage textMessage = TextMessage.obtain(whyEnity.getStrings().get(0));
                    RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage), null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            Log.e("发送消息onAttached", message.getContent().toString());
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.e("发送消息onSuccess", message.getContent().toString());
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("发送消息onError", message.getContent().toString());
                        }
                    });
                    // The id is recorded right after the send is queued, not in onSuccess, so a
                    // greeting whose send fails is not sent again.
                    PreferenceUtils.commit("chatId", chatId + "," + targetId);
                    // The chat opens without waiting for the greeting send to finish.
                    RongIM.getInstance().startPrivateChat(context, "" + targetId, title);
                } else {
                    RongIM.getInstance().startPrivateChat(context, "" + targetId, title);
                }
            }

        }
    }
}
