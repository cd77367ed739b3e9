package com.example.admin.blinddatedemo.util.carorc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.example.admin.blinddatedemo.util.Base64Util;
import com.example.admin.blinddatedemo.util.HttpUtil;

import java.net.URLEncoder;

/**
 * 百度 OCR 行驶证识别：取得 access token 后把图片提交给识别接口，结果 JSON（失败时为错误信息）在主线程回调
 */
public class RecognizeService {

    private static final String VEHICLE_LICENSE_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license";

    public static void recVehicleLicense(Context context, final String filePath, final ServiceListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(final AccessToken token) {
                new Thread(() -> {
                    String result;
                    try {
                        String image = Base64Util.encode(FileUtil.readFileByBytes(filePath));
                        result = HttpUtil.post(VEHICLE_LICENSE_URL, token.getAccessToken(), "image=" + URLEncoder.encode(image, "UTF-8"));
                    } catch (Exception e) {
                        result = e.getMessage();
                    }
                    final String answer = result;
                    main.post(() -> listener.onResult(answer));
                }).start();
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        }, context.getApplicationContext());
    }

    public interface ServiceListener {
        void onResult(String result);
    }
}
