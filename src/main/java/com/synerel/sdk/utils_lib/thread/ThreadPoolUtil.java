/*
 * Runs tasks on one shared cached thread pool, which makes threads as needed and reuses idle ones,
 * and hands tasks to the main thread.
 */
package com.synerel.sdk.utils_lib.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background pool and the hand-over to the UI thread.
 */
public class ThreadPoolUtil {

    private static final ExecutorService sPool = Executors.newCachedThreadPool();
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        sPool.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs synchronously, before this call returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sUiHandler.post(runnable);
        }
    }
}
