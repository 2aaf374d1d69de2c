/*
 * Wraps one OkHttp WebSocket to a ws or wss URL and forwards its events to a listener. connect
 * starts a handshake whose socket is held as pending. onOpen, on an OkHttp thread, promotes that
 * socket to the live one only if it is still pending. The closing, closed and failure callbacks
 * clear the live socket. isReady, connectOnce and selfClose are the state that Reconnect2Task and
 * HeartBeat2Task read to choose between reconnecting, sending over the socket and falling back to
 * HTTP.
 */
package com.jalsalia.vchat2.ws;

import android.util.Log;

import com.jalsalia.vchat2.utils.OkHttpUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient {
    private static final String TAG = "WebSocketClient";
    private VChatMsgListener listener;
    private volatile WebSocket mWebSocket;
    /**
     * Socket of the handshake in progress; onOpen compares against it to drop a socket whose
     * attempt close() has abandoned.
     */
    private volatile WebSocket mPendingWebSocket;
    private String wsUrl;
    private String hostName;
    private boolean isSSL;
    /**
     * Set while a handshake is pending, so a second connect returns at once; every callback and
     * each early exit after it is set clears it again.
     */
    private volatile boolean isConnecting;
    /**
     * True once a handshake has opened; close() clears it, and Reconnect2Task retries only while
     * it is true.
     */
    private volatile boolean connectOnce;
    /**
     * Set by close() and cleared by the next accepted open; while it is true, Reconnect2Task
     * leaves the client alone.
     */
    private volatile boolean selfClose;
    /**
     * Set by the closing, closed and failure callbacks; getReadyInTimes stops polling as soon as
     * it reads true.
     */
    private volatile boolean mIsConnectError;
    private int timeOut;

    public WebSocketClient(String hostName, String relativeUrl, boolean isSSL, int timeOut, VChatMsgListener listener) {
        this.isSSL = isSSL;
        this.hostName = hostName;
        this.timeOut = timeOut;
        this.listener = listener;

        // The URL is scheme, host, a slash and relativeUrl, so a relativeUrl that starts with a
        // slash yields a double slash.
        if (isSSL) {
            this.wsUrl = "wss://" + hostName + "/" + relativeUrl;
        } else {
            this.wsUrl = "ws://" + hostName + "/" + relativeUrl;
        }
    }

    /**
     * 创建连接
     *
     * @param isReconnect 是否是重连导致的connect
     */
    public synchronized void connect(boolean isReconnect) {
        if (isConnecting) {
            return;
        }
        isConnecting = true;

        // A fresh connect tears down the live socket first; because close() sets selfClose and
        // clears connectOnce, reconnect logic stays off until the new socket opens.
        if (!isReconnect && mWebSocket != null) {
            close();
        }

        OkHttpClient client = OkHttpUtil.getClient(isSSL, timeOut);
        // A null client ends the attempt; the flag is reset so that a later connect can try again.
        if (client == null) {
            Log.e(TAG, "connect client is null");
            isConnecting = false;
            return;
        }

        try {
            Request request = new Request.Builder().url(wsUrl).build();
            Log.i(TAG, "connect url " + wsUrl);
            // newWebSocket returns at once; the outcome arrives later through this listener on an
            // OkHttp thread.
            mPendingWebSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    Log.i(TAG, "client onOpen request header:" + response.request().headers());
                    Log.i(TAG, "client onOpen response header:" + response.headers());
                    Log.i(TAG, "client onOpen response:" + response);
                    synchronized (WebSocketClient.this) {
                        // A socket that is no longer pending, because close() cleared the slot
                        // meanwhile, is closed with code 1000 instead of being kept.
                        if (webSocket != mPendingWebSocket) {
                            webSocket.close(1000, "client close");
                            isConnecting = false;
                            return;
                        }
                        mPendingWebSocket = null;
                        mWebSocket = webSocket;
                        connectOnce = true;
                        selfClose = false;
                        isConnecting = false;
                    }
                    if (listener != null) {
                        listener.onOpen(response);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    Log.i(TAG, "client onMessage text =" + text);
                    if (listener != null) {
                        listener.onMessage(text);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    Log.i(TAG, "client onMessage bytes =" + bytes);
                    if (listener != null) {
                        listener.onMessage(bytes);
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    Log.i(TAG, "client onClosing code:" + code + " reason:" + reason);
                    if (listener != null) {
                        listener.onClosing(code, reason);
                    }
                    // After these lines isReady() is false, so HeartBeat2Task falls back to HTTP
                    // and Reconnect2Task may reconnect.
                    mWebSocket = null;
                    mIsConnectError = true;
                    isConnecting = false;
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    Log.i(TAG, "client onClosed code:" + code + " reason:" + reason);
                    if (listener != null) {
                        listener.onClosed(code, reason);
                    }
                    mWebSocket = null;
                    mIsConnectError = true;
                    isConnecting = false;
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    Log.i(TAG, "client onFailure response:" + response);
                    Log.e(TAG, "client onFailure throwable:", t);
                    if (listener != null) {
                        listener.onFailure(t, response);
                    }
                    mWebSocket = null;
                    mIsConnectError = true;
                    isConnecting = false;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "connect fail", e);
            isConnecting = false;
        }
    }

    /**
     * 多次检查连接是否就绪
     */
    public boolean getReadyInTimes(int tryTimes) {
        // Polls once a second and returns true as soon as the socket is open, or false on a
        // connect error or after tryTimes + 1 checks. With tryTimes 3 it checks at t = 0, 1, 2 and
        // 3, sleeping three times, and gives up when t reaches 4.
        boolean isOpen = false;
        int t = 0;
        while (true) {
            try {
                Log.i(TAG, "try connect times=" + t);
                isOpen = isReady();
                if (isOpen) {
                    Log.i(TAG, "connect success");
                    return true;
                }
                if (isConnectError()) {
                    Log.i(TAG, "connect error");
                    break;
                }
                t++;
                if (t > tryTimes) {
                    Log.w(TAG, "fail connect times " + tryTimes);
                    break;
                }
                Thread.sleep(1 * 1000);
            } catch (Exception e) {
                Log.e(TAG, "conn exception", e);
            }
        }
        return false;
    }

    /**
     * Non-null only between an accepted onOpen and the next close or failure callback or call to
     * close().
     */
    public boolean isReady() {
        return mWebSocket != null;
    }

    public boolean isConnectError() {
        return mIsConnectError;
    }

    public void sendMsg(String msg) {
        // With no open socket, the message is dropped without any error.
        if (mWebSocket != null) {
            Log.i(TAG, "sendMsg " + msg);
            try {
                mWebSocket.send(msg);
            } catch (Exception e) {
                Log.e(TAG, "send error", e);
            }
        }
    }

    /**
     * 主动关闭，不再重连
     */
    public synchronized void close() {
        // Marks the close as intended so Reconnect2Task stops; clearing the pending socket makes a
        // handshake still in flight close itself in onOpen.
        selfClose = true;
        connectOnce = false;
        mPendingWebSocket = null;
        if (mWebSocket != null) {
            Log.i(TAG, "client close");
            try {
                mWebSocket.close(1000, "client close");
            } catch (Exception e) {
                Log.e(TAG, "close error", e);
            }
            mWebSocket = null;
        }
    }

    public String getHostName() {
        return this.hostName;
    }

    public boolean isConnectOnce() {
        return connectOnce;
    }

    public boolean isSelfClose() {
        return selfClose;
    }
}
