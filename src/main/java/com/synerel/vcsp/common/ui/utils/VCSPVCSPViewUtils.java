package com.synerel.vcsp.common.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * View helpers of the SDK.
 */
public class VCSPVCSPViewUtils {

    /**
     * Opens the url in the phone's browser; with a title the user picks the browser under it.
     */
    public static void gotoExternalBrowser(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(title)) {
            intent = Intent.createChooser(intent, title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
