/*
 * Entry point for outside ACTION_VIEW links. It initializes the SDK and the main activity if
 * needed, passes the link's URI to WebToNativeDispatcher and finishes itself.
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.synerel.sdk.statistics.CpFrontBack;
import com.jalsalia.vshhc.base.CpAppStart;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.manager.WebToNativeDispatcher;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;

public class OutSideToAppActivity extends Activity {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dispatcher(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!FlowerApplication.getInstance().isInitializedSDK()) {
            FlowerApplication.getInstance().initGlobleSDK();
        }

        // Only when the home screen is not alive are CpFrontBack's wake flag and counter reset and
        // CpAppStart.enter called.
        if (!V2MainActivity.isHomeAlive) {
            CpFrontBack.isWake = true;
            CpFrontBack.num = 0;
            CpAppStart.enter(this);
        }
        if (!FlowerApplication.getFlowerApplication().hasInitializedMainActivity()) {
            try {
                V2MainActivity.startMe(this);
            } finally {
                dispatcher(getIntent());
            }
        } else {
            dispatcher(getIntent());
        }
        finish();
    }

    private void dispatcher(Intent intent) {
        // Intents with any other action, or without a data URI, are ignored.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                WebToNativeDispatcher.handleScheme(this, uri);
            }
        }
    }
}
