/*
 * Holds how a statistics record is to be sent: HTTP method, real-time flag and whether it joins a
 * batch; toString renders it as JSON.
 */
package com.synerel.vcsp.statistics.logger;

import com.synerel.vcsp.common.utils.VCSPJsonUtils;

public class VCSPCpOption {
    // 请求方式: 0-GET; 1-POST
    public int httpMethod = 0;
    // 实时上报
    public boolean realTime = false;
    //是否批量发送
    public boolean isBatch = false;

    /**
     * Leaves isBatch false.
     */
    public VCSPCpOption(int httpMethod, boolean realTime) {
        this.httpMethod = httpMethod;
        this.realTime = realTime;
    }

    public VCSPCpOption(int httpMethod, boolean realTime,boolean isBatch) {
        this.httpMethod = httpMethod;
        this.realTime = realTime;
        this.isBatch = isBatch;
    }

    @Override
    public String toString() {
        return VCSPJsonUtils.parseObj2Json(this);
    }

}
