/*
 * A fallback configuration that implements all seven callback interfaces itself and points each
 * interface field at this. Every callback except response handling returns null or does nothing.
 * handleResponse accepts 2xx statuses and throws for any other status.
 */
package com.synerel.vcsp.network.api;

import android.content.Context;

import com.synerel.vcsp.network.VCSPNetworkServiceConfig;
import com.synerel.vcsp.network.exception.VcspNetworkErrorException;
import com.synerel.vcsp.network.plugin.VCSPNetworkResponse;

import java.util.Map;
import java.util.TreeMap;

public class VCSPDefaultNetworkServiceConfig extends VCSPNetworkServiceConfig implements
        VCSPNetworkServiceConfig.ISmartRouteConfig,
        VCSPNetworkServiceConfig.IEDataConfig,
        VCSPNetworkServiceConfig.IApiSignConfig,
        VCSPNetworkServiceConfig.IResponseConfig,
        VCSPNetworkServiceConfig.IVcspTokenConfig,
        VCSPNetworkServiceConfig.IStatisticsConfig,
        VCSPNetworkServiceConfig.IHttpsConfig {
    public VCSPDefaultNetworkServiceConfig(Context context, VCSPNetworkParam networkParam) {
        super(context, networkParam);
        // Assigned after super returns, so these fields are still null while the base constructor
        // runs.
        iSmartRouteConfig = this;
        iEDataConfig = this;
        iApiSignConfig = this;
        iResponseConfig = this;
        iStatisticsConfig = this;
        iVcspTokenConfig = this;
        iHttpsConfig = this;
    }

    @Override
    public Map<String, String> getVcspToken() {
        return null;
    }

    @Override
    public void sendStatisticsLog(VCSPNetworkParam networkParam) {

    }

    @Override
    public String getHttpsUrl(String url) {
        return null;
    }

    @Override
    public String getSmartRouteHost(VCSPNetworkParam networkParam) {
        return null;
    }

    @Override
    public Map<String, String> getSmartRouteHeader() {
        return null;
    }

    @Override
    public Map<String, String> getApiSign(VCSPNetworkParam networkParam) {
        return null;
    }

    @Override
    public Map<String, String> getEData(TreeMap<String, String> eDataMap) {
        return null;
    }

    @Override
    public void handleResponse(VCSPNetworkParam networkParam) throws Exception {
        // Requires networkResponse to be set on the parameter before this call.
        VCSPNetworkResponse networkResponse = networkParam.networkResponse;
        int status = networkResponse.status;
        // Only statuses from 200 to 299 succeed. For example, 204 sets success, while 304 or 404
        // throw VcspNetworkErrorException carrying the status and URL. success is never set back
        // to false here.
        if(status >= 200 && status < 300){
            networkResponse.success = true;
        }else{
            throw new VcspNetworkErrorException("http status = " + status+" url = "+ networkParam.url);
        }
    }
}
