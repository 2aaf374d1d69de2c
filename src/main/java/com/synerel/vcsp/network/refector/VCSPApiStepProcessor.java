/*
 * Runs one HTTP call as a fixed chain of step objects, with retries. A Builder collects the steps
 * together with the service config and the original request, and the constructor puts the steps in
 * a set order. execute builds a fresh copy of the request for each attempt, passes it through
 * every step, and stops at the first successful response. A separate log step runs after the last
 * attempt whatever the outcome, and getResponse then reads that attempt's response body.
 */
package com.synerel.vcsp.network.refector;

import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPMapRemoveNullUtil;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.VCSPNetworkServiceConfig;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.exception.VcspNoDataException;
import com.synerel.vcsp.network.exception.VcspNoNetworkPluginException;
import com.synerel.vcsp.network.exception.VcspNotConnectionException;
import com.synerel.vcsp.network.exception.VcspTokenException;

import java.util.ArrayList;
import java.util.Map;

public class VCSPApiStepProcessor {
    /**
     * Steps in run order, filled once in the constructor.
     */
    private ArrayList<VCSPIApiStepProcess> processArrayList = new ArrayList<>();
    private VCSPNetworkServiceConfig networkServiceConfig;
    /**
     * Kept out of the chain so it runs once, in execute's finally block, rather than once per
     * attempt.
     */
    private VCSPIApiStepProcess sendLogProccessor;
    /**
     * The request as given by the caller; each attempt is rebuilt from it.
     */
    private VCSPNetworkParam reqParam;
    /**
     * Working copy for the current attempt. After execute it holds the last attempt, which the log
     * step and getResponse read.
     */
    private VCSPNetworkParam processReqParam;


    /**
     * The order is fixed here, whatever order the setters were called in: timeout, HTTPS rewrite,
     * query pairs, body, file body, header, smart route, then the request itself. Header follows
     * body and pairs, so signing sees the final URL and body. HTTPS runs before pairs are
     * appended. Unset steps are left out.
     */
    public VCSPApiStepProcessor(Builder builder) {
        if (builder.timeOut != null) {
            processArrayList.add(builder.timeOut);
        }
        if (builder.https != null) {
            processArrayList.add(builder.https);
        }
        if (builder.urlPairs != null) {
            processArrayList.add(builder.urlPairs);
        }
        if (builder.body != null) {
            processArrayList.add(builder.body);
        }
        if (builder.fileBody != null) {
            processArrayList.add(builder.fileBody);
        }
        if (builder.header != null) {
            processArrayList.add(builder.header);
        }
        if (builder.smartRouter != null) {
            processArrayList.add(builder.smartRouter);
        }
        if (builder.request != null) {
            processArrayList.add(builder.request);
        }

        this.sendLogProccessor = builder.sendLog;
        this.networkServiceConfig = builder.networkServiceConfig;
        this.reqParam = builder.reqParam;
    }

