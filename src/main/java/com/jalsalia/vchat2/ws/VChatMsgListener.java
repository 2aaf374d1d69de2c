/*
 * Declares the callbacks a WebSocket connection reports through: open, text or binary messages,
 * closing, closed and failure.
 */
package com.jalsalia.vchat2.ws;

import okhttp3.Response;

import okio.ByteString;

/**
 * 功能描述：聊天消息监听器
 */
public interface VChatMsgListener {
    void onOpen(Response response);

    void onMessage(String jsonStr);

    void onMessage(ByteString bs);

    void onClosing(int code, String reason);

    void onClosed(int code, String reason);

    void onFailure(Throwable t, Response response);
}
