/*
 * Builds a sorted map of the parameters common to every request. The base constructor adds the
 * timestamp, app name and version, client type and key. Subclass constructors run afterwards and
 * add their own entries through addIfNotNull, overwriting any key they repeat. getParamMap returns
 * the live map, not a copy.
 */
package com.synerel.vcsp.basesdk.config.network.commonparams;

import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;

import java.util.TreeMap;

/**
 * 所有接口包含的公共请求参数，并提供包含公共参数
 *
 */
public abstract class VCSPCommonParams {
    private TreeMap<String, String> treeMap = new TreeMap<>();

    protected VCSPCommonParams() {
        // Whole seconds, truncated, for example 12345678 ms gives "12345".
        addIfNotNull("timestamp", String.valueOf((System.currentTimeMillis() / 1000)));
        addIfNotNull("app_name", VCSPCommonsConfig.getAppName());
        addIfNotNull("app_version", VCSPCommonsConfig.getAppVersion());
        addIfNotNull("client_type", "android");
        addIfNotNull("vcspKey", VCSPCommonsConfig.getAppKey());
    }

    public TreeMap<String, String> getParamMap() {
        return treeMap;
    }

    /**
     * 如果值不为null则指加入treemap
     */
    protected void addIfNotNull(String key, String value) {
        // An empty key or a null value is skipped. An empty-string value is still stored.
        if (!TextUtils.isEmpty(key) && value != null) {
            treeMap.put(key, value);
        }
    }
}
