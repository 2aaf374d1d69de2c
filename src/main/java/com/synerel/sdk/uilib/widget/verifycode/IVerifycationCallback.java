package com.synerel.sdk.uilib.widget.verifycode;

/**
 * Hears the verify-code widget: the user asked for a code, and the resend count-down ended.
 */
public interface IVerifycationCallback {

    void onRequestVerifiCode();

    void onTickFinish();
}
