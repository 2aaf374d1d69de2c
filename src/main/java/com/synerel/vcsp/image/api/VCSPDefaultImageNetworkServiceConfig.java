/*
 * Supplies the default image network settings: a reporting event whose two callbacks have empty
 * bodies, the request URL returned unchanged, a null whitelist and retry rule, and request headers
 * built from the platform's http.agent system property plus the app name and version.
 */
package com.synerel.vcsp.image.api;

import android.content.Context;

import com.synerel.basesdk.image.api.VCSPIPicCpEvent;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VCSPDefaultImageNetworkServiceConfig extends VCSPImageNetworkServiceConfig {

    public VCSPDefaultImageNetworkServiceConfig() {

    }

    public VCSPDefaultImageNetworkServiceConfig(Context context) {
        super(context);
    }

    @Override
    public VCSPIPicCpEvent createCpEvent() {
        // Both callbacks do nothing, so load and decode reports are dropped unless a subclass
        // returns its own event here.
        return new VCSPIPicCpEvent() {
            @Override
            public void onSubmitCp(boolean isExcuted, String url, int statusCode, String fromUrl,
                                   long duration, long size, long loadStartTime, long loadEndTime) {

            }

            @Override
            public void onSendDecodeCp(boolean isExcuted, String filePath, String format, String exceptionMsg) {
            }
        };
    }

    /**
     * 默认不做处理
     *
     * @param srcUrl
     */
    @Override
    public String transformRequestImgUrl(String srcUrl) {
        return srcUrl;
    }

    /**
     * 默认白名单域名为空，继承后在相关处理中设置
     */
    @Override
    public Set<String> getWhiteListDomain() {
        return null;
    }

    @Override
    public Map<String, String> getCustomerHeaders() {
        // With the empty default, a missing property gives a header that starts with a space; e.g.
        // agent "Dalvik/2.1.0", name "demo" and version "3.4" give "Dalvik/2.1.0 demo/3.4".
        String defaultUserAgent = System.getProperty("http.agent", "");
        String appName = VCSPCommonsConfig.getAppName();
        String appVersion = VCSPCommonsConfig.getAppVersion();
        String userAgent = defaultUserAgent + " " + appName + "/" + appVersion;
        // Capacity 2 matches the two headers put below.
        Map<String, String> map = new HashMap<>(2);
        map.put("Content-type", "application/x-www-form-urlencoded");
        map.put("User-Agent", userAgent);
        return map;
    }

    @Override
    public String retryRule(String domain, int retry, int failtotal) {
        return null;
    }
}
