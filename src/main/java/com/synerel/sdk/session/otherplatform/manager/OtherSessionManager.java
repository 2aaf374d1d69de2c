/*
 * Exchanges a WeChat authorization code for an access token with a GET to the WeChat OAuth
 * endpoint, and parses the reply into WXGetTokenEntity. The reply maps to three outcomes: a null
 * body fails with -103, an empty access_token fails with -102, and a request failure passes
 * through unchanged.
 */
package com.synerel.sdk.session.otherplatform.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.session.otherplatform.model.entity.WXGetTokenEntity;

public class OtherSessionManager {
	/**
	 * Created eagerly when the class loads. The field is public and not final, so callers can
	 * replace it.
	 */
	public static OtherSessionManager instance = new OtherSessionManager();

	public static OtherSessionManager getInstance() {
		return instance;
	}

	public static final String URL_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?";

	/**
	 * 获取token
	 */
	public void getWXToken(String code, final VipAPICallback callback) {

		// 1、拼装url
		String url = URL_ACCESS_TOKEN + "appid="
				+ BaseConfig.WX_APP_ID + "&secret="
				+ BaseConfig.WX_APP_SCRIPT + "&code=" + code
				+ "&grant_type=authorization_code";

		// 2、发和接过程返回的参数
		BaseParam params = null;
		// params is null, so the request sends nothing beyond the query string built above.
		Class<?> clazz = WXGetTokenEntity.class;

		// 3、请求和回调过程
		AQueryCallbackUtil.commonGet(url, params, clazz, new VipAPICallback() {
			@Override
			public void onSuccess(Object data) {
				// A null body means nothing could be parsed, which is reported apart from a reply
				// that lacks a token.
				if (data == null) {
					callback.onFailed(new VipAPIStatus(-103, "微信授权失败"));
				} else {
					WXGetTokenEntity result = (WXGetTokenEntity) data;
					// An error reply still parses but leaves access_token empty, which makes this
					// case fail with -102.
					if (TextUtils.isEmpty(result.access_token)) {
						callback.onFailed(new VipAPIStatus(-102, "微信授权失败"));
					} else {
						callback.onSuccess(result);
					}
				}
			}

			@Override
			public void onFailed(VipAPIStatus data) {
				callback.onFailed(data);
			}
		});

	}
}
