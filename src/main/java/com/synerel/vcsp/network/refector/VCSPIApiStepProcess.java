/*
 * Base for each step in the request chain. The executor calls init with the shared service config
 * and the current attempt's request copy, then calls process. A false result stops the remaining
 * steps of that attempt.
 */
package com.synerel.vcsp.network.refector;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.VCSPNetworkServiceConfig;
import com.synerel.vcsp.network.api.VCSPNetworkParam;

/**
 * 请求调用链步骤接口
 */
public abstract class VCSPIApiStepProcess {
    protected VCSPNetworkParam processParam;
    protected VCSPNetworkServiceConfig networkServiceConfig;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    VCSPIApiStepProcess() {
    }

    public void init(VCSPNetworkServiceConfig networkServiceConfig, VCSPNetworkParam processParam) {
        this.processParam = processParam;
        this.networkServiceConfig = networkServiceConfig;
    }

    /**
     * 检查参数是否合法
     */
    public boolean checkParamValidate() {
        // Steps that call this return false at once when the URL is null or empty. init must have
        // run first.
        if (processParam.url == null || processParam.url.length() == 0) {
            VCSPMyLog.error(VCSPIApiStepProcess.class, "req param url error");
            return false;
        }
        return true;
    }

    /**
     * 进行处理
     */
    public abstract boolean process() throws Exception;

}
