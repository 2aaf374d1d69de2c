/*
 * Copies text to the system clipboard, using the ClipData-based manager from HONEYCOMB on and the
 * older text clipboard manager before it.
 */
package com.jalsalia.vchat.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardUtils {

	public static void copyToClipboard(Context context, String msg) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager cm = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// The clip gets a null label; only the text is stored.
			ClipData clip = ClipData.newPlainText(null, msg);
			cm.setPrimaryClip(clip);
		} else {
			android.text.ClipboardManager cm = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(msg);
		}
	}

}
