/*
 * Schedules coupon countdown alarms with AlarmManager and turns them into local broadcasts for ten
 * minutes left, five minutes left and finished. startTickTimer cancels earlier alarms, then sets
 * new ones against elapsed realtime for each positive countdown from the controller. The first
 * getAlarmManager call fetches the service and registers the receiver on the application context.
 * stopCountDownTimer cancels whichever PendingIntents have been created.
 */
package com.synerel.sdk.cart.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;

/**
 * 基于AlarmManager的优惠码定时器
 */
class AlarmAgioTimer extends AgioTimer {

    protected  AlarmManager mAlarmManager;

    protected final String ACTION_LAST_FIVE_MIN = "AGIO_ACTION_LAST_FIVE_MIN";
    protected final String ACTION_LAST_TEN_MIN = "AGIO_ACTION_LAST_TEN_MIN";
    protected final String ACTION_FINISH = "AGIO_ACTION_FINISH";

    protected PendingIntent mLastFiveMinPI;
    protected PendingIntent mLastTenMinPI;
    protected PendingIntent mFinishPI;


    protected BroadcastReceiver mAlarmBC;

    public AlarmAgioTimer(CartController controller) {
        super(controller);

        // Maps each alarm action to a local broadcast name; intents with any other action are
        // ignored.
        mAlarmBC = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context,
                                  Intent intent) {
                String action = intent.getAction();

                if (ACTION_FINISH.equals(action)) {
                    LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_TIMER_FINISH);
                } else if (ACTION_LAST_FIVE_MIN.equals(action)) {
                    LocalBroadcasts.sendLocalBroadcast("five_min_notification");
                } else if (ACTION_LAST_TEN_MIN.equals(action)){
                    LocalBroadcasts.sendLocalBroadcast("ten_min_notification");
                 }
                }
        };

    }

    /**
     * Synchronized so that the service lookup and the receiver registration happen only once,
     * whichever method calls first.
     */
    protected synchronized AlarmManager getAlarmManager() {
        if(mAlarmManager == null) {
            mAlarmManager = (AlarmManager)BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_LAST_TEN_MIN);
            intentFilter.addAction(ACTION_LAST_FIVE_MIN);
            intentFilter.addAction(ACTION_FINISH);
            BaseApplication.getAppContext().registerReceiver(mAlarmBC, intentFilter);
        }
        return mAlarmManager;
    }

    @Override
    protected void startTickTimer(Context context) {
        // Cancelling first keeps alarms from an earlier start from firing alongside the new
        // schedule.
        stopCountDownTimer();
        if (mCartController.isCartEmpty()) {
            return;
        }


        if (mCartController.getTimeLists() == null || mCartController.getTimeLists().size() == 0) {
            return;
        }

        int nSize = mCartController.getTimeLists().size();
        // Setting an alarm for the same PendingIntent replaces the earlier one, so each later item
        // overwrites the schedule. A later item too short for a warning leaves the earlier warning
        // alarm in place.
        for (int i = 0; i < nSize; i++) {
            // Seconds become milliseconds. Example: 900 s gives 900000 ms, so the ten-minute alarm
            // fires at now + 300000, the five-minute one at now + 600000 and the finish at now +
            // 900000.
            long mTime = mCartController.getTimeLists().get(i).relativeCountDownTime * 1000L;
            if (mTime > 0) {
                if (mTime > mTenTime) {
                   if(mLastTenMinPI == null) {
                       // All three use request code 0 and stay distinct through their actions.
                       // They are cached so that cancel receives the same PendingIntent that was
                       // set.
                       mLastTenMinPI = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_LAST_TEN_MIN), 0);
                   }

                    // ELAPSED_REALTIME counts time spent asleep but does not wake the device, so a
                    // due alarm is delivered when the device next wakes.
                    getAlarmManager().set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (mTime - mTenTime), mLastTenMinPI);
                }

                if (mTime > mFiveTime) {
                    if(mLastFiveMinPI == null) {
                        mLastFiveMinPI = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_LAST_FIVE_MIN), 0);
                    }

                    getAlarmManager().set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (mTime - mFiveTime), mLastFiveMinPI);

                }

                if(mFinishPI == null) {
                    mFinishPI = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_FINISH), 0);
                }

                getAlarmManager().set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + mTime, mFinishPI);
            }
        }
    }

    @Override
    protected void stopCountDownTimer() {
        // No alarm manager means no alarm has ever been set, so there is nothing to cancel.
        if (mAlarmManager == null) {
            return;
        }

        if(mLastTenMinPI!= null) {
            getAlarmManager().cancel(mLastTenMinPI);
        }

        if(mLastFiveMinPI!= null) {
            getAlarmManager().cancel(mLastFiveMinPI);
        }

        if(mFinishPI!= null) {
            getAlarmManager().cancel(mFinishPI);
        }
    }


}
