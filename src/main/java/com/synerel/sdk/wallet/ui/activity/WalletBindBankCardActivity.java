/*
 * Hosts the bind-bank-card fragment inside a container activity. The fragment is created through
 * PayFragmentCreator only when none is found under the tag content, so after recreation the
 * restored one is reused. Back and title-bar presses are left to the fragment, and only results
 * for REQ_BIND_BANKCARD_VERIFY are passed on to it.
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
import com.synerel.sdk.wallet.control.flow.IWalletFlow;
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankcardFragment;

public class WalletBindBankCardActivity extends BaseActivity {

    public static void startMe(Context context) {
        // A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when starting an activity from outside an activity.
        Intent intent = new Intent(context, WalletBindBankCardActivity.class).addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected WalletBindBankcardFragment mFragment;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_wallet_bind_bankcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by its tag first avoids adding a second copy after a
        // configuration change.
        mFragment = (WalletBindBankcardFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            mFragment = (WalletBindBankcardFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_BIND_BANKCARD);
            getSupportFragmentManager().beginTransaction().add(R.id.sdk_activity_fragment_container, mFragment, "content").commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLeftClicked() {
        mFragment.onLeftClicked();
    }

    @Override
    public void onBackPressed() {
        // Back presses do not call super; the fragment decides whether and how the screen closes.
        mFragment.onLeftClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored and not forwarded to the fragment.
        if (requestCode == IWalletFlow.REQ_BIND_BANKCARD_VERIFY) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
