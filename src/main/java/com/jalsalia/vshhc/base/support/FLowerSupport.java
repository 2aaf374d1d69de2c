/*
 * Static entry point that forwards every navigation, progress, message, payment and lookup call to
 * one replaceable DefaultSupport instance. The static initializer installs a plain DefaultSupport,
 * so the holder is set before any forwarding method can run, and setSupport later swaps in another
 * subclass.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;

public class FLowerSupport {

	/**
	 * Set during class initialization and never null afterwards, because setSupport refuses null.
	 */
	private static DefaultSupport mSupport = null;

	static {
		setSupport(new DefaultSupport());
	}

	public static void setSupport(DefaultSupport support) {
		// A null argument is ignored and the current instance is kept, so forwarding calls cannot
		// reach a null holder.
		if (support == null) {
			return;
		}

		synchronized (FLowerSupport.class) {
			mSupport = support;
		}
	}

	public static void showProductDetail(Context context, String productId) {
		mSupport.showProductDetail(context, productId);
	}

	public static void goHome(Context context) {
		mSupport.goHome(context);
	}

	public static void showProgress(Context context) {
		mSupport.showProgress(context);
	}

	public static void hideProgress(Context context) {
		mSupport.hideProgress(context);

	}

	public static void showTip(Context context, String msg) {
		mSupport.showTip(context, msg);
	}

	public static void showError(Context context, String msg) {
		mSupport.showError(context, msg);
	}

	public static String getDeviceToken() {
		return mSupport.getDeviceToken();
	}

	public static String getWarehouse() {
		return mSupport.getWarehouse();
	}

	public static String getVipChannel() {
		return mSupport.getVipChannel();
	}

	public static String getSource() {
		return mSupport.getSource();
	}

	public static void onPaySuccess(Context context) {
		mSupport.onPaySuccess(context);
	}

	public static void onPayFailed(Context context) {
		mSupport.onPayFailed(context);
	}

	public static void goResetCity(Context context) {
		mSupport.goResetCity(context);

	}

	public static void backPersonalCenter(Context context) {
		mSupport.backPersonalCenter(context);
	}
}
