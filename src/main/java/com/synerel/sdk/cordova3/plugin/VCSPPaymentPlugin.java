/*
 * Registers the payment plugin under the name "payment". It maps its two action constants to the
 * handlers that check available payment apps and start a native payment.
 */
package com.synerel.sdk.cordova3.plugin;

import com.synerel.sdk.cordova3.action.paymentaction.VCSPCallNativePaymentAction;
import com.synerel.sdk.cordova3.action.paymentaction.VCSPCheckPaymentAppsAction;
import com.synerel.sdk.cordova3.base.VCSPBaseCordovaPlugin;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaActionConstants;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaWebView;

public class VCSPPaymentPlugin extends VCSPBaseCordovaPlugin {
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		plugin = "payment";
		// One handler instance is created per key at initialization and stored in actionMap.
		actionMap.put(
				VCSPCordovaActionConstants.payment.ACTION_CHECKPAYMENTAPPS,
				new VCSPCheckPaymentAppsAction());
		actionMap.put(
				VCSPCordovaActionConstants.payment.ACTION_CALLNATIVEPAYMENT,
				new VCSPCallNativePaymentAction());
	}
}
