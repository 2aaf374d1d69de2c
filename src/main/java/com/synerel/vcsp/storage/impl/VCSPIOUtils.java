/*
 * Closes a cursor if there is one and swallows any exception, so cleanup code never fails.
 */
package com.synerel.vcsp.storage.impl;

import android.database.Cursor;

/**
 * Closing without failing.
 */
class VCSPIOUtils {

    static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
    }
}
