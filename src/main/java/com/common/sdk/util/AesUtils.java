/*
 * Turns Base64 ciphertext from the server into text with the AES settings of the SDK config, read
 * fresh on every call. Any failure, from a wrong key length to bad padding, is logged and becomes
 * null, so callers need only a null check.
 */
package com.common.sdk.util;

import android.text.TextUtils;
import android.util.Base64;

import com.common.sdk.config.SdkConfig;
import com.common.sdk.config.SdkConfigManager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's feature config: Base64 text, AES with the key, mode and IV of the settings
 * (aes.key, aes.mode, aes.iv).
 */
public class AesUtils {

    /**
     * The plain text, or null when the text does not decrypt with the set key.
     */
    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        SdkConfig config = SdkConfigManager.getInstance().getSdkConfig();
        try {
            Cipher cipher = Cipher.getInstance(config.getAesMode());
            // The key is the setting's UTF-8 bytes used as they are, so it must be 16, 24 or 32
            // bytes long or init throws and the result is null.
            SecretKeySpec key = new SecretKeySpec(config.getAesKey().getBytes(StandardCharsets.UTF_8), "AES");
            // An empty IV setting initialises without one, which suits ECB; a mode that needs an
            // IV then fails in init and returns null.
            if (TextUtils.isEmpty(config.getAesIv())) {
                cipher.init(Cipher.DECRYPT_MODE, key);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(config.getAesIv().getBytes(StandardCharsets.UTF_8)));
            }
            byte[] plain = cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("AesUtils", "decrypt failed: " + e.getMessage());
            return null;
        }
    }
}
