package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.util.Log;

import com.synerel.csc.websocket.WebSocket;
import com.synerel.csc.websocket.handler.WebSocketInboundHandler;
import com.jalsalia.csc.chat.vo.ServerScoreVo;

import java.io.IOException;
import java.util.Iterator;
import java.util.PriorityQueue;

public class WebSocketTask extends AsyncTask<PriorityQueue<ServerScoreVo>, Integer, WebSocket> {

    private WebSocketInboundHandler inboundHanndler;

    public WebSocketTask(WebSocketInboundHandler inboundHandler) {
        this.inboundHanndler = inboundHandler;
    }

    @Override
    protected WebSocket doInBackground(final PriorityQueue<ServerScoreVo>... moreQueue) {
        WebSocket webSocket = null;
        // A PriorityQueue iterator does not follow priority order, so servers are tried in the
        // queue's internal order rather than strictly best first.
        Iterator<ServerScoreVo> servers = moreQueue[0].iterator();
        ServerScoreVo server;
        String host;
        int port;
        boolean success;
        int retryCount;
    mainwhile: while (servers.hasNext()) {
            server = servers.next();
            host = server.getHost();
            port = server.getPort();
            StringBuilder wsurl = new StringBuilder("ws://");
            wsurl.append(host).append(":").append(port);
            wsurl.append("/websocket");
            webSocket = new WebSocket(wsurl.toString(), inboundHanndler);
            webSocket.init();
            success = false;
            // retry the same server until the retry count exceeds 3
            retryCount = 0;
            // Trace: the first failure makes retryCount 1, and failures two and three bring it to
            // 3. The fourth failure makes it 4, which exceeds 3, so the task moves on to the next
            // server.
            while (!success) {
                try {
                    // An exception counts as a failed attempt, the same as connect returning
                    // false.
                    success = webSocket.connect(3000);
                }
                catch (Exception e) {
                    Log.e("WebSocket Connect Error", e.getMessage(), e);
                }
                if (success) {
                    break;
                }

                retryCount++;
                try {
                    webSocket.close();
                }
                catch (IOException e) {
                    Log.e("WebSocket close Error", e.getMessage(), e);
                }
                if (retryCount > 3) {
                    Log.w("websocket connect", "websocket host:" + host + ", port: " + port + " fail in 5 times");
                    break;
                }
                // A closed socket is not reused; each retry builds and initialises a new one.
                webSocket = new WebSocket(wsurl.toString(), inboundHanndler);
                webSocket.init();
            }

            if (success) {
                break mainwhile;
            }
            // Cleared so that null is returned if this was the last server, rather than the closed
            // socket.
            webSocket = null;
        }

        return webSocket;
    }
}
