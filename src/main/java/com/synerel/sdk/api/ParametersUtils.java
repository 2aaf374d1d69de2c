/*
 * Gathers a request's parameters into a sorted map, keeps fields marked VipAPISecret apart, and
 * builds the query string and signed headers from them. An object is read field by field up its
 * class chain, a map entry by entry, and null keys or values are dropped. getHeaderMap signs once,
 * on its first call, over the parameters plus the headers and secret values, so headers added
 * after that call are left out of the signature.
 */
package com.synerel.sdk.api;

import android.net.Uri;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.VipAPISecret;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Turns a request's parameters (a *Param object's instance fields or a map) into the sent
 * parameters and the headers, the signature under the sign key in the Authorization header.
 * Fields marked {@link VipAPISecret} take part in the signature only.
 */
public class ParametersUtils {

    public static final String API_KEY = BaseConfig.API_KEY;

    private static final String DEFAULT_SIGN_KEY = "apiSign";

    /**
     * Sorted by key, so the query string and the signer's input come out in the same order
     * whatever the field or map order was.
     */
    private final TreeMap<String, String> mReqMap = new TreeMap<String, String>();
    /**
     * These values are never sent as parameters; they join only the header copy handed to the
     * signer.
     */
    private final HashMap<String, String> mSecretMap = new HashMap<String, String>();
    private final HashMap<String, String> mHeaderMap = new HashMap<String, String>();
    private final String mSignKey;
    /**
     * Null until getHeaderMap first signs. A null result is tried again on the next call; an empty
     * one is kept.
     */
    private String mSign;

    public ParametersUtils(Map<String, ?> params) {
        this(params, null, DEFAULT_SIGN_KEY);
    }

    public ParametersUtils(Object param) {
        this(param, DEFAULT_SIGN_KEY);
    }

    public ParametersUtils(Object param, String signKey) {
        mSignKey = signKey;
        readFields(param);
    }

    public ParametersUtils(Object param, Map<String, String> headers) {
        this(param, DEFAULT_SIGN_KEY);
        if (headers != null) {
            mHeaderMap.putAll(headers);
        }
    }

    public ParametersUtils(Map<String, ?> params, Map<String, String> headers) {
        this(params, headers, DEFAULT_SIGN_KEY);
    }

    public ParametersUtils(Map<String, ?> params, Map<String, String> headers, String signKey) {
        mSignKey = signKey;
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        if (headers != null) {
            mHeaderMap.putAll(headers);
        }
    }

    /**
     * The device clock corrected by the server time difference.
     */
    public static long getExactlyCurrentTime() {
        // Subtracts BaseApplication.time_delta from the device clock: a clock reading of 10000
        // with a delta of 1500 gives 8500.
        return System.currentTimeMillis() - BaseApplication.time_delta;
    }

    private void readFields(Object param) {
        if (param == null) {
            return;
        }
        // A map given to an object constructor ends up here; keys pass through String.valueOf, so
        // a null key arrives as the text "null" and gets past put's null check.
        if (param instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) param).entrySet()) {
                put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return;
        }
        // A subclass may hide a field of its parent: the subclass's value counts.
        Set<String> seen = new HashSet<String>();
        // Walks from the concrete class up to, but not including, Object, so inherited fields are
        // read as well.
        for (Class<?> c = param.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Skips static and compiler-added fields; seen.add returns false for a name
                // already taken from a subclass, so the subclass's field wins.
                if (Modifier.isStatic(mod) || field.isSynthetic() || !seen.add(field.getName())) {
                    continue;
                }
                try {
                    // Beans keep some fields package-private so only their constructors set them; they are sent too.
                    field.setAccessible(true);
                    Object value = field.get(param);
                    // A secret field whose value is null is dropped and does not reach the signer.
                    if (field.isAnnotationPresent(VipAPISecret.class)) {
                        if (value != null) {
                            mSecretMap.put(field.getName(), String.valueOf(value));
                        }
                    } else {
                        put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        // A later put with the same key replaces the earlier value; numbers and booleans go in as
        // their String.valueOf text.
        mReqMap.put(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        mHeaderMap.put(key, value);
    }

    public Map<String, String> getReqMap() {
        return mReqMap;
    }

    /**
     * The query string of the parameters, beginning with '?'.
     */
    public String getReqURL() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : mReqMap.entrySet()) {
            // The first entry gets '?' and the others '&'; with no parameters the result is the
            // empty string.
            sb.append(sb.length() == 0 ? '?' : '&');
            // Uri.encode percent-encodes reserved characters, so an '&' or '=' inside a value
            // cannot split the query.
            sb.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return sb.toString();
    }

    public String getReqURL(String url) {
        String query = getReqURL();
        // With no parameters, or a null address, the address comes back unchanged.
        if (TextUtils.isEmpty(query) || url == null) {
            return url;
        }
        // Example: "a?x=1" with the query "?b=2" gives "a?x=1&b=2"; "a" with it gives "a?b=2".
        return url.contains("?") ? url + "&" + query.substring(1) : url + query;
    }

    /**
     * The headers with the request's signature; the signature is made once, by the native signer.
     */
    public HashMap<String, String> getHeaderMap() {
        if (mSign == null) {
            // A copy, so secret values reach the signer but never enter the headers that are
            // returned.
            HashMap<String, String> signHeaders = new HashMap<String, String>(mHeaderMap);
            signHeaders.putAll(mSecretMap);
            mSign = NativeSign.makeSign(BaseApplication.getAppContext(), null, mReqMap, signHeaders, 0);
            if (!TextUtils.isEmpty(mSign)) {
                // With the default key this header reads "OAuth apiSign=" followed by the
                // signature; no header is added when the signature is empty or null.
                mHeaderMap.put("Authorization", "OAuth " + mSignKey + "=" + mSign);
            }
        }
        // Returns the live field, not a copy, so changes made by the caller show up in later
        // calls.
        return mHeaderMap;
    }
}
