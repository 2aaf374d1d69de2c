package com.synerel.vcsp.statistics.logger;

/**
 * The log tracker's addresses: single logs (the query follows) and batches.
 */
public class VCSPConstants {
    public static final String HTTP_LOG_DO_URL = "https://stats.example/log-tracker/router.do?";
    public static final String HTTP_BATCH_LOG_DO_URL = "https://stats.example/log-tracker/batch.do";
}
