/*
 * Copies plain text to the system clipboard, choosing the clipboard API by platform level. Both
 * branches use the application context.
 */
package com.jalsalia.vchat2.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardUtils {
    public static void copyToClipboard(Context context,String text){
        // HONEYCOMB and later use the content ClipboardManager with a ClipData whose label is
        // null. Older builds fall back to the text ClipboardManager's setText.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cm= (ClipboardManager) context.getApplicationContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, text);
            cm.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager cm= (android.text.ClipboardManager) context.getApplicationContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            cm.setText(text);
        }
    }
}
