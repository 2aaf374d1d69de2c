/*
 * Runs the cart countdown on the application Handler. It posts two delayed broadcasts, one at the
 * notification point and one when the cart time runs out. Restarting removes both before posting
 * again.
 */
package com.synerel.sdk.cart.control;

import android.content.Context;
import android.os.Handler;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;

/**
 * Handler实现方式
 */
class HandlerCartTimer extends CartTimer {
	/**
	 * Held as fields so removeCallbacks can find the same instances that were posted.
	 */
	protected Runnable mLastFiveMinuteNTF = new Runnable() {

		@Override
		public void run() {
			LocalBroadcasts.sendLocalBroadcast(CartActionConstants.TIME_TO_NOTIFICATION);
		}
	};

	protected Runnable mFinishNTF = new Runnable() {

		@Override
		public void run() {
			LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_TIMER_FINISH);
		}
	};

	public HandlerCartTimer(CartController cartManager) {
		super(cartManager);
	}

	@Override
	void startTickTimer(Context app) {
		// Cancels earlier posts first, so repeated starts never leave duplicate broadcasts queued.
		stopCountDownTimer();

		if (mCartController.isCartEmpty()) {
			return;
		}

		long finishTime = mCartController.getRemainingTime(); // 系统时间剩余时间
		if (finishTime <= 0) {
			return;
		}

		Handler handler = BaseApplication.getHandler();
		long cartTimeNTFTime = mCartController.mNotificationTime; // 通知时间

		// With 600000 ms left and a notification time of 300000, the notice fires after 300000 ms
		// and the finish after 600000 ms. If no more time is left than the notification time, only
		// the finish is posted.
		if (finishTime > cartTimeNTFTime) {
			handler.postDelayed(mLastFiveMinuteNTF, finishTime - cartTimeNTFTime);
		}

		handler.postDelayed(mFinishNTF, finishTime);
	}

	@Override
	protected void stopCountDownTimer() {
		Handler handler = BaseApplication.getHandler();
		handler.removeCallbacks(mLastFiveMinuteNTF);
		handler.removeCallbacks(mFinishNTF);
	}
}
