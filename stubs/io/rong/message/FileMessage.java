/*
 * Stand-in for RongCloud IMLib's FileMessage (the messaging service's SDK, which no registry serves): a file
 * named by its uri (a file: uri must point at an existing file), encoded as JSON.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private String name;
    private String type;
    private long size;
    private String localPath;

    private FileMessage() {
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            name = json.optString("name", null);
            type = json.optString("type", null);
            size = json.optLong("size");
            localPath = json.optString("localPath", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static FileMessage obtain(Uri uri) {
        FileMessage message = new FileMessage();
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                return null;
            }
            message.size = file.length();
        }
        message.name = uri.getLastPathSegment();
        message.localPath = uri.toString();
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().putOpt("name", name).putOpt("type", type).put("size", size)
                    .putOpt("localPath", localPath).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
