/*
 * Plays the chat's notification sound once while holding transient audio focus, and cancels the
 * chat's notification by its fixed id.
 */
package com.jalsalia.vchat2.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.jalsalia.vchat2.R;

/**
 * The chat's sound and its notification (the native chat's NotifyUtils, with the members this chat uses).
 */
public class NotifyUtils {

	/**
	 * The only notification cancelAll removes; a notification has to be posted with this id to be
	 * cancelled here.
	 */
	private static final int id = 6500;
	/**
	 * Focus changes are ignored; one shared object is kept so the same listener is passed when
	 * focus is given back.
	 */
	private static final AudioManager.OnAudioFocusChangeListener notifyListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int fc) {
		}
	};

	public static void cancelAll(Context context) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);
	}

	public static void sound(Context context) {

		final AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// May-duck focus lets other audio go on quieter instead of stopping; without the grant no
		// sound plays.
		int res = am.requestAudioFocus(notifyListener,
				AudioManager.STREAM_NOTIFICATION,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

		if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

			MediaPlayer mp = MediaPlayer.create(context, R.raw.sound);
			mp.setLooping(false);
			// Completion and error both release the player and give focus back, so neither is kept
			// after the one play.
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
}
