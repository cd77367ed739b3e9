package com.megvii.http.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A multipart/form-data body: text fields and binary parts.
 */
public class MultipartEntity {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final String boundary = UUID.randomUUID().toString();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void addText(String name, String value) {
        part("form-data; name=\"" + name + "\"\r\nContent-Type: text/plain; charset=UTF-8", value.getBytes(UTF8));
    }

    public void addBinary(String name, byte[] data) {
        part("form-data; name=\"" + name + "\"; filename=\"" + name + "\"\r\nContent-Type: application/octet-stream", data);
    }

    private void part(String header, byte[] data) {
        byte[] head = ("--" + boundary + "\r\nContent-Disposition: " + header + "\r\n\r\n").getBytes(UTF8);
        out.write(head, 0, head.length);
        out.write(data, 0, data.length);
        out.write('\r');
        out.write('\n');
    }

    byte[] getBody() {
        byte[] end = ("--" + boundary + "--\r\n").getBytes(UTF8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(out.toByteArray(), 0, out.size());
        body.write(end, 0, end.length);
        return body.toByteArray();
    }

    String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }
}
