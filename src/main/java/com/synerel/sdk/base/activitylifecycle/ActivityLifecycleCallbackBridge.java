/*
 * Fans each activity lifecycle callback out to every registered ActivityLifecycleListener in
 * registration order. The list is guarded by its own lock for register, unregister and
 * snapshotting; each callback copies the list to an array under the lock and then calls listeners
 * outside it. A listener may therefore register or unregister during dispatch without a
 * ConcurrentModificationException, and the lock is never held while listener code runs. Changes
 * made during a dispatch take effect from the next callback.
 */
package com.synerel.sdk.base.activitylifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * ActivityLifecycleCallbacks 桥，管理所有 ActivityLifecycleListener
 */
public class ActivityLifecycleCallbackBridge implements ActivityLifecycleListener {

    /**
     * ArrayList allows duplicates: a listener added twice is called twice per event, and one
     * unregister removes only one copy.
     */
    private final ArrayList<ActivityLifecycleListener> mActivityLifecycleListeners = new ArrayList<>();

    public ActivityLifecycleCallbackBridge() { }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Null means no listeners, so the loop is skipped.
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            // Casts back from Object because toArray() without an argument returns Object[].
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivityCreated(activity, bundle);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivityStarted(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivityStopped(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivitySaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Object[] lifecycleCallbacks = lifecycleToArray();
        if (lifecycleCallbacks != null) {
            for (int i = 0; i < lifecycleCallbacks.length; i++) {
                ((ActivityLifecycleListener) lifecycleCallbacks[i]).onActivityDestroyed(activity);
            }
        }
    }

    public void registerActivityLifecycle(ActivityLifecycleListener listener) {
        // Same lock as lifecycleToArray, so a snapshot never sees a half-finished add.
        synchronized (mActivityLifecycleListeners) {
            mActivityLifecycleListeners.add(listener);
        }
    }

    public void unregisterActivityLifecycle(ActivityLifecycleListener listener) {
        synchronized (mActivityLifecycleListeners) {
            // remove uses equals and drops the first match; unregistering a listener that was
            // never added does nothing.
            mActivityLifecycleListeners.remove(listener);
        }
    }

    /**
     * Returns null rather than an empty array when no listener is registered, avoiding an
     * allocation on each callback; callers must check for null.
     */
    private Object[] lifecycleToArray() {
        Object[] lifecycleCallbacks = null;
        synchronized (mActivityLifecycleListeners) {
            if (mActivityLifecycleListeners.size() > 0) {
                lifecycleCallbacks = mActivityLifecycleListeners.toArray();
            }
        }
        return lifecycleCallbacks;
    }
}
