// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera), which no registry serves: the native model
// that checks card photos needs a licence (see OCR.getLicense), so init reports that it failed.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(-1, new IllegalStateException("no licence for the native camera model"));
    }
}
