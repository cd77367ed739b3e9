/*
 * Stand-in for RongCloud IMKit's RongIM (the messaging service's UI kit, which no registry serves): the calls
 * the app makes, over the in-process RongIMClient. Chats open through intents that the app's manifest maps:
 * rong://<package>/conversation/<type>?targetId=..&title=.. and rong://<package>/conversationlist (started only
 * where an activity takes it). Messages are drawn by the providers registered for their types; push content
 * is not used, as nothing is pushed within one process.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private OnSendMessageListener sendListener;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to drop it. */
        Message onSend(Message message);

        /** errorCode is null when the message went out. */
        boolean onSent(Message message, RongIMClient.ErrorCode errorCode);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Called once as the process starts: an empty service with the default extension module. */
    public static void init(Context context) {
        RongIMClient.init(context);
        RongExtensionManager.getInstance().init();
        INSTANCE.providers.clear();
        INSTANCE.users.clear();
        INSTANCE.asked.clear();
        INSTANCE.userInfoProvider = null;
        INSTANCE.sendListener = null;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        INSTANCE.providers.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
        INSTANCE.cacheUserInfo = isCacheUserInfo;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendListener = listener;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (sendListener != null && (message = sendListener.onSend(message)) == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message sent) {
                if (callback != null) {
                    callback.onAttached(sent);
                }
            }

            @Override
            public void onSuccess(Message sent) {
                if (callback != null) {
                    callback.onSuccess(sent);
                }
                if (sendListener != null) {
                    sendListener.onSent(sent, null);
                }
            }

            @Override
            public void onError(Message sent, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(sent, errorCode);
                }
                if (sendListener != null) {
                    sendListener.onSent(sent, errorCode);
                }
            }
        });
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        return RongIMClient.getInstance().getTotalUnreadCount(types);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        RongIMClient.getInstance().changed();
    }

    /** The cached user, else what the app's provider gives (asked once per user; it may answer later by refresh). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null && asked.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                users.put(userId, info);
            }
        }
        return info;
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    @SuppressWarnings("unchecked")
    public Spannable getContentSummary(Context context, MessageContent content) {
        IContainerItemProvider.MessageProvider provider = providers.get(content.getClass());
        if (provider != null) {
            Spannable summary = provider.getContentSummary(context, content);
            return summary == null ? new SpannableString("") : summary;
        }
        return new SpannableString(content instanceof TextMessage ? ((TextMessage) content).getContent()
                : content instanceof FileMessage ? "[文件] " + ((FileMessage) content).getName() : "");
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        start(context, uri(context).appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build());
    }

    public void startConversationList(Context context) {
        start(context, uri(context).appendPath("conversationlist").build());
    }

    private static Uri.Builder uri(Context context) {
        return Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon();
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
