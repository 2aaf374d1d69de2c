/*
 * Opens the user agreement page, the online one with its PDF when a network is available and
 * otherwise the copy bundled in assets, then finishes, so only the page it started remains.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.app.Activity;
import android.os.Bundle;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.base.utils.NetworkUtils;

/**
 * 注册的用户协议：有网络时打开线上协议（附PDF），没有网络时打开内置的协议，然后关闭自己。
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NetworkUtils.isNetworkAvailable(this)) {
            NativeWebViewActivity.startMe(this, "https://h5.example/h5/wpc-public/static/hhc_user_agreement.html", "花海仓", "https://static.example/wpc-public/static/hhc_user_agreement.pdf");
        } else {
            AssetWebViewActivity.startMe(this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
        }
        finish();
    }
}
