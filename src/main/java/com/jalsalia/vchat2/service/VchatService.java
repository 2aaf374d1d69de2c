/*
 * Connects the host app's callbacks to the chat UI over the VChatAidl binder. Each call is
 * forwarded to a statically set listener or speech manager, and the isSet methods report which
 * ones exist. onStartCommand starts and binds Chat2Service and keeps its ChatServiceAidl in
 * chatBinder, so speech events from startSpeech reach Chat2Service's speech listeners. A receiver
 * for "com.jalsalia.vchat2.doaction", such as the open notice Chat2Service broadcasts, is turned
 * into onDoAction or onPageLoadAction calls. doExit, run from serviceIsExit or onDestroy, clears
 * the callbacks, unbinds and clears the speech manager.
 */
package com.jalsalia.vchat2.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import androidx.annotation.Nullable;
import android.util.Log;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.aidl.ChatServiceAidl;
import com.jalsalia.vchat2.aidl.VChatAidl;
import com.jalsalia.vchat2.callback.OnOpenAcsListener;
import com.jalsalia.vchat2.callback.OnOpenUrlListener;
import com.jalsalia.vchat2.callback.OnPageBackListener;
import com.jalsalia.vchat2.callback.OnVchatActionListener;
import com.jalsalia.vchat2.speech.VChatSpeechListener;
import com.jalsalia.vchat2.speech.VChatSpeechManager;
import com.jalsalia.vchat2.utils.LogUtils;

import java.util.Map;

public class VchatService extends Service {

    private static final String TAG = "VchatService";

