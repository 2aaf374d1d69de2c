/*
 * Base for the cart countdown timers. createInstance chooses the alarm-based or the Handler-based
 * form from CartConfig.useCartAlarm. Each form reads the cart's state through the shared
 * CartController.
 */
package com.synerel.sdk.cart.control;

import android.content.Context;

import com.synerel.sdk.cart.CartConfig;

/**
 * 购物车计时及广播发送类<br>
 * 分为两种实现<br>
 * 1. Handler实现方式 2. Alarm实现方式
 * 
 */
abstract class CartTimer {
	protected CartController mCartController;

	/**
	 * 返回是Handler模式的还是Alarm模式的CartTimer实现
	 */
	public static CartTimer createInstance(CartController cartManager) {
		// The flag is read on each call, so it only affects timers created after it changes.
		boolean useSystemAlarm = CartConfig.useCartAlarm;
		return useSystemAlarm ? new AlarmCartTimer(cartManager) : new HandlerCartTimer(cartManager);
	}

	public CartTimer(CartController cartController) {
		mCartController = cartController;
	}

	/**
	 * 启动购物车计时。<br>
	 * 如果之前有在计时，都会重新计时。
	 * 
	 * @param context
	 */
	abstract void startTickTimer(Context context);

	/**
	 * 停止购物车计时
	 */
	abstract void stopCountDownTimer();
}
