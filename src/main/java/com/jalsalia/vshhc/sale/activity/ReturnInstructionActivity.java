/*
 * Shows a static return-instructions page whose title bar left button closes it.
 */
package com.jalsalia.vshhc.sale.activity;

import android.os.Bundle;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;

public class ReturnInstructionActivity extends BaseActivity {

	private SDKTitleBar mSdkTitleBar;

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_return_instruction;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mSdkTitleBar = (SDKTitleBar) findViewById(R.id.titlebar);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {
		// Registers the activity itself as the title bar listener, which sends the left button to
		// onLeftClicked below.
		mSdkTitleBar.setSDKTitlebarListener(this);
	}

	@Override
	public void onLeftClicked() {
		finish();
	}
}
