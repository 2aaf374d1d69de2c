/*
 * Key–value store backed by a private SharedPreferences file, with CacheModel objects saved as
 * Gson JSON strings. Plain strings and models share the same key space, so size and clear cover
 * both. Every write uses commit, which is synchronous, and almost every failure is swallowed. Each
 * time an instance is created, all data in the older preference file is erased.
 */
package com.jalsalia.vshhc.sale.virtualSaleCp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

public class FileCache implements ICacheAware {

    final String TAG = FileCache.class.getSimpleName();

    private static final String SHARE_PREFERENCE_NAME = "virtual_sale_preference";
    private static final String SHARE_PREFERENCE_NAME_V2 = "virtual_sale_preference_v2";

    private final SharedPreferences mSharedPreferences;

    public FileCache(Context context) {
        // Data lives only in the V2 file; the V1 file is cleared right after, on every
        // construction.
        mSharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME_V2, Context.MODE_PRIVATE);
        clearV1Xml(context);
    }

    @Override
    public String getString(String key) {
        // A missing key and a stored empty string both come back as "".
        return mSharedPreferences.getString(key, "");
    }

    @Override
    public void putString(String key, String object) {
        try {
            mSharedPreferences.edit().putString(key, object).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the key is missing, the stored value is empty, or the JSON fails to parse
     * into CacheModel.
     */
    @Override
    public CacheModel getCp(String key) {
        String data = getString(key);
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(data,CacheModel.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void putCp(String key, CacheModel object) {
        try {
            Gson gson = new Gson();
            String data = gson.toJson(object);
            putString(key,data);
        } catch (Exception e) {
            System.out.println("e--->"+e.getMessage());
        }
    }

    /**
     * Returns the value that was removed; null means the key was absent or removal failed.
     */
    @Override
    public String remove(String key) {
        try {
            if (contains(key)) {
                String value = getString(key);
                mSharedPreferences.edit().remove(key).commit();
                return value;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    @Override
    public void clear() {
        try {
            mSharedPreferences.edit().clear().commit();
        } catch (Exception e) {
        }
    }

    /**
     * Counts every key in the file, whether it holds a raw string or a serialized model; returns 0
     * if reading fails.
     */
    @Override
    public int size() {
        int size = 0;
        try {
            Map result = mSharedPreferences.getAll();
            if (result != null) {
                size = result.size();
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * 清除v1版本的标示xml
     *
     * @param context
     */
    private void clearV1Xml(Context context) {
        try {
            SharedPreferences preferencesV1 = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
            if (preferencesV1 != null) {
                preferencesV1.edit().clear().commit();
            }
        } catch (Throwable t) {
            //ignore
        }
    }
}
