/*
 * Has the same seven methods as Application.ActivityLifecycleCallbacks, and none has a default
 * body, so each implementation supplies all seven, even empty ones, as BaseApplication's does.
 */
package com.synerel.sdk.base.activitylifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * A listener of every screen's lifecycle, registered through BaseApplication.registerActivityLifecycle.
 */
public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    void onActivityDestroyed(Activity activity);
}
