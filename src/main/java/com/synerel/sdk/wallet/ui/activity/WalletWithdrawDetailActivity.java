/*
 * Hosts a wallet page whose content is the SDK_WALLET_WITHDRAW_DETAIL fragment from
 * PayFragmentCreator, placed in the layout's fragment container. startMe launches it from any
 * context, and the left title button closes it.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.PayFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.pay.R;

public class WalletWithdrawDetailActivity extends BaseActivity {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, WalletWithdrawDetailActivity.class);
        // An Activity context starts the page with no extra flag. Any other context gets
        // FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from outside an
        // activity.
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_wallet_withdraw_detail;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The page body is the SDK_WALLET_WITHDRAW_DETAIL fragment, added under tag "content", unless
        // a fragment restored under that tag is already there.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sdk_activity_fragment_container,
                    PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_WITHDRAW_DETAIL), "content").commit();
        }
    }

    @Override
    public void onLeftClicked() {
        // Runs the base handling first, then finishes the page.
        super.onLeftClicked();
        finish();
    }

    /**
     * The activity itself loads no data and registers no listeners.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
