/*
 * Hosts the version-two bind-bank-card fragment in the same layout as the first bind activity. The
 * fragment is created once, reused under the tag content, and handles back and title-bar presses.
 * Every activity result is passed to it.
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
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankcardV2Fragment;

public class WalletBindBankCardV2Activity extends BaseActivity {

    public static void startMe(Context context) {
        // Outside an Activity, FLAG_ACTIVITY_NEW_TASK is added so the start is allowed.
        Intent intent = new Intent(context, WalletBindBankCardV2Activity.class).addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected WalletBindBankcardV2Fragment mFragment;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_wallet_bind_bankcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragment = (WalletBindBankcardV2Fragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            // The fragment type requested is SDK_WALLET_BIND_BANKCARD_V2, so the creator can
            // supply a different fragment from the first version.
            mFragment = (WalletBindBankcardV2Fragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_BIND_BANKCARD_V2);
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
        mFragment.onLeftClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the first version, results are forwarded without filtering by request code, so
        // the fragment must ignore any it does not expect.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
