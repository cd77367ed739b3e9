/*
 * Stand-in for RongCloud IMKit's UIMessage (the messaging service's UI kit, which no registry serves): a
 * message as a conversation screen shows it.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
