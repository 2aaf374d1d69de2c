/*
 * Sends a heartbeat every 3000 ms on a background thread until the task is cancelled. Each beat
 * copies sender, token, device and message index from the service into one reused message. It then
 * sends that message as JSON over the WebSocket when the client is ready. Otherwise it posts the
 * same fields to memberBeat.do over HTTPS and passes the reply to the listener. onPreExecute
 * builds the message and the URL, so it must run before the loop.
 */
package com.jalsalia.vchat2.ws;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.utils.OkHttpUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class HeartBeat2Task extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "HeartBeat2Task";
    private WebSocketClient wsClient;
    private VChatMsgListener messageReceiveListener;
    private HeartBeatReq hbMessage;
    /**
     * Weak reference; when get() returns null, the beat reuses the values already copied into
     * hbMessage on earlier beats.
     */
    private WeakReference<Chat2Service> wrContext;
    private String hostName;
    private String httpUrl;

    public HeartBeat2Task(VChatMsgListener msgListener, WebSocketClient wsCleint, Chat2Service context,
                          String httpHostName) {
        this.messageReceiveListener = msgListener;
        this.wsClient = wsCleint;
        this.wrContext = new WeakReference<Chat2Service>(context);
        this.hostName = httpHostName;
    }

    @Override
    protected void onPreExecute() {
        hbMessage = new HeartBeatReq();
        hbMessage.setType("HEARTBEAT");
        hbMessage.setDev("mb");
        hbMessage.setFlag("0");
        // A non-empty host from the constructor wins; otherwise the WebSocket client's host is
        // used, so wsClient must then be non-null.
        if (!TextUtils.isEmpty(hostName)) {
            this.httpUrl = "https://" + hostName + "/memberBeat.do";
        } else {
            this.httpUrl = "https://" + wsClient.getHostName() + "/memberBeat.do";
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        while (true) {
            if (isCancelled())
                break;

            try {
                Chat2Service context = wrContext.get();
                if (context != null) {
                    // Slots 0 to 3 are sender id, token, device and message index; an array
                    // shorter than four throws inside the try and that beat is skipped.
                    String[] chatDetailParam = context.getChatParam();

                    hbMessage.setSenderId(chatDetailParam[0]);
                    hbMessage.setToken(chatDetailParam[1]);
                    if (!TextUtils.isEmpty(chatDetailParam[2])) {
                        hbMessage.setDev(chatDetailParam[2]);
                    } else {
                        hbMessage.setDev("mb");
                    }
                    hbMessage.setMsgIndex(chatDetailParam[3]);
                }

                String message = JsonUtil.toJsonString(hbMessage);
                if (wsClient != null && wsClient.isReady()) {
                    wsClient.sendMsg(message);
                } else {
                    Log.i(TAG, "通过http方式发送心跳");
                    Map<String, String> retParam = new HashMap<String, String>();
                    retParam.put("senderId", hbMessage.getSenderId());
                    retParam.put("dev", hbMessage.getDev());
                    retParam.put("token", hbMessage.getToken());
                    retParam.put("msgIndex", hbMessage.getMsgIndex());
                    String msg = OkHttpUtil.httpPost(httpUrl, retParam, 15 * 1000, null,
                            wrContext.get());
                    // The post blocks, so cancellation is checked again before the reply can reach
                    // the listener.
                    if(isCancelled()){
                        return null;
                    }
                    if ("HTTP_FAILED".equals(msg)) {
                        Log.i(TAG, "心跳发送失败");
                    } else {
                        messageReceiveListener.onMessage(msg);
                    }
                }
                Thread.sleep(3000);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        return null;
    }


}
