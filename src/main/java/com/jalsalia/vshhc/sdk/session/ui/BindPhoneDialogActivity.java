/*
 * Two-button dialog-style screen that acts on the shared BindPhoneController. The left button
 * resets the controller, the right one asks it to rebind the phone, and either choice closes the
 * screen. The layout and view lookups come through the base activity's provideLayoutResId and
 * initView hooks, and startMe launches it from any Context.
 */
package com.jalsalia.vshhc.sdk.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.session.controller.BindPhoneController;

public class BindPhoneDialogActivity extends BaseActivity implements View.OnClickListener {

	private TextView mTitieText;
	private TextView mContentText;
	private TextView mLeftBtn;
	private TextView mRightBtn;
	
	public static void startMe(Context context){
		Intent intent = new Intent(context, BindPhoneDialogActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void initView(Bundle bundle) {
		mTitieText = (TextView) findViewById(R.id.title_text);
		mContentText = (TextView) findViewById(R.id.content_text);
		mLeftBtn = (TextView) findViewById(R.id.left_btn);
		mRightBtn = (TextView) findViewById(R.id.right_btn);
	}

	@Override
	protected void initListener() {
		mLeftBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_bind_dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			// Both branches finish after the controller call, so the dialog never stays open once
			// a choice is made.
			BindPhoneController.getInstance().reset();
			finish();
			break;
		case R.id.right_btn:
			BindPhoneController.getInstance().rebindPhone();
			finish();
			break;
		default:
			break;
		}
	}
}
