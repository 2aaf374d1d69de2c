/*
 * Hosts the bank-card bind verification fragment in an activity started for a result. startMe
 * launches it with the bind-verify request code, and initView attaches the fragment once under the
 * tag "content". Both the title-bar left button and the system back key are handed to that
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
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankCardVerifyFragment;

public class WalletBindBankCardVerifyActivity extends BaseActivity {

	/**
	 * The context must be an Activity, because it is cast to one to call startActivityForResult;
	 * the caller receives the result under the bind-verify request code.
	 */
	public static void startMe(Context context) {
		Intent intent = new Intent(context, WalletBindBankCardVerifyActivity.class);
		((Activity) context).startActivityForResult(intent, IWalletFlow.REQ_BIND_BANKCARD_VERIFY);
	}
	
	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_wallet_bind_bankcard_verify;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Looking up by tag first reuses a fragment restored after recreation, so a second copy is
		// not added on top of it.
		mWalletBindBankCardVerifyFragment = (WalletBindBankCardVerifyFragment) getSupportFragmentManager().findFragmentByTag("content");
		if (mWalletBindBankCardVerifyFragment == null) {
			mWalletBindBankCardVerifyFragment = (WalletBindBankCardVerifyFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_WALLET_BIND_BANKCARD_VERIFY);
			getSupportFragmentManager().beginTransaction()
			.add(R.id.sdk_activity_fragment_container, mWalletBindBankCardVerifyFragment, "content")
			.commit();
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
		mWalletBindBankCardVerifyFragment.onLeftClicked();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the activity on its own; the fragment's
		// left-click handling decides what happens.
		mWalletBindBankCardVerifyFragment.onLeftClicked();
	}
	
	protected WalletBindBankCardVerifyFragment mWalletBindBankCardVerifyFragment;
}
