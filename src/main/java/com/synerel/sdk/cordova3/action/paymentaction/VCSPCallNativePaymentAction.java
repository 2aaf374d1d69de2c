/*
 * Serves a Cordova request to start a native payment. The argument array is parsed into a PayType,
 * and a background thread dispatches it by pay_type code: "108" goes to the Alipay SDK and "137"
 * to the WeChat SDK. The request answers at once with {"code":1,"data":{}}, whatever the payment
 * outcome. The Alipay order string is either passed through from the server or built from a
 * "content" object.
 */
package com.synerel.sdk.cordova3.action.paymentaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cordova3.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 调起原生支付
 * 
 */
public class VCSPCallNativePaymentAction extends VCSPBaseCordovaAction {

	@Override
	public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context,
			JSONArray args) {
		// The helper traps its own exceptions and returns null, so jsonData can be null while
		// isSuccess is still set to true.
		VCSPCordovaResult cordovaResult = new VCSPCordovaResult();
		try {
			JSONObject result = doGetAppVersionAction(plugin, context, args);
			cordovaResult.jsonData = result;
			cordovaResult.isSuccess = true;
		} catch (Exception e) {
			VSLog.error(VCSPCallNativePaymentAction.class, e.getMessage());
		}

		return cordovaResult;
	}

	private JSONObject doGetAppVersionAction(CordovaPlugin plugin,
			final Context context, JSONArray data) throws Exception {

		JSONObject result;
		try {
			result = new JSONObject();
			result.put("code", 1);
			
			JSONObject jsonData = new JSONObject();
			
			// parseArgs yields one PayType unless reading an element fails. For an empty array
			// that PayType has null fields, which execPayType then ignores.
			final List<PayType> payTypes = parseArgs(data);
			if(payTypes.size() != 0) {
				// The SDK call runs on a new thread, so the result returned below never reflects
				// whether payment started or succeeded. Only the first PayType is used.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						execPayType(context, payTypes.get(0));
					}
				}).start();
			}
			
			result.put("data", jsonData);

			VSLog.info(VCSPCallNativePaymentAction.class, result.toString());
			return result;
		} catch (Exception e) {
			VSLog.error(VCSPCallNativePaymentAction.class, e.getMessage());
		}

		return null;
	}
	/**
	 * Codes other than "108" and "137", including null, do nothing.
	 */
	private void execPayType(Context activity, PayType payType) {
		if("108".equals(payType.pay_type)) {// 支付宝支付
			execAliPay(activity, payType);
			
		} else if("137".equals(payType.pay_type)) {// 微信支付
			execWeixinPay(activity, payType);
		}
	}
	/**
	 * 执行微信支付
	 */
	private void execWeixinPay(Context context, PayType payType) {
		try {
			JSONObject params = payType.params;
			
			PayReq request = new PayReq();
			// optString gives "" for a missing key, so an incomplete params object still produces
			// a request, with empty fields.
			request.appId = params.optString("appid");
			request.partnerId = params.optString("partnerid");
			request.prepayId= params.optString("prepayid");
			request.nonceStr= params.optString("noncestr");
			request.timeStamp= params.optString("timestamp");
			request.packageValue = params.optString("package");
			request.sign= params.optString("sign");
			// The app id comes from BaseConfig rather than from params, and it is registered
			// before the request is sent.
			IWXAPI api = WXAPIFactory.createWXAPI(context, BaseConfig.WX_APP_ID, false);
			api.registerApp(BaseConfig.WX_APP_ID);
			api.sendReq(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 执行支付宝支付
	 */
	private void execAliPay(Context context, PayType payType)  {
		// The context is cast, so it must be an Activity; a ClassCastException here is thrown on
		// the background thread and is not caught.
		PayTask payTask = new PayTask((Activity) context);
		String orderInfo = getAlipaySdkOrderInfo(payType.params);
		if (orderInfo == null) {
			return;
		}
		payTask.pay(orderInfo, true);
	}
	public List<PayType> parseArgs(JSONArray data){
		List<PayType> list = new ArrayList<VCSPCallNativePaymentAction.PayType>();
		try {
			PayType payType = new PayType();
			
			JSONObject obj = null;
			for (int i = 0; i < data.length(); i++) {
				// Each element overwrites the same PayType, so only the last element's pay_type
				// and params survive. A missing key or a non-object element throws and leaves the
				// list empty.
				obj = data.getJSONObject(i);
				payType.pay_type = obj.getString("pay_type");
				payType.params = obj.getJSONObject("params");
			}
			list.add(payType);
		} catch (Exception e) {
		e.printStackTrace();
		}
		return list;
	}
	/**
	 * One payment request: pay_type is the code matched in execPayType, and params holds the
	 * SDK-specific fields.
	 */
	public static class PayType {
		public String pay_type;
		public JSONObject params;
	}
	/**
	 * 生成支付宝sdk的订单信息串
	 * 
	 * @param jsonObj
	 * @return 出错时返回null
	 */
	public static String getAlipaySdkOrderInfo(JSONObject jsonObj) {
		// Returns null on any exception, such as a missing "paramStr" in the version-1 branch, or
		// a missing "content" object that leaves json null below.
		try {
			String alipayNewVersion = "";
			if (jsonObj.has("alipayNewVersion")) {
				alipayNewVersion = jsonObj.getString("alipayNewVersion");
			}

			// 根据后台传的版本处理，若是1则直接使用后台的串，否则根据原始的拼加方式
			if ("1".equals(alipayNewVersion)) {
				return jsonObj.getString("paramStr");
			}

			JSONObject json = jsonObj.optJSONObject("content");

			// Builds key="value" pairs joined by "&" in a fixed order. For content
			// {"service":"s","partner":"p"} the string starts
			// service="s"&partner="p"&_input_charset=""&..., with absent keys becoming empty
			// quotes.
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("service=\"" + json.optString("service")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("partner=\"" + json.optString("partner")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("_input_charset=\""
					+ json.optString("_input_charset") + "\"");
			stringBuilder.append("&");
			stringBuilder.append("notify_url=\"" + json.optString("notify_url")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("out_trade_no=\""
					+ json.optString("out_trade_no") + "\"");
			stringBuilder.append("&");
			stringBuilder.append("subject=\"" + json.optString("subject")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("payment_type=\""
					+ json.optString("payment_type") + "\"");
			stringBuilder.append("&");
			stringBuilder.append("seller_id=\"" + json.optString("seller_id")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("total_fee=\"" + json.optString("total_fee")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("body=\"" + json.optString("body") + "\"");
			String rn_check = json.optString("rn_check");
			// rn_check is the only optional pair: it is left out entirely when empty.
			if (!TextUtils.isEmpty(rn_check)) {
				stringBuilder.append("&");
				stringBuilder.append("rn_check=\""
						+ json.optString("rn_check") + "\"");
			}
			stringBuilder.append("&");
			stringBuilder.append("it_b_pay=\"" + json.optString("it_b_pay")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("show_url=\"" + json.optString("show_url")
					+ "\"");
			stringBuilder.append("&");
			stringBuilder.append("sign_type=\"" + json.optString("sign_type")
					+ "\"");
			stringBuilder.append("&");
			// sign is read from the outer object, not from content.
			stringBuilder.append("sign=\"" + jsonObj.optString("sign") + "\"");
			return stringBuilder.toString();
		} catch (Exception e) {
			return null;
		}
	}

}
