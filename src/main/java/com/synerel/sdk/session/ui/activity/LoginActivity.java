/*
 * Hosts the login fragment in R.id.root_container. It reuses a fragment the FragmentManager
 * already holds there and otherwise creates one through SessionFragmentCreator. The title bar's
 * left button closes the screen straight away, and this class adds no back-key handling.
 */
package com.synerel.sdk.session.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.ui.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {

	private LoginFragment loginFragment;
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
		return R.layout.login_activity;
	}

	@Override
    protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// Looking in the container first avoids adding a duplicate fragment; when one is found,
		// the transaction begun above is never committed.
		loginFragment = (LoginFragment) fragmentManager.findFragmentById(R.id.root_container);
		if (loginFragment == null) {
			// The cast requires the creator to return a LoginFragment for this type.
			loginFragment = (LoginFragment) SessionFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SESSION_LoginFragment);
			transaction.add(R.id.root_container, loginFragment).commit();
		}
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLeftClicked() {
		// Closes without any confirmation dialog.
		finish();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void initListener() {

	}
}
