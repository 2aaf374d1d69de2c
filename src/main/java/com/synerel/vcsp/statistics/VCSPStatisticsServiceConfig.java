package com.synerel.vcsp.statistics;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

/**
 * What the statistics service sends through: the context and the send hook (null sends nothing).
 */
public class VCSPStatisticsServiceConfig {

    public Context context;
    public ISendConfig iSendConfig;

    public VCSPStatisticsServiceConfig(Context context) {
        this.context = context;
    }

    /**
     * Sends a log request and returns the server's answer (JSON with "result" or "code", 1 is
     * success), or null when it could not be sent.
     */
    public interface ISendConfig {
        /**
         * @param zip 1: the body is gzip-compressed
         */
        String doGetStatisticsLog(String url, Map<String, String> headers, int zip);

        /**
         * @param zip 1: the body is gzip-compressed (the headers then say Content-Encoding: gzip)
         */
        String doPostStatisticsLog(String url, TreeMap<String, String> data, Map<String, String> headers, int zip);
    }
}
