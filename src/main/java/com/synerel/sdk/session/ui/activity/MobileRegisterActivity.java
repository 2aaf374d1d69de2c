/*
 * Hosts the mobile registration fragment in R.id.root_container. It reuses a fragment already in
 * the container and otherwise creates one through SessionFragmentCreator. The fragment, manager
 * and transaction fields are protected and visible to subclasses.
 */
package com.synerel.sdk.session.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.ui.fragment.MobileRegisterFragment;

public class MobileRegisterActivity extends BaseActivity{

	protected MobileRegisterFragment registerFragment ;
	protected FragmentManager fragmentManager;
	protected FragmentTransaction  transaction;

	@Override
	protected int provideLayoutResId() {
		return R.layout.mobile_register_layout;
	}

	@Override
    protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// Checking the container first keeps an existing fragment and prevents adding a duplicate.
		registerFragment = (MobileRegisterFragment) fragmentManager.findFragmentById(R.id.root_container);
		if (registerFragment == null) {
			// The cast requires the creator to return a MobileRegisterFragment for this type.
			registerFragment = (MobileRegisterFragment) SessionFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SESSION_MobileRegisterFragment);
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
