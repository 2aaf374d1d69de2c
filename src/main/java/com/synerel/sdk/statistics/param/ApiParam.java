/*
 * Record of one API call for Statistics: request and response times, network, status, routing and
 * DNS details, and a traceroute log. Unlike EventParam it sets no service here, so if service
 * stays null, Statistics reports it under the name ApiParam.
 */
package com.synerel.sdk.statistics.param;

public class ApiParam extends BaseParam {
    public String app_name;
    public String app_version;
    public String api_name;
    public String request_url;
    public String network;
    public String request_time;
    public String response_time;
    public String status;
    public int rpc_status;
    public String service_providers;
    public int sampling_hit;
    public String dns_ip;
    public int cpu_support;
    public int enable_routing;
    public int disable_domain;
    public String domain;
    public String baidu_response_time;
    public String mapi_ip;
    public String mapi_response_time;
    public String traceroute_log;
    public String warehouse;
}
