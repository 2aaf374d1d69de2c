/*
 * Wakes every ten seconds and, while the client has fallen back from WebSocket mode, tries to
 * re-establish a WebSocket. It closes any old socket, speed-tests the server list and connects to
 * the ranked servers through a WebSocketTask. On success it stores the new socket in the client's
 * static state, turns WebSocket mode back on and points the HTTP fallback URL at the same host and
 * port. The loop ends on cancellation, an interrupt, a self-initiated close, or the off-now flag,
 * which also disconnects the client.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.util.Log;

import com.synerel.csc.websocket.WebSocket;
import com.synerel.csc.websocket.handler.WebSocketInboundHandler;
import com.jalsalia.csc.chat.android.ChatClient;
import com.jalsalia.csc.chat.vo.ServerScoreVo;

import java.net.URI;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

/**
 * 重连的task
 */
public class ReconnectTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set by cancellation, by an interrupt or by the off-now check; the loop reads it.
     */
    private boolean isStop;

    private ChatClient chatClient;
    private WebSocketInboundHandler inboundHandler;

    /**
     * 初始化参数
     */
    public ReconnectTask(ChatClient chatClient, WebSocketInboundHandler inboundHandler) {
        this.inboundHandler = inboundHandler;
        this.chatClient = chatClient;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            while (!isStop) {
                Thread.sleep(10000L);
                Log.i("reconnect task", "重连线程启动");
                PriorityQueue<ServerScoreVo> queue;
                try {
                    // Off-now stops the task for good and disconnects the client before leaving
                    // the loop.
                    if (ChatClient.isOffNow) {
                        this.isStop = true;
                        chatClient.disConnect(false);
                        break;
                    }
                    // A close requested by the client itself ends the task without disconnecting
                    // it.
                    if (ChatClient.isSelfClose) {
                        return null;
                    }
                    if (!ChatClient.isWebSocketMode) {
                        WebSocket webSocket = ChatClient.webSocket;
                        if (webSocket != null) {
                            webSocket.close();
                        }
                        String serverListUrl = chatClient.getServerListUrl();
                        List<ServerScoreVo> serverList = chatClient.getServerList();
                        queue = chatClient.speedTest(serverListUrl, serverList);
                        // With no reachable server the task waits another ten seconds on top of
                        // the loop's own sleep, so the next try comes about twenty seconds later.
                        if (queue == null) {
                            Thread.sleep(10000L);
                            continue;
                        }

                        WebSocketTask webSocketTask = new WebSocketTask(inboundHandler);
                        webSocketTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, queue);
                        // Waits at most 30 seconds for a socket. A timeout is logged by the
                        // generic catch below, and the next pass tries again.
                        WebSocket ws = webSocketTask.get(30, TimeUnit.SECONDS);
                        webSocketTask.cancel(true);
                        if (ws != null) {
                            ChatClient.webSocket = ws;
                            ChatClient.isWebSocketMode = true;
                            String wsuri = ws.getWsUrl();
                            URI ws_uri = new URI(wsuri);
                            String s = ws_uri.getHost() + ":" + ws_uri.getPort();
                            ChatClient.httpConnectUrl = "http://" + s + "/chat.do";
                        }
                    }
                }
                catch (InterruptedException e) {
                    // Rethrown so the outer handler stops the task, instead of the generic catch
                    // logging it and looping again.
                    throw e;
                }
                catch (Exception e) {
                    Log.e("reconn", "reconnect fail " + e.getMessage(), e);
                }
            }
        }
        catch (InterruptedException e1) {
            this.isStop = true;
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.isStop = true;
    }
}
