/*
 * Static facade that holds one pluggable storage-and-upload strategy and the statistics config,
 * and forwards recording, emptiness checks and uploads to it. setStrategy must be called first.
 * Until then Record and Upload do nothing and empty() reports false.
 */
package com.synerel.vcsp.statistics.mechanism;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;

public class VCSPDataStrategy {

    private static DataStrategyImpl IMPL;
    private static VCSPStatisticsServiceConfig statisticsServiceConfig;
    /**
     * Pause in milliseconds (30 s) that Upload waits once the strategy reports a run of failed
     * uploads.
     */
    public static final long ERRORS_INTERVAL_TIME = 30000L;

    public static void setStrategy(DataStrategyImpl impl,VCSPStatisticsServiceConfig statisticsServiceConfig){
        VCSPDataStrategy.statisticsServiceConfig = statisticsServiceConfig;
        IMPL = impl;
    }

    public static void Record(Object l){
        if (IMPL != null){
            IMPL.cache(l);
        }
    }

    public static boolean empty(){
        if (IMPL != null){
            return IMPL.empty();
        }
        return false;
    }

    /**
     * 发送缓存的日志信息
     */
    public static void Upload(){
        if (IMPL != null){
            // On repeated failures an alert event is sent, which sendEventLog sends at most once
            // per name. The calling thread then blocks for ERRORS_INTERVAL_TIME, and send() still
            // runs afterwards.
            if (IMPL.isMetContinuousErrors()){
                VCSPSoonLogSend.sendEventLog("active_te_netcontinuous_errors", statisticsServiceConfig);
                try {
                    Thread.sleep(ERRORS_INTERVAL_TIME);
                } catch (InterruptedException e) {
                    VCSPMyLog.error(VCSPDataStrategy.class, "failed to sleepa..",e);
                }
            }
            IMPL.send();
        }
    }

    /**
     * Backend contract: cache queues a log, send uploads pending data, empty lets the sender loop
     * back off, and isMetContinuousErrors triggers the failure pause.
     */
    public interface DataStrategyImpl{

        void cache(Object l);
        void cacheOnlyDatabase(Object log);

        void send();

        void save();

        boolean empty();

        boolean isMetContinuousErrors();

    }
}