    /**
     * Returns true as soon as an attempt's response is marked successful, and false once all
     * attempts end without one. With no network an exception is thrown before any attempt.
     */
    public boolean execute() throws Exception {
        initGobalData();
        try {
            // A value of -1 on the request means the global retry count is used. Attempts equal
            // retries plus one: retry 2 gives three attempts, and retry 0 gives one.
            int retryTime = -1 == reqParam.retry ? networkServiceConfig.getNetworkParam().retry : reqParam.retry;
            for (int i = 0; i < retryTime + 1; i++) {
                // 拷贝一份参数,防止污染原始参数数据
                processReqParam = getProcessReqParam(reqParam, retryTime);
                for (VCSPIApiStepProcess process : processArrayList) {
                    if (process == null) {
                        continue;
                    }
                    // 初始化执行参数
                    process.init(networkServiceConfig, processReqParam);
                    // 执行
                    try {
                        // A true result moves on to the next step.
                        if (process.process()) {
                            continue;
                        }
                    } catch (Exception exception) {
                        // 最后一次重试、token异常、无数据异常或无网络插件异常时直接抛出切断流程
                        if (i == retryTime || exception instanceof VcspTokenException || exception instanceof VcspNoDataException || exception instanceof VcspNoNetworkPluginException) {
                            // Rethrown on the final attempt, and for token, no-data and
                            // missing-plugin errors. On earlier attempts any other exception skips
                            // only the failing step, and the chain goes on with the next one.
                            throw exception;
                        } else {
                            // 其他情况继续执行下一步
                            continue;
                        }
                    }
                    // A false result ends this attempt's chain, and the loop moves to the next
                    // attempt.
                    break;
                }
                // 当请求成功的时候直接退出循环
                if (processReqParam.networkResponse != null && processReqParam.networkResponse.success) {
                    return true;
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs after success, failure or a thrown exception inside the loop, using the last
            // attempt's copy, so statistics are sent once per call.
            if (sendLogProccessor != null) {
                sendLogProccessor.init(networkServiceConfig, processReqParam);
                sendLogProccessor.process();
            }
        }
        return false;
    }

    /**
     * To be called after execute. Returns the last attempt's response body only when that response
     * is marked successful, and null otherwise.
     */
    public String getResponse() {
        if (processReqParam.networkResponse != null && processReqParam.networkResponse.success) {
            return processReqParam.networkResponse.body;
        }
        return null;
    }

    /**
     * 全局初始化数据
     */
    private void initGobalData() throws Exception {
        // 无网络时抛出异常
        if (!VCSPCommonsUtils.isNetworkAvailable(networkServiceConfig.getContext())) {
            // Thrown before the try block, so neither the attempts nor the log step run without a
            // network.
            VCSPMyLog.error(VCSPApiStepProcessor.class, "Network Not Connection");
            throw new VcspNotConnectionException("Network Not Connection");
        }
    }

    /**
     * 获取每次请求前的参数
     *
     * @param retryTime 重试次数
     */
    private VCSPNetworkParam getProcessReqParam(VCSPNetworkParam reqParam, int retryTime) {
        // Scalar fields are set directly. Map and list entries are added with putAll and addAll
        // into the containers of a newly built param, rather than assigning the caller's
        // references.
        VCSPNetworkParam processReqParam = new VCSPNetworkParam(new VCSPNetworkParam.Builder());
        processReqParam.url = reqParam.url;
        processReqParam.timeOut = reqParam.timeOut;
        // The copy carries the resolved retry count, not the caller's value, which may be -1.
        processReqParam.retry = retryTime;
        processReqParam.isPost = reqParam.isPost;
        processReqParam.isZipBodyDataMap = reqParam.isZipBodyDataMap;

        addMap(reqParam.headers, processReqParam.headers);
        addMap(reqParam.pairs, processReqParam.pairs);
        addMap(reqParam.bodyDataMap, processReqParam.bodyDataMap);
        addMap(reqParam.bodyFileMap, processReqParam.bodyFileMap);
        addMap(reqParam.commonMap, processReqParam.commonMap);
        addMap(reqParam.eDataMap, processReqParam.eDataMap);

        if (reqParam.domain != null && !reqParam.domain.isEmpty()) {
            processReqParam.domain.addAll(reqParam.domain);
        }
        return processReqParam;
    }

    /**
     * Copies only when both maps exist and the source has entries. The source map is passed to the
     * null-removal utility before it is copied.
     */
    private void addMap(Map origialMap, Map targetMap) {
        if (targetMap != null && origialMap != null && !origialMap.isEmpty()) {
            VCSPMapRemoveNullUtil.removeNull(origialMap);
            targetMap.putAll(origialMap);
        }
    }


    /**
     * Each setter stores one optional step and returns the builder for chaining. The order of the
     * setter calls has no effect on run order.
     */
    public static class Builder {
        private VCSPIApiStepProcess request;
        private VCSPIApiStepProcess https;
        private VCSPIApiStepProcess urlPairs;
        private VCSPIApiStepProcess timeOut;
        private VCSPIApiStepProcess header;
        private VCSPIApiStepProcess body;
        private VCSPIApiStepProcess fileBody;
        private VCSPIApiStepProcess smartRouter;
        private VCSPIApiStepProcess sendLog;

        private VCSPNetworkServiceConfig networkServiceConfig;
        private VCSPNetworkParam reqParam;

        public Builder setRequest(VCSPIApiStepProcess request) {
            this.request = request;
            return this;
        }

        public Builder setHttps(VCSPIApiStepProcess https) {
            this.https = https;
            return this;
        }

        public Builder setUrlPairs(VCSPIApiStepProcess urlPairs) {
            this.urlPairs = urlPairs;
            return this;
        }

        public Builder setTimeOut(VCSPIApiStepProcess timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setHeader(VCSPIApiStepProcess header) {
            this.header = header;
            return this;
        }

        public Builder setBody(VCSPIApiStepProcess body) {
            this.body = body;
            return this;
        }

        public Builder setFileBody(VCSPIApiStepProcess fileBody) {
            this.fileBody = fileBody;
            return this;
        }

        public Builder setSendLog(VCSPIApiStepProcess sendLog) {
            this.sendLog = sendLog;
            return this;
        }

        public Builder setSmartRouter(VCSPIApiStepProcess smartRouter) {
            this.smartRouter = smartRouter;
            return this;
        }

        //设置参数 原始参数
        public Builder setNetworkServiceConfig(VCSPNetworkServiceConfig config, VCSPNetworkParam param) {
            // Both values must be set before execute, which reads them without null checks.
            reqParam = param;
            networkServiceConfig = config;
            return this;
        }

        public VCSPApiStepProcessor build() {
            return new VCSPApiStepProcessor(this);
        }
    }
}
