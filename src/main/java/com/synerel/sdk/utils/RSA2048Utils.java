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
 * RSA encryption of what the app sends its server in the clear otherwise (phone numbers, password digests,
 * names): RSA/ECB/PKCS1Padding with the server's public key (X.509, Base64), the result in Base64.
 */
public class RSA2048Utils {

    /**
     * With the app's public key, the string resource publicKey.
     */
    public static String encrypt(Context context, String data) {
        return encrypt(data, context.getString(R.string.publicKey));
    }

    /**
     * @return the Base64 cipher text, or null when the key or the data can't be used
     */
    public static String encrypt(String data, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
