/*
 * Hosts the registration fragment in R.id.root_container. initView looks for an existing fragment
 * only when saved state is present. On a fresh start it always creates a fragment through
 * SessionFragmentCreator and adds it. The title bar's left button closes the screen without
 * confirmation.
 */
package com.synerel.sdk.session.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.ui.fragment.RegisterFragment;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	protected RegisterFragment registerFragment ;
	private FragmentManager fragmentManager;
	private FragmentTransaction  transaction;

	@Override
	public boolean canFragmentControlSDKTitleBar() {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.register_layout;
	}

	@Override
    protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		// On recreation the FragmentManager restores the fragment into the container, so finding
		// it there returns early and avoids a duplicate; if it is not there, a new one is added
		// below.
		if (savedInstanceState != null) {
			registerFragment = (RegisterFragment) fragmentManager.findFragmentById(R.id.root_container);
			if (registerFragment != null) {
				return;
			}
		}
		transaction = fragmentManager.beginTransaction();
		// The cast requires the creator to return a RegisterFragment for this type.
		registerFragment = (RegisterFragment) SessionFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SESSION_RegisterFragment);
		transaction.add(R.id.root_container, registerFragment).commit();
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onLeftClicked() {
		// Closes straight away; this class adds no back-key handling.
		finish();
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {

	}
}
