/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS7 padding, using the MD5 digest of the
 * passphrase as a 16-byte key. encrypt puts a fresh random 16-byte IV in front of the ciphertext
 * and Base64-encodes the whole, and decrypt expects exactly that layout, taking the first 16
 * decoded bytes as the IV.
 */
package com.synerel.sdk.base.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.synerel.sdk.base.secure.encode.MD5;

import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESUtils {

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";

    private static final String KEY_ALGORITHM = "AES";

    static {
        // Registers the Bouncy Castle provider once, when the class loads, before any Cipher
        // lookup.
        Security.addProvider(new BouncyCastleProvider());
    }

    public static String encrypt(String content, String key) {
        // Null or empty content comes back unchanged rather than encrypted, and any exception
        // below yields an empty string.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            // These random bytes are the IV, not the key, despite the name.
            byte[] keyBytes = new byte[16];
            new SecureRandom().nextBytes(keyBytes);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey(key), KEY_ALGORITHM), new IvParameterSpec(keyBytes));
            byte[] enCodeFormat = cipher.doFinal(content.getBytes("utf-8"));
            // The IV comes first, then the ciphertext: 5 bytes of UTF-8 text pad to 16 ciphertext
            // bytes, giving 32 bytes and 44 Base64 characters.
            byte[] middleCodeFormat = new byte[enCodeFormat.length + 16];

            for (int i = 0; i < 16; i++) {
                middleCodeFormat[i] = keyBytes[i];
            }

            for (int i = 0; i < enCodeFormat.length; i++) {
                middleCodeFormat[16 + i] = enCodeFormat[i];
            }

            byte[] codeFormat = Base64.encode(middleCodeFormat, Base64.NO_WRAP);
            return new String(codeFormat, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decrypt(byte[] codeFormatBytes, String key) {
        if (codeFormatBytes == null || codeFormatBytes.length == 0) {
            return null;
        }
        codeFormatBytes = Base64.decode(codeFormatBytes, Base64.NO_WRAP);
        byte[] keyBytes = new byte[16];
        // Input that decodes to fewer than 16 bytes makes this length negative and throws outside
        // the try block.
        byte[] enCodeFormat = new byte[codeFormatBytes.length - 16];

        for (int i = 0; i < 16; i++) {
            keyBytes[i] = codeFormatBytes[i];
        }

        for (int i = 0; i < enCodeFormat.length; i++) {
            enCodeFormat[i] = codeFormatBytes[i + 16];
        }
        try {
            SecretKeySpec decryptKey = new SecretKeySpec(getKey(key), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, decryptKey, new IvParameterSpec(keyBytes));
            byte[] result = cipher.doFinal(enCodeFormat);
            return new String(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] getKey(String str) {
        // MD5 always yields 16 bytes, so AES-128 is used whatever the passphrase length.
        return MD5.digest2Bytes(str.getBytes());
    }
}
