package com.example.admin.blinddatedemo.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 指纹识别：检查设备是否支持，用 AndroidKeyStore 中的密钥开始 / 取消识别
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
    private final String keyName;
    private final FingerprintManagerCompat manager;
    private CancellationSignal cancellationSignal;

    public FingerPrintHelper(Context context, String keyName) {
        this.context = context;
        this.keyName = keyName;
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
        manager.authenticate(new FingerprintManagerCompat.CryptoObject(createCipher()), 0, cancellationSignal, callback, null);
    }

    public void stopFingerPrint() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private Cipher createCipher() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(keyName)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            generator.generateKey();
        }
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(keyName, null));
        return cipher;
    }
}
