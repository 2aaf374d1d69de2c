/*
 * Static facade that forwards after-sales UI and environment calls to one DefaultAcsServiceSupport
 * instance. Those calls cover navigation, progress, tips, selection dialogs, device and channel
 * data, and pay results. The static initializer installs a default instance, and
 * setAcsServiceSupport lets the host app swap in a subclass that overrides these behaviors.
 * getSource alone reads BaseConfig directly instead of delegating.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.synerel.sdk.base.utils.BaseConfig;

public class AcsServiceSupport {

	/**
	 * Set by the static initializer before any static method runs, and never set to null
	 * afterwards because the setter ignores null.
	 */
	private static DefaultAcsServiceSupport sAcsServiceSupport;

	static {
		setAcsServiceSupport(new DefaultAcsServiceSupport());
	}

	public static void setAcsServiceSupport(
			DefaultAcsServiceSupport acsServiceSupport) {
		if (null == acsServiceSupport) {
			return;
		}
		// Only the write is synchronized; the forwarding methods read the field without locking.
		synchronized (AcsServiceSupport.class) {
			sAcsServiceSupport = acsServiceSupport;
		}
	}

	public static void showProductDetail(final Context context,
			final String productId) {
		sAcsServiceSupport.showProductDetail(context, productId);
	}

	public static void goHome(Context context) {
		sAcsServiceSupport.goHome(context);
	}
	
	public static void showProgress(Context context) {
		sAcsServiceSupport.showProgress(context);
	}

	public static void hideProgress(Context context) {
		sAcsServiceSupport.hideProgress(context);
	}

	public static void showTip(Context context, String msg) {
		sAcsServiceSupport.showTip(context, msg);
	}

	public static void showError(Context context, String msg) {
		sAcsServiceSupport.showError(context, msg);
	}
	
	public static void showSelect(Context context, CharSequence msg, BaseAdapter adapter, AdapterView.OnItemClickListener onClick, DialogInterface.OnCancelListener onCancel) {
		sAcsServiceSupport.showSelect(context, msg, adapter, onClick, onCancel);
	}
	
	public static String getDeviceToken() {
		return sAcsServiceSupport.getDeviceToken();
	}
	
	/**
	 * Uses the Context overload, which in the default support reads the saved city and falls back
	 * to the inherited warehouse.
	 */
	public static String getWarehouse(Context context) {
		return sAcsServiceSupport.getWarehouse(context);
	}
	
	public static String getVipChannel() {
		return sAcsServiceSupport.getVipChannel();
	}
	
	public static String getSource(){
		return BaseConfig.SOURCE;
	}

    public static void onPaySuccess(Context context) {
        sAcsServiceSupport.onPaySuccess(context);
    }

    public static void onPayFailed(Context context) {
        sAcsServiceSupport.onPayFailed(context);
    }

	/**
	 * 跳转到重新选择城市页面
	 */
	public static void goResetCity(Context context) {
		sAcsServiceSupport.goResetCity(context);
	}

	/**
	 * 退出售后时跳到个人中心
	 */
	public static void backPersonalCenter(Context context) {
		sAcsServiceSupport.backPersonalCenter(context);
	}
}
