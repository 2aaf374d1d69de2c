package com.synerel.sdk.pay.otherpay;

/**
 * PayExecutor执行完毕时（即银行卡、微信、支付宝的页面显示完毕时）的回调
 */
public interface CallbackForUI {
	/**
	 * 执行结束了
	 */
	void onPayExecutorCallback();
}
