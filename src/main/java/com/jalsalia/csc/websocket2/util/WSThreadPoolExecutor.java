/*
 * Holds one static pool for the process. createService must run before submit, shutdown or
 * isShutDown, which use service directly, and calling it again replaces the pool without stopping
 * the old one.
 */
package com.jalsalia.csc.websocket2.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WSThreadPoolExecutor {

    private static ExecutorService service;

    public static void createService() {
        // Because the queue is unbounded, no thread beyond the 3 core ones is created and extra
        // tasks wait in the queue.
        service = new ThreadPoolExecutor(3, 10, 2,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static Future<?> submit(Runnable run) {
        return service.submit(run);
    }

    public static void shutdown() {
        service.shutdown();
        service.shutdownNow();
    }

    public static boolean isShutDown() {
        if (service.isShutdown()) {
            return true;
        }
        if (service.isTerminated()) {
            return true;
        }
        return false;
    }
}
