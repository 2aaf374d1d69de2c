/*
 * Ad query request fields carried on a BaseRequest; every field declared here is a string, and all
 * except userTag start null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class ADParam extends BaseRequest {
    public String localTime;
    public String channel;
    public String version;
    /**
     * userTag defaults to the fixed value "HHC-A" unless a caller overwrites it before sending.
     */
    public String userTag="HHC-A";// 用户分层

    public String warehouse;
    public String resolution;
    public String client;
    public String userId;
    public String areaid;
    public String zoneId;
    public String is_preload;
    public String mid;
    public String sex;
    public String historyUserIds;

    public String tag; // 渠道的接入方式
    public String net; // 网络状态
    public String service_provider; // 运营商

}
