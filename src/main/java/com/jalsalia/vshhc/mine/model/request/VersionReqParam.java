/*
 * Version check request fields; device starts as "android", while the other strings start null.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class VersionReqParam extends BaseRequest {

    public String userToken;
    public String appVersion;
    public String cpsId;

    //网络状态
    public String netCondiction;

    //设备类型
    public String device = "android";
}
