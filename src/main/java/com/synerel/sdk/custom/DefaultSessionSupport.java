package com.synerel.sdk.custom;

import android.content.Context;

/**
 * session模块的默认业务支持：通用的部分交给 SDKSupport（见 DefaultModuleSupport）。
 */
public class DefaultSessionSupport extends DefaultModuleSupport {

    /**
     * 注册页的服务协议。SDK 本身没有协议页面，默认不跳转；应用可设置自己的 DefaultSessionSupport 来打开协议。
     */
    public void enterRegisterProvision(Context context) {
    }
}
