/*
 * Hosts the fragment for choosing a bank branch, reusing the instance tagged content when one
 * exists and creating it through PayFragmentCreator otherwise. It is opened for a result, so the
 * chosen branch returns to the calling activity. Back and title-bar presses are handled by the
 * fragment.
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
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankCardChooseBranchFragment;

public class WalletBindBankCardChooseBranchActivity extends BaseActivity {

    public static void startMe(Context context) {
        // The context must be an Activity, because it is cast to one to call
        // startActivityForResult; the result returns under REQ_BIND_BANKCARD_CHOOSE_BRANCH.
        Intent intent = new Intent(context, WalletBindBankCardChooseBranchActivity.class);
        // 2: request code for choosing a branch
        ((Activity) context).startActivityForResult(intent, IWalletFlow.REQ_BIND_BANKCARD_CHOOSE_BRANCH);
    }

    protected WalletBindBankCardChooseBranchFragment mFragment;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_wallet_bind_bankcard_choose_branch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A fragment restored under the tag content is reused, so recreation does not add a second
        // one.
        mFragment = (WalletBindBankCardChooseBranchFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            mFragment = (WalletBindBankCardChooseBranchFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_BIND_BANKCARD_CHOOSE_BRANCH);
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
        // Back is delegated to the fragment without calling super, so the fragment controls
        // closing and any result.
        mFragment.onLeftClicked();
    }
}
