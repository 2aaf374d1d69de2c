/*
 * Event record with device details (os, model, network) and the SDK version; it sets no service
 * here, so a null service makes Statistics name it SREventParam.
 */
package com.synerel.sdk.statistics.param;

public class SREventParam extends BaseParam {
    public String app_name;
    public String app_version;
    public String network;
    public String service_providers;
    public String os;
    public String os_version;
    public String model;
    public String activity;
    public String activity_property;
    public String sdk_version;
    public String activity_starttime;
    public String activity_endtime;
}
