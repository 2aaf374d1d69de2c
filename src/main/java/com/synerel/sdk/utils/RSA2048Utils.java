/*
 * Encrypts text with an RSA public key, either the app's configured key or one passed in, and
 * returns Base64; any failure gives null rather than an exception.
 */
package com.synerel.sdk.utils;

import android.content.Context;
import android.util.Base64;

import com.synerel.sdk.session.R;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密（2048位公钥，PKCS1填充），结果为Base64字符串
 */
public class RSA2048Utils {

    private RSA2048Utils() {
    }

    /**
     * 用应用配置的公钥（R.string.publicKey）加密
     */
    public static String encrypt(Context context, String data) {
        return encrypt(data, context.getString(R.string.publicKey));
    }

    /**
     * 用给定的Base64公钥加密；数据为null或加密失败时返回null
     */
    public static String encrypt(String data, String publicKey) {
        if (data == null) {
            return null;
        }
        try {
            // The key must be Base64 of an X.509 SubjectPublicKeyInfo encoding, as
            // X509EncodedKeySpec expects.
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding takes 11 bytes, so a 2048-bit key accepts at most 245 bytes of UTF-8
            // input and yields 256 bytes, which is 344 Base64 characters without line breaks;
            // longer input fails and returns null.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
