/*
 * Sends a periodic heartbeat message that is built once before the loop starts, sleeping for the
 * client's current heartbeat interval before each send. It uses the WebSocket when the client is
 * in WebSocket mode with a socket present, and otherwise posts over HTTP. An HTTP reply other than
 * a failure or the acceptance marker is handled as server data. The loop runs until cancellation,
 * an interrupt during the sleep or the client's off-now flag; other errors are logged or reported
 * and the loop continues.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.util.Log;

import com.synerel.csc.websocket.frame.TextFrame;
import com.jalsalia.csc.chat.android.ChatClient;
import com.jalsalia.csc.chat.callback.MessageReceiveListener;
import com.jalsalia.csc.chat.callback.OffnowCallback;
import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.util.JsonUtil;
import com.jalsalia.csc.chat.vo.MessageVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HeartBeatTask extends AsyncTask<Void, Void, Void> {

    private String senderId;
    /**
     * Selects the heartbeat flag: "1" when true, "0" otherwise.
     */
    private boolean isKF;
    private String token;
    private MessageReceiveListener messageReceiveListener;
    private boolean isStop;
    /**
     * Built in onPreExecute, which runs before doInBackground, so it is always set when the loop
     * reads it.
     */
    private MessageVo hbMessage;

    public HeartBeatTask(boolean isKF, String senderId, String token, MessageReceiveListener lister) {
        this.senderId = senderId;
        this.isKF = isKF;
        this.token = token;
        this.messageReceiveListener = lister;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.hbMessage = new MessageVo();
        hbMessage.setType("HEARTBEAT");
        hbMessage.setSenderId(senderId);
        hbMessage.setToken(token);
        hbMessage.setDev("mb");
        if (isKF) {
            hbMessage.setFlag("1");
        } else {
            hbMessage.setFlag("0");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        while (!isStop && !ChatClient.isOffNow) {
            try {
                // The interval is read on every pass, so a change to the shared value takes effect
                // after the current sleep ends.
                Thread.sleep(ChatClient.hbtime.get());
                String json = JsonUtil.toJsonString(hbMessage);
                if (ChatClient.isWebSocketMode && ChatClient.webSocket != null) {
                    TextFrame tf = new TextFrame(true, true);
                    tf.setTextData(json);
                    ChatClient.webSocket.sendMsg(tf);
                } else {
                    Log.i("heartbeatTask", "websocket长连接已经失效");
                    Map<String, String> http_params = new HashMap<String, String>();
                    http_params.put("msg", json);
                    String res = HttpUtil.retryPost(http_params, 3, 10 * 1000, null);
                    // Empty or blank replies and the failure marker are only logged; the
                    // acceptance marker needs no action.
                    if (res == null || res.trim().isEmpty()) {
                        Log.i("hbtask", "心跳发送失败");
                    } else if (res != null && "HTTP_FAILED".equals(res)) {
                        Log.i("heart beat", "心跳发送失败");
                    } else if (res != null && "SERVER_ACCEPTED".equals(res)) {
                        // accepted by the server, nothing else to do
                    } else {
                        // Any other reply is server data: the off-now callback gets the sent
                        // heartbeat JSON, and the reply is parsed into the receive listener.
                        OffnowCallback.doOffNow(json);
                        JsonUtil.json2Listener(res, messageReceiveListener);
                    }
                }
            }
            catch (InterruptedException e) {
                Log.e("HeartBeat", "Stop!!!!");
                // An interrupt while sleeping ends the loop.
                this.isStop = true;
            }
            catch (IOException ioe) {
                Log.e("HB IOERROR", ioe.getMessage(), ioe);
            }
            catch (Exception e) {
                // Parsing and other errors go to the receive listener without stopping the
                // heartbeat.
                this.messageReceiveListener.onError(e);
            }
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.isStop = true;
    }
}
