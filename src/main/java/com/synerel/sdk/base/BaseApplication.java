package com.synerel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.synerel.sdk.base.activitylifecycle.ActivityLifecycleListener;
import com.synerel.sdk.base.activitylifecycle.BaseActivityLifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's Application: the app context, the main-thread handler and the server time offset for every SDK
 * module, and the activity lifecycle bridge that the app's listeners register with.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;
    private static Handler sHandler;

    /** Device clock minus server clock, in milliseconds. */
    public static long time_delta;

    private final BaseActivityLifecycleCallbacks mLifecycleCallbacks = new BaseActivityLifecycleCallbacks();
    private final List<Activity> mActivities = new ArrayList<>();

    public static Context getAppContext() {
        return sInstance;
    }

    public static Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The app's AQuery fork makes its no-argument queries on the application context.
        com.androidquery.util.AQUtility.setContext(this);
        getHandler();
        registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        mLifecycleCallbacks.registerActivityLifecycle(new ActivityLifecycleListener() {
            @Override public void onActivityCreated(Activity activity, android.os.Bundle bundle) { mActivities.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { mActivities.remove(activity); }
        });
    }

    public void registerActivityLifecycle(ActivityLifecycleListener listener) {
        mLifecycleCallbacks.registerActivityLifecycle(listener);
    }

    /** Finishes every open screen and ends the process. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        killProcess();
    }
}
