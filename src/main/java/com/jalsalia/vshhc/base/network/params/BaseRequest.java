/*
 * Common base for request parameter objects that extend the SDK's BaseParam, adding a user secret
 * marked with VipAPISecret, a creation timestamp in seconds and a fixed app name that each
 * subclass inherits.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.base.utils.VipAPISecret;
import com.jalsalia.vshhc.base.utils.DateUtil;

public class BaseRequest extends BaseParam {

    /**
     * 用户秘钥
     */
    @VipAPISecret
    public String userSecret;

    /**
     * Set once per instance as the object is built, not when the request is sent; integer division
     * by 1000 drops the remainder, so a clock value of 1999 gives 1.
     */
    public long timestamp = DateUtil.getExactlyCurrentTime() / 1000;

    public String appName = "huahaicang_android";
}
