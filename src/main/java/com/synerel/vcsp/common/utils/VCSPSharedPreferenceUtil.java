/*
 * Stores and reads single typed values in one private SharedPreferences file named after the app
 * package plus SP_FIX. Each call reopens that file and keeps the handle in the shared static
 * field. Writes commit synchronously, and reads choose the getter from the runtime type of the
 * default.
 */
package com.synerel.vcsp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class VCSPSharedPreferenceUtil {

    private static SharedPreferences mShareConfig;
    public static final String SP_FIX = "_vcsp";

    public static <T> void addConfigInfo(Context mContext, String key, T obj) {
        if (key == null || obj == null || mContext == null)
            return;
        mShareConfig = mContext.getSharedPreferences(mContext.getPackageName() + SP_FIX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShareConfig.edit();
        // Only String values get their key and value trimmed, so a string written under " a " is
        // stored under "a" and must be read back with "a".
        if (obj instanceof String) {
            editor.putString(key.trim(), ((String) obj).trim());
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        }
        // Types other than the five listed, such as Double, put nothing, so this commit then
        // writes no change.
        editor.commit();
    }

    public static Object getValueByKey(Context ctx, String key, Object def) {
        if (key == null || ctx == null)
            return def;
        mShareConfig = ctx.getSharedPreferences(ctx.getPackageName() + SP_FIX, Context.MODE_PRIVATE);
        if (mShareConfig == null)
            return def;
        // The default's type selects the getter. A stored value of another type makes the getter
        // throw ClassCastException, and a null or unlisted default is returned without reading.
        if (def instanceof String) {
            return mShareConfig.getString(key, (String) def);
        } else if (def instanceof Integer) {
            return mShareConfig.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return mShareConfig.getBoolean(key, ((Boolean) def).booleanValue());
        } else if (def instanceof Float) {
            return mShareConfig.getFloat(key, ((Float) def).floatValue());
        } else if (def instanceof Long) {
            return mShareConfig.getLong(key, (Long) def);
        }
        return def;
    }
}
