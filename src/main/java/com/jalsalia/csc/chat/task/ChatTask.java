/*
 * Drains the shared outgoing message queue on a background thread. Each message goes out as a
 * WebSocket text frame, or as an HTTP post when WebSocket mode is off, the socket is missing or
 * the message is OFFLINE. The outcome is reported to the listener that came with the message. The
 * loop blocks on the queue and runs until it is cancelled, interrupted or the client's static
 * off-now flag is set. Cancelling also empties the queue, so pending messages are dropped and
 * their listeners never get a status.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.synerel.csc.websocket.frame.TextFrame;
import com.jalsalia.csc.chat.android.ChatClient;
import com.jalsalia.csc.chat.callback.MessageReceiveListener;
import com.jalsalia.csc.chat.callback.MessageStatusListener;
import com.jalsalia.csc.chat.callback.OffnowCallback;
import com.jalsalia.csc.chat.util.Constracts;
import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.util.JsonUtil;
import com.jalsalia.csc.chat.vo.MessageVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送消息的队列任务
 */
public class ChatTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set on cancellation or on an interrupt while waiting on the queue; the loop condition reads
     * it.
     */
    private boolean isStop;
    /**
     * Receives server data parsed from HTTP replies, and errors raised after an HTTP reply for the
     * current message has come back.
     */
    private MessageReceiveListener messageReceiveListener;

    public ChatTask(MessageReceiveListener listener) {
        this.messageReceiveListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        boolean isReceived = false;
        while (!isStop && !ChatClient.isOffNow) {
            MessageStatusListener messageStatusListener = null;
            // Reset on each pass so an exception goes to the receive listener only when the HTTP
            // post for this message has returned.
            isReceived = false;
            try {
                // take() blocks until a message is queued; an interrupt here ends the loop through
                // the InterruptedException branch.
                messageStatusListener = Constracts.CHAT_QUEUE.take();
                String json = JsonUtil.toJsonString(messageStatusListener.getMessageVo());
                // A message that serialises to empty text is skipped after a two-second pause, and
                // no status is sent for it.
                if (TextUtils.isEmpty(json)) {
                    Thread.sleep(2000);
                    continue;
                }

                boolean isSucc = false;
                // OFFLINE messages always take the HTTP path, where a failed post still counts as
                // success.
                boolean isOffline = isOffline(messageStatusListener.getMessageVo());
                if (ChatClient.isWebSocketMode && !isOffline && ChatClient.webSocket != null) {
                    TextFrame textFrame = new TextFrame(true, true);
                    if (messageStatusListener.isZip()) {
                        textFrame.setGzip(true);
                    }

                    textFrame.setTextData(json);
                    // Success here means the frame was passed to sendMsg without an IOException;
                    // no server reply is awaited.
                    ChatClient.webSocket.sendMsg(textFrame);
                    isSucc = true;
                } else {
                    Map<String, String> http_params = new HashMap<String, String>();
                    http_params.put("msg", json);
                    String res = HttpUtil.retryPost(http_params, 3, 10 * 1000, null);
                    isReceived = true;
                    // A null reply or the failure marker counts as failure for normal messages but
                    // as success for OFFLINE ones.
                    if (res == null || "HTTP_FAILED".equals(res)) {
                        if (isOffline) {
                            isSucc = true;
                        } else {
                            isSucc = false;
                        }
                    } else if (res != null && "SERVER_ACCEPTED".equals(res)) {
                        isSucc = true;
                    } else if (res != null && !"SERVER_ACCEPTED".equals(res)) {
                        OffnowCallback.doOffNow(json);
                        JsonUtil.json2Listener(res, messageReceiveListener);
                        isSucc = true;
                    }
                }
                messageStatusListener.sendStatus(isSucc);
            }
            catch (IOException ie) {
                Log.e("WebSocketIOError", ie.getMessage(), ie);
                // The listener is still null when the failure came before a message was taken, so
                // there is nothing to report.
                if (messageStatusListener != null) {
                    messageStatusListener.sendStatus(false);
                }
            }
            catch (InterruptedException ie) {
                Log.i("chatTask", "线程终止");
                isStop = true;
            }
            catch (Exception e) {
                Log.e("Json format error", e.getMessage(), e);
                if (messageStatusListener != null) {
                    // Errors after an HTTP reply arrived, such as while parsing it, go to the
                    // receive listener. Earlier errors go to the message's own listener, and
                    // either way the message is marked failed.
                    if (isReceived) {
                        messageReceiveListener.onError(e);
                    } else {
                        messageStatusListener.onError(e);
                    }
                    messageStatusListener.sendStatus(false);
                }
            }
        }
        return null;
    }

    /**
     * True only for a non-null message whose type is "OFFLINE".
     */
    public boolean isOffline(MessageVo mv) {
        return (mv != null && mv.getType().equals("OFFLINE"));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        isStop = true;
        Constracts.CHAT_QUEUE.clear();
        Log.w("ChatTask", "任务结束");
    }
}
