/*
 * Offers to install a downloaded newer app package. startMe opens the dialog only when the version
 * manager reports that the package exists. initData records the time and the running count of
 * showings in preferences. The two buttons either hand off to the version manager's installer or
 * dismiss the dialog, and both log the same event, with install_type 0 for install and 1 for
 * cancel.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.mine.manager.VersionManager;

public class InstallApkDialogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Three days: 3*24*60*60*1000 = 259,200,000 ms, computed in int arithmetic, which stays below
     * Integer.MAX_VALUE before it widens to long.
     */
    public static final long DIALOG_SHOWN_BETWEEN_MILLIS = 3 * 24 * 60 * 60 * 1000;

    public static void startMe(Context context) {
        // If no new package exists, nothing is started and the call has no effect.
        if (checkApkExite()) {
            context.startActivity(new Intent(context, InstallApkDialogActivity.class));
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_install_apk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        saveDate();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.text_ok).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
    }

    private static boolean checkApkExite() {
        return VersionManager.instance().newVersionApkExist();
    }

    // Records when the dialog was shown and how many times in total
    private void saveDate() {
        SharePreferencesUtil.saveLong("last_shown_install_apk_dialog_date", DateUtil.getExactlyCurrentTime());
        // A missing count reads as 0, so the first showing stores 1.
        SharePreferencesUtil.saveInt("last_shown_install_apk_dialog_count", SharePreferencesUtil.getInt("last_shown_install_apk_dialog_count", 0) + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                CpEvent.trig(CpBaseDefine.EVENT_INSTALL_CANCAL,CpEvent.JsonKeyValuePairToString("install_type","1"));
                finish();
                break;
            case R.id.text_ok:
                // The install call gets the application context, which outlives this dialog after
                // finish.
                VersionManager.instance().installApk(FlowerApplication.getAppContext());
                CpEvent.trig(CpBaseDefine.EVENT_INSTALL_CANCAL,CpEvent.JsonKeyValuePairToString("install_type","0"));
                finish();
                break;
        }
    }

    @Override
    protected String getStatisticsPageName() {
        return "install";
    }
}
