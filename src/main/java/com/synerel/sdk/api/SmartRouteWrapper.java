/*
 * Rewrites an HTTP URL so the request goes to an IP chosen by a shared DnsResolver. The static
 * init copies the SR_CONFIG_* fields into a config map, initialises the resolver with a tracking
 * callback, raises the initialized flag and requests a refresh. Each instance wraps one URL:
 * resolveUrl swaps the host for the resolved IP and remembers that IP, resolveUrlWithHeader also
 * adds the real host as headers when the URL changed, and markDown later reports the remembered IP
 * after a failed response. Before init, resolving returns the URL untouched and the static queries
 * return false.
 */
package com.synerel.sdk.api;

import android.content.Context;
import android.net.Uri;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.FWLog;
import com.synerel.sdk.smartroute.DnsResolver;
import com.synerel.sdk.smartroute.ITracking;
import com.synerel.sdk.statistics.CpAplLog;

import java.util.HashMap;
import java.util.Map;

public class SmartRouteWrapper {

    /**
     * Both headers carry the URL's original host, and are added only when resolveUrlWithHeader
     * actually rewrote the URL.
     */
    public static final String HEADER_DOMAIN_NAME = "Host";//FP请求真实域名的Header
    public static final String X_VIP_HEADER_DOMAIN_NAME = "X-VIP-Host";//FP请求真实域名的Header


    Uri uri;

    String originUrl;
    /**
     * Filled by resolveUrl and read by markDown, so markDown on an instance that never resolved
     * only logs an error.
     */
    String ip;
    private static volatile boolean initialized = false;

    public static String SR_CONFIG_API_KEY;
    public static String SR_CONFIG_APP_NAME;
    public static String SR_CONFIG_APP_VERSION;
    public static String SR_CONFIG_API_SECRET;
    public static String SR_CONFIG_MID;
    public static String SR_CONFIG_SERVICE_URL;
    public static String SR_CONFIG_INTERNAL_LOG_ENABLED;


    /**
     * The SR_CONFIG_* fields must be assigned before this call; any left unset are put into the
     * map as null values.
     */
    public static void init(Context context) {
        Map<String, String> config = new HashMap<>();
        config.put("api_key",SR_CONFIG_API_KEY);
        config.put("api_secret",SR_CONFIG_API_SECRET);
        config.put("app_name",SR_CONFIG_APP_NAME);
        config.put("mid", SR_CONFIG_MID);
        config.put("app_version",SR_CONFIG_APP_VERSION);
        config.put("configServiceUrl", SR_CONFIG_SERVICE_URL);
        config.put("internal_log_enabled",SR_CONFIG_INTERNAL_LOG_ENABLED);
        DnsResolver.getInstance().init(context, config, new ITracking() {
            @Override
            public void handleTrack(int operateType, Map<String, String> param) {
                // operateType is ignored; only the parameter map is forwarded for asynchronous
                // submission.
                CpAplLog.submitAsync(BaseApplication.getAppContext(), param);
            }
        });
        // The flag is raised once the resolver is initialised; the instance and static helpers
        // below check it first.
        initialized = true;
        DnsResolver.getInstance().refresh(1);
    }

    public SmartRouteWrapper(String originUrl) {
        this.originUrl = originUrl;
        this.uri = Uri.parse(originUrl);
    }

    public String getDomainFromUrl() {
        if (uri != null) {
            return uri.getHost();
        }
        return null;
    }

    public void markDown(int httpStatus) {
        if (!initialized) {
            return;
        }
        // Only status 200 counts as success; any other code, including other 2xx codes, marks the
        // IP down.
        if (httpStatus != 200) {
            if (ip == null || ip.length() == 0) {
                FWLog.error("we don't resolve domain before markDown()");
                return;
            }
            // The bare IP is prefixed with a scheme so it parses into a Uri whose host is that IP,
            // which is the form DnsResolver.markDown takes.
            Uri uip = Uri.parse("http://" + ip);
            FWLog.debug("markDown, ip = " + uip.getHost());
            DnsResolver.getInstance().markDown(uip);
        }
    }


    public String resolveUrlWithHeader(ParametersUtils httpParam) {
        String ret = resolveUrl();
        // When the resolver is not initialised, resolveUrl returns originUrl itself, so no headers
        // are added. Example: if host h resolves to some IP, the returned URL differs from
        // originUrl and both Host and X-VIP-Host are set to h.
        if (!ret.equals(originUrl)) {
            httpParam.addHeader(HEADER_DOMAIN_NAME, getDomainFromUrl());
            httpParam.addHeader(X_VIP_HEADER_DOMAIN_NAME, getDomainFromUrl());
            FWLog.debug(String.format("addHeader %s", getDomainFromUrl()));
        }
        return ret;
    }

    public String resolveUrl() {
        if (!initialized) {
            return originUrl;
        }

        ip = DnsResolver.getInstance().resolve(uri);
        // String.replace swaps every occurrence of the host text, so a host that also appears in
        // the path or query is replaced there too.
        String ret = originUrl.replace(uri.getHost(), ip);

        FWLog.debug(String.format("resolveUrl %s to %s", uri.getHost(), ip));

        return ret;
    }


    public static boolean currentCpuSupport(){
        return initialized ?  DnsResolver.getInstance().currentCpuSupport(): false;
    }

    public static boolean probingEnabled(){
        return  initialized? DnsResolver.getInstance().probingEnabled() : false;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public static boolean isEnable() {
        return initialized;
    }

}
