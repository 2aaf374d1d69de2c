/*
 * Wraps the WeChat open SDK. The constructor creates an IWXAPI for the configured app id and
 * registers it, and start sends an authorization request. isWXAppInstalled builds its own IWXAPI
 * so the check works without an instance.
 */
package com.synerel.sdk.session.otherplatform.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.base.utils.BaseConfig;

/**
 * 微信登录
 */
public class WXAuth {

	Context mContext;
    private IWXAPI api;
    
    /**
     * Every new WXAuth registers the app with WeChat again.
     */
    public WXAuth(Context context) {
		mContext = context;
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(mContext, BaseConfig.WX_APP_ID, false);
		// 将该app注册到微信
		api.registerApp(BaseConfig.WX_APP_ID);
	}

    /**
     * 第三方应用发起登录
     */
    public boolean start() {
        final SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info, friend and message scopes in a single request.
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
        req.state = "none";
        // True only means WeChat accepted the request. The authorization code arrives later
        // through the SDK's response path.
        return api.sendReq(req);
    }

    /**
     * 微信是否安装
     */
	public static boolean isWXAppInstalled(Context context){
        // This instance is not registered because it is used only for the installation check.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, BaseConfig.WX_APP_ID, false);
        return iwxapi.isWXAppInstalled();
    }
}
