/*
 * Holds the process-wide log queue and sender, which the batch uploader and record reach through
 * self(). init closes any previous manager's queue, builds a new one and trims the database to its
 * row cap. self() returns null until init has run, so record needs init first.
 */
package com.synerel.vcsp.statistics.batch;

import android.content.Context;
import android.os.Handler;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;

public class VCSPVipLogManager {
    Context mApp;
    Handler handler;
    Runnable runnable;
    boolean isExit = false;

    /**
     * Package-private, so VCSPVipLogBatch reads the queue and sender directly.
     */
    VCSPVipLogDBQueue queue;
    VCSPVipLogSender sender;
    private static VCSPVipLogManager manager;

    private VCSPVipLogManager(Context context, VCSPStatisticsServiceConfig statisticsServiceConfig){
        this.queue = new VCSPVipLogDBQueue(context);
        this.sender = new VCSPVipLogSender(context, statisticsServiceConfig);
        this.mApp = context;
        this.runnable = new Runnable() {
            public void run(){

            }
        };
    }

    private void close(){
        queue.terminate();
    }

    public static VCSPVipLogManager self(){
        return manager;
    }

    public static void init(Context context,VCSPStatisticsServiceConfig statisticsServiceConfig){
        VCSPMyLog.info(VCSPVipLogManager.class, "init()");

        if(manager != null){
            VCSPMyLog.info(VCSPVipLogManager.class, "but manager already exist, or last one not terminate");
            // close flushes buffered logs and closes the old database before the new queue opens
            // the same one.
            manager.close();
        }

        manager = new VCSPVipLogManager(context,statisticsServiceConfig);
        manager.launch();
        // Runs once per init, so the table is cut to its row cap at each start.
        manager.queue.clearOutdatedLogs();
    }

    public static void terminate(){

    }

    private void launch(){

    }

    public static void record(Object info){

        VCSPMyLog.info(VCSPVipLogManager.class, "record()");
        self().queue.recordLog(info);
    }
}
