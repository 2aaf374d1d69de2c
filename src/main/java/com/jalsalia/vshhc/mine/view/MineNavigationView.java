/*
 * Top navigation bar whose setting, scan and back buttons are wired in findView. Scan first asks
 * for camera permission. Once it is granted, it starts HmsScanActivity for a result, limited to QR
 * and Data Matrix codes and passing the options as intent extras. refreshDefaultView switches
 * between a transparent background with the divider line hidden and a white background with it
 * shown.
 */
package com.jalsalia.vshhc.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.jalsalia.vshhc.mine.permission.PermissionModel;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.HmsScanActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.fragment.MineFragment;

public class MineNavigationView extends LinearLayout {
    ImageView ivBack;
    View line;
    int REQUEST_CODE_SCAN_ONE = 0X11111;    // 扫描二维码请求码
    MineFragment mineFragment;

    public MineNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_mine_header_navigation, this, true);
        findView();
    }

    void onClickSetting() {
        MineController.gotoSettingPage(getContext());
    }

    void onClickScan() {
        // Casts without checking, so a non-Activity context throws ClassCastException here, unlike
        // onClickBack.
        Activity activity = (Activity) getContext();
        startScan(activity);
    }

    /**
     * Finishes only when the context is an Activity; with any other context nothing happens.
     */
    void onClickBack() {
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).finish();
        }
    }

    public void refreshDefaultView(boolean isDefault) {
        if (isDefault) {
            setBackgroundResource(R.drawable.bg_shape_alpha_0);
            line.setVisibility(GONE);
        }else{
            setBackgroundResource(R.drawable.bg_shape_white_0);
            line.setVisibility(VISIBLE);
        }
    }

    /**
     * GONE removes the button's space, so the other header items can shift when it is hidden.
     */
    public void showBackButton(boolean isShow) {
        ivBack.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setFragment(MineFragment fragment){
        mineFragment = fragment;
    }

    private void findView() {
        ivBack = findViewById(R.id.btn_head_back);
        line = findViewById(R.id.line);
        findViewById(R.id.btn_setting).setOnClickListener(view -> {
            onClickSetting();
        });
        findViewById(R.id.btn_scan).setOnClickListener(view -> {
            onClickScan();
        });
        findViewById(R.id.btn_head_back).setOnClickListener(view -> {
            onClickBack();
        });
    }

    public void startScan(Activity activity) {
        // The callback receives the permission outcome; on denial nothing happens, so the scan
        // screen never opens without camera access.
        PermissionModel.CAMERA.requestPermission(getContext(), (granted) -> {
            if (granted) {
                // Limits scanning to QR and Data Matrix codes, with error checking and result
                // parsing turned on; view type 1 is passed through as given.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                        .setViewType(1)
                        .setErrorCheck(true)
                        .setParseResult(true)
                        .create();
                Intent intent = new Intent(activity, HmsScanActivity.class);
                // The activity starts even if options were null, just without these extras.
                if (null != options) {
                    intent.putExtra("ScanFormatValue", options.mode);
                    intent.putExtra("ScanViewValue", options.viewType);
                    intent.putExtra("ScanErrorCheck", options.errorCheck);
                    intent.putExtra("ScanGuide", options.showGuide);
                }
                // Started from the Activity passed in, so the scan result arrives in that
                // Activity's onActivityResult with REQUEST_CODE_SCAN_ONE.
                activity.startActivityForResult(intent, REQUEST_CODE_SCAN_ONE);
            }
        });
    }
}
