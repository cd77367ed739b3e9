// Stand-in for Baidu OCR (com.baidu.ocr.sdk), which no registry serves. The real service is a cloud OCR behind
// an access token that takes an app key and the maker's servers; neither can be had, so this plain stand-in
// refuses the token and every recognition (on the main thread, as errors), and the app's own error paths run.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    private static void refuse(OnResultListener<?> listener, String message) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(message)));
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        refuse(listener, "no access token: the OCR service is not available");
    }

    /** The licence the native camera helper needs; there is none. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        refuse(listener, "no access token: the OCR service is not available");
    }
}
