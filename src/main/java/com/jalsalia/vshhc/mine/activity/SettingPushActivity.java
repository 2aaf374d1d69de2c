/*
 * Toggles app push delivery. The stored app_push_switch preference, default true, drives the
 * selected state of one view, and each tap flips the preference and starts or stops MQTTService to
 * match. The value at creation is kept in mPushSetting. On finish it is compared with the stored
 * value, and only when they differ does the screen return RESULT_OK with the SubProduct it
 * received under key_intent_data.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubProduct;
import com.jalsalia.vshhc.base.push.mqtt.MQTTService;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

public class SettingPushActivity extends BaseActivity implements View.OnClickListener,ISDKTitleBar {
	private View tvNotificationPermission;
	private SubProduct mSubProduct;
	private boolean mPushSetting;
	@Override
	protected void initView(Bundle savedInstanceState) {
		this.tvNotificationPermission = findViewById(R.id.tv_setting_notification_permission);
		// This object is only passed back in the result, never read here; it is null if the caller
		// supplied none.
		mSubProduct = (SubProduct) getIntent().getSerializableExtra("key_intent_data");

		mPushSetting = SharePreferencesUtil.getBoolean("app_push_switch",true);
		if(mPushSetting){
			tvNotificationPermission.setSelected(true);
		}else{
			tvNotificationPermission.setSelected(false);
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {}

	@Override
	protected void initListener() {
		findViewById(R.id.tv_setting_notification_permission).setOnClickListener(this);
	}

	@Override
	public void finish() {
		// The comparison uses the stored preference, not the view, so toggling an even number of
		// times sets no result.
		if(mPushSetting != SharePreferencesUtil.getBoolean("app_push_switch",true)){
			Intent intent = new Intent();
			intent.putExtra("key_intent_data", mSubProduct);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}

	/**
	 * The preference is saved before the service call, so the stored value changes even if
	 * starting or stopping the service throws.
	 */
	private void settingPush(){
		boolean push = SharePreferencesUtil.getBoolean("app_push_switch", true);
		if (push){
			tvNotificationPermission.setSelected(false);
			SharePreferencesUtil.saveBoolean("app_push_switch", false);
			pushServiceSetting(false);
		}else{
			tvNotificationPermission.setSelected(true);
			SharePreferencesUtil.saveBoolean("app_push_switch", true);
			pushServiceSetting(true);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tv_setting_notification_permission:
				settingPush();
				break;
		}
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_setting_push;
	}

	protected String getStatisticsPageName() {
		return "user_setting_message";
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	/**
	 * Any Throwable from starting or stopping is caught and printed, and the preference already
	 * saved by settingPush is not reverted. Stopping is requested twice, first with the
	 * push-action intent and then with a plain intent for the same service class.
	 */
	private void pushServiceSetting(boolean open) {
		Intent intentService = new Intent(this, MQTTService.class);
		intentService.setAction("push");
		try {
			if (open) {
				startService(intentService);
			} else {
				stopService(intentService);
				stopService(new Intent(this, MQTTService.class));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
