/*
 * Asks an optional smart-route config for a host to store on the request and for extra headers to
 * merge in. This step runs after the header step, so these headers overwrite same-name headers set
 * earlier.
 */
package com.synerel.vcsp.network.refector;

import java.util.Map;

public class VCSPApiSmartRouterProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() {
        if (!checkParamValidate()) {
            return false;
        }
        //设置config的配置参数
        if (networkServiceConfig.iSmartRouteConfig != null) {
            String url = processParam.url;
            processParam.smartRouteHost = networkServiceConfig.iSmartRouteConfig.getSmartRouteHost(processParam);
            Map<String, String> header = networkServiceConfig.iSmartRouteConfig.getSmartRouteHeader();
            if (null != header) {
                processParam.headers.putAll(header);
            }
        }

        return true;
    }
}
