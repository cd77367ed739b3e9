/*
 * Stand-in for RongCloud IMLib's IRongCallback (the messaging service's SDK, which no registry serves).
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
