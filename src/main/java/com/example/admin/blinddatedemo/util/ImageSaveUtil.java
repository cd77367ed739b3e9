package com.example.admin.blinddatedemo.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片到相册并通知媒体库
 */
public class ImageSaveUtil {

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "blinddate");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
