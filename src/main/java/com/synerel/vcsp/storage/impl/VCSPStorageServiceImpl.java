/*
 * Key-value store that caches values in an in-memory ConcurrentHashMap and persists String, Long,
 * Boolean and Integer values to a VCSPVipPreference named from the context's package name. Reads
 * check the cache first and fall back to preferences, so values set through this instance come
 * back as given while others come from storage.
 */
package com.synerel.vcsp.storage.impl;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.vcsp.storage.api.VCSPIStorage;

import java.util.concurrent.ConcurrentHashMap;

public class VCSPStorageServiceImpl implements VCSPIStorage {

    /**
     * ConcurrentHashMap rejects null keys and values with NullPointerException, so a null key or
     * value throws here before any preference write.
     */
    private ConcurrentHashMap mKVMap = new ConcurrentHashMap();

    @Override
    public <T> void setValueByKey(Context context, String key, T value) {
        if (mKVMap != null) {
            mKVMap.put(key, value);
        }

        setValueByKey(context, key, value, "");
    }

    @Override
    public <T> T getValueByKey(Context context, String key, Class<T> type) {
        if (mKVMap != null && mKVMap.containsKey(key)) {
            return (T) mKVMap.get(key);
        }

        return getValueByKey(context, key, type, "");
    }

    private static <T> T getValueByKey(Context context, String key, Class<T> type, String pkgName) {
        T result = null;

        if (TextUtils.isEmpty(key) || context == null) {
            return result;
        }

        VCSPVipPreference prefs = new VCSPVipPreference(context, context.getPackageName() + pkgName);

        // Types match by exact class, so int.class or any other type returns null; missing keys
        // give "", 0L, false or 0.
        if (type.equals(String.class)) {
            result = (T) prefs.getPrefString(key, "");
        } else if (type.equals(Long.class)) {
            result = (T) Long.valueOf(prefs.getPrefLong(key, 0L));
        } else if (type.equals(Boolean.class)) {
            result = (T) Boolean.valueOf(prefs.getPrefBoolean(key, false));
        } else if (type.equals(Integer.class)) {
            result = (T) Integer.valueOf(prefs.getPrefInt(key, 0));
        }

        return result;
    }

    private static <T> void setValueByKey(Context context, String key, T value, String pkgName) {

        if (value == null || context == null) {
            return;
        }

        VCSPVipPreference prefs = new VCSPVipPreference(context, context.getPackageName() + pkgName);
        if (value instanceof String) {
            // Only strings are trimmed, key and value, while the cache keeps the raw value, so " a
            // " reads back as " a " from this instance but "a" from a new one; unsupported types
            // are cached but not persisted.
            prefs.setPrefString(key.trim(), ((String) value).trim());
        } else if (value instanceof Long) {
            prefs.setPrefLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            prefs.setPrefBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            prefs.setPrefInt(key, (Integer) value);
        }
    }

}
