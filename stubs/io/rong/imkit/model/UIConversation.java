/*
 * Stand-in for RongCloud IMKit's UIConversation (the messaging service's UI kit, which no registry serves): a
 * row of the conversation list, built from the conversation's last message.
 */
package io.rong.imkit.model;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private CharSequence content;
    private int unreadCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public static UIConversation obtain(Context context, Message last) {
        UIConversation conversation = new UIConversation();
        conversation.conversationType = last.getConversationType();
        conversation.targetId = last.getTargetId();
        UserInfo user = RongIM.getInstance().getUserInfo(last.getTargetId());
        conversation.title = user != null && user.getName() != null ? user.getName() : last.getTargetId();
        conversation.content = RongIM.getInstance().getContentSummary(context, last.getContent());
        conversation.unreadCount = RongIMClient.getInstance().getUnreadCount(last.getConversationType(), last.getTargetId());
        return conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
