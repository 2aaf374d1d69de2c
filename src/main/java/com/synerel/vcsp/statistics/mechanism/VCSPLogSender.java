/*
 * Runs one endless background loop that drives VCSPDataStrategy. While online it uploads, waits
 * 200 ms, and waits 3 s more when nothing is pending; while offline it waits 10 s. The sender is a
 * lazily created singleton, and start() spawns the thread only on its first call.
 */
package com.synerel.vcsp.statistics.mechanism;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.logger.VCSPFunction;

public class VCSPLogSender {

    public static boolean mIsFirstRun = true;
    private static final int INTERVAL_BASE = 200;
    private static final int INTERVAL_NO_LOG = 3000;
    private static final int INTERVAL_NO_NET = 10000;
    private static final int INTERVAL_FOR_PER = 10000;
    private Thread mThread;
    private static VCSPLogSender mLogSender;

    public synchronized static VCSPLogSender getLogSender(){
        if (mLogSender == null){
            mLogSender = new VCSPLogSender();
        }
        return mLogSender;
    }

    private VCSPLogSender(){}

    public void start(){

        VCSPMyLog.info(VCSPLogSender.class,"VCSPLogSender LogTest start");
        // Only the first start() creates the thread; later calls only reset mIsFirstRun.
        if (mThread == null){
            mThread = new Thread(new StrategyRunner());
            mThread.start();
        }
        mIsFirstRun = true;
    }

    private static class StrategyRunner implements Runnable{

        @Override
        public void run() {
            VCSPMyLog.info(VCSPLogSender.class,"VCSPLogSender LogTest StrategyRunner startImproveUserInfoToMyCenterProcess");
            // The loop has no exit condition. Any exception, including an interrupt during a
            // sleep, is absorbed after a 3-second pause, so the thread keeps running.
            while (true){
               try {
                    if (VCSPFunction.isConnected()) {
                        VCSPDataStrategy.Upload();
                        Thread.sleep(INTERVAL_BASE);
                        // Checked after each upload. An empty queue adds INTERVAL_NO_LOG, so an
                        // idle loop ticks about every 3.2 s and a busy one about every 200 ms plus
                        // upload time.
                        boolean b = VCSPDataStrategy.empty();
                        if (b) {
                            Thread.sleep(INTERVAL_NO_LOG);
                        }
                    } else {
                        Thread.sleep(INTERVAL_NO_NET);
                    }
                }catch (Exception ex){
                   try {
                       Thread.sleep(3000);
                   } catch (InterruptedException ignored) {
                   }
                }
            }
        }
    }
}
