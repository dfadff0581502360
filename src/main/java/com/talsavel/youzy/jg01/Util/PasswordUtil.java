/*
 * Encrypts and decrypts a saved password with AES in GCM mode, using a key held in the Android
 * keystore under one fixed alias. Both methods get the key through key(), which creates it on
 * first use and throws below Android 6.0. On those devices encrypt returns null and decrypt
 * returns an empty string. The stored form is Base64 of the 12-byte IV followed by the ciphertext
 * and tag.
 */
package com.talsavel.youzy.jg01.Util;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 保存的登录密码：用系统AndroidKeyStore中的AES密钥（GCM）加密后才写入SharedPreferences，
 * 密钥不离开系统。没有AndroidKeyStore（Android 6.0以下）或加密失败时不保存密码，下次启动需重新登录。
 */
public class PasswordUtil {

    private static final String KEY_ALIAS = "first_pref_password";
    /**
     * This is GCM's standard nonce size, and both methods rely on the cipher producing exactly
     * this many IV bytes.
     */
    private static final int IV_LENGTH = 12;

    /**
     * @param password 明文密码
     * @return 要保存的密文（Base64，前12字节为IV），不能加密时返回null（putString(key, null)即删除）
     */
    public static String encrypt(String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher generates a fresh one on each call and the same
            // password encrypts to different text each time.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] iv = cipher.getIV();
            byte[] data = cipher.doFinal(password.getBytes("UTF-8"));
            // The layout is IV then ciphertext, and GCM appends a 16-byte tag. A 5-byte password
            // therefore gives 12 + 5 + 16 = 33 bytes before Base64.
            byte[] saved = new byte[IV_LENGTH + data.length];
            System.arraycopy(iv, 0, saved, 0, IV_LENGTH);
            System.arraycopy(data, 0, saved, IV_LENGTH, data.length);
            return Base64.encodeToString(saved, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param saved encrypt保存的密文
     * @return 明文密码，没有或无法解密时返回""
     */
    public static String decrypt(String saved) {
        if (TextUtils.isEmpty(saved)) {
            return "";
        }
        try {
            byte[] data = Base64.decode(saved, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length and the first 12 bytes taken as IV must match what encrypt
            // wrote. An altered or truncated string fails tag verification and returns "".
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static SecretKey key() throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new GeneralSecurityException("AndroidKeyStore needs Android 6.0");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) is how the Android keystore is opened; it takes no file or password.
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        // The key is generated inside the keystore and allows only GCM with no padding, which
        // matches the cipher string used by both methods.
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
