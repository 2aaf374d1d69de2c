/*
 * Stores one SessionResult per token as Gson JSON in a single SQLite table, behind a shared open
 * helper created on first use. Every call opens the writable database through db(), so the first
 * call creates the file and the table.
 */
package com.synerel.sdk.cordova.cookie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.synerel.sdk.cordova.net.SessionResult;

/**
 * Keeps the login cookies of a user token in a small database, as JSON.
 */
public class SessionCookiesDBManager {
    private static final String TABLE = "session_cookies";
    /**
     * Built once from the application context, so it holds no reference to the caller's context.
     */
    private static Helper helper;

    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    public static SessionResult querySessionResultByToken(Context context, String token) {
        Cursor cursor = db(context).query(TABLE, new String[]{"cookies"}, "token = ?", new String[]{token}, null, null, null);
        try {
            // Only the first row is read, and a token with no row gives null.
            if (cursor.moveToFirst()) {
                return new Gson().fromJson(cursor.getString(0), SessionResult.class);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public static void insert(Context context, String token, SessionResult sessionResult) {
        ContentValues values = new ContentValues();
        values.put("token", token);
        // The whole SessionResult, including its cookie list and expiry fields, is stored as one
        // JSON string.
        values.put("cookies", new Gson().toJson(sessionResult));
        // token is the primary key, so inserting a token that is already stored adds no row and
        // insert returns -1; callers clear the table first.
        db(context).insert(TABLE, null, values);
    }

    public static void clear(Context context) {
        // Deletes every row, for all tokens.
        db(context).delete(TABLE, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "cordova_cookies.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (token TEXT PRIMARY KEY, cookies TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
