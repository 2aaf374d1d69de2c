/*
 * Schedules two chained alarms through AlarmManager. startNotifyAlarm sets a notify alarm; when it
 * fires, the receiver shows a notification and sets a clear alarm. When that fires, the receiver
 * asks the server to clear cart discounts and, on a pool thread, reports each cart countdown entry
 * as a JSON event. Each pending intent field is nulled once its alarm fires or is cancelled, so
 * the stop methods only act on a still-pending alarm.
 */
package com.jalsalia.vshhc.sale.controller;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.FlowerNotificationManager;
import com.jalsalia.vshhc.base.network.networks.AgioActiveNetworks;
import com.jalsalia.vshhc.sale.model.cp.ClearAgioProperty;

import java.util.ArrayList;
import java.util.List;

public class AgioClearTimer {

    private static AgioClearTimer mInstance;
    private static Object mLock = new Object();
    private AlarmManager mAlarmManager;

    private PendingIntent mNotifyPendingIntent;
    private PendingIntent mClearPendingIntent;

    public static final String ACTION_AGIO_CLEAR = "action_agio_clear";     //去除打折活动
    public static final String ACTION_AGIO_NOTIFY = "action_agio_notify";   //推送通知栏

    /**
     * Registered the first time getAlarmManager runs, which each start method does before setting
     * its alarm.
     */
    protected BroadcastReceiver mAlarmBC = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (ACTION_AGIO_CLEAR.equals(action)) {

                // The clear request goes out with an empty callback, so its result is not observed
                // here.
                AgioActiveNetworks.clearAgioInCart(new VipAPICallback() {});
                mClearPendingIntent = null;

                ThreadPoolUtil.execute(new ProvityRunnable() {
                    @Override
                    public void job() {
                        try {
                            List<CountDownTimeInfo> timeLists = CartCreator.getCartController().getTimeLists();
                            if (timeLists != null && timeLists.size() > 0) {

                                CartController controller = CartCreator.getCartController();
                                List<ClearAgioProperty> list = new ArrayList<>();
                                long cleanTime = System.currentTimeMillis();
                                for (CountDownTimeInfo timeInfo : timeLists) {

                                    ClearAgioProperty clearAgioProperty = new ClearAgioProperty();
                                    clearAgioProperty.clean_time = cleanTime;
                                    clearAgioProperty.size_id = timeInfo.sizeId;
                                    // The 1000L multiply is done in long arithmetic before the
                                    // controller turns it into a remaining time.
                                    clearAgioProperty.left_time = controller.getElapsedRemainingTime(timeInfo.relativeCountDownTime * 1000L);
                                    clearAgioProperty.type = 1;

                                    list.add(clearAgioProperty);
                                }

                                String property = new Gson().toJson(list);
                                CpEvent.trig(CpBaseDefine.EVENT_CLEAN_GOODS, property);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            } else if (ACTION_AGIO_NOTIFY.equals(action)) {
                // Scaled by 1000 for the clear alarm: a value of 300 schedules the clear 300000 ms
                // after this notification.
                int clearCartTime = StartUpInfoConfiguration.getInstance().getCartClearTimeAfterExitBackend();
                FlowerNotificationManager.getInstance().showClearAgioNotification(FlowerApplication.getAppContext(), clearCartTime);
                startClearAlarm(clearCartTime * 1000);
                mNotifyPendingIntent = null;
            }
        }
    };

    public static AgioClearTimer getInstance() {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new AgioClearTimer();
                }
            }
        }
        return mInstance;
    }

    //返回至后台达到一定时间提示推送提示
    public void startNotifyAlarm() {
        AlarmManager alarmManager = getAlarmManager();

        Intent i = new Intent(ACTION_AGIO_NOTIFY);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier notify intent, so a second
        // start overrides the first schedule. The notify and clear actions differ, so their
        // intents never replace each other.
        mNotifyPendingIntent = PendingIntent.getBroadcast(BaseApplication.getAppContext(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        if (mNotifyPendingIntent != null) {
            // Scaled by 1000, so 60 becomes 60000 ms. ELAPSED_REALTIME counts from boot including
            // sleep but does not wake the device, so delivery can wait until it is awake.
            long triggerAtMillis = StartUpInfoConfiguration.getInstance().getCartClearPushAfterExitBackend() * 1000;
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerAtMillis, mNotifyPendingIntent);
        }
    }

    //停止从后台返回前台
    public void stopNotifyAlarm() {
        if (mNotifyPendingIntent != null) {
            AlarmManager alarmManager = getAlarmManager();
            alarmManager.cancel(mNotifyPendingIntent);
            mNotifyPendingIntent = null;
        }
    }

    public void startClearAlarm(long failedTime) {
        AlarmManager alarmManager = getAlarmManager();
        Intent i = new Intent(ACTION_AGIO_CLEAR);
        mClearPendingIntent = PendingIntent.getBroadcast(BaseApplication.getAppContext(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        if (mClearPendingIntent != null) {
            // failedTime is taken as milliseconds and added directly, with no scaling.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + failedTime, mClearPendingIntent);
        }
    }

    public void stopClearAlarm() {
        if (mClearPendingIntent != null) {
            AlarmManager alarmManager = getAlarmManager();
            alarmManager.cancel(mClearPendingIntent);
            mClearPendingIntent = null;
        }
    }

    /**
     * Cancels both stages, so a pending notify cannot go on to schedule a clear.
     */
    public void stopAllAlarm() {
        stopNotifyAlarm();
        stopClearAlarm();
    }

    /**
     * Synchronized so the lookup and receiver registration run once even when first calls race.
     */
    private synchronized AlarmManager getAlarmManager() {
        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_AGIO_CLEAR);
            filter.addAction(ACTION_AGIO_NOTIFY);
            // Android 13 and later take an export flag here. Not exported keeps out broadcasts
            // from other apps, while this app's own pending intents still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BaseApplication.getAppContext().registerReceiver(mAlarmBC, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                BaseApplication.getAppContext().registerReceiver(mAlarmBC, filter);
            }
        }
        return mAlarmManager;
    }
}
