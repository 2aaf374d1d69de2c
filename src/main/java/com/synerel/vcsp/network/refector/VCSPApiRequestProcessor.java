/*
 * Sends the prepared request through the configured network plugin and lets an optional response
 * config handle it. The step returns the response's success flag. Unlike the other steps here it
 * skips the URL check. Any exception is logged with the URL and rethrown, so the executor decides
 * whether to retry.
 */
package com.synerel.vcsp.network.refector;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.exception.VcspNoNetworkPluginException;

/**
 * 进行网络请求
 */
public class VCSPApiRequestProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() throws Exception {
        try {
            // A missing plugin throws an exception type that the executor always rethrows, ending
            // all retries.
            if (networkServiceConfig.getINetworkPlugin() == null) {
                throw new VcspNoNetworkPluginException("VCSPINetworkPlugin Not Found");
            }

            networkServiceConfig.getINetworkPlugin().request(processParam);
            if (networkServiceConfig.iResponseConfig != null) {
                networkServiceConfig.iResponseConfig.handleResponse(processParam);
            }
            if (processParam.networkResponse.success) {
                return true;
            }
            return false;
        } catch (Exception e) {
            String url = processParam.url;
            VCSPMyLog.error(VCSPApiRequestProcessor.class, "url = " + url);
            e.printStackTrace();
            throw e;
        }

    }
}
