/*
 * Parameters for one API log report; network, device model and OS release are read when the object
 * is built, level and category default to error and network, and every other text field stays null
 * until the caller sets it.
 */
package com.velrara.sdk.userlog.model.request;

import android.os.Build;

import com.synerel.sdk.api.EmptyParam;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.Utils;

/**
 * Api请求日志
 */
public class ApiLogParam extends EmptyParam {
    public String network = Utils.getNetWorkType(BaseApplication.getAppContext(), "ApiLogParam");
    public String model = Build.MODEL;
    public String os = Build.VERSION.RELEASE;
    public String url;
    public String errorCode;
    public String message;
    public String error;
    public String userId;
    public String userName;
    public String warehouse;
    public String userToken;
    public String level = "error";
    public String category = "network";
    /**
     * Integer division by 1000 drops the remainder, so 12345999 becomes 12345.
     */
    public long timestamp = ParametersUtils.getExactlyCurrentTime() / 1000;
}
