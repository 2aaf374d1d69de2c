/*
 * Lets any process of the app read and write shared preferences through one content provider,
 * which does the actual SharedPreferences work in its own process. buildUri encodes the file, key
 * and type into a path; query and update decode those segments and branch on the type. Reads come
 * back as a one-column MatrixCursor. Writes go through an editor with apply, and insert simply
 * calls update.
 */
package com.synerel.vcsp.storage.impl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

/**
 * Shared preferences served to every process of the app. A uri names the preferences file, the
 * key and the value type: content://AUTHORITY/xmlName/key/type, type 1 boolean (stored as 1/0),
 * 2 string, 3 int, 4 long, 5 all entries ("key^value" rows), 6 several keys at once (update with
 * size, key_i, value_i). Reads answer one column "value"; an absent key answers no row.
 */
public class VCSPPreferenceProvider extends ContentProvider {

    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_INT = 3;
    public static final int TYPE_LONG = 4;
    public static final int TYPE_ALL = 5;
    public static final int TYPE_STRING_MAP = 6;

    private static final String AUTHORITY_SUFFIX = ".vcsp.preferences";
    /**
     * Filled from the manifest by attachInfo in the provider's process; other processes derive it
     * lazily from the package name, and that must match the declared authority.
     */
    private static String sAuthority;

    public static Uri buildUri(String xmlName, String key, int type) {
        return Uri.parse("content://" + getAuthority() + "/" + xmlName + "/" + key + "/" + type);
    }

    private static String getAuthority() {
        if (sAuthority == null) {
            // If this context is null, the next line throws a NullPointerException.
            Context context = com.synerel.vcsp.common.utils.VCSPCommonsConfig.getContext();
            sAuthority = context.getPackageName() + AUTHORITY_SUFFIX;
        }
        return sAuthority;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        if (info != null) {
            sAuthority = info.authority;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Path segment 0 names the file, segment 1 the key and segment 2 the type; a shorter path
     * makes get throw IndexOutOfBoundsException.
     */
    private SharedPreferences prefs(Uri uri) {
        return getContext().getSharedPreferences(uri.getPathSegments().get(0), Context.MODE_PRIVATE);
    }

    private static String key(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static int type(Uri uri) {
        return Integer.parseInt(uri.getPathSegments().get(2));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SharedPreferences prefs = prefs(uri);
        String key = key(uri);
        int type = type(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        // TYPE_ALL ignores the key, and each entry becomes one row built from the value's string
        // form: for example, an entry count=3 gives the row "count^3".
        if (type == TYPE_ALL) {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                cursor.addRow(new Object[]{entry.getKey() + "^" + entry.getValue()});
            }
            return cursor;
        }
        // An absent key answers an empty cursor, so callers can tell a missing key from a stored
        // default value.
        if (!prefs.contains(key)) {
            return cursor;
        }
        Object value;
        switch (type) {
            case TYPE_BOOLEAN:
                // A boolean travels as 1 or 0, because a cursor has no boolean column type.
                value = prefs.getBoolean(key, false) ? 1 : 0;
                break;
            case TYPE_INT:
                value = prefs.getInt(key, 0);
                break;
            case TYPE_LONG:
                value = prefs.getLong(key, 0L);
                break;
            // TYPE_STRING and any unknown type read a string; a key stored under another type
            // makes getString throw ClassCastException.
            default:
                value = prefs.getString(key, null);
                break;
        }
        cursor.addRow(new Object[]{value});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null) {
            return 0;
        }
        SharedPreferences.Editor editor = prefs(uri).edit();
        int type = type(uri);
        if (type == TYPE_STRING_MAP) {
            // Entries run from key_0 to key_(size-1). A missing size writes nothing, and a pair
            // with a null key or value is skipped and not counted.
            Integer size = values.getAsInteger("size");
            int count = 0;
            for (int i = 0; size != null && i < size; i++) {
                String key = values.getAsString("key_" + i);
                Object value = values.get("value_" + i);
                if (key == null || value == null) {
                    continue;
                }
                put(editor, key, value);
                count++;
            }
            // apply writes in the background, so the count is of entries queued, not of entries
            // confirmed on disk.
            editor.apply();
            return count;
        }
        String key = values.getAsString("key");
        if (key == null) {
            return 0;
        }
        switch (type) {
            case TYPE_BOOLEAN:
                // A missing value is stored as false.
                editor.putBoolean(key, Boolean.TRUE.equals(values.getAsBoolean("value")));
                break;
            case TYPE_INT:
                // For both int and long, an absent value unboxes null and throws
                // NullPointerException.
                editor.putInt(key, values.getAsInteger("value"));
                break;
            case TYPE_LONG:
                editor.putLong(key, values.getAsLong("value"));
                break;
            default:
                editor.putString(key, values.getAsString("value"));
                break;
        }
        editor.apply();
        return 1;
    }

    /**
     * Picks the editor call from the boxed value's runtime type; any other type, such as Double,
     * is stored in its string form.
     */
    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes only the uri's key and reports 1 whether or not that key existed.
        prefs(uri).edit().remove(key(uri)).apply();
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
