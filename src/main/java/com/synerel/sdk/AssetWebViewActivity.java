package com.synerel.sdk;

import android.content.Context;

/**
 * The document page from the copy bundled in the app's assets, for when there is no network.
 */
public class AssetWebViewActivity extends NativeWebViewActivity {

    public static void startMe(Context context, String assetName, String title, String pdfAssetName) {
        start(context, AssetWebViewActivity.class, assetName, title, pdfAssetName);
    }

    @Override
    protected String pageUrl(String page) {
        return "file:///android_asset/" + page;
    }
}
