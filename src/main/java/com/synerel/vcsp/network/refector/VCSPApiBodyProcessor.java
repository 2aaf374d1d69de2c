/*
 * Builds the POST request body. It merges token data with global and per-request common
 * parameters. When an encryption config and encryption input are present, the body becomes that
 * config's result. Non-POST requests pass through untouched, and the step returns false only when
 * the URL check fails.
 */
package com.synerel.vcsp.network.refector;

import java.util.Map;
import java.util.TreeMap;

/**
 * Body数据转换
 * 加密转换等
 */
public class VCSPApiBodyProcessor extends VCSPIApiStepProcess {
    @Override
    public boolean process() {
        if (!checkParamValidate()) {
            return false;
        }
        /**
         * 只有post请求需要处理body
         */
        if (processParam.isPost) {
            // TreeMap keeps keys sorted. Each later putAll overwrites earlier keys, so precedence
            // rises from token data to global common, then request common, then encryption input.
            TreeMap<String, String> bodyDataMap = new TreeMap<>();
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
                    // The encrypted output replaces the whole body, including entries copied from
                    // the request's own body map, and the step ends here.
                    processParam.bodyDataMap.clear();
                    processParam.bodyDataMap.putAll(tempEDataMap);
                    return true;
                }
            }

            // 未获取到加密数据,设置全量数据
            if (networkServiceConfig.getNetworkParam().bodyDataMap != null) {
                bodyDataMap.putAll(networkServiceConfig.getNetworkParam().bodyDataMap);
            }
            // Merged entries overwrite same-key values already in the request's own body map.
            processParam.bodyDataMap.putAll(bodyDataMap);
        }
        return true;
    }
}
