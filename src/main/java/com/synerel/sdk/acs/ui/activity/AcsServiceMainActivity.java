/*
 * Entry screen for customer service. It places the fragment that AcsServiceFragmentCreator
 * supplies for SDK_ACS_MAIN into the shared container, and unlike the list and detail screens it
 * takes no extras.
 */
package com.synerel.sdk.acs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.synerel.sdk.acs.R;
import com.synerel.sdk.custom.AcsServiceFragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

public class AcsServiceMainActivity extends BaseActivity {

    public static void startMe(Context context) {
        // No extras are sent. The flag lets a non-activity context start this screen.
        context.startActivity(new Intent(context, AcsServiceMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_acs_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Adding only when no "content" fragment exists keeps a restored fragment from being
        // duplicated.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_activity_fragment_container, AcsServiceFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ACS_MAIN), "content")
                    .commit();
        }
    }

    @Override
    protected String getStatisticsPageName() {
        // Page name handed to BaseActivity's statistics hook for this screen.
        return "app_service";
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
