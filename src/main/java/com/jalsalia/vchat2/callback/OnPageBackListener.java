package com.jalsalia.vchat2.callback;

/**
 * The host app hears that the chat page went back.
 */
public interface OnPageBackListener {
    void onPageBack(String param);
}
