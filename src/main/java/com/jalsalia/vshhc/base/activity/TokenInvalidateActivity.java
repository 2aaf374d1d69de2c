/*
 * Shows a token-invalidated screen whose only exit in this class is the cancel button, because
 * back presses are ignored. startMe adds FLAG_ACTIVITY_NEW_TASK so a non-activity Context can
 * launch it. When the activity is destroyed, it calls FLowerSupport.goHome and sends a local
 * SESSION_LOGOUT broadcast, so closing it leads home and to logout handling.
 */
package com.jalsalia.vshhc.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.SessionActionConstants;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;

public class TokenInvalidateActivity extends BaseActivity {

    @Override
    protected boolean isCpEnabledV2() {
        return false;
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, TokenInvalidateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_token_invalidate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.token_invalidate_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Done in onDestroy rather than in the cancel handler, so any path that destroys the
        // activity triggers going home and the logout broadcast.
        FLowerSupport.goHome(this);
        LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGOUT);
    }

    /**
     * The base implementation is not called, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }
}
