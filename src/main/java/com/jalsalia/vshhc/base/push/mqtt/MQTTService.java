/*
 * Android service that keeps an MQTT connection open to receive push messages for this device.
 * onCreate prepares file persistence in the cache directory and the client id. onStartCommand
 * starts a background connect, which subscribes to the topic named by that id. Each message is
 * parsed into PushModel, shown as a notification on the app handler when the push switch is on,
 * and always written to the push log on a pool thread. After a lost connection the service retries
 * with growing waits, and onDestroy disconnects; the connected and connecting flags are shared
 * across these threads.
 */
package com.jalsalia.vshhc.base.push.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import bolts.Task;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.velrara.sdk.userlog.log.LogTracker;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.push.PushModel;
import com.synerel.sdk.base.utils.JsonUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.PushUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class MQTTService extends Service implements MqttCallback{

    private MqttClientPersistence persistence;
    private MqttClient mqtt;
    /**
     * Computed when the class loads, so the application context must already exist by then.
     */
    private static final String FILE_PERSISTENCE = BaseApplication.getAppContext().getCacheDir().getAbsolutePath()
            + "/hhc/mqtt";
    /**
     * Set true only after both connect and subscribe succeed; cleared on connection loss and on
     * disconnect.
     */
    private  boolean connected = false;
    /**
     * Read and written only while holding the lock on this service, so that two connect attempts
     * never overlap.
     */
    private  boolean connecting = false;

    public static String deviceToken;
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.debug("huahaicang_android", "push mqtt 服务creat");
        // The directory is created before the file persistence is built on it.
        File fl = new File(FILE_PERSISTENCE);
        if(!fl.exists()){
            fl.mkdirs();
        }

        persistence = new MqttDefaultFilePersistence(FILE_PERSISTENCE);
        deviceToken = new StringBuffer(AndroidUtils.getDeviceId()).append("huahaicang_android").toString();
        LogUtils.debug("deviceToken",String.valueOf(deviceToken));
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        LogUtils.debug("huahaicang_android", "push mqtt 服务onStartCommand");
        // Repeated start commands during a running attempt are harmless, because connect returns
        // early while connecting is set.
        if(!connected){
            try {
                connect(Constants.MQTT_SERVICE, deviceToken, persistence);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("huahaicang_android", "push mqtt onStartCommand" +
                        "" + " 内连接异常" + e.getMessage());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtils.debug("huahaicang_android", "push mqtt connectionLost");
        connected = false;
        // Waits are 10000*2^i ms: 10 s, 20 s, 40 s and so on up to 5,120,000 ms at i=9, about 2.8
        // hours in total. The loop blocks the thread that delivered connectionLost.
        for (int i = 0; i < 10; i++) {
            try {
                long count = (long) (10000*Math.pow(2,i));
                LogUtils.debug("huahaicang_android", "push mqtt 重新连接前的等待,"+count+"毫秒");
                Thread.sleep(count);
                LogUtils.debug("huahaicang_android", "push mqtt 重新连接前的等待完成");
            } catch (InterruptedException e) {
                // After an interrupt the counter resets, and the loop's i++ makes the next wait 20
                // s. Repeated interrupts therefore restart the schedule and add rounds.
                i = 0;
                e.printStackTrace();
            }

            // Checked after each wait, so a background connect from an earlier round that has
            // since succeeded stops further attempts.
            if(connected) {
                break;
            }
            try {
                // connect only starts the attempt in the background and does not throw when it fails;
                // the next round's check of connected ends the loop once it has succeeded.
                connect(Constants.MQTT_SERVICE,deviceToken, persistence);
            } catch (Exception e) {
                LogUtils.debug("huahaicang_android", "push mqtt connectionLost" +
                        "" + " 内连接异常" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The payload is parsed before the switch check, so a malformed message throws out of this
        // callback even when notifications are off.
        final String content = new String(message.getPayload(), "UTF-8");
        LogUtils.debug("huahaicang_android", "push mqtt messageArrived:"+content);
        final ArrayList<PushModel> result = JsonUtils.parseJson2List(content,PushModel.class);

        // The switch counts as on when it has never been stored.
        if (SharePreferencesUtil.getBoolean("app_push_switch", true)) {

            // The notification is shown on the app's handler thread and uses only the first parsed
            // message.
            FlowerApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        PushUtil.notification(MQTTService.this,result.get(0));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The log is written whatever the switch says.
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                LogTracker.writePushLogToFile(content);
            }
        });
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        LogUtils.debug("huahaicang_android", "push mqtt deliveryComplete");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 在后台连接到MQTT服务器
     * @throws MqttException
     */
    public void connect( final String connStr,  final String clientId,  final MqttClientPersistence persistence) throws MqttException {
       // Check and set under one lock, so a call made while an attempt is running returns at once
       // without starting another.
       synchronized (this) {
           if (connecting) {
               return;
           }
           connecting = true;
       }
       Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                try {
                    LogUtils.debug("huahaicang_android", "push mqtt 开始连接");
                    // Any earlier client is closed before it is replaced, and errors from closing
                    // are ignored.
                    if (mqtt != null) {
                        try {
                            mqtt.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    mqtt = new MqttClient(connStr, clientId, persistence);
                
                    MqttConnectOptions connOpts = new MqttConnectOptions();
                    // A 5-second keepalive, plus cleanSession false, lets the broker keep this
                    // client id's subscription and queued QoS 1 messages across reconnects.
                    connOpts.setKeepAliveInterval(5);
                    connOpts.setCleanSession(false);
                    connOpts.setConnectionTimeout(15);
                    // The callback is set before connecting, so messages and loss events from this
                    // client reach the service.
                    mqtt.setCallback(MQTTService.this);
                    mqtt.connect(connOpts);
                    // the messages of this device come on its own topic
                    mqtt.subscribe(clientId, 1);
                    connected = true;
                    LogUtils.debug("huahaicang_android", "push mqtt 连接成功");
                } catch (Throwable e) {
                    LogUtils.debug("huahaicang_android", "push mqtt 异常 "+e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Cleared in finally, so a failed attempt does not block later calls to
                    // connect.
                    synchronized (MQTTService.this) {
                        connecting = false;
                    }
                }
                return null;
            }
        });
    }

    /**
     * 断开对MQTT服务器的连接
     */
    public  void disconnect() {
        LogUtils.debug("huahaicang_android", "push mqtt 主动断开连接");
        // connected is cleared at once, while the disconnect itself runs later on a pool thread.
        if(mqtt!=null) {
            connected = false;
            ThreadPoolUtil.execute(new ProvityRunnable() {
                @Override
                public void job() {
                    try {
                        mqtt.disconnect();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Only disconnects; the client object is not closed here.
        disconnect();
        super.onDestroy();
    }
}
