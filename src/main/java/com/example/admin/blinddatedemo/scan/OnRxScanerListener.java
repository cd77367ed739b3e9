/*
 * Callback pair reporting, by type, either a decoded ZXing result or a failure message.
 */
package com.example.admin.blinddatedemo.scan;

import com.google.zxing.Result;

public interface OnRxScanerListener {
        void onSuccess(String type, Result result);

        void onFail(String type, String message);
    }
