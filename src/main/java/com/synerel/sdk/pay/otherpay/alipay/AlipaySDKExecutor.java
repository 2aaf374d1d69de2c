/*
 * Pays through the Alipay SDK's PayTask on a background thread and turns its result string into
 * one dispatch.
 */
package com.synerel.sdk.pay.otherpay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.response.V2PayResponse;

public class AlipaySDKExecutor extends AlipayExecutor {

	

	/**
	 * Hides the base mHandler. This one only receives raw PayTask results, while the dispatch
	 * methods still post through the base handler, so the outcome reaches ExecutePayCallback after
	 * a second hop. A what value below zero marks an exception from the pay thread.
	 */
	protected Handler mHandler = new Handler(Looper.getMainLooper()) {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			if (msg.what < 0) {
				dispatchOnFailedCommon(true);
				return;
			}
			AlipayResult alipayResult = new AlipayResult((String) msg.obj);
			if (alipayResult.isSuccess()) {
				dispatchSuccess();
			} else if (alipayResult.isCanceled()) {
				dispatchCanceled(true);
			} else {
				// Failures are recorded in statistics here with the parsed status, because the
				// base handler records only cancellations; -1 is passed as the fallback code when
				// the status cannot be read as a number.
				dispatchOnFailed(NumberUtils.getInt(alipayResult.getResultStatus(), -1)
						, alipayResult.getResultStatusMsg(), true);
				cpPayFail(MSG_FAILED, new VipAPIStatus(NumberUtils.getInt(alipayResult.getResultStatus(), -1)
						, alipayResult.getResultStatusMsg()));
			}
		}
	};

	public AlipaySDKExecutor(Context context, PayTypeSelectModel selectModel, ExecutePayModel executePayParam,
			ExecutePayCallback executePayCallback) {
		super(context, selectModel, executePayParam, executePayCallback);
	}

	@Override
	protected void executeAlipay(final V2PayResponse alipayResponse) {
		// PayTask.pay blocks until the Alipay screen returns, so it runs off the main thread and
		// posts its result back through mHandler.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					// mContext must be an Activity; otherwise the cast throws, is caught below and
					// ends as a generic failure.
					PayTask alipay = new PayTask((Activity) mContext);
					String orderInfo = AlipayUtil.getAlipaySdkOrderInfo(alipayResponse);
					// A null order string returns without posting, so this thread dispatches no
					// outcome.
					if(orderInfo == null) {
						return;
					}
					String result = alipay.pay(orderInfo,true);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = result;
					mHandler.sendMessage(msg);
				} catch (Throwable e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = -1;
					msg.obj = e;
					mHandler.sendMessage(msg);
				}
			}
		};
		new Thread(payRunnable).start();
	}

	
}
