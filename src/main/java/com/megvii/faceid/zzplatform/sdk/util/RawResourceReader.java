/*
 * Reads a raw resource fully into a byte array in 1024-byte chunks.
 */
package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RawResourceReader {
  public static byte[] readRawResource(Context context, int resourceId) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int len;
    InputStream inputStream = null;
    try {
      // An unknown id throws Resources.NotFoundException, which is unchecked and is not caught
      // here.
      inputStream = context.getResources().openRawResource(resourceId);
      while ((len = inputStream.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, len);
      }
      // Closing a ByteArrayOutputStream has no effect, so toByteArray below still works. If an
      // IOException occurs, the bytes read before it are returned.
      byteArrayOutputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return byteArrayOutputStream.toByteArray();
  }
}
