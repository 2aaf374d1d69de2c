package com.synerel.sdk.utils_lib.thread;

/**
 * A background job run by {@link ThreadPoolUtil}: the work goes in job().
 */
public abstract class ProvityRunnable implements Runnable {

    public abstract void job();

    @Override
    public void run() {
        job();
    }
}
