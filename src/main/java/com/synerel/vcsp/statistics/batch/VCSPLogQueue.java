package com.synerel.vcsp.statistics.batch;

import java.util.List;

/**
 * Where batched logs wait until they are sent.
 */
public interface VCSPLogQueue {

    void recordLog(Object log);

    long getLogCount();

    List<VCSPLogInfo> getTopNLogs(int number);

    /**
     * @param type 1 sending, 2 failed (queued again), 3 sent (removed)
     */
    void markLogsSendingStatus(List<VCSPLogInfo> logs, int type);

    int deleteLogs(List<VCSPLogInfo> logs);

    int clearOutdatedLogs();

    void terminate();
}
