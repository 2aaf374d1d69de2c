package com.synerel.vcsp.statistics.batch;

import java.util.List;

/**
 * Sends a batch of logs; returns the server's result code (1 is success).
 */
public interface VCSPLogSender {

    int sendLogs(List<VCSPLogInfo> logs, boolean test);
}
