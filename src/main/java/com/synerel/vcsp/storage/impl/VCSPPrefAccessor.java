/*
 * Reads and writes preference values through the app's ContentResolver rather than directly. Each
 * method builds a URI with VCSPPreferenceProvider.buildUri from the xml name, a key and a fixed
 * integer code that each typed method passes for its value type. Getters query and read the
 * "value" column. Setters send a ContentValues through update. Almost every failure is swallowed:
 * getters fall back to the caller's default, setters return nothing, setStringMap returns -1 and
 * getAll returns null.
 */
package com.synerel.vcsp.storage.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class VCSPPrefAccessor {


    /**
     * The result is the "value" column of the first row when one exists. A null cursor, an empty
     * cursor or any exception leaves the caller's default untouched.
     */
    public static String getString(Context context, String xmlName, String key, String defalutValue) {
        Cursor c = null;
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 2);
            c = context.getContentResolver().query(uri, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                defalutValue = c.getString(c.getColumnIndex("value"));
            }
        } catch (Exception e) {
        }
        // This runs after the try/catch, so the cursor is closed even when the query or read
        // throws.
        VCSPIOUtils.closeQuietly(c);
        return defalutValue;
    }

    public static int getInt(Context context, String xmlName, String key, int defalutValue) {
        Cursor c = null;
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 3);
            c = context.getContentResolver().query(uri, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                defalutValue = c.getInt(c.getColumnIndex("value"));
            }
        } catch (Exception e) {
        }
        VCSPIOUtils.closeQuietly(c);
        return defalutValue;
    }

    public static long getLong(Context context, String xmlName, String key, long defalutValue) {
        Cursor c = null;
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 4);
            c = context.getContentResolver().query(uri, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                defalutValue = c.getLong(c.getColumnIndex("value"));
            }
        } catch (Exception e) {
        }
        VCSPIOUtils.closeQuietly(c);
        return defalutValue;
    }

    public static boolean getBoolean(Context context, String xmlName, String key, boolean defalutValue) {
        // The boolean travels as an int, so the default is mapped to 1 or 0 up front and a missing
        // row returns it. Only a stored 1 reads as true: a stored 0 or 2 both return false.
        int defalut = defalutValue ? 1 : 0;
        Cursor c = null;
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 1);
            c = context.getContentResolver().query(uri, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                defalut = c.getInt(c.getColumnIndex("value"));
            }
        } catch (Exception e) {
        }
        VCSPIOUtils.closeQuietly(c);
        return defalut == 1;
    }

    /**
     * Deletes the key through the provider, ignoring any failure, so the caller cannot tell
     * whether anything was removed.
     */
    public static void remove(Context context, String xmlName, String key) {
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 2);
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * The setters write through update with both key and value in the ContentValues. The parameter
     * named defaultValue is the value actually stored. Exceptions are swallowed and nothing is
     * returned.
     */
    public static void setString(Context context, String xmlName, String key, String defaultValue) {
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 2);
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", defaultValue);
            context.getContentResolver().update(uri, cv, null, null);
        } catch (Exception e) {
        }
    }

    public static void setBoolean(Context context, String xmlName, String key, boolean defaultValue) {
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 1);
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", defaultValue);
            context.getContentResolver().update(uri, cv, null, null);
        } catch (Exception e) {
        }
    }

    public static void setInt(Context context, String xmlName, String key, int defaultValue) {
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 3);
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", defaultValue);
            context.getContentResolver().update(uri, cv, null, null);
        } catch (Exception e) {
        }
    }
    public static void setLong(Context context, String xmlName, String key, long defaultValue) {
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName, key, 4);
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", defaultValue);
            context.getContentResolver().update(uri, cv, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Flattens the whole map into one ContentValues and one update call. It writes "size" plus
     * key_i/value_i pairs in iteration order. For example, two entries give size=2, key_0,
     * value_0, key_1 and value_1. The result is the provider's update count, or -1 if anything
     * throws.
     */
    public static int setStringMap(Context context, String xmlName,
                                   HashMap<String, Object> items) {
        int result = -1;
        try {
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName,
                    "stringmap", 6);
            ContentValues cv = new ContentValues();
            cv.put("size", items.size());
            Iterator iter = items.entrySet().iterator();
            int i = 0;
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry != null) {
                    // A non-String key throws ClassCastException here, which is caught and yields
                    // -1. A value of any type not listed below, such as Double or null, still gets
                    // key_i but no value_i.
                    cv.put("key_" + i,
                            (String) entry.getKey());
                    if (entry.getValue() instanceof String) {
                        cv.put("value_" + i,
                                (String) entry.getValue());

                    } else if (entry.getValue() instanceof Integer) {
                        cv.put("value_" + i,
                                (Integer) entry.getValue());

                    } else if (entry.getValue() instanceof Long) {
                        cv.put("value_" + i,
                                (Long) entry.getValue());

                    } else if (entry.getValue() instanceof Boolean) {
                        cv.put("value_" + i,
                                (Boolean) entry.getValue());

                    } else if (entry.getValue() instanceof Float) {
                        cv.put("value_" + i,
                                (Float) entry.getValue());
                    }
                }
                // The index advances even for a null entry, so positions stay within the range
                // given by "size".
                i++;
            }
            result = context.getContentResolver().update(uri, cv, null, null);
        } catch (Exception e) {
        }
        return result;
    }

    public static Map<String, Boolean> getAll(Context context, String xmlName) {
        Cursor cursor = null;
        try {
            // Asks for every entry of the named xml using code 5. The key "1" is passed as given.
            Uri uri = VCSPPreferenceProvider.buildUri(xmlName,
                    "1", 5);
            cursor = context.getContentResolver().query(uri, null, null, null, null);

            // A null cursor skips this block and reaches the final return null.
            if (cursor != null) {

                Map<String, Boolean> returnValue = new HashMap<String, Boolean>();
                String returnString = null;

                // each row holds "key^value"
                while (cursor.moveToNext()) {
                    returnString = cursor.getString(0);
                    if (!TextUtils.isEmpty(returnString)) {
                        // Each row is split on '^'. Only rows giving exactly two parts are kept:
                        // "a^true" maps a to true, while "a^b^c" is skipped. Boolean.valueOf
                        // yields true only for "true", ignoring case.
                        String[] returnStrings = returnString.trim().split("\\^");
                        if (returnStrings != null && returnStrings.length == 2) {
                            returnValue.put(returnStrings[0], Boolean.valueOf(returnStrings[1]));
                        }
                    }
                }
                // An empty result is returned as null, so callers see null both for failure and
                // for no entries.
                if (returnValue.size() > 0) {
                    return returnValue;
                }
                return null;
            }
        } catch (Exception e) {
            // Unlike the other methods, this one logs its failure before returning null.
            VCSPMyLog.error(VCSPPrefAccessor.class, "getAll error", e);
        } finally {
            // Closing in finally covers the early returns inside the try as well as the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }



}
