/*
 * Chat-panel button for asking the conversation partner to swap WeChat ids. onClick builds a
 * request object from the cached user profile and the stored user id. It then shows a dialog, and
 * on confirm passes the serialized request to sendMyGiftMessage. That method sends the request as
 * a TestMessage in the private conversation. GiftPlugin extends this class and overrides onClick.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.example.admin.blinddatedemo.EvenEnity.WXChangeEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.dialog.WXDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ImaPlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.exchange2);
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        final String isomerismId = extension.getTargetId();
        UserBean user = null;
        try {
            user = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing cached profile leaves no name or WeChat id to send, so the click is ignored.
        if (user == null) {
            return;
        }
        // The request is built before the dialog opens, and the confirm callback later mutates
        // this same final object.
        final WXChangeEnity wxChangeEnity = new WXChangeEnity();
        wxChangeEnity.setName(user.getResult().getUserInfo().getNickname());
        wxChangeEnity.setWx(user.getResult().getUserInfo().getWechatNum());
        wxChangeEnity.setRequestId(PreferenceUtils.getValue("userId", ""));
        wxChangeEnity.setReceiveId(isomerismId);
        wxChangeEnity.setType(0);
        new WXDialog(currentFragment.getContext(), R.style.dialog, "申请交换微信",
                new WXDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String text) {
                        // On cancel nothing is sent from here.
                        if (confirm) {
                            // The text returned by the dialog replaces the profile's WeChat id, so
                            // the id sent is the one passed back on confirm.
                            wxChangeEnity.setWx(text);
                            // The marker prefix followed by the Gson JSON lets the receiving side
                            // recognise the request in the message extra and parse what follows
                            // the marker.
                            String content = "xqrjchangewechat" + new Gson().toJson(wxChangeEnity);
                            sendMyGiftMessage(content,  isomerismId);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").setTextTwo("取消","确定").show();

    }

    /**
     * Sends content to isomerismId in a private conversation. content rides in the extra, while
     * the visible text stays a fixed prompt.
     */
    public void sendMyGiftMessage(String content, String isomerismId) {
        TestMessage txtMessage = TestMessage.obtain("系统提示：申请交换微信");
        txtMessage.setExtra(content);
        // The two nulls are the push content and push data. The callbacks only log, so a failed
        // send is neither retried nor reported to the user.
        RongIM.getInstance().sendMessage(Message.obtain(isomerismId, Conversation.ConversationType.PRIVATE, txtMessage), null, null, new IRongCallback.ISendMessageCallback() {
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
    }

    @Override
    public String obtainTitle(Context context) {
        return "交换微信";
    }
}
