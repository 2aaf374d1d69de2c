/*
 * Implements Application.ActivityLifecycleCallbacks by handing every callback unchanged to a
 * private ActivityLifecycleCallbackBridge, which fans it out to listeners. Code wanting lifecycle
 * events registers an ActivityLifecycleListener here instead of implementing the full Android
 * interface; registration and unregistration are delegated to the same bridge.
 */
package com.synerel.sdk.base.activitylifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * ActivityLifecycleCallbacks 的桥接入口
 */
public class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once in the constructor and final, so every callback and registration uses the same
     * listener list.
     */
    private final ActivityLifecycleCallbackBridge mActivityLifecycleBridge;

    public BaseActivityLifecycleCallbacks() {
        mActivityLifecycleBridge = new ActivityLifecycleCallbackBridge();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The bundle is passed through as Android supplied it, so listeners get null on a first
        // creation.
        mActivityLifecycleBridge.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivityLifecycleBridge.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivityLifecycleBridge.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mActivityLifecycleBridge.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityLifecycleBridge.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        mActivityLifecycleBridge.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityLifecycleBridge.onActivityDestroyed(activity);
    }

    public void registerActivityLifecycle(ActivityLifecycleListener listener) {
        mActivityLifecycleBridge.registerActivityLifecycle(listener);
    }

    public void unregisterActivityLifecycle(ActivityLifecycleListener listener) {
        mActivityLifecycleBridge.unregisterActivityLifecycle(listener);
    }
}
