/*
 * Common request parameters, filled at construction from BaseConfig values, the current time and,
 * when a user is logged in, the session's token and secret.
 */
package com.synerel.sdk.api;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.VipAPISecret;
import com.synerel.sdk.module.InternalModuleRegister;

/**
 * APIRequest请求的参数，需要传入对应的参数
 */
public class NewApiParam {
    public String api_key = BaseConfig.API_KEY;//api key
    public long timestamp = ParametersUtils.getExactlyCurrentTime();//时间戳
    public String appName = BaseConfig.APP_NAME;//应用名
    public String appVersion = BaseConfig.APP_VERSION;//应用版本号
    public String marsCid = BaseConfig.MARSCID;
    public String areaId = BaseConfig.deliveryAreaId;//areaId
    public String deliveryAreaId = BaseConfig.deliveryAreaId;//配送地址Id
    /**
     * The device clock in milliseconds, stored as a string, kept beside the timestamp from
     * ParametersUtils.
     */
    public String localTime = "" + System.currentTimeMillis();//本地时间
    public String did = BaseConfig.did;
    public String user_token;//user token
    @VipAPISecret
    public String user_secret;//user secret

    public NewApiParam() {
        // Without a login, both user fields stay null.
        if (InternalModuleRegister.getSession().isLogin()) {
            user_token = InternalModuleRegister.getSession().getUserEntity().userToken;
            user_secret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        }
    }

}
