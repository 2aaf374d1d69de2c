package com.synerel.sdk.cart.control;

/**
 * 
 * @hide
 *
 */
public class CartActionConstants {
	
	public static final String FIVE_TIME_TO_NOTIFICATION = "five_min_notification";
	
	
	public static final String TEN_TIME_TO_NOTIFICATION = "ten_min_notification";
	
	/**
	 * The class name prefix keeps the broadcast actions distinct. For example, CART_REFRESH
	 * becomes "com.synerel.sdk.cart.control.CartActionConstants.CART_REFRESH".
	 */
	private static final String PREFIX = CartActionConstants.class.getName() + ".";
	
	/**
	 * 购物车数据更新广播
	 */
	public static final String CART_REFRESH = PREFIX + "CART_REFRESH";
	
	/**
	 * 购物车倒计时显示更新广播
	 */
	public static final String CART_TIMER_REFRESH = PREFIX + "CART_TIMER_REFRESH";

	/**
	 * 购物车倒计时结束广播
	 */
	public static final String CART_TIMER_FINISH = PREFIX + "CART_TIMER_FINISH";
	
	/**
	 * 购物车剩余时间到达临界值转出通知广播
	 */
	public static final String TIME_TO_NOTIFICATION = PREFIX + "TIME_TO_NOTIFICATION";

	/**
	 * 历史购物车更新广播
	 */
	public static String HISTORY_REFRESH = PREFIX + "HISTORY_REFRESH";
	
}
