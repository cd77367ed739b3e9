package com.example.admin.blinddatedemo.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

/**
 * 指纹识别：检查设备是否支持，开始 / 取消识别（只需识别结果，不用加密对象）
 */
public class FingerPrintHelper {

    /** 不支持指纹硬件 */
    public static final int NO_HARDWARE = 1;
    /** 未设置锁屏密码 */
    public static final int NO_SECURE_LOCK = 2;
    /** 未录入指纹 */
    public static final int NO_FINGERPRINT = 3;
    /** 支持 */
    public static final int SUPPORT = 4;

    private final Context context;
    private final FingerprintManagerCompat manager;
    private CancellationSignal cancellationSignal;

    public FingerPrintHelper(Context context, String keyName) {
        this.context = context;
        this.manager = FingerprintManagerCompat.from(context);
    }

    public int checkSuopprtFingerPrint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !manager.isHardwareDetected()) {
            return NO_HARDWARE;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard == null || !keyguard.isKeyguardSecure()) {
            return NO_SECURE_LOCK;
        }
        if (!manager.hasEnrolledFingerprints()) {
            return NO_FINGERPRINT;
        }
        return SUPPORT;
    }

    public void startFingerPrint(FingerprintManagerCompat.AuthenticationCallback callback) throws Exception {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, 0, cancellationSignal, callback, null);
    }

    public void stopFingerPrint() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
