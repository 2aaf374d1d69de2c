/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode and PKCS7 padding, using the Bouncy
 * Castle provider registered once in the static block. Both directions derive the AES key from the
 * MD5 digest of the password string, so encrypt and decrypt must receive the same password.
 * encrypt puts a fresh random 16-byte IV in front of the ciphertext and Base64-encodes the whole.
 * decrypt expects exactly that layout and splits off the first 16 bytes as the IV.
 */
package com.jalsalia.vshhc.base.security;

import android.util.Base64;

import com.synerel.sdk.base.secure.encode.MD5;

import java.security.Key;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/*
AES加解密的算法
*/
public class AESUtils {

    private static final String KEY_ALGORITHM = "AES";

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";

    static {
        // Cipher.getInstance looks up CIPHER_ALGORITHM among the installed providers, so this runs
        // before either method can ask for it.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 加密
     *
     * @param s 要加密的字符串
     * @param key 加密的key
     */
    public static String encrypt(String s, String key) {
        try {
            byte[] data = null;
            // 获取IV
            byte[] ivKey = new byte[16];
            // A new random IV on each call means encrypting the same text twice gives different
            // output; decrypt reads the IV back out of the output itself.
            new SecureRandom().nextBytes(ivKey);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 转换密钥
            Key k = new SecretKeySpec(getKey(key), KEY_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(ivKey);
            cipher.init(Cipher.ENCRYPT_MODE, k, iv);
            byte[] encryptbytes = cipher.doFinal(s.getBytes("utf-8"));

            // 把IV和加密串并在一起
            byte[] ivAndEncrypt = new byte[encryptbytes.length + 16];
            // Bytes 0 to 15 hold the IV and the rest hold the ciphertext; for example, a 5-byte
            // string pads to one 16-byte block, giving 32 bytes before Base64.
            for (int i = 0; i < 16; i++) {
                ivAndEncrypt[i] = ivKey[i];
            }
            for (int i = 0; i < encryptbytes.length; i++) {
                ivAndEncrypt[i + 16] = encryptbytes[i];
            }

            data = Base64.encode(ivAndEncrypt, Base64.NO_WRAP);

            return new String(data, "utf-8");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        // On any exception the stack trace is printed and an empty string is returned instead of
        // throwing.
        return "";
    }

    /**
     * 解密
     *
     * @param bytes base64编码的IV和加密串
     * @param key 解密的key
     */
    public static String decrypt(byte[] bytes, String key) {
        // 把bytes做一遍base64的解码
        String s_jiemi = null;
        byte[] desbase64bytes = Base64.decode(bytes, Base64.NO_WRAP);
        byte[] ivKey = new byte[16];
        // Decoding and splitting happen outside the try, so input that decodes to fewer than 16
        // bytes throws here (negative array size) instead of returning null.
        byte[] decryptbytes = new byte[desbase64bytes.length - 16];

        // 取出IV和加密串
        for (int i = 0; i < 16; i++) {
            ivKey[i] = desbase64bytes[i];
        }
        for (int i = 0; i < decryptbytes.length; i++) {
            decryptbytes[i] = desbase64bytes[i + 16];
        }

        try {
            Key k = new SecretKeySpec(getKey(key), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(ivKey);
            cipher.init(Cipher.DECRYPT_MODE, k, iv);
            byte[] jiemi_bytes = cipher.doFinal(decryptbytes);
            s_jiemi = new String(jiemi_bytes, "utf-8");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        // This is null when the cipher step failed, for example on a wrong key or on data that
        // fails the padding check.
        return s_jiemi;
    }

    /**
     * Uses password.getBytes() in the platform default charset, so the same password must produce
     * the same bytes on both sides.
     */
    private static byte[] getKey(String password) {
        return MD5.digest2Bytes(password.getBytes());
    }
}
