/*
 * Fetches a pay link for an order: the order's user id, order serial and warehouse become request
 * parameters, an asynchronous AQuery call sends them, and the reply's url is stored in the shared
 * cachebean before the caller's callback hears success or failure.
 */
package com.jalsalia.vshhc.sdk.cart.manager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.api.VipAjaxCallback;
import com.synerel.sdk.order.model.entity.Order;
import com.jalsalia.vshhc.sdk.cart.model.cachebean.CheckoutCachebean;
import com.jalsalia.vshhc.sdk.cart.model.request.UbstitutePayParam;
import com.jalsalia.vshhc.sdk.cart.model.response.UbstitutePayResult;

/**
 * 获取支付链接
 */
public class CheckoutManager {

	/**
	 * Created once in the constructor and reused for every request from this manager.
	 */
	private AQuery aq = null;

	public CheckoutManager() {
		aq = new AQuery();
	}

	/**
	 * H5代付
	 * 
	 * @param order
	 * @param cachebean
	 * @param callBack
	 */
	public void requestUbstitutePay(Order order, final CheckoutCachebean cachebean, final VipAPICallback callBack) {

		// Only these three order fields are sent; a null order throws NullPointerException here.
		UbstitutePayParam param = new UbstitutePayParam();
		param.userId = order.userId;
		param.orderSn = order.orderSn;
		param.warehouse = order.warehouse;

		// One ParametersUtils supplies both the callback headers and the request map, so both
		// describe the same parameters.
		ParametersUtils utils = new ParametersUtils(param);
		// callback
		VipAjaxCallback<UbstitutePayResult> cb = new VipAjaxCallback<UbstitutePayResult>(utils.getHeaderMap()) {

			@Override
			public void callback(String url, UbstitutePayResult result, AjaxStatus status) {
				// shareUrl is set before onSuccess so the caller can read it from cachebean inside
				// the callback. If result itself is null, onFailed is called.
				if (result != null && result.result != null) {
					cachebean.shareUrl = result.result.url;
					callBack.onSuccess(result);
				} else {
					// Failure reports the AJAX status code and message, even when the call
					// returned a body without a result.
					VipAPIStatus apiStatus = new VipAPIStatus(status.getCode(), status.getMessage());
					callBack.onFailed(apiStatus);
				}
			}
		};
		// Returns at once; cachebean changes only later, when the callback runs.
		aq.ajax("https://api.shop.example/substitute_pay/get_substitute_pay_url", utils.getReqMap(),
				UbstitutePayResult.class, cb);
	}
}
