/*
 * Shows the scan-unavailable toast, sets RESULT_CANCELED and finishes inside onCreate, so no
 * layout is ever set and callers receive no scan data.
 */
package com.jalsalia.vshhc.mine.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ToastUtils;

/**
 * 扫一扫（HMS 扫码）。扫码是扫描服务，这里没有扫码服务：提示后以 RESULT_CANCELED 返回，不带扫码结果。
 */
public class HmsScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showToast(getString(R.string.mine_scan_unavailable));
        setResult(RESULT_CANCELED);
        finish();
    }
}
