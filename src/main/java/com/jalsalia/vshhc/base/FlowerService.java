/*
 * Registers the device for push through PushAPI and then starts MQTTService. Registration runs on
 * a PushRegisterThread, which locks on the service instance so only one attempt runs at a time,
 * and the shared isRegister flag records whether the last attempt succeeded. A start command with
 * the "push" action reuses a successful registration. Local broadcasts for login success, logout
 * and "REST_WARE_HOUSE" clear the flag and force a fresh registration. The receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.jalsalia.vshhc.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.SessionActionConstants;
import com.jalsalia.vshhc.base.push.PushAPI;
import com.jalsalia.vshhc.base.push.mqtt.MQTTService;
import com.jalsalia.vshhc.base.utils.LogUtils;

public class FlowerService extends Service {
    PushAPI api;

    /**
     * Written by the broadcast receiver on the main thread and by worker threads; volatile so each
     * thread reads the latest value.
     */
    volatile boolean isRegister = false;
    private BroadcastReceiver mBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each of the three actions is handled the same way: clear the flag, then start a
            // forced registration thread.
            if (action.equals(SessionActionConstants.SESSION_LOGIN_SUCCESS)) {
                LogUtils.debug("huahaicang_android", "检测到登陆成功");
                isRegister = false;
                new PushRegisterThread(true).start();
            } else if (action.equals(SessionActionConstants.SESSION_LOGOUT)) {
                LogUtils.debug("huahaicang_android", "检测到退出登录");
                isRegister = false;
                new PushRegisterThread(true).start();
            } else if (action.equals("REST_WARE_HOUSE")) {
                LogUtils.debug("huahaicang_android", "检测到分仓发生变化");
                isRegister = false;
                new PushRegisterThread(true).start();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.debug("huahaicang_android", "push FlowerService onCreate");
        api = new PushAPI(this);
        String[] actions = new String[]{SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_LOGOUT, "REST_WARE_HOUSE"};
        LocalBroadcasts.registerLocalReceiver(mBroadCastReceiver, actions);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("huahaicang_android", "push FlowerService onStartCommand");
        if (null == intent) {
            // Every branch returns START_NOT_STICKY, so the system does not recreate the service
            // after killing it.
            return Service.START_NOT_STICKY;
        } else {
            if (!TextUtils.isEmpty(intent.getAction()) && "push".equals(intent.getAction())) {
                // Unforced: if an earlier registration succeeded, the thread only starts
                // MQTTService again instead of registering.
                new PushRegisterThread().start();
            }
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("huahaicang_android", "push flowerservice destory");
        LocalBroadcasts.unregisterLocalReceiver(mBroadCastReceiver);
    }

    /**
     * Worker that makes the blocking registerPush call off the main thread; force skips the check
     * of the cached isRegister flag.
     */
    class PushRegisterThread extends Thread {
        private final boolean force;

        PushRegisterThread() {
            this(false);
        }

        PushRegisterThread(boolean force) {
            this.force = force;
        }

        @Override
        public void run() {
            super.run();
            LogUtils.debug("huahaicang_android", "push PushThread start");
            // Locking on the outer service serializes the threads, so a forced and an unforced
            // thread never run registerPush at the same time.
            synchronized (FlowerService.this) {
                try {
                    if (isRegister && !force) {
                        LogUtils.debug("huahaicang_android", "push 已注册,启动MQTT服务");
                        Intent mqttIntent = new Intent(FlowerService.this, MQTTService.class);
                        startService(mqttIntent);
                    } else {
                        // Cleared first so that if registerPush throws, the flag stays false and
                        // the next unforced start tries to register again.
                        isRegister = false;
                        isRegister = api.registerPush();
                        if (isRegister) {
                            LogUtils.debug("huahaicang_android", "push 注册完毕,启动MQTT服务");
                            Intent mqttIntent = new Intent(FlowerService.this, MQTTService.class);
                            startService(mqttIntent);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
