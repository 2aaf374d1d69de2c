/*
 * Login screen built on the base login activity. It hosts one login fragment in root_container and
 * keeps that instance across recreation through the saved state. It blocks screenshots of its
 * window and sends the forgot-password link through the session controller. On resume it closes
 * the fragment's dialog when the fragment is the app's own type, and every touch is passed to a
 * listener registered from outside.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.session.ui.activity.LoginActivity;
import com.synerel.sdk.session.ui.fragment.LoginFragment;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.interfaces.MyTouchListener;
import com.jalsalia.vshhc.sdk.account.fragment.FlowerLoginFragment;

public class FlowerLoginActivity extends LoginActivity {
	private static final String FRAGMENT_SAVED_INSTENCE_KEY = "fragment_saved_instence_key";

	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private MyTouchListener myOnTouchListener;

	private LoginFragment loginFragment;

	@Override
	protected void initListener() {
		super.initListener();
		//添加找回密码
		View forgetPWTV = findViewById(R.id.forgetPW_TV);
		// Password recovery is started through the session controller, not by opening a screen
		// directly.
		forgetPWTV.setOnClickListener(v -> SessionCreator.getSessionController().startFindPassword(FlowerLoginActivity.this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag is set before super.onCreate so the window blocks screenshots and screen
		// recording from its first frame.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (loginFragment != null && loginFragment instanceof FlowerLoginFragment) {
			FlowerLoginFragment fragment = (FlowerLoginFragment) loginFragment;
			// Only the app's own fragment type has hideDialog, hence the type check.
			fragment.hideDialog();
		}
		super.onResume();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
        if (savedInstanceState != null) {
            // After recreation the existing fragment is taken back from the FragmentManager, so no
            // second copy is added.
            loginFragment = (LoginFragment) fragmentManager.getFragment(savedInstanceState, FRAGMENT_SAVED_INSTENCE_KEY);
        }
        if (loginFragment == null) {
            loginFragment = (LoginFragment) SessionFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SESSION_LoginFragment);
            // A new fragment is created and added only when none was restored.
            transaction.add(R.id.root_container, loginFragment).commit();
        }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the fragment under the key read back in initView.
		fragmentManager.putFragment(outState, FRAGMENT_SAVED_INSTENCE_KEY, loginFragment);
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.login_activity;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event reaches the listener before normal dispatch. registerMyOnTouchListener must
		// have been called before the first touch.
		myOnTouchListener.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 注册MyOnTouchListener
	 */
	public void registerMyOnTouchListener(MyTouchListener myOnTouchListener) {
		this.myOnTouchListener = myOnTouchListener;
	}

	@Override
	public boolean canFragmentControlSDKTitleBar() {
		// Returning true lets the hosted fragment control the title bar.
		return true;
	}

}
