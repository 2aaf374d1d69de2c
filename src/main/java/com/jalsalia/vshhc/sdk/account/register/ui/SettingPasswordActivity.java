/*
 * Registration screen where the user picks a password after the mobile number has been verified,
 * then creates the account. initData reads the passport info, mobile and origin code from the
 * launching Intent, and initView and initListener wire the two password fields, their visibility
 * toggles and the submit button. A text watcher on both fields enables submit only when the first
 * password has a valid format and both fields have the same length. On submit, the content is
 * checked again and encrypted before registering. On success the session is stored, a
 * register-success broadcast is sent and the screen closes.
 */
package com.jalsalia.vshhc.sdk.account.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.Md5Util;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.PassportInfo;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserRegisterParam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingPasswordActivity extends BaseActivity {

	/**
	 * Passport data from the previous screen; only its pid goes into the registration request.
	 */
	private PassportInfo mPassportInfo;
	private String       mMobile;
	/**
	 * Origin code: 1 and 2 each select their own statistics source label, and any other value,
	 * including the default 0 when the extra is missing, selects the third.
	 */
	private int          mOrigin;
	private EditText mPasswordEt;
	private EditText mConfirmPasswordEt;
	private TextView mSubmitTv;
	protected CheckBox mCbPassword;
	protected CheckBox mCbConfirm;

	/**
	 * The three extra keys must match the ones initData reads back; passportInfo travels as a
	 * Serializable extra.
	 */
	public static void startMe(Context context, PassportInfo passportInfo,
			String mobile, int origin) {
		Intent intent = new Intent(context, SettingPasswordActivity.class);
		intent.putExtra("intent_extra_key1", passportInfo);
		intent.putExtra("intent_extra_key2", mobile);
		intent.putExtra("intent_extra_key3", origin);
		context.startActivity(intent);
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_register_setting_password;
	}

	@Override
	protected void onStart() {
		super.onStart();
		CpPage cpPage = new CpPage(CpBaseDefine.PAGE_SETPASSWORD);
		String cpStr = null;
		// If mOrigin is still 0, for example when the launcher passed 0 as SmsDownActivity does,
		// the last branch supplies the label.
		if (mOrigin == 1) {
			cpStr = "短信上行";
		} else if (mOrigin == 2) {
			cpStr = "语音下行";
		} else {
			cpStr = "短信下行";
		}
		// The source property is attached to the page record before enter is called.
		CpPage.property(cpPage, CpEvent.JsonKeyValuePairToString("sourcefrom", cpStr));
		CpPage.enter(cpPage);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mPasswordEt = (EditText) findViewById(R.id.password_et);
		mConfirmPasswordEt = (EditText) findViewById(R.id.reconfirm_password_et);
		mSubmitTv = (TextView) findViewById(R.id.submit_tv);
		mCbPassword = (CheckBox) findViewById(R.id.cb_password_visible);
		mCbConfirm = (CheckBox) findViewById(R.id.cb_confirm_visible);
		// Submit starts disabled; only the shared text watcher below turns it on.
		mSubmitTv.setEnabled(false);
	}

	@Override
	protected void initListener() {
		mCbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (isChecked) {
					mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
				} else {
					mPasswordEt.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
				}
				// Keeps the cursor at the end of the text after the transformation method changes;
				// setSelection is skipped on empty text.
				if(!TextUtils.isEmpty(mPasswordEt.getText())) {
					mPasswordEt.setSelection(String.valueOf(mPasswordEt.getText()).length());
				}
			}
		});
		mCbConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (isChecked) {
					mConfirmPasswordEt.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
				} else {
					mConfirmPasswordEt.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
				}
				if(!TextUtils.isEmpty(mConfirmPasswordEt.getText())) {
					mConfirmPasswordEt.setSelection(String.valueOf(mConfirmPasswordEt.getText()).length());
				}
			}
		});
		// The click handler checks content again because the watcher only compares lengths; each
		// failed check shows a toast and sends no request.
		mSubmitTv.setOnClickListener((View view) -> {
			if (!checkPassword()) {
				ToastUtils.showToast("请输入6-20位字母与数字组合的密码");
				return;
			}
			if (!checkConfirmPsw()) {
				ToastUtils.showToast("两次密码不相同，请检查后重新输入");
				return;
			}
			UserRegisterParam userRegisterParam = new UserRegisterParam();
			// The trimmed password is hashed with MD5 over its default-charset bytes, and the hash
			// is RSA-encrypted, so the plain password is never placed in the request.
			userRegisterParam.password = RSA2048Utils.encrypt(this, Md5Util.makeMd5Sum(String.valueOf(mPasswordEt.getText()).trim().getBytes()));
			userRegisterParam.mobile = RSA2048Utils.encrypt(this, mMobile);
			userRegisterParam.pid = mPassportInfo.pid;
			RegisterManager.userRegisterV1(userRegisterParam, new VipAPICallback() {
				@Override
				public void onSuccess(final Object resultObj) {
					super.onSuccess(resultObj);
					UserEntity resultUser = (UserEntity) resultObj;
					// Marks the returned user for auto login as a VIP session and stamps the save
					// time before the access token is persisted.
					resultUser.setAuto(true);
					resultUser.setType(SessionFlag.VIP);
					resultUser.setSaveTime(System.currentTimeMillis());
					UserEntityKeeper.writeAccessToken(resultUser);
					// SmsDownActivity listens for this action and finishes, so the whole
					// registration flow closes, not just this screen.
					LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_REGISTER_SUCCESS);
					SettingPasswordActivity.this.finish();
				}
				@Override
				public void onFailed(final VipAPIStatus error) {
					super.onFailed(error);
					SessionSupport.showError(SettingPasswordActivity.this, error.getMessage());
				}
			});
			// Fires as soon as the request is dispatched, before and regardless of its outcome.
			CpEvent.trig(CpBaseDefine.EVENT_SETPASSWORD_FINISH);
		});
		TextWatcher mTextWatcher = new TextWatcher(){
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				// Example: "abc123" and "abc124" pass both checks and enable submit; the mismatch
				// is only caught by checkConfirmPsw on click.
				boolean enable = checkPassword() && checkLenth();
				mSubmitTv.setEnabled(enable);
			}
		};
		mPasswordEt.addTextChangedListener(mTextWatcher);
		mConfirmPasswordEt.addTextChangedListener(mTextWatcher);
	}

	@Override
	public void onLeftClicked() {
	    CpEvent.trig(CpBaseDefine.EVENT_SETPASSWORD_RETURN);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Hides the soft keyboard through the confirm field before the base class tears down the
		// activity.
		Utils.keyboardOff(this, mConfirmPasswordEt);
		super.onDestroy();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mPassportInfo = (PassportInfo) getIntent().getSerializableExtra("intent_extra_key1");
		mMobile = getIntent().getStringExtra("intent_extra_key2");
		mOrigin = getIntent().getIntExtra("intent_extra_key3", 0);
		// Without passport info or a mobile number no request can be built, so the screen
		// finishes.
		if (mPassportInfo == null || TextUtils.isEmpty(mMobile)) {
			finish();
		}
	}

	/**
	 * Valid means 6 to 20 letters or digits after trimming, not all digits and not all letters:
	 * "abc123" passes, while "123456", "abcdef" and "abc_123" fail. Empty input returns false
	 * before the regex runs.
	 */
	private boolean checkPassword() {
		String mPassword = mPasswordEt.getText().toString().trim();
		if (TextUtils.isEmpty(mPassword)) {
			return false;
		}
		try {
			/**
			 * 密码长度应在6~20之间 则密码应是 6-20位字母与数字组合，不含特殊字符
			 */
			Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
			Matcher match = pattern.matcher(mPassword);
			if (!match.matches()) {
				return false;
			}
		} catch (Exception e) {
			// Any exception during matching counts as an invalid password.
			return false;
		}
		return true;
	}

	/**
	 * Compares only the trimmed lengths, which is cheap enough to run on every keystroke for the
	 * button state.
	 */
	private boolean checkLenth() {
		String mPassword = mPasswordEt.getText().toString().trim();
		String mConfirmPassword = mConfirmPasswordEt.getText().toString().trim();
		return mPassword.length() == mConfirmPassword.length();
	}

	/**
	 * Both sides are trimmed, so surrounding spaces in either field do not cause a mismatch.
	 */
	private boolean checkConfirmPsw() {
		String mPassword = mPasswordEt.getText().toString().trim();
		String mConfirmPassword = mConfirmPasswordEt.getText().toString().trim();
		return mPassword.equals(mConfirmPassword);
	}
}
