package com.synerel.vcsp.network.refector;

/**
 * File body: for a post, the global files are added to the request's (the request's own win on
 * the same key).
 */
public class VCSPApiFileBodyProcessor extends VCSPIApiStepProcess {

    @Override
    public boolean process() {
        if (!checkParamValidate()) {
            return false;
        }
        if (processParam.isPost && networkServiceConfig.getNetworkParam().bodyFileMap != null
                && processParam.bodyFileMap != null) {
            for (java.util.Map.Entry<String, Object> entry : networkServiceConfig.getNetworkParam().bodyFileMap.entrySet()) {
                if (!processParam.bodyFileMap.containsKey(entry.getKey())) {
                    processParam.bodyFileMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return true;
    }
}
