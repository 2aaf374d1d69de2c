package com.jalsalia.vchat2.callback;

/**
 * The host app opens one of its own screens for a link the chat page gives (JSON with pageId).
 */
public interface OnOpenUrlListener {
    void jump2App(String url);
}
