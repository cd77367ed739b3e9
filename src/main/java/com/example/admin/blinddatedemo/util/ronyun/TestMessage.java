package com.example.admin.blinddatedemo.util.ronyun;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 自定义融云消息：礼物与交换微信的系统消息；extra 带 "xqrjpaygift"/"xqrjchangewechat" 加 JSON
 */
@MessageTag(value = "app:TestMsg", flag = MessageTag.ISCOUNTED)
public class TestMessage extends MessageContent {

    private String content;
    private String extra;

    private TestMessage() {
    }

    public TestMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            extra = json.optString("extra");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static TestMessage obtain(String content) {
        TestMessage message = new TestMessage();
        message.content = content;
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().putOpt("content", content).putOpt("extra", extra).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
