/*
 * Hosts the fragment for the verification step of mobile registration in R.id.root_container. It
 * reuses a fragment already in the container and otherwise creates one through
 * SessionFragmentCreator. The fragment, manager and transaction fields are protected, so
 * subclasses can reach them.
 */
package com.synerel.sdk.session.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.ui.fragment.MobileRegVerificationFragment;

public class MobileRegVerificationActivity extends BaseActivity{

	protected MobileRegVerificationFragment registerFragment ;
	protected FragmentManager fragmentManager;
	protected FragmentTransaction  transaction;

	@Override
	protected int provideLayoutResId() {
		return R.layout.mobile_register_verification_layout;
	}

	@Override
    protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// A fragment found in the container is kept, and no second one is added.
		registerFragment = (MobileRegVerificationFragment) fragmentManager.findFragmentById(R.id.root_container);
		if (registerFragment == null) {
			// The cast requires the creator to return a MobileRegVerificationFragment for this
			// type; the new fragment is added to the container in a single commit.
			registerFragment = (MobileRegVerificationFragment) SessionFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SESSION_MobileRegVerificationFragment);
			transaction.add(R.id.root_container, registerFragment).commit();
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}
}
