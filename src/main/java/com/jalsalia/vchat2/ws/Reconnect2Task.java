/*
 * Every ten seconds until cancelled, reconnects the WebSocket client when it has opened before, is
 * not open now and was not closed on purpose.
 */
package com.jalsalia.vchat2.ws;

import android.os.AsyncTask;
import android.util.Log;

public class Reconnect2Task extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "Reconnect2Task";
    private WebSocketClient chatClient;

    public Reconnect2Task(WebSocketClient client) {
        super();
        chatClient = client;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        while (true) {
            if (isCancelled())
                break;

            try {
                Thread.sleep(10 * 1000);

                // Checked again after the sleep, so a task cancelled while waiting never starts a
                // reconnect.
                if (isCancelled())
                    return null;

                Log.i(TAG, "重连线程启动");
                if (chatClient != null && !chatClient.isReady() && chatClient.isConnectOnce()
                        && !chatClient.isSelfClose()) {
                    Log.i(TAG, "重新连接");
                    // Passing true keeps connect from calling close(), which would clear
                    // connectOnce and stop further retries.
                    chatClient.connect(true);
                } else {
                    Log.i(TAG, "不需要重新连接");
                }
            } catch (Exception e) {
                Log.e(TAG, "reconnect fail " + e.getMessage(), e);
            }
            Log.i(TAG, "reconnect end");
        }
        return null;
    }
}
