/*
 * Shows a full-screen guide that closes on a tap anywhere on its root view. finish() is
 * overridden, so every call to it saves has_shown_custom_guide_bonus as true.
 */
package com.jalsalia.vshhc.sale.activity;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

public class BonusCustomerGuideActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.bonus_customer_guide_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Because the flag is written inside finish() itself, it is saved whichever path calls
        // finish(), not just the tap on the root view.
        SharePreferencesUtil.saveBoolean("has_shown_custom_guide_bonus", true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_bonus_customer_guide;
    }
}