    /**
     * These extra keys are shared with the broadcast that Chat2Service builds in onOpen and with
     * the receiver below.
     */
    public static final String ACTION_TYPE = "actionType";
    public static final String ACTION_KEY = "actionKey";
    public static final String ACTION_VAL = "actionVal";
    public static final String SUB_TYPE = "subType";
    /**
     * Passed as registerReceiver's flags only when SDK_INT is at least
     * SDK_RECEIVER_FLAGS_REQUIRED; on older levels the two-argument overload is used.
     */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    private static final int SDK_RECEIVER_FLAGS_REQUIRED = 33;
    /**
     * Set and read only through the binder here. doExit does not reset it, so its value outlives
     * an exit.
     */
    public static boolean isKeepOnlineExit = false;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so every use
     * checks it first.
     */
    private ChatServiceAidl chatBinder;
    /**
     * Static, so the setters below work without a service instance. Each value lasts until
     * replaced or until doExit nulls it.
     */
    private static OnOpenUrlListener openUrlListener;
    private static OnPageBackListener pageBackListener;
    private static OnOpenAcsListener openAcsListener;
    private static OnVchatActionListener vchatActionListener;
    private static VChatSpeechManager speechManager;
    private BroadcastReceiver myRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing ACTION_TYPE reads as -1 and is ignored. Broadcasts that arrive while
                // no action listener is set are dropped.
                int type = intent.getIntExtra(ACTION_TYPE, -1);
                if (type == 1 && vchatActionListener != null) {
                    String key = intent.getStringExtra(ACTION_KEY);
                    // Malformed JSON in ACTION_VAL throws into the catch below, so that broadcast
                    // is only logged.
                    Map<String, Object> paramsMap = JsonUtil.jsonStrToMap(intent.getStringExtra(ACTION_VAL));
                    // SUB_TYPE 1 goes to onDoAction. Any other value, including a missing one that
                    // reads as -1, goes to onPageLoadAction.
                    if (intent.getIntExtra(SUB_TYPE, -1) == 1) {
                        vchatActionListener.onDoAction(key, paramsMap);
                    } else {
                        vchatActionListener.onPageLoadAction(key, paramsMap);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "BroadcastReceiver", e);
            }
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LogUtils.i(TAG, "chatBinder onServiceConnected");
            chatBinder = ChatServiceAidl.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.i(TAG, "chatBinder onServiceDisconnected");
            chatBinder = null;
        }
    };
    private VChatAidl.Stub stub = new VChatAidl.Stub() {

        // Each isSet method lets the remote side check for a listener first; the matching call
        // made without that listener does nothing.
        @Override
        public boolean isSetOpenUrl() throws RemoteException {

            return openUrlListener != null;
        }

        @Override
        public void jump2App(String url) throws RemoteException {

            if (openUrlListener != null) {
                openUrlListener.jump2App(url);
            }
        }

        @Override
        public boolean isSetPageBack() throws RemoteException {

            return pageBackListener != null;
        }

        @Override
        public void onPageBack(String param) throws RemoteException {

            if (pageBackListener != null) {
                pageBackListener.onPageBack(param);
            }
        }

        @Override
        public boolean isSetOpenAcs() throws RemoteException {

            return openAcsListener != null;
        }

        @Override
        public void jump2Acs() throws RemoteException {

            if (openAcsListener != null) {
                openAcsListener.jump2Acs();
            }
        }

        @Override
        public boolean isSetVChatAction() throws RemoteException {

            return vchatActionListener != null;
        }

        @Override
        public void onDoAction(String action, Map paramsMap) throws RemoteException {

            if (vchatActionListener != null) {
                vchatActionListener.onDoAction(action, paramsMap);
            }
        }

        @Override
        public void onPageLoadAction(String action, Map paramsMap) throws RemoteException {

            if (vchatActionListener != null) {
                vchatActionListener.onPageLoadAction(action, paramsMap);
            }
        }

        @Override
        public boolean isSetSpeechManager() throws RemoteException {

            return speechManager != null;
        }

        // Returns false when no speech manager has been set.
        @Override
        public boolean initSpeech() throws RemoteException {

            if (speechManager != null) {
                return speechManager.initSpeech(VchatService.this);
            }
            return false;
        }

        @Override
        public void startSpeech(int second) throws RemoteException {

            // Each speech callback is relayed to Chat2Service through chatBinder. If Chat2Service
            // is not bound at that moment the event is dropped, and a remote failure is only
            // logged.
            if (speechManager != null) {
                speechManager.startSpeech(new VChatSpeechListener() {

                    @Override
                    public void onResult(String result, boolean last) {

                        if (chatBinder != null) {
                            try {
                                chatBinder.onResult(result, last);
                            } catch (Exception e) {
                                LogUtils.e(TAG, "chatBinder.onResult error", e);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                        if (chatBinder != null) {
                            try {
                                chatBinder.onError(error);
                            } catch (Exception e) {
                                LogUtils.e(TAG, "chatBinder.onError error", e);
                            }
                        }
                    }

                    @Override
                    public void onBeginOfSpeech() {

                        if (chatBinder != null) {
                            try {
                                chatBinder.onBeginOfSpeech();
                            } catch (Exception e) {
                                LogUtils.e(TAG, "chatBinder.onBeginOfSpeech error", e);
                            }
                        }
                    }

                    @Override
                    public void onEndOfSpeech() {

                        if (chatBinder != null) {
                            try {
                                chatBinder.onEndOfSpeech();
                            } catch (Exception e) {
                                LogUtils.e(TAG, "chatBinder.onEndOfSpeech error", e);
                            }
                        }
                    }

                    @Override
                    public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

                        if (chatBinder != null) {
                            try {
                                // The Bundle is not passed on because the ChatServiceAidl method
                                // takes only three ints.
                                chatBinder.onEvent(eventType, arg1, arg2);
                            } catch (Exception e) {
                                LogUtils.e(TAG, "chatBinder.onEvent error", e);
                            }
                        }
                    }
                }, second);
            }
        }

        @Override
        public void stopSpeech() throws RemoteException {

            if (speechManager != null) {
                speechManager.stopSpeech();
            }
        }

        @Override
        public boolean isSwitchOnLine() throws RemoteException {

            // Both switch queries return false when no speech manager is set.
            if (speechManager != null) {
                return speechManager.isSwitchOnLine();
            }
            return false;
        }

        @Override
        public boolean isSwitchRobot() throws RemoteException {

            if (speechManager != null) {
                return speechManager.isSwitchRobot();
            }
            return false;
        }

        @Override
        public void clearSpeech() throws RemoteException {

            if (speechManager != null) {
                speechManager.clearSpeech();
            }
        }

        @Override
        public void sendAccuracyCp(float accuracy) throws RemoteException {

            if (speechManager != null) {
                speechManager.sendAccuracyCp(accuracy);
            }
        }

        @Override
        public void setKeepOnline(boolean keepOnline) throws RemoteException {

            isKeepOnlineExit = keepOnline;
        }

        @Override
        public boolean isKeepOnline() throws RemoteException {

            return isKeepOnlineExit;
        }

        // Runs the same cleanup as onDestroy but leaves this service and its receiver alive.
        @Override
        public void serviceIsExit() throws RemoteException {

            doExit();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand");
        try {
            // Starting Chat2Service before binding keeps it running after unbinding, because a
            // started service is not destroyed when its last client unbinds. Each start command
            // binds again.
            Intent chatIntent = new Intent(this, Chat2Service.class);
            startService(chatIntent);
            bindService(chatIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtils.e(TAG, "bindService error", e);
        }
        return START_NOT_STICKY;
    }

    public static void setOpenUrlListener(OnOpenUrlListener listener) {
        Log.i(TAG, "setOpenUrlListener=" + listener);
        openUrlListener = listener;
    }

    public static void setPageBackListener(OnPageBackListener listener) {
        Log.i(TAG, "setPageBackListener=" + listener);
        pageBackListener = listener;
    }

    public static void setOpenAcsListener(OnOpenAcsListener listener) {
        Log.i(TAG, "setOpenAcsListener=" + listener);
        openAcsListener = listener;
    }

    public static void setOnVchatActionListener(OnVchatActionListener listener) {
        Log.i(TAG, "setOnVchatActionListener=" + listener);
        vchatActionListener = listener;
    }

    public static void setSpeechManager(VChatSpeechManager manager) {
        Log.i(TAG, "setSpeechManager=" + manager);
        speechManager = manager;
    }

    @Override
    public void onCreate() {
        LogUtils.i(TAG, "onCreate");
        super.onCreate();
        IntentFilter filter = new IntentFilter("com.jalsalia.vchat2.doaction");
        // Compares SDK_INT with the level the flags constant names.
        if (Build.VERSION.SDK_INT >= SDK_RECEIVER_FLAGS_REQUIRED) {
            registerReceiver(myRec, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(myRec, filter);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(TAG, "onBind");
        return stub;
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
        // The receiver is unregistered before doExit runs, so no broadcast can reach the listeners
        // while they are being cleared.
        unregisterReceiver(myRec);
        super.onDestroy();
        // If serviceIsExit already unbound, unbindService throws IllegalArgumentException here,
        // and doExit catches and logs it.
        doExit();
    }

    /**
     * Nulls the four host listeners and leaves isKeepOnlineExit unchanged. The speech manager is
     * cleared and then nulled only after the unbind succeeds.
     */
    private void doExit() {
        openUrlListener = null;
        pageBackListener = null;
        openAcsListener = null;
        vchatActionListener = null;
        try {
            unbindService(serviceConnection);
            if (speechManager != null) {
                Log.i(TAG, "clearSpeech");
                speechManager.clearSpeech();
                speechManager = null;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "unbindService error", e);
        }
    }
}
