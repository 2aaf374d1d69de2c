/*
 * Replaces the -1 timeout marker with the global timeout from the service config and keeps any
 * other value. Runs first in the step chain.
 */
package com.synerel.vcsp.network.refector;

/**
 * 设置超时时间
 */
public class VCSPApiTimeOutProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() throws Exception {
        if (!checkParamValidate()) {
            return false;
        }
        // 判断超时时间是否是默认值,默认值使用全局配置的超时时间
        if (-1 == processParam.timeOut) {
            processParam.timeOut = networkServiceConfig.getNetworkParam().timeOut;
        }
        return true;
    }
}
