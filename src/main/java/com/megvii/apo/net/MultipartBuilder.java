/*
 * Builds a multipart/form-data request body in memory. addField and addFile append parts to a
 * shared ByteArrayOutputStream, and each part opens with "--" plus a random 30-character boundary
 * chosen in the constructor. toByteArray then copies those parts and appends the closing
 * "--boundary--" line. getHeaders gives the Content-Type header carrying the same boundary, so the
 * body and the header must come from the same builder instance. I/O errors are printed or logged
 * rather than thrown, so a failure can leave a partly written part in the buffer.
 */
package com.megvii.apo.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MultipartBuilder {
    private final String crlf = "\r\n";
    private final String contentTypeHeader = "Content-Type: ";
    private final String contentDispositionHeader = "Content-Disposition: ";
    private final String textPlain = "text/plain";
    private final String octetStream = "application/octet-stream";

    private final byte[] binaryHeader = "Content-Transfer-Encoding: binary\r\n\r\n".getBytes();
    private final byte[] eightBitHeader = "Content-Transfer-Encoding: 8bit\r\n\r\n".getBytes();

    private String boundary = null;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * The boundary is made of 30 draws from these 64 characters, which are letters, digits, "-"
     * and "_".
     */
    private static final char[] boundaryChars = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            .toCharArray();
    private final String generateBoundary() {
        final StringBuffer buf = new StringBuffer();
        final Random rand = new Random();
        for (int i = 0; i < 30; i++) {
            buf.append(boundaryChars[rand.nextInt(boundaryChars.length)]);
        }
        return buf.toString();
    }

    public MultipartBuilder() {
        boundary = generateBoundary();
    }

    private void writeBoundary() throws IOException {
        buffer.write(("--" + boundary + crlf).getBytes());
    }

    public void addField(String key, String value) {
        // Text fields are sent as text/plain with an 8bit transfer encoding and no filename,
        // because buildDisposition skips an empty filename.
        writePart(key, value.getBytes(), textPlain, eightBitHeader, "");
    }

    /**
     * Each part is written as the boundary line, then Content-Type, then Content-Disposition, then
     * the transfer-encoding header (its trailing blank line ends the headers), then the bytes,
     * then CRLF.
     */
    private void writePart(String key, byte[] bytes, String contentType, byte[] encodingHeader, String fileName) {
        try {
            writeBoundary();
            buffer.write(((contentTypeHeader + contentType + crlf).getBytes()));
            buffer.write(buildDisposition(key, fileName));
            buffer.write(encodingHeader);
            buffer.write(bytes);
            buffer.write(crlf.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addFile(String field, File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            writeBoundary();
            // File parts write the disposition before the content type and add their own blank
            // line, because no transfer-encoding header is written here.
            buffer.write(buildDisposition(field, file.getName()));
            buffer.write((contentTypeHeader + textPlain + crlf).getBytes());
            buffer.write(crlf.getBytes());

            final byte[] tmp = new byte[4096];
            int l = 0;
            while ((l = is.read(tmp)) != -1) {
                buffer.write(tmp, 0, l);
            }
            buffer.write(crlf.getBytes());
            buffer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data;charset=utf-8;boundary=" + boundary);
        return headers;
    }

    private byte[] buildDisposition(String name, String fileName) {
        final StringBuilder disposition = new StringBuilder();
        disposition.append(contentDispositionHeader + "form-data; name=\"" + name + "\"");
        // A null or empty fileName leaves the filename parameter out; for example, name "a" gives
        // form-data; name="a" followed by CRLF.
        if (fileName != null && !"".equals(fileName)) {
            disposition.append("; filename=\"" + fileName + "\"");
        }
        disposition.append(crlf);
        return disposition.toString().getBytes();
    }

    private void writeTo(OutputStream out) throws IOException {
        byte[] data = buffer.toByteArray();
        out.write(data);
        // The closing boundary is written only here, so the buffer never holds it, and toByteArray
        // can be called more than once.
        final String endString = "--" + boundary + "--" + crlf;
        final byte[] endBoundary = endString.getBytes();
        out.write(endBoundary);
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            writeTo(baos);
        } catch (IOException e) {
            Log.e("", "IOException writing to ByteArrayOutputStream");
        }
        return baos.toByteArray();
    }
}
