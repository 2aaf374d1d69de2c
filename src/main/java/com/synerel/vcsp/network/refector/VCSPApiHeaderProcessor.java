/*
 * Copies global headers onto the working request, then adds signature headers. The signature is
 * computed from that request, which by then already carries the processed URL and body.
 */
package com.synerel.vcsp.network.refector;

import java.util.Map;

/**
 * 设置Header及验签
 */
public class VCSPApiHeaderProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() {
        if (!checkParamValidate()) {
            return false;
        }
        if (networkServiceConfig.getNetworkParam().headers != null) {
            processParam.headers.putAll(networkServiceConfig.getNetworkParam().headers);
        }

        // Sign headers go in last, so they overwrite any global or request header with the same
        // name.
        if (networkServiceConfig.iApiSignConfig != null) {
            Map<String, String> signHeaders = networkServiceConfig.iApiSignConfig.getApiSign(processParam);
            if (signHeaders != null) {
                processParam.headers.putAll(signHeaders);
            }
        }
        return true;
    }
}
