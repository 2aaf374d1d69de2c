/*
 * Hands the finished request, with its response, to an optional statistics config. The executor
 * runs it once per execute call, outside the step list.
 */
package com.synerel.vcsp.network.refector;

public class VCSPApiSendLogProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() {
        if (!checkParamValidate()) {
            return false;
        }
        // 上传监控信息
        if (networkServiceConfig.iStatisticsConfig != null) {
            networkServiceConfig.iStatisticsConfig.sendStatisticsLog(processParam);
        }
        return true;
    }
}
