/*
 * Base for API parameter models: each new instance takes the API key, a timestamp and app and
 * device values from ParametersUtils and BaseConfig, while userToken stays null until set.
 */
package com.synerel.sdk.api;

import com.synerel.sdk.base.utils.BaseConfig;

/**
 * Api参数Model的基类
 */
public class BaseParam {

    public String api_key = ParametersUtils.API_KEY;
    public String apiKey = ParametersUtils.API_KEY;
    /**
     * Milliseconds divided by 1000 gives whole seconds, truncated, captured once when the object
     * is created.
     */
    public long timestamp = ParametersUtils.getExactlyCurrentTime() / 1000;
    public String marsCid = BaseConfig.MARSCID;
    public String appName = BaseConfig.APP_NAME;
    public String appVersion = BaseConfig.APP_VERSION;
    public String did = BaseConfig.did;
    public String deliveryAreaId = BaseConfig.deliveryAreaId;
    public String userToken;

}
