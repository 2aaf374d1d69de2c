/*
 * Saves a Weibo Oauth2AccessToken in a private SharedPreferences file and rebuilds one from it.
 * writeAccessToken stores the uid, the access and refresh tokens and the remaining lifetime as
 * strings. readAccessToken puts them back into a Bundle for Oauth2AccessToken.parseAccessToken,
 * and clear wipes the file. All three use the same file name and keys, so any key change must be
 * made in both write and read.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博 Token 保存到 SharedPreferences
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token writes nothing and leaves any earlier token in place.
        if (null == context || null == token) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Expiry is saved as the seconds left at write time, not as an absolute time: an expiry
        // 7,200,000 ms after now is saved as "7200", and a token that has already expired is saved
        // as a negative count. commit writes synchronously.
        pref.edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_ACCESS_TOKEN, token.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                // 剩余有效秒数
                .putString(KEY_EXPIRES_IN, String.valueOf((token.getExpiresTime() - System.currentTimeMillis()) / 1000))
                .commit();
    }

    /**
     * 读取保存的 Token；未保存时返回一个无效的 Token
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_UID, pref.getString(KEY_UID, ""));
        bundle.putString(KEY_ACCESS_TOKEN, pref.getString(KEY_ACCESS_TOKEN, ""));
        bundle.putString(KEY_REFRESH_TOKEN, pref.getString(KEY_REFRESH_TOKEN, ""));
        // Keys that are absent default to empty strings, and expires_in defaults to "0".
        bundle.putString(KEY_EXPIRES_IN, pref.getString(KEY_EXPIRES_IN, "0"));
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(bundle);
        // A null parse result is replaced by a blank token, so callers never get null.
        return token != null ? token : new Oauth2AccessToken();
    }

    /**
     * 清空保存的 Token
     */
    public static void clear(Context context) {
        if (null == context) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Clears every key in this preferences file, not only the four token keys.
        pref.edit().clear().commit();
    }
}
