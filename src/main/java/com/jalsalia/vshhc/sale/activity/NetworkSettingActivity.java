/*
 * Shows a screen whose setting view opens the system settings and whose title bar back action
 * closes it.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;

public class NetworkSettingActivity extends BaseActivity implements View.OnClickListener {
	private View mSettingView;

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_network_setting;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		mSettingView = findViewById(R.id.setting);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {
		mSettingView.setOnClickListener(this);
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == mSettingView) {
			try {
				// Any Throwable from the launch, such as no activity handling ACTION_SETTINGS, is
				// caught and ignored, and this screen stays open.
				startActivity(new Intent(Settings.ACTION_SETTINGS));
			} catch (Throwable e) {
				
			}
			
		}
	}

}
