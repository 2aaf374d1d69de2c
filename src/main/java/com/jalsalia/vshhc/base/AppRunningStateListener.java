/*
 * Tracks how many activities are started and how many are resumed to tell whether the app is
 * visible and in the foreground. It sends local broadcasts when the app as a whole becomes visible
 * or hidden. The counts are only correct if this listener gets every start/stop and resume/pause
 * pair of the process.
 */
package com.jalsalia.vshhc.base;

import android.app.Activity;
import android.os.Bundle;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.activitylifecycle.ActivityLifecycleListener;

public class AppRunningStateListener implements ActivityLifecycleListener {
    static String TAG = AppRunningStateListener.class.getSimpleName();

    /**
     * Started but not yet stopped; a value above 0 means the app is visible.
     */
    private int mVisibleCount = 0;// 可视（未被遮住）的Activity数量
    /**
     * Resumed but not yet paused; a value above 0 means the app is in the foreground.
     */
    private int mForegroundCount = 0;/**前台展示出来Activity数量*/
    private Activity mForegroundActivity;/**前台的Activity*/

    public AppRunningStateListener() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 应用切到前台
        if(!isAppVisible()){
            LocalBroadcasts.sendLocalBroadcast("action_app_return_foreground");
        }

        mVisibleCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mForegroundActivity = activity;
        mForegroundCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mForegroundCount--;
        // Cleared on every pause, so it is null in the gap between one activity's pause and the
        // next one's resume.
        mForegroundActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mVisibleCount--;
        // Checked after the decrement, so only the stop that brings the count to 0 sends the
        // background broadcast.
        if(!isAppVisible()){
            // 应用切到后台
            LocalBroadcasts.sendLocalBroadcast("action_app_in_background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public Activity getForegroundActivity() {
        return mForegroundActivity;
    }

    public boolean isAppInForeground(){
        return mForegroundCount > 0;
    }

    public boolean isAppVisible() {
        return mVisibleCount > 0;
    }
}
