/*
 * Groups the pluggable pieces a network request uses: a request parameter object, an Android
 * context, a plugin instance, and seven callback interfaces for smart routing, edata, API signing,
 * response handling, statistics, token and HTTPS URL rewriting. The interface fields are public
 * and not assigned in this class, so they stay null unless a subclass or caller sets them.
 */
package com.synerel.vcsp.network;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.plugin.VCSPINetworkPlugin;

import java.util.Map;
import java.util.TreeMap;

public abstract class VCSPNetworkServiceConfig {
    public ISmartRouteConfig iSmartRouteConfig;
    public IEDataConfig iEDataConfig;
    public IApiSignConfig iApiSignConfig;
    public IResponseConfig iResponseConfig;
    public IStatisticsConfig iStatisticsConfig;
    public IVcspTokenConfig iVcspTokenConfig;
    public IHttpsConfig iHttpsConfig;

    public VCSPNetworkParam networkParam;
    public VCSPINetworkPlugin iNetworkPlugin;
    public Context context;

    /**
     * construction
     */
    public VCSPNetworkServiceConfig(Context context, VCSPNetworkParam networkParam) {
        // Order matters: the plugin lookup reads getContext, so the context must be stored first.
        // The plugin class name comes from the app meta-data key "NetworkPluginImplement". The
        // created object is cast to VCSPINetworkPlugin, so an object of another type fails with
        // ClassCastException.
        setContext(context);
        setNetworkParam(networkParam);
        // 插件实现类名取自 AndroidManifest 的 meta-data
        setINetworkPlugin((VCSPINetworkPlugin) VCSPCommonsUtils.createPluginInstance(
                VCSPCommonsUtils.getAppMetaDataValue(getContext(), "NetworkPluginImplement")));


    }

    public VCSPNetworkParam getNetworkParam() {
        return networkParam;
    }

    public void setNetworkParam(VCSPNetworkParam networkParam) {
        this.networkParam = networkParam;
    }

    public VCSPINetworkPlugin getINetworkPlugin() {
        return iNetworkPlugin;
    }


    public void setINetworkPlugin(VCSPINetworkPlugin iNetworkPlugin) {
        this.iNetworkPlugin = iNetworkPlugin;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 智能选路服务配置
     */
    public interface ISmartRouteConfig {
        String getSmartRouteHost(VCSPNetworkParam networkParam);

        Map<String, String> getSmartRouteHeader();
    }

    /**
     * 编译处理参数
     */
    public interface IEDataConfig {
        Map<String, String> getEData(TreeMap<String, String> eDataMap);
    }

    /**
     * api签名参数
     */
    public interface IApiSignConfig {
        Map<String, String> getApiSign(VCSPNetworkParam networkParam);
    }

    /**
     * api返回值处理
     */
    public interface IResponseConfig {
        /**
         * Declared to throw, so an implementation can reject a response by throwing instead of
         * returning a flag.
         */
        void handleResponse(VCSPNetworkParam networkParam) throws Exception;
    }

    public interface IStatisticsConfig {
        void sendStatisticsLog(VCSPNetworkParam networkParam);
    }

    public interface IVcspTokenConfig {
        Map<String, String> getVcspToken();
    }

    public interface IHttpsConfig {
        String getHttpsUrl(String url);
    }

}
