/*
 * Base for the phone-binding screens. Each instance takes the BindPhoneController singleton, so
 * every subclass reads and writes the same binding state. It asks the base activity to deliver the
 * "action_bind_success" event and, when that event arrives, runs an overridable hook that closes
 * the screen by default.
 */
package com.jalsalia.vshhc.sdk.session.ui;

import android.os.Bundle;

import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.sdk.session.controller.BindPhoneController;

import java.io.Serializable;

public class BindBaseActivity extends BaseActivity {

	static final String TAG = BindBaseActivity.class.getSimpleName();
	
	protected BindPhoneController mBindPhoneController;
	
	public BindBaseActivity() {
		mBindPhoneController = BindPhoneController.getInstance();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected String[] listReceiveActions() {
		return new String[]{"action_bind_success"};
	}
	
	protected void bindSuccessDefaultAction() {
		finish();
	}
	
	@Override
	protected void onMessageReceive(String event, int requestCode, String tarClass, Serializable extra) {
		super.onMessageReceive(event, requestCode, tarClass, extra);
		if("action_bind_success".equals(event)){
			bindSuccessDefaultAction();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The controller writes its state into the same bundle as the activity, so the state comes
		// back on recreation. On restore, the controller gets the bundle before the views are
		// restored.
		mBindPhoneController.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		mBindPhoneController.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
