/*
 * Wraps LocalBroadcastManager so senders and receivers in the same process exchange Intents by
 * action. Every call looks the manager up on the application context, so BaseApplication.onCreate
 * must have run first.
 */
package com.synerel.sdk.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-process broadcasts between the app's parts, through the application's LocalBroadcastManager.
 */
public class LocalBroadcasts {

    private static LocalBroadcastManager manager() {
        return LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
    }

    public static void sendLocalBroadcast(String action) {
        sendLocalBroadcast(new Intent(action));
    }

    public static void sendLocalBroadcast(Intent intent) {
        manager().sendBroadcast(intent);
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        // All actions go into one filter; with no actions the filter names none, and the receiver
        // is registered but hears nothing.
        for (String action : actions) {
            filter.addAction(action);
        }
        registerLocalReceiver(receiver, filter);
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter... filters) {
        // Each filter registers the same receiver again, one registration per filter.
        for (IntentFilter filter : filters) {
            manager().registerReceiver(receiver, filter);
        }
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored, so teardown can call this even when nothing was registered.
        if (receiver != null) {
            manager().unregisterReceiver(receiver);
        }
    }
}
