package com.synerel.sdk.custom;

import android.content.Context;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.base.utils.NetworkUtils;

/**
 * session模块的默认业务支持：通用的部分交给 SDKSupport（见 DefaultModuleSupport）。
 */
public class DefaultSessionSupport extends DefaultModuleSupport {

    /**
     * 注册页的服务协议：有网络时打开线上协议，没有网络时打开内置的协议。
     */
    public void enterRegisterProvision(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            NativeWebViewActivity.startMe(context, "https://h5.example/h5/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
        } else {
            AssetWebViewActivity.startMe(context, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
        }
    }
}
