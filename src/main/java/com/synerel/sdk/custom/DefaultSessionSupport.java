package com.synerel.sdk.custom;

import android.content.Context;

/**
 * session模块的默认业务支持：通用的部分交给 SDKSupport（见 DefaultModuleSupport）。
 */
public class DefaultSessionSupport extends DefaultModuleSupport {

    /**
     * 注册页的服务协议。SDK 没有自己的协议页面，默认不打开；应用在自己的 DefaultSessionSupport 中打开它的协议。
     */
    public void enterRegisterProvision(Context context) {
    }
}
