/*
 * Periodically uploads queued logs: a Timer fires every 10 seconds, starting at once, and each
 * tick drains the manager's queue in batches through the manager's sender. The running flag,
 * failure counter and next-send time are static, so every instance in the process shares them, and
 * the running flag stops overlapping ticks from sending at the same time. Each batch is marked as
 * sending, then deleted on success or marked failed. More than five consecutive failures push the
 * next attempt one minute ahead. The manager must already be initialised when a tick runs, because
 * the queue and sender are read from it.
 */
package com.synerel.vcsp.statistics.batch;

import android.content.Context;
import android.os.SystemClock;

import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.logger.VCSPLogConfig;
import com.synerel.vcsp.statistics.logger.VCSPLogTracer;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VCSPVipLogBatch {
    private Context context;
    private Timer timer = null;
    private BatchLogTask logTask = null;
    /**
     * Shared across instances; it is set while a drain is in progress, so a second tick returns at
     * once.
     */
    private static boolean running = false;
    /**
     * Counts consecutive failed sends; any successful batch resets it to zero.
     */
    private static int sendFailedTimes = 0;
    /**
     * Uptime in milliseconds before which no send starts; 0 means a send can start whenever logs
     * exist.
     */
    private static long nextSendTimePoint = 0;

    public VCSPVipLogBatch(Context context){
        this.context = context;
    }

    public void startBatchTimer(){
        VCSPMyLog.info(VCSPVipLogBatch.class, "startBatchTimer" + running);
        // After stopBatchTimer both fields are null, so a later start builds new ones. This is
        // needed because a cancelled Timer or TimerTask cannot be scheduled again.
        if (timer == null) {
            timer = new Timer();
        }
        if (logTask == null) {
            logTask = new BatchLogTask();
        }

        if (timer != null && logTask != null) {
            // A delay of 0 and a period of 10 000 ms, so the first drain runs immediately on the
            // timer's thread.
            timer.schedule(logTask, 0, 10 * 1000);
        }
    }
    public void stopBatchTimer(){
        if(logTask != null){
            logTask.cancel();
        }
        if(timer != null){
            timer.cancel();
        }

        timer  = null;
        logTask = null;
    }


    public class BatchLogTask extends TimerTask{
        @Override
        public void run() {
            handleBatch();

        }
    }
    protected void handleBatch(){
        // Test-and-set under the class lock lets only one thread at a time get past here; the
        // finally block clears the flag even if the body throws.
        synchronized (VCSPVipLogBatch.class) {
            if (running){
                return;
            }
            running = true;
        }

        try {
            VCSPLogQueue queue = VCSPVipLogManager.self().queue;
            VCSPLogSender sender = VCSPVipLogManager.self().sender;
            // The loop goes on while the back-off time has passed and the table holds at least one
            // row.
            while (needStartSendLog(queue, 1)) {
                if (!VCSPCommonsUtils.isNetworkAvailable(context)) {
                    VCSPLogTracer.noNetWork();
                    VCSPMyLog.info(VCSPVipLogBatch.class, "Network not connected, don't need to send logs.");
                    break;
                }

                // Batch size comes from the log config; the rows are returned with their database
                // ids.
                List<VCSPLogInfo> logs = queue.getTopNLogs(VCSPLogConfig.self().batch_num);
                if ((logs == null) || (logs.isEmpty())) {
                    VCSPMyLog.info(VCSPVipLogBatch.class, "no logs fetched, return");
                    break;
                }


                boolean isSendSucc = false;
                try{
                    // Status 1 flags the rows as being sent before the request goes out.
                    queue.markLogsSendingStatus(logs, 1);
                    // Only a return value of 1 counts as success; any other value, or an
                    // exception, is treated as a failure.
                    int result = sender.sendLogs(logs, false);
                    if(result == 1){
                        isSendSucc = true;
                    }
                }catch(Exception e){
                    VCSPMyLog.info(VCSPVipLogBatch.class, "failed to send logs. ");
                }

                if (!isSendSucc) {
                    VCSPMyLog.info(VCSPVipLogBatch.class, "send log failed.");
                    // Status 2 raises the retry count and re-inserts the rows under new ids.
                    queue.markLogsSendingStatus(logs, 2);
                    sendFailedTimes++;
                    VCSPLogTracer.fail(sendFailedTimes);

                    // after too many failures, back off before the next attempt
                    if (sendFailedTimes > 5) {
                        // For example, on the sixth straight failure the counter is 6, so the next
                        // send waits until uptime plus 60 000 ms and the loop ends. The logged
                        // time uses the wall clock for display only.
                        nextSendTimePoint = SystemClock.uptimeMillis() + 60 * 1000;
                        String time = String.valueOf(new Date(System.currentTimeMillis() + 60 * 1000));
                        VCSPMyLog.info(VCSPVipLogBatch.class, "send log failed " + sendFailedTimes + " times, next send time point at " + time);
                        break;
                    }
                    // With five or fewer failures, the same loop tries again at once as long as
                    // rows remain.
                    continue;
                }

                // Status 3 deletes the sent rows from the table.
                queue.markLogsSendingStatus(logs, 3);
                VCSPMyLog.info(VCSPVipLogBatch.class, "send log successfully");
                sendFailedTimes = 0;
                nextSendTimePoint = 0;

                // A short batch means fewer rows were left than the batch size, for example 7 rows
                // with a size of 20. A full batch loops to fetch more.
                if (logs.size() < VCSPLogConfig.self().batch_num) {
                    break;
                }
            }
        }catch (Exception e){
            VCSPMyLog.info(VCSPVipLogBatch.class, "fuck, I am dead.");
        }
        finally {
            synchronized (VCSPVipLogBatch.class) {
                running = false;
            }
        }
    }

    /**
     * Returns true if it's time to batch unsent logs.
     */
    private boolean needStartSendLog(VCSPLogQueue queue, int triggerBatch){
        boolean needSend = false;

        // Uses the same uptime clock as the back-off, so changes to the wall clock do not affect
        // the wait.
        boolean tickCome = SystemClock.uptimeMillis() >= nextSendTimePoint;
        VCSPLogTracer.timeNotCome(tickCome);

        // Trigger 1 needs both the time to have come and a non-empty table; triggers 2 and 3 check
        // only the time; any other value gives false.
        switch (triggerBatch) {
            case 1:
                needSend = (tickCome) && (getLogCount(queue) > 0);

                break;
            case 2:
                needSend = tickCome;
                break;
            case 3:
                needSend = tickCome;
                break;
        }

        return needSend;
    }

    private long getLogCount(VCSPLogQueue queue){
        // The count includes rows already marked as sending, and it is also reported to the
        // tracer.
        long logSize = queue.getLogCount();

        VCSPLogTracer.numNotEnough(logSize);
        return logSize;
    }

}
