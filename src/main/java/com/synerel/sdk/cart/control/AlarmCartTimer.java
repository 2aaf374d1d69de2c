/*
 * Schedules the cart countdown on the system alarm service. Each start cancels earlier alarms and
 * reads the remaining time and notification threshold from the CartController. It then sets up to
 * two elapsed-realtime alarms whose cached PendingIntents target AlarmCartBR: one for when the
 * remaining time falls to the threshold, one just after expiry. Stopping cancels both.
 */
package com.synerel.sdk.cart.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.synerel.sdk.base.BaseApplication;

/**
 * @hide
 */
class AlarmCartTimer extends CartTimer {
	
	/**
	 * Must equal AlarmCartBR.ACTION_LAST_FIVE_MIN, just as ACTION_FINISH below must equal
	 * AlarmCartBR.ACTION_FINISH, because the receiver dispatches by comparing the intent action
	 * against its own constants.
	 */
	protected final String ACTION_LAST_FIVE_MIN = "ACTION_HHC_CART_LAST_FIVE_MIN";
	
	protected final String ACTION_FINISH = "ACTION_HHC_CART_FINISH";
	
	protected PendingIntent mLastFiveMinutePI;
	
	protected PendingIntent mFinishPI;
	
	protected AlarmManager mAlarmManager;
	
	public AlarmCartTimer(CartController controller) {
		super(controller);
	}
	
	protected synchronized AlarmManager getAlarmManager() {
		if(mAlarmManager == null) {
			mAlarmManager = (AlarmManager) BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		}
		return mAlarmManager;
	}
	
	@Override
	protected void startTickTimer(Context context) {
		stopCountDownTimer();
		
		if (mCartController.isCartEmpty()) {
			return;
		}
		
		long mRemainingTime = mCartController.getRemainingTime();
		if (mRemainingTime <= 0) {
			return;
		}
		
		long mNotificationTime = mCartController.mNotificationTime;
		
		if (mRemainingTime > mNotificationTime) {
			if(mLastFiveMinutePI == null) {
				mLastFiveMinutePI = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_LAST_FIVE_MIN).setClass(context, AlarmCartBR.class), PendingIntent.FLAG_IMMUTABLE);
			}
			// Fires when the remaining time drops to the threshold: with 12 minutes left and a
			// 5-minute threshold, the alarm is set 7 minutes from now. At or below the threshold
			// no warning alarm is set.
			getAlarmManager().set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (mRemainingTime - mNotificationTime), mLastFiveMinutePI);
		}
		
		if(mFinishPI == null) {
			mFinishPI = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_FINISH).setClass(context, AlarmCartBR.class), PendingIntent.FLAG_IMMUTABLE);
        }
		// The extra 2000 ms places the finish alarm shortly after the countdown reaches zero.
		getAlarmManager().set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + mRemainingTime + 2000, mFinishPI);
	}
	
	@Override
	protected void stopCountDownTimer() {
		// The manager is only obtained on the way to scheduling or cancelling, so null means this
		// instance never scheduled an alarm and there is nothing to cancel.
		if (mAlarmManager == null) {
			return;
		}
		
		if (mLastFiveMinutePI != null) {
			getAlarmManager().cancel(mLastFiveMinutePI);
		}
		
		if(mFinishPI != null) {
			getAlarmManager().cancel(mFinishPI);
		}
	}

}
