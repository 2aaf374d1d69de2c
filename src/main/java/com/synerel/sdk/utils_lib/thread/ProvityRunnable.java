package com.synerel.sdk.utils_lib.thread;

/**
 * A background job run by {@link ThreadPoolUtil}: the work goes in job(), what must follow it
 * (even when it fails) in afterJob(). A named job runs on a thread of that name.
 */
public abstract class ProvityRunnable implements Runnable {

    private final String mName;

    public ProvityRunnable() {
        this(null);
    }

    public ProvityRunnable(String name) {
        mName = name;
    }

    public abstract void job();

    public void afterJob() {
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String old = thread.getName();
        if (mName != null) {
            thread.setName(mName);
        }
        try {
            job();
        } finally {
            afterJob();
            thread.setName(old);
        }
    }
}
