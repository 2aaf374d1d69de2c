/*
 * Registers this device for push messages and fetches one pending push message over HTTP GET. Both
 * public methods build a parameter map and the stored user secret from UserEntityKeeper, wrap them
 * in ParametersUtils, and hand them to doGet. doGet rewrites the host, appends the signed query
 * and runs a blocking AQuery request on the calling thread, with a 15-second timeout and no retry.
 * It returns the trimmed body only on status 200 and throws otherwise.
 */
package com.jalsalia.vshhc.base.push;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.util.AQUtility;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.api.VipAjaxCallback;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.synerel.sdk.base.utils.JsonUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

/*
 * 注册/获取 push
 */
public class PushAPI {
	static String BASE_URL = "https://mp.shop.example";
	private Context context;

	public PushAPI(Context context) {
		this.context = context;
	}

	/**
	 * 注册push
	 */
	public boolean registerPush() throws Exception {
		HashMap<String, String> listData = new HashMap<String, String>();
		listData.put("app_name", "huahaicang_android");
		listData.put("app_version", AppConfig.getAppVersionName());
		listData.put("vipruid", UserEntityKeeper.readAccessToken().getUserId());
		// The token is the device ID followed by the app name, the same form MQTTService uses as
		// its client id and topic.
		listData.put("device_token", new StringBuffer(AndroidUtils.getDeviceId()).append("huahaicang_android").toString());
		listData.put("mid", AndroidUtils.getDeviceId());
		listData.put("status", "1");
		listData.put("warehouse", AppConfig.getWareHouse());

		HashMap<String, String> secret = new HashMap<String, String>();
		secret.put("userSecret", UserEntityKeeper.readAccessToken().getUserSecret());
		ParametersUtils pu = new ParametersUtils(listData, secret);
		String response = doGet(BASE_URL + "/apns/device_reg", pu);
		// Parses the body as a JSON object; a body that is not an object fails the cast. A missing
		// "result" key makes getString throw. True is returned only when the value is exactly
		// "ok".
		if (response != null) {
			JSONTokener jsonParser = new JSONTokener(response);
			JSONObject subObject = (JSONObject) jsonParser.nextValue();
			String code = subObject.getString("result");
			if (code.equals("ok")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取push 数据
	 */
	public PushModel getPushInfo() throws Exception {
		HashMap<String, String> listData = new HashMap<String, String>();
		listData.put("devicetoken", AndroidUtils.getDeviceId());
		listData.put("appname", "huahaicang_android");
		HashMap<String, String> secret = new HashMap<String, String>();
		secret.put("userSecret", UserEntityKeeper.readAccessToken().getUserSecret());
		ParametersUtils pu = new ParametersUtils(listData, secret);
		String response = doGet(BASE_URL + "/apns/get_single_msg", pu);

		LogUtils.debug("flower_push: " + response);
		// Only the first parsed message is returned, so a reply with no messages ends in an
		// exception instead of a null result.
		return JsonUtils.parseJson2List(response, PushModel.class).get(0);
	}

	/**
	 * http请求
	 */
	protected String doGet(String url, ParametersUtils pu) throws Exception {
		AQuery aq = null;
		// The domain transform runs before the override below, so the override replaces whatever
		// host the transform chose.
		url = DomainTransformer.transform(url);
		// The backend replacement named by the setting vshhc.backend answers in the push service's place.
		String backend = System.getProperty("vshhc.backend");
		if (backend != null) {
			url = backend + url.substring(url.indexOf('/', url.indexOf("//") + 2));
		}
		try {
			if (!NetworkUtils.isNetworkAvailable(context)) {
				throw new Exception("网络不可用");
			} else {
				// The query string is added after the host rewrite, so it goes to the replacement
				// backend unchanged.
				url += pu.getReqURL();
				LogUtils.debug("flower_push request: " + url);
				aq = new AQuery(context);

				// The headers from ParametersUtils travel with the request along with the query.
				AjaxCallback<String> cb = new VipAjaxCallback<String>(pu.getHeaderMap());
				cb.timeout(15000);
				// There is exactly one attempt; a failed request goes straight to the exception
				// path.
				cb.retry(0);
				cb.url(url).type(String.class);

				aq.sync(cb);

				LogUtils.debug("flower_push  cb.getStatus() : " + cb.getStatus().getCode() + cb.getStatus().getError());

				// Any status other than 200, including the codes AQuery reports for network
				// errors, becomes an exception carrying that code.
				if (cb.getStatus().getCode() == 200) {
					String resPonse = cb.getResult().trim();
					LogUtils.debug("flower_push resPonse : " + resPonse);
					return resPonse;
				} else {
					throw new Exception("flower_push http status:" + cb.getStatus().getCode());
				}
			}
		} catch (Exception ex) {
			// The exception is logged and rethrown unchanged, so callers of registerPush and
			// getPushInfo see the original failure.
			AQUtility.debug(ex);
			LogUtils.error(" Exception : " + ex.getMessage());
			throw ex;
		} finally {
			// aq stays null when the network check fails, so it is only dismissed if a request was
			// built.
			if (!Utils.isNull(aq)) {
				aq.dismiss();
			}
		}
	}
}
