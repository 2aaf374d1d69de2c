/*
 * Runs a WebSocket chat link and passes its events to listeners held in static maps. A remote
 * caller reaches it through the ChatServiceAidl binder returned by onBind. connectServer runs
 * connect, which builds a VChatMsgListener, starts a WebSocket2Task on the cached pool and waits
 * up to 15 seconds; startTask then launches heartbeat and reconnect tasks that both receive the
 * static wsClient. Incoming text goes through handleMsg, which counts it, disconnects on an
 * "OFFNOW" type and forwards it as "MESSAGE" to every OnReceiveMsgListener. Speech callbacks that
 * arrive over the binder are relayed to every registered VChatSpeechListener.
 */
package com.jalsalia.vchat2.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.csc.chat2.vo.MessageVo;
import com.jalsalia.vchat2.aidl.ChatServiceAidl;
import com.jalsalia.vchat2.callback.OnReceiveMsgListener;
import com.jalsalia.vchat2.speech.VChatSpeechListener;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.NotifyUtils;
import com.jalsalia.vchat2.ws.HeartBeat2Task;
import com.jalsalia.vchat2.ws.Reconnect2Task;
import com.jalsalia.vchat2.ws.VChatMsgListener;
import com.jalsalia.vchat2.ws.WebSocket2Task;
import com.jalsalia.vchat2.ws.WebSocketClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import okio.ByteString;

public class Chat2Service extends Service {

    private static final String TAG = "Chat2Service";

