/*
 * Global cart switches held in public static fields that any code can read or change at runtime,
 * plus per-instance timing and count fields that start at zero.
 */
package com.synerel.sdk.cart;

public class CartConfig {

	/**
	 * 是否使用加入购物车验证码
	 */
	public static boolean useAddToCartCaptcha;
	
	/**
	 * 是否在购物车页面和结算页面启用 店铺预发提示栏
	 */
	public static boolean useCartAlarm = true;
	
	/**
	 * 是否在结算页面展示COD4Repay地址
	 */
	public static boolean useCod4Repay = true;
	
	/**
	 * 地址选择页, 是否需要筛选货到付款不可选的地址
	 */
	public static boolean filterCod4Repay;
	
	/**
	 * 选择地址时是否需要记住手机号
	 */
	public static boolean rememberLastInputPhoneNumber;
	
	/**
	 * 收货地址保存接口里的union_mark参数和地址列表里的union_mark不一样时,
	 * 客户端需要给用户一个提示
	 */
	public static String unionMark = "";
	
	/**
	 * 海淘转运服务开关
	 */
	public static boolean haiTaoTransEnabled = true;

	/**
	 * 结算页地址加载失败时，是否使用loadFail页面，如果为false则使用header控件展示提示语
	 */
	public static boolean useLoadFailView;

	/**
	 * 是否使用进度条
	 */
	public static boolean useBlockUIProgress = true;


	/**
	 * 地址最多可维护个数（API数据>该值时，将使用该值）
	 */
	public static int maxAddressCount = 20;

		// *****************开关区************************

		  /**购物车时间刷新间隔,非h5情况*/
        long refreshTime;
        /**购物车commit时间刷新间隔,非h5情况*/
        long stockTime;
        /**
         * Instance fields, unlike the static switches, default to 0 for each new CartConfig.
         */
        long showTime;
        long notifyTime;
        /**正常加入购物车个数上限*/
        int cartNumMax_normal;
        /**promo加入购物车个数上限*/
        int cartNumMax_tmp;
        /**
         * Like the fields above it, this one has no initializer, so it stays 0 until set.
         */
        int showMaxNum;
    // *****************开关区************************


}
