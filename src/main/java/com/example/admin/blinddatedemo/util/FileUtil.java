package com.example.admin.blinddatedemo.util;

import android.content.Context;

import java.io.File;

/**
 * 识别相机拍照的输出文件
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