    private String senderId;
    private String token;
    private String sdkChatId;
    public static Map<String, Object> paramsMap = new HashMap<String, Object>();
    /**
     * Static and only read in this class: startTask hands its current value to the heartbeat and
     * reconnect tasks, and doTimeOutDisConnect closes it when non-null.
     */
    public static WebSocketClient wsClient;
    /**
     * Each of these three tasks is cancelled before it is replaced, so calling connect again does
     * not leave the previous task uncancelled.
     */
    private WebSocket2Task connectTask;
    private HeartBeat2Task heartBeat2Task;
    private Reconnect2Task reconnect2Task;
    private VChatMsgListener msgListener;
    /**
     * Created in onCreate and shut down in onDestroy. A cached pool gives each long-running task
     * its own thread, whereas AsyncTask's default serial executor would queue the reconnect task
     * behind the heartbeat task.
     */
    private ExecutorService executorService;
    /**
     * Keyed by a string the caller chooses. Putting an existing key replaces that key's listener,
     * and a null listener is stored but skipped when notifying.
     */
    private static Map<String, OnReceiveMsgListener> receiveMsgListeners = Collections.synchronizedMap(new HashMap<String, OnReceiveMsgListener>());
    /**
     * Keyed the same way as the message listeners; a repeated key replaces the earlier speech
     * listener.
     */
    private static Map<String, VChatSpeechListener> speechListeners = new HashMap<String, VChatSpeechListener>();
    /**
     * connectServer blocks the calling binder thread for up to about 15 seconds while connect
     * waits. disConnect blocks it for up to 5 seconds.
     */
    private ChatServiceAidl.Stub stub = new ChatServiceAidl.Stub() {

        @Override
        public void connectServer(String sender, String tokenVal) throws RemoteException {
            connect(sender, tokenVal);
        }

        @Override
        public void disConnect() throws RemoteException {
            doTimeOutDisConnect();
        }

        @Override
        public void onResult(String result, boolean isLast) throws RemoteException {
            // Each speech callback goes to every registered listener in the map's iteration order,
            // and null values are skipped.
            if (speechListeners != null && !speechListeners.isEmpty()) {
                for (VChatSpeechListener listener : speechListeners.values()) {
                    if (listener != null) {
                        listener.onResult(result, isLast);
                    }
                }
            }
        }

        @Override
        public void onError(String error) throws RemoteException {
            if (speechListeners != null && !speechListeners.isEmpty()) {
                for (VChatSpeechListener listener : speechListeners.values()) {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            }
        }

        @Override
        public void onBeginOfSpeech() throws RemoteException {
            if (speechListeners != null && !speechListeners.isEmpty()) {
                for (VChatSpeechListener listener : speechListeners.values()) {
                    if (listener != null) {
                        listener.onBeginOfSpeech();
                    }
                }
            }
        }

        @Override
        public void onEndOfSpeech() throws RemoteException {
            if (speechListeners != null && !speechListeners.isEmpty()) {
                for (VChatSpeechListener listener : speechListeners.values()) {
                    if (listener != null) {
                        listener.onEndOfSpeech();
                    }
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2) throws RemoteException {
            if (speechListeners != null && !speechListeners.isEmpty()) {
                for (VChatSpeechListener listener : speechListeners.values()) {
                    if (listener != null) {
                        // The binder method carries only three ints, so listeners always get a
                        // null Bundle here.
                        listener.onEvent(eventType, arg1, arg2, null);
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(TAG, "onBind");
        return stub;
    }

    @Override
    public void onCreate() {
        LogUtils.i(TAG, "onCreate");
        super.onCreate();
        executorService = Executors.newCachedThreadPool();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand");
        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it; the binding in VchatService is what keeps it in use.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
        super.onDestroy();
        // shutdownNow interrupts the running connect, heartbeat and reconnect tasks, and it
        // rejects any task submitted later.
        NotifyUtils.cancelAll(getApplicationContext());
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
        }
    }

    public static void registerMsgListener(String key, OnReceiveMsgListener listener) {
        receiveMsgListeners.put(key, listener);
    }

    public static void unregisterMsgListener(String key) {
        if (receiveMsgListeners.containsKey(key)) {
            receiveMsgListeners.remove(key);
        }
    }

    /**
     * The event types sent are CONNECTING, CONNECT_ERROR, DISCONNECT, CONNECT_FINISH and MESSAGE,
     * and msg is null for every type except MESSAGE.
     */
    protected void notifyMsgListener(String contentType, String msg) {
        Log.i(TAG, "contentType=" + contentType + " & msg=" + msg);
        if ((receiveMsgListeners != null) && (!receiveMsgListeners.isEmpty())) {
            List<OnReceiveMsgListener> listeners;
            // A synchronizedMap still needs its own lock held while its values are copied.
            // Iterating the copy lets a listener register or unregister from inside onReceive
            // without a ConcurrentModificationException.
            synchronized (receiveMsgListeners) {
                listeners = new ArrayList<OnReceiveMsgListener>(receiveMsgListeners.values());
            }
            for (OnReceiveMsgListener listener : listeners) {
                if (listener != null) {
                    try {
                        listener.onReceive(contentType, msg);
                    } catch (Exception e) {
                        // One failing listener is logged, and the remaining listeners are still
                        // called.
                        Log.e(TAG, "notifyMsgListener", e);
                    }
                }
            }
        }
    }

    /**
     * Stores the credentials that getChatParam returns to the heartbeat and picks a fresh random
     * sdkChatId on every call.
     */
    private void connect(final String senderId, final String token) {
        this.senderId = senderId;
        this.token = token;
        sdkChatId = UUID.randomUUID().toString();
        notifyMsgListener("CONNECTING", null);
        msgListener = new VChatMsgListener() {

            @Override
            public void onMessage(String text) {

                handleMsg(text);
            }

            @Override
            public void onMessage(ByteString bytes) {

            }

            // Tells VchatService that the socket is open. Its receiver routes ACTION_TYPE 1 with
            // SUB_TYPE 1 to onDoAction("active_te_vchat_ws_connect", {sender, token,
            // open="true"}).
            @Override
            public void onOpen(Response response) {

                try {
                    // This local map shadows the static paramsMap field, which is left untouched.
                    Map<String, Object> paramsMap = new HashMap<String, Object>();
                    paramsMap.put("sender", senderId);
                    paramsMap.put("token", token);
                    paramsMap.put("open", "true");
                    Intent intent = new Intent();
                    intent.setAction("com.jalsalia.vchat2.doaction");
                    // setPackage limits the broadcast to receivers in this app's own package.
                    intent.setPackage(getPackageName());
                    intent.putExtra(VchatService.ACTION_TYPE, 1);
                    intent.putExtra(VchatService.ACTION_KEY, "active_te_vchat_ws_connect");
                    intent.putExtra(VchatService.ACTION_VAL, JsonUtil.mapToStr(paramsMap));
                    intent.putExtra(VchatService.SUB_TYPE, 1);
                    sendBroadcast(intent);
                } catch (Exception e) {
                    Log.e(TAG, "active_te_vchat_ws_connect", e);
                }
            }

            @Override
            public void onFailure(Throwable paramThrowable, Response response) {

                notifyMsgListener("CONNECT_ERROR", null);
            }

            // onClosing and onClosed both report DISCONNECT, so one close can reach listeners as
            // two DISCONNECT events.
            @Override
            public void onClosing(int code, String reason) {

                notifyMsgListener("DISCONNECT", null);
            }

            @Override
            public void onClosed(int code, String reason) {

                notifyMsgListener("DISCONNECT", null);
            }
        };
        if (connectTask != null && !connectTask.isCancelled()) {
            connectTask.cancel(true);
        }
        connectTask = new WebSocket2Task(this, msgListener);
        // Before Honeycomb, execute() already ran tasks in parallel. From Honeycomb on it is
        // serial, so the pool is passed explicitly; the same branch repeats for every task below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            connectTask.execute();
        } else {
            connectTask.executeOnExecutor(executorService);
        }
        try {
            // Waits at most 15000 ms. A timeout, interruption or task failure is only logged, so
            // startTask still runs and sends CONNECT_FINISH whether or not the link came up.
            connectTask.get(15000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Log.e(TAG, "connect time out", e);
        }
        startTask();
    }

    /**
     * synchronized so that two overlapping calls cannot interleave the cancel-and-replace of the
     * heartbeat and reconnect fields.
     */
    private synchronized void startTask() {

        notifyMsgListener("CONNECT_FINISH", null);
        //开启心跳线程
        if (heartBeat2Task != null && !heartBeat2Task.isCancelled()) {
            heartBeat2Task.cancel(true);
        }
        // The heartbeat task receives the message listener, the current wsClient and this service.
        heartBeat2Task = new HeartBeat2Task(msgListener, wsClient, this, null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            heartBeat2Task.execute();
        } else {
            heartBeat2Task.executeOnExecutor(executorService);
        }
        //开启重连检测线程
        if (reconnect2Task != null && !reconnect2Task.isCancelled()) {
            reconnect2Task.cancel(true);
        }
        reconnect2Task = new Reconnect2Task(wsClient);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            reconnect2Task.execute();
        } else {
            reconnect2Task.executeOnExecutor(executorService);
        }
    }

    /**
     * Runs the close on a pool thread while the caller waits up to 5 seconds, so the binder thread
     * never calls close itself.
     */
    private void doTimeOutDisConnect() {
        try {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... aVoid) {

                    if (wsClient != null) {
                        wsClient.close();
                    }
                    return null;
                }
            };
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                task.execute();
            } else {
                task.executeOnExecutor(executorService);
            }
            // A timeout or an exception thrown by the task is caught below. The close may still
            // finish later on its pool thread.
            task.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtils.e(TAG, "disConnect error", e);
        } finally {
            // The finally block cancels the heartbeat and reconnect tasks even when the close
            // times out or throws. connectTask is not cancelled here.
            if (heartBeat2Task != null && !heartBeat2Task.isCancelled()) {
                heartBeat2Task.cancel(true);
            }
            if (reconnect2Task != null && !reconnect2Task.isCancelled()) {
                reconnect2Task.cancel(true);
            }
        }
    }

    public static void addSpeechListener(String key, VChatSpeechListener listener) {
        speechListeners.put(key, listener);
    }

    public static void removeSpeechListener(String key) {
        if (speechListeners.containsKey(key)) {
            speechListeners.remove(key);
        }
    }

    /**
     * What the heartbeat carries: sender id, token, device kind ("" for the default) and how many
     * messages this link has received.
     */
    public String[] getChatParam() {
        return new String[]{senderId, token, "", String.valueOf(msgIndex)};
    }

    private volatile int msgIndex;

    private void handleMsg(String msg) {
        // Null or blank frames are dropped before counting, so they neither raise msgIndex nor
        // reach listeners.
        if (msg == null || msg.trim().isEmpty()) {
            return;
        }
        // Counted before parsing, so every non-blank frame adds one, including ones that fail to
        // parse.
        msgIndex++;
        // Only text starting with "{" is parsed. A frame such as "ping" is counted and forwarded
        // without parsing.
        if (msg.startsWith("{")) {
            try {
                MessageVo messageVo = JsonUtil.formatJSON(msg, MessageVo.class);
                // A parse failure, or a null type that throws on equals, is caught and logged, and
                // the message is still forwarded.
                if (messageVo.getType().equals("OFFNOW")) {
                    // An OFFNOW message closes the link and cancels both tasks, and it is then
                    // still delivered as MESSAGE.
                    doTimeOutDisConnect();
                }
            } catch (Exception e) {
                Log.e(TAG, "doOffNow", e);
            }
        }
        notifyMsgListener("MESSAGE", msg);
    }
}
