/*
 * Records wall-clock millisecond timestamps for the phases of one HTTP request through the mark*
 * calls: fetch start, DNS, connect, SSL, request send and response. The caller also sets the host,
 * status code and content length. Each cost method subtracts one pair of marks and casts to int,
 * so both ends of a phase must be marked before its cost is read. An unmarked field stays 0.
 * Fields are plain and not synchronized.
 */
package com.synerel.vcsp.common.utils;

public class VCSPHttpStepTimeRecord {
    //请求发起本地时间
    private long fetchStartTime = 0;
    private long dnsStartTime = 0;
    private long dnsEndTime = 0;
    private long connectionStartTime = 0;
    private long connectionEndTime = 0;
    private long requestStartTime = 0;
    private long requestEndTime = 0;
    private long sslStartTime = 0;
    private long sslEndTime = 0;
    private long responseStartTime = 0;
    private long responseEndTime = 0;

    private long contentLength = 0;

    private String host;

    private int code;

    public VCSPHttpStepTimeRecord() {
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void markStart() {
        // System.currentTimeMillis follows the wall clock, so a clock change between two marks
        // shifts every difference computed from them.
        fetchStartTime = System.currentTimeMillis();
    }

    public void markDnsStart() {
        dnsStartTime = System.currentTimeMillis();
    }

    public void markDnsEnd() {
        dnsEndTime = System.currentTimeMillis();
    }

    public void markConnectionStart() {
        connectionStartTime = System.currentTimeMillis();
    }

    public void markConnectionEnd() {
        connectionEndTime = System.currentTimeMillis();
    }

    public void markRequestStart() {
        requestStartTime = System.currentTimeMillis();
    }

    public void markRequestEnd() {
        requestEndTime = System.currentTimeMillis();
    }

    public void markSslStart() {
        sslStartTime = System.currentTimeMillis();
    }

    public void markSslEnd() {
        sslEndTime = System.currentTimeMillis();
    }

    public void markResponseStart() {
        responseStartTime = System.currentTimeMillis();
    }

    public void markResponseEnd() {
        responseEndTime = System.currentTimeMillis();
    }

    public String getHost() {
        return host;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public long getResponseStartTime() {
        return responseStartTime;
    }

    public long getResponseEndTime() {
        return responseEndTime;
    }

    public int getCode() {
        return code;
    }

    /**
     * Total time from markStart to markResponseEnd, e.g. a start at 1000 and a response end at
     * 1350 give 350 ms.
     */
    public int duration() {
        return (int) (responseEndTime - fetchStartTime);
    }

    /**
     * Time from markStart to markRequestStart, e.g. 1000 and 1120 give 120 ms.
     */
    public int latency() {
        return (int) (requestStartTime - fetchStartTime);
    }

    /**
     * Both DNS marks are needed, e.g. a start at 1010 and an end at 1055 give 45 ms.
     */
    public int dnsCostTime() {
        return (int) (dnsEndTime - dnsStartTime);
    }

    public int connectionCostTime() {
        return (int) (connectionEndTime - connectionStartTime);
    }

    public int requestCostTime() {
        return (int) (requestEndTime - requestStartTime);
    }

    public int sslCostTime() {
        return (int) (sslEndTime - sslStartTime);
    }

    /**
     * Gap between finishing the request and the start of the response, e.g. a request end at 1200
     * and a response start at 1280 give 80 ms of waiting.
     */
    public int waitResponseCostTime() {
        return (int) (responseStartTime - requestEndTime);
    }

    public int responseCostTime() {
        return (int) (responseEndTime - responseStartTime);
    }

}
