// Stand-in for Baidu OCR (com.baidu.ocr.sdk), which no registry serves: the token the cloud OCR hands out
// (never, here: see OCR).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
