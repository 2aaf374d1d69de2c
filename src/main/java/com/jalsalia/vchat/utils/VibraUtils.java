/*
 * Gives a 10 millisecond vibration as short tactile feedback.
 */
package com.jalsalia.vchat.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibraUtils {
	public static void vibra(Context context) {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(10);
	}
}
