package com.jalsalia.vchat2.app.cordova;

import android.app.Activity;

import java.util.concurrent.ExecutorService;

/**
 * What a chat plugin needs from the screen that hosts it.
 */
public interface CordovaInterface {
    Activity getActivity();

    ExecutorService getThreadPool();
}
