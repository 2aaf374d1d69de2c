/*
 * Lets an optional HTTPS config rewrite the request URL; a null result keeps the URL as it was.
 * Runs before query pairs are appended.
 */
package com.synerel.vcsp.network.refector;

/**
 * https转换
 */
public class VCSPApiHttpsProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() throws Exception {
        if (!checkParamValidate()) {
            return false;
        }
        if (networkServiceConfig.iHttpsConfig != null) {
            String httpsUrl = networkServiceConfig.iHttpsConfig.getHttpsUrl(processParam.url);
            if (httpsUrl != null) {
                processParam.url = httpsUrl;
            }
        }

        return true;
    }
}
