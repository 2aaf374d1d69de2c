/*
 * Appends query parameters to the request URL. For non-POST requests it first builds the same
 * token, common and encryption data that the body step builds for POST. It then adds global and
 * per-request pairs for every method and writes the result as a sorted, URL-encoded query string.
 */
package com.synerel.vcsp.network.refector;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 将参数拼接到url中
 */
public class VCSPApiUrlPairsProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() throws Exception {
        if (!checkParamValidate()) {
            return false;
        }
        TreeMap<String, String> bodyDataMap = new TreeMap<>();
        if (!processParam.isPost) {
            if (networkServiceConfig.iVcspTokenConfig != null) {
                Map<String, String> tokenData = networkServiceConfig.iVcspTokenConfig.getVcspToken();
                if (tokenData != null) {
                    bodyDataMap.putAll(tokenData);
                }
            }

            if (networkServiceConfig.getNetworkParam().commonMap != null) {
                bodyDataMap.putAll(networkServiceConfig.getNetworkParam().commonMap);
            }
            if (processParam.commonMap != null) {
                bodyDataMap.putAll(processParam.commonMap);
            }

            // 判断是否需要加密数据
            if (networkServiceConfig.iEDataConfig != null && processParam.eDataMap != null && !processParam.eDataMap.isEmpty()) {
                bodyDataMap.putAll(processParam.eDataMap);
                Map<String, String> tempEDataMap = networkServiceConfig.iEDataConfig.getEData(bodyDataMap);
                if (tempEDataMap != null) {
                    bodyDataMap.clear();
                    bodyDataMap.putAll(tempEDataMap);
                }
            }

        }

        // Pairs are added for both GET and POST. Request pairs go last and win on key clashes.
        if (networkServiceConfig.getNetworkParam().pairs != null) {
            bodyDataMap.putAll(networkServiceConfig.getNetworkParam().pairs);
        }
        if (processParam.pairs != null) {
            bodyDataMap.putAll(processParam.pairs);
        }
        // 拼接pairs参数
        processParam.url = appendPairs(processParam.url, bodyDataMap);

        return true;
    }

    private String appendPairs(String url, TreeMap<String, String> pairs) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = pairs.entrySet().iterator();
        builder.append(url);
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            try {
                builder.append("&");
                builder.append(key);
                builder.append("=");
                builder.append(URLEncoder.encode(String.valueOf(val), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append("&");
                builder.append(key);
                builder.append("=");
                builder.append(val);
            }
        }
        String finalUrl = builder.toString();
        if (!TextUtils.isEmpty(finalUrl) && !finalUrl.contains("?")) {
            finalUrl = builder.toString().replaceFirst("&", "?");
        }
        return finalUrl;
    }
}
