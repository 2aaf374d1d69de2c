/*
 * Posts and clears one chat notification that opens ChatActivity, plays a short notification sound
 * under transient audio focus, and briefly wakes the screen. Every notification uses the one fixed
 * id, so each new one replaces the last and cancelAll removes it.
 */
package com.jalsalia.vchat.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;

import com.jalsalia.vchat.R;
import com.jalsalia.vchat.app.ChatActivity;

public class NotifyUtils {

	private static final int id = 6500;
	/**
	 * Ignores focus changes; kept as one instance because abandonAudioFocus must get the same
	 * listener that requestAudioFocus was given.
	 */
	private static final AudioManager.OnAudioFocusChangeListener notifyListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int fc) {
		}
	};

	public static void popNotify(Context context, CharSequence msg) {

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, ChatActivity.class);
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 99 before this
		// one is made.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 99,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);

		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo applicationInfo = pm.getApplicationInfo(
					context.getPackageName(), 0);

			Notification notification;

			// Before JELLY_BEAN the notification comes from the old constructor with icon, ticker
			// text and current time; later releases use the builder with the app label as title.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

				notification = new Notification(applicationInfo.icon, msg,
						System.currentTimeMillis());

			} else {
				Notification.Builder builder = new Notification.Builder(context)
						.setTicker(msg).setSmallIcon(applicationInfo.icon);

				notification = builder.setContentIntent(pendingIntent)
						.setContentTitle(pm.getApplicationLabel(applicationInfo))
						.setContentText(msg).build();
			}
			nm.notify(id, notification);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	public static void cancelAll(Context context) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);
	}

	public static void sound(Context context) {

		final AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		int res = am.requestAudioFocus(notifyListener,
				AudioManager.STREAM_NOTIFICATION,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

		// The sound plays only when focus is granted; otherwise the call returns silently.
		// Completion and error both release the player and give focus back.
		if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

			MediaPlayer mp = MediaPlayer.create(context, R.raw.sound);
			mp.setLooping(false);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					am.abandonAudioFocus(notifyListener);
				}
			});
			mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mp.release();
					am.abandonAudioFocus(notifyListener);
					return false;
				}
			});
			mp.start();
		}
	}

	@SuppressWarnings("deprecation")
	public static void screenOn(Context context, String tag) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);

		// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; releasing it at
		// once leaves the screen to its normal timeout.
		PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, tag);
		wakeLock.acquire();
		wakeLock.release();
	}
}
