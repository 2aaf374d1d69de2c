/*
 * Serves a Cordova request that reports which payment methods the device can use. Codes read from
 * args[0].payType map to "1" or "0" in a JSON object, returned as {"code":1,"data":{...}}. WeChat
 * ("137") depends on an install check, Alipay ("108") is always reported as available, and any
 * other code gets "0".
 */
package com.synerel.sdk.cordova3.action.paymentaction;

import android.content.Context;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cordova3.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查支持的支付应用
 * 
 */
public class VCSPCheckPaymentAppsAction extends VCSPBaseCordovaAction {

	@Override
	public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context,
			JSONArray args) {
		VCSPCordovaResult cordovaResult = new VCSPCordovaResult();
		try {
			JSONObject result = doGetAppVersionAction(plugin, context, args);
			cordovaResult.jsonData = result;
			cordovaResult.isSuccess = true;
		} catch (Exception e) {
			VSLog.error(VCSPCheckPaymentAppsAction.class, e.getMessage());
		}

		return cordovaResult;
	}

	private JSONObject doGetAppVersionAction(CordovaPlugin plugin,
			Context context, JSONArray data) throws Exception {

		JSONObject result;
		// parseArgs swallows errors, so a malformed argument gives an empty or partial list and an
		// empty data object rather than a failure.
		List<String> payTypes = parseArgs(data);
		try {
			result = new JSONObject();
			result.put("code", 1);

			result.put("data", checkPayTypeSupport(context, payTypes));

			VSLog.info(VCSPCheckPaymentAppsAction.class, result.toString());
			return result;
		} catch (Exception e) {
			VSLog.error(VCSPCheckPaymentAppsAction.class, e.getMessage());
		}

		return null;
	}

	private List<String> parseArgs(JSONArray data){
		List<String> list = new ArrayList<String>();
		try {
			// Only the first array element is read. Codes added before a failing entry stay in the
			// list.
			JSONArray payTypes = data.getJSONObject(0).getJSONArray("payType");
			for(int j = 0; j < payTypes.length(); j++) {
				list.add(payTypes.getString(j));
			}

		} catch (Exception e) {
		e.printStackTrace();
		}
		return list;
	}
	/**
	 * 检查各支付方式是否可用，可用为"1"，否则为"0"
	 * @param context
	 * @param payTypes
	 * @return
	 */
	public JSONObject checkPayTypeSupport(Context context, List<String> payTypes) {
		JSONObject result = new JSONObject();
		if (payTypes == null) {
			return result;
		}
		
		try {
			// Example: ["137","999"] with WeChat installed gives {"137":"1","999":"0"}. A repeated
			// code keeps one key, and an exception stops the loop and returns the entries put so
			// far.
			for (String payType : payTypes) {
				if ("137".equals(payType)) {// 微信
					result.put(payType, AndroidUtils.isWeixinInstalled(context) ? "1" : "0");
				} else if ("108".equals(payType)) {// 支付宝
					result.put(payType, "1");
				} else {
					result.put(payType, "0");
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

}
