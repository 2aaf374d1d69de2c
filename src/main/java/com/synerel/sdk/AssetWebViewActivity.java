package com.synerel.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.synerel.sdk.base.file.FileManagerUtils;

import java.io.File;
import java.io.IOException;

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

    /**
     * No other app can read the app's assets, so the PDF goes to the viewer as a copy in the
     * cache, through the app's file provider.
     */
    @Override
    public void onRightClicked() {
        String pdf = getIntent().getStringExtra(EXTRA_PDF);
        File file = new File(getCacheDir(), pdf);
        try {
            FileManagerUtils.copyToFile(getAssets().open(pdf), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.jalsalia.vshhc.filepFrovider", file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
