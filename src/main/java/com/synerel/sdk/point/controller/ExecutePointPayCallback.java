package com.synerel.sdk.point.controller;

/**
 * The outcome of a point payment: the password's digest once entered, or the user's cancel.
 */
public interface ExecutePointPayCallback {

    void onPaySuccess(String payPasswordDigest);

    void onUserCanceled();
}
