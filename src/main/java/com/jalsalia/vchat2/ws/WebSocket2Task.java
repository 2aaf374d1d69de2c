/*
 * Opens the chat WebSocket in the background by choosing a server address from stored config,
 * replacing the shared client in Chat2Service, connecting it and reporting readiness.
 */
package com.jalsalia.vchat2.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalsalia.vchat2.bean.ConfigBean;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.utils.BaseConfig2;
import com.jalsalia.vchat2.utils.ConfigUtil;
import com.jalsalia.vchat2.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 功能描述：websocket连接
 */
public class WebSocket2Task extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "WebSocket2Task";
    /**
     * This is held weakly so the pending task does not keep the context alive, and get() may
     * return null.
     */
    private WeakReference<Context> wContext;
    private VChatMsgListener listener;

    public WebSocket2Task(Context con, VChatMsgListener msgListener) {
        wContext = new WeakReference<>(con);
        listener = msgListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Context con = wContext.get();
            // The address priority, from lowest to highest, is the default address, then the new
            // address when config "3" is set, then a non-empty cf_key2 from config "999".
            boolean wssOk = ConfigUtil.getAppConfigInner(con, "3");
            String serverAddress = BaseConfig2.getChatServerAddrss();
            if (wssOk)
                serverAddress = BaseConfig2.getNewChatServerAddrss();
            // 是否从接口配置中定义过
            ConfigBean wsConfigBean = ConfigUtil.getConfigInner(con, "999");
            if (wsConfigBean != null && !TextUtils.isEmpty(wsConfigBean.getCf_key2())) {
                serverAddress = wsConfigBean.getCf_key2();
            }
            // A cancelled task returns null rather than false, leaving the existing client
            // untouched.
            if (isCancelled())
                return null;
            // The old shared client is closed before the static field is overwritten.
            if (Chat2Service.wsClient != null)
                Chat2Service.wsClient.close();
            Chat2Service.wsClient = new WebSocketClient(serverAddress, "websocket", true, 15000, listener);
            Chat2Service.wsClient.connect(false);
            return Chat2Service.wsClient.getReadyInTimes(10);
        } catch (Exception e) {
            LogUtils.e(TAG, "connect server error", e);
        }
        // This is reached only after a logged exception.
        return false;
    }

}
