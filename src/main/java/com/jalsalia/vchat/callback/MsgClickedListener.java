package com.jalsalia.vchat.callback;

/**
 * A chat row's message was tapped, long-pressed, or its resend was asked for.
 */
public interface MsgClickedListener {
    void onMessageClicked(int position);

    void onMessageLongClicked(int position);

    void onRetry(int position);
}
