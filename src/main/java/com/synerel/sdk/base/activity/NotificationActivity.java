/*
 * Ties a local-broadcast receiver to the activity's life: it is registered in onCreate for the
 * actions a subclass lists and removed in onDestroy.
 */
package com.synerel.sdk.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.base.LocalBroadcasts;

/**
 * An activity that hears the local broadcasts named by listReceiveActions() while it lives and hands
 * each to onBroadCastReceiver.
 */
public class NotificationActivity extends Activity {

    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listReceiveActions runs here, inside the subclass's super.onCreate call, so an override
        // must not rely on fields the subclass sets later in its own onCreate.
        LocalBroadcasts.registerLocalReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadCastReceiver(intent);
            }
        }, listReceiveActions());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcasts.unregisterLocalReceiver(mReceiver);
        super.onDestroy();
    }

    protected String[] listReceiveActions() {
        // With no actions the receiver is registered but gets nothing.
        return new String[]{};
    }

    protected void onBroadCastReceiver(Intent intent) {
    }
}
