/*
 * Stand-in for RongCloud IMLib's RongIMClient (the messaging service's client; neither the SDK nor its server
 * can be had). The service runs in this process and keeps each user's messages in memory: a message that the
 * connected user sends is stored for the sender and, encoded and decoded again by its registered type, for the
 * addressed user, who gets it through the receive listener at once when connected, else over the next connection,
 * a moment after connect has returned (half a second, from a thread of its own, handed to the main thread).
 * A token names its user: the user id is the token up to its first ':' (the whole token without one).
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final long DELIVERY_DELAY_MS = 500;
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<String, List<Message>> stored = new HashMap<>();
    private final Map<String, List<Message>> undelivered = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Runnable> watchers = new ArrayList<>();
    private String userId;

    public enum ErrorCode {
        IPC_DISCONNECT("未连接"), PARAMETER_ERROR("消息类型未注册或无法编码");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }

    private RongIMClient() {
        reset();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** A new process: no user, no messages, the built-in message types only. */
    public static void init(Context context) {
        INSTANCE.reset();
    }

    private void reset() {
        userId = null;
        stored.clear();
        undelivered.clear();
        unread.clear();
        watchers.clear();
        types.clear();
        receiveListener = null;
        statusListener = null;
        register(TextMessage.class);
        register(FileMessage.class);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        INSTANCE.register(type);
    }

    private void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("no @MessageTag on " + type.getName());
        }
        types.put(tag.value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty() || token.startsWith(":")) {
            callback.onTokenIncorrect();
            return;
        }
        INSTANCE.userId = token.split(":")[0];
        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(INSTANCE.userId);
        INSTANCE.changed();
        // what waited for the user comes over the connection a moment after connecting, on the main thread
        String user = INSTANCE.userId;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Thread.sleep(DELIVERY_DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
            main.post(() -> INSTANCE.deliver(user));
        }).start();
    }

    private void deliver(String user) {
        List<Message> waiting = box(undelivered, user);
        while (user.equals(userId) && !waiting.isEmpty()) {
            Message message = waiting.remove(0);
            if (receiveListener != null) {
                receiveListener.onReceived(message, waiting.size());
            }
        }
    }

    public void logout() {
        userId = null;
        status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        changed();
    }

    public void sendMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        MessageContent copy = null;
        if (tag != null && types.get(tag.value()) == content.getClass()) {
            try {
                copy = content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
            } catch (Exception e) {
                // a type that can't be rebuilt from its encoding can't travel: copy stays null
            }
        }
        if (userId == null || copy == null) {
            callback.onError(message, userId == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        String to = message.getTargetId();
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        store(userId, message, tag.flag());
        callback.onAttached(message);
        Message received = Message.obtain(userId, message.getConversationType(), copy);
        received.setSenderUserId(userId);
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (!to.equals(userId)) {
            store(to, received, tag.flag());
        }
        changed();
        if (!to.equals(userId)) {
            box(undelivered, to).add(received);
        } else if (receiveListener != null) {
            receiveListener.onReceived(received, 0);
        }
        callback.onSuccess(message);
    }

    /** The connected user's messages with one user, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message message : box(stored, userId)) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                list.add(message);
            }
        }
        return list;
    }

    /** The last message of each of the connected user's conversations, newest first. */
    public List<Message> getConversationList() {
        Map<String, Message> last = new LinkedHashMap<>();
        for (Message message : box(stored, userId)) {
            String key = key(userId, message.getConversationType(), message.getTargetId());
            last.remove(key);
            last.put(key, message);
        }
        List<Message> list = new ArrayList<>(last.values());
        Collections.reverse(list);
        return list;
    }

    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Integer count = unread.get(key(userId, type, targetId));
        return count == null ? 0 : count;
    }

    public int getTotalUnreadCount(Conversation.ConversationType... types) {
        int total = 0;
        for (Message message : getConversationList()) {
            for (Conversation.ConversationType type : types) {
                if (message.getConversationType() == type) {
                    total += getUnreadCount(type, message.getTargetId());
                }
            }
        }
        return total;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        unread.remove(key(userId, type, targetId));
    }

    /** Screens showing messages register here to redraw on every change. */
    public void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    public void changed() {
        for (Runnable watcher : new ArrayList<>(watchers)) {
            watcher.run();
        }
    }

    private void store(String owner, Message message, int flag) {
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            box(stored, owner).add(message);
        }
        if ((flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED
                && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            String key = key(owner, message.getConversationType(), message.getTargetId());
            unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + 1);
        }
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    private static List<Message> box(Map<String, List<Message>> boxes, String owner) {
        List<Message> box = boxes.get(owner);
        if (box == null) {
            boxes.put(owner, box = new ArrayList<>());
        }
        return box;
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "|" + type + "|" + targetId;
    }
}
