/*
 * Starts HHCCommonWebActivity with a URL and title, adding the new-task flag for non-activity
 * contexts; unlike HHCCommonWebActivity's own starters, it does not check the URL whitelist.
 */
package com.jalsalia.vshhc.base.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cordova.Cordova;

public class HHCCordova extends Cordova {
    public static void startCommonWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, HHCCommonWebActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
