package com.megvii.faceid.zzplatform.sdk.util;

/**
 * The SDK's error codes; the message is the code's name.
 */
public enum ErrorCode {
    ILLEGAL_PARAMETER(1001),
    AUTHENTICATION_FAIL(1002),
    MOBILE_PHONE_NOT_SUPPORT(1003),
    NETWORK_ERROR(1004),
    BIZ_TOKEN_DENIED(1005),
    FETCH_CONFIG_ERROR(1006),
    NO_CAMERA_PERMISSION(1007),
    NO_WRITE_EXTERNAL_STORAGE_PERMISSION(1008),
    DEVICE_NOT_SUPPORT(1009),
    USER_CANCEL(1010),
    UNKNOWN_ERROR(1011);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return name();
    }
}
