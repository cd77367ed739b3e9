// Stand-in for Baidu OCR (com.baidu.ocr.sdk), which no registry serves: why an OCR request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
