package com.jalsalia.vchat2.callback;

/**
 * Hears the chat link: its state (CONNECTING, CONNECT_FINISH, CONNECT_ERROR, DISCONNECT) and each
 * MESSAGE with its text.
 */
public interface OnReceiveMsgListener {
    void onReceive(String type, String message);
}
