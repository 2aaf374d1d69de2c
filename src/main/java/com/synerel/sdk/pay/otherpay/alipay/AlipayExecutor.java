/*
 * Base Alipay flow: startWaitingActivity opens AliPayActivity and returns true, so enterOtherPay
 * does not call execute itself. execute checks the client-state hook, shows progress and asks the
 * pay controller for the Alipay order. Progress is hidden on either reply, and a successful reply
 * is validated before it reaches executeAlipay.
 */
package com.synerel.sdk.pay.otherpay.alipay;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.response.V2PayResponse;
import com.synerel.sdk.pay.otherpay.OtherPayExecutor;
import com.synerel.sdk.pay.ui.activity.AliPayActivity;

abstract public class AlipayExecutor extends OtherPayExecutor {
	protected AlipayExecutor(Context context, PayTypeSelectModel selectModel, ExecutePayModel executePayParam,
			ExecutePayCallback executePayCallback) {
		super(context, selectModel, executePayParam, executePayCallback);
	}

	@Override
	public boolean startWaitingActivity() {
		AliPayActivity.startMe(mContext);
		return true;
	}

	@Override
	public void execute() {
		// A false result returns with no progress shown and nothing dispatched; AlipayAppExecutor
		// reports the missing client itself before returning false.
		if(!validateClientState()){
			return;
		}
		PaySupport.showProgress(mContext);
		PayCreator.getPayController().aliPay(mContext, mSelectModel, mExecutePayParam, new VipAPICallback() {
			@Override
			public void onSuccess(Object successObject) {
				PaySupport.hideProgress(mContext);
				checkAlipayResult(successObject);
			}

			@Override
			public void onFailed(VipAPIStatus exception) {
				PaySupport.hideProgress(mContext);
				// Server failures ask for statistics by passing true as isNeedCp.
				dispatchOnFailed(exception, true);
			}
		});
	}

	protected boolean validateClientState(){
		return true;
	}

	/**
	 * A reply of the wrong type and a reply whose content lacks partner or seller both end with
	 * the sign error message and code -1.
	 */
	protected void checkAlipayResult(Object successObject) {
		// convert model
		if (!(successObject instanceof V2PayResponse)) {
			dispatchOnFailedSign();
			return;
		}
		V2PayResponse alipayResponse = (V2PayResponse) successObject;

		// if response is valid
		if (!AlipayUtil.checkAlipayConfigInfo(alipayResponse)) {
			dispatchOnFailedSign();
			return;
		}

		// execute third party
		executeAlipay(alipayResponse);
	}

	protected void dispatchOnFailedSign() {
		dispatchOnFailed(-1, mContext.getString(R.string.pay_ali_pay_sign_error), true);
	}

	abstract protected void executeAlipay(V2PayResponse alipayResponse);
}
