/*
 * Client side of a Messenger-based remote call. startAndBindService binds to
 * VCSPMainProcessService in this app; once connected, the server Messenger is stored and the
 * connect listener receives this helper, which VCSPMultiProcessManager.invoke uses to send
 * requests with getClientMessenger as replyTo. Replies arrive on the client Handler, are decoded
 * from JSON with Gson into the reply's resultType and handed to the listener registered under that
 * method name.
 */
package com.synerel.vcsp.commons.multiprocess;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

public class VCSPMultiProcessHelper {
    private static final String BIND_MESSENGER_SERVICE_COMPONENT_NAME_CLS = "com.synerel.vcsp.commons.multiprocess.VCSPMainProcessService";
    private static final String BIND_SERVICE_ACTION = "android.intent.action.VCSPMainProcessService";
    private Context mcontext;
    private Messenger mServerMessenger;
    private VCSPIConnectListener iRpcListener ;
    /**
     * One listener per method name: a second registration under the same name replaces the first,
     * so overlapping calls to one method all report to the latest listener.
     */
    private HashMap<String, VCSPIInvokeListener> rpcInvokeListenerHashMap = new HashMap<String, VCSPIInvokeListener>();
    /**
     * Holds the most recently decoded reply, shared across all methods and overwritten by each
     * reply.
     */
    protected Object result;
    @SuppressLint("HandlerLeak")
    private Messenger mClientMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == VCSPMultiProcessManager.MSG_INVOKE_MSG) {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        try {
                            Class resultType = (Class) bundle.getSerializable("resultType");
                            String json = bundle.getString("resultData");
                            String methodName = bundle.getString("methodName");

                            Gson gson = new Gson();
                            if(!TextUtils.isEmpty(json)){
                                // An empty or missing resultData yields null, and the listener is
                                // still called with null; a parse or cast failure is only printed
                                // and the listener is not called.
                                result = gson.fromJson(json, resultType);
                            }else{
                                result = null;
                            }
                            VCSPIInvokeListener invokeListener = rpcInvokeListenerHashMap.get(methodName);
                            if(invokeListener != null){
                                invokeListener.onResult(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    });
    
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Until this runs, and again after onServiceDisconnected clears the field, invoke
            // finds a null server Messenger and its send fails inside invoke's catch.
            mServerMessenger = new Messenger(service);
            if(iRpcListener != null){
                iRpcListener.onConnect(VCSPMultiProcessHelper.this);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServerMessenger = null;
        }
    };

    public Messenger getServerMessenger() {
        return mServerMessenger;
    }

    public Messenger getClientMessenger() {
        return mClientMessenger;
    }
    
    public void addRpcInvokeListener(String methodName,VCSPIInvokeListener listener){
        rpcInvokeListenerHashMap.put(methodName, listener);
    }
    
    public void setIConnectListener(VCSPIConnectListener listener){
        this.iRpcListener = listener;
    }

    /**
     * 构造
     * @param context
     */
    public VCSPMultiProcessHelper(Context context) {
        // The application context outlives any activity, so the binding does not keep a caller's
        // activity alive.
        this.mcontext = context.getApplicationContext();
    }

    /**
     * 启动一个service
     */
    public void startService() {
        Intent intent = new Intent();
        intent.setAction(BIND_SERVICE_ACTION);
        // The explicit component names a class in this app's own package, so it, not the action,
        // picks the target.
        intent.setComponent(new ComponentName(mcontext, BIND_MESSENGER_SERVICE_COMPONENT_NAME_CLS));
        mcontext.startService(intent);
    }

    /**
     * 启动并绑定service
     */
    public void startAndBindService() {
        Intent intent = new Intent();
        intent.setAction(BIND_SERVICE_ACTION);
        intent.setComponent(new ComponentName(mcontext, BIND_MESSENGER_SERVICE_COMPONENT_NAME_CLS));
        mcontext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 断开service
     */
    private void unBindService() {
        mcontext.unbindService(serviceConnection);
    }

}
