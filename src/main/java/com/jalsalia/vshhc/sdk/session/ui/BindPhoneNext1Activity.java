/*
 * Second step of binding. It receives the ThirdCheckRegister produced by the first step and lets
 * the user enter the SMS code. It then submits that code with the controller's stored third-party
 * token and user data to bind the account. A 60-second countdown gates the resend link, and each
 * resend replaces the ThirdCheckRegister used by the next submit. On success it stores the
 * returned user, runs the controller's session callback and broadcasts "action_bind_success",
 * which closes this screen and the first one through BindBaseActivity.
 */
package com.jalsalia.vshhc.sdk.session.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.networks.BindPhoneNetworks;
import com.jalsalia.vshhc.base.network.params.ThirdAcctBindParamV2;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.timeTickerView.VerifyCodeCountDownTimerView;
import com.jalsalia.vshhc.sdk.account.model.ThirdCheckRegister;

import net.tsz.afinal.db.utils.GlideUtils;

public class BindPhoneNext1Activity extends BindBaseActivity implements View.OnClickListener,
		VerifyCodeCountDownTimerView.ICountDownTimerListener {
	
	private TextView mNoticeText;
	private VerifyCodeCountDownTimerView mVerifyCodeCountDownTimerView;

	private View mLeavingTimeLayout;
	private TextView mResendBtn;
	
	private EditText mPhoneEditText;
	
	private ImageView mAvatorImg;
	
	/**
	 * This supplies pid, captchaType and passportType for the bind request. It is replaced by each
	 * successful resend and by an OK result with request code 3.
	 */
	private ThirdCheckRegister mCheckRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCheckRegister = (ThirdCheckRegister) getIntent().getSerializableExtra("key_intent_data");
		// Without the extra, the screen finishes before the layout is set, so initView and the
		// countdown never run.
		if(mCheckRegister == null){
			finish();
			return;
		}
		setContentView(R.layout.activity_bind_phone_next1);
		initView(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	protected void initView(Bundle savedInstanceState) {
		mAvatorImg = (ImageView)findViewById(R.id.avatar);
		
		mNoticeText = (TextView) findViewById(R.id.notice1);
		mLeavingTimeLayout = findViewById(R.id.leaving_time_layout);
		
		mPhoneEditText = (EditText) findViewById(R.id.phone_number);

		mResendBtn = (TextView) findViewById(R.id.resend);
		mVerifyCodeCountDownTimerView = (VerifyCodeCountDownTimerView)findViewById(R.id.leaving_time);
		mVerifyCodeCountDownTimerView.setICountDownTimerListener(this);
		// setFlags replaces all of the paint's flags with just the underline flag, which is why
		// anti-aliasing is switched back on in the next line.
		mResendBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		mResendBtn.getPaint().setAntiAlias(true);
		setAvator(mBindPhoneController.getAvatorUrl());
		
		String tmpMobile = mBindPhoneController.getMobile();
		String notice = "";
		// With no stored mobile, the notice is still formatted, using an empty string as the
		// number.
		if(!TextUtils.isEmpty(tmpMobile)){
			notice = getResources().getString(R.string.bind_input_verify_code, tmpMobile);
		}else					
			notice = getResources().getString(R.string.bind_input_verify_code, "");
		mNoticeText.setText(notice);
		showVerifyCodeCountDownTimer(true);
		
		findViewById(R.id.next).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		mResendBtn.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	private void setAvator(String url){
		if(!TextUtils.isEmpty(url)){
			if(url.contains("http:") || url.contains("https:")) {
				GlideUtils.loadImage(BindPhoneNext1Activity.this, mAvatorImg,
						url,
						R.drawable.mine_avatar_flower ,
                        0,
                        false,
                        false);
			}else{
				GlideUtils.loadImage(BindPhoneNext1Activity.this, mAvatorImg,
						"file://" + url, 
						R.drawable.mine_avatar_flower ,
                        0,
                        false,
                        false);
			}
		}
	}

	

	/**
	 * Showing starts a countdown of 60 * 1000 = 60000 ms and hides the resend link. Hiding is what
	 * onFinish does when the countdown ends, which brings the link back.
	 */
	private void showVerifyCodeCountDownTimer(boolean show) {
		if(show) {
			mLeavingTimeLayout.setVisibility(View.VISIBLE);
			mResendBtn.setVisibility(View.GONE);
			mVerifyCodeCountDownTimerView.start(60 * 1000);
		}else{
			mLeavingTimeLayout.setVisibility(View.GONE);
			mResendBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			CpEvent.trig(CpBaseDefine.EVENT_UNION_CAPTCHA_BACK);
			finish();
			break;
		case R.id.next:
			CpEvent.trig(CpBaseDefine.EVENT_UNION_CAPTCHA_NEXT);
			
			// This field's text is sent as smsCode. The mobile number comes from the controller
			// and is RSA-encrypted before sending. An empty entry returns without a toast.
			String phone = mPhoneEditText.getText().toString();
			if(TextUtils.isEmpty(phone)){
				return;
			}
			ThirdAcctBindParamV2 param = new ThirdAcctBindParamV2();
			param.loginType = mBindPhoneController.getLogiType();
			param.mobile = RSA2048Utils.encrypt(this, mBindPhoneController.getMobile());
			param.smsCode = phone;
			param.pid = mCheckRegister.pid;
			param.captchaType = mCheckRegister.captchaType;
			param.thirdBindToken = mBindPhoneController.getThirdBindToken();
			param.thirdUserId = mBindPhoneController.getThirdUserId();
			param.loginPid = mBindPhoneController.getLoginPid();
			param.passportType = mCheckRegister.passportType;

			// The success data is cast to UserEntity and stored before sessionCallback runs. The
			// success toast and the broadcast come after that.
			BindPhoneNetworks.bindThirdAcctV2(param, new VipAPICallback(){
				@Override
				public void onSuccess(Object data) {
					super.onSuccess(data);
					mBindPhoneController.setUserEntity((UserEntity) data);
					
					mBindPhoneController.sessionCallback();
					ToastUtils.showToast("绑定成功");
					LocalBroadcasts.sendLocalBroadcast("action_bind_success");
				}
				@Override
				public void onFailed(VipAPIStatus apiResponse) {
					super.onFailed(apiResponse);
					ToastUtils.showLongToast(apiResponse.getMessage());
				}
			});
			break;
		case R.id.resend:
			// The countdown restarts before the request returns, so the link stays hidden even if
			// the resend fails.
			showVerifyCodeCountDownTimer(true);
			mBindPhoneController.resendVerifyCode(this, new VipAPICallback(){

				@Override
				public void onSuccess(Object data) {
					// The fresh result replaces mCheckRegister, so the next submit uses its pid
					// and captcha data.
					mCheckRegister = (ThirdCheckRegister) data;
				}

				@Override
				public void onFailed(VipAPIStatus apiResponse) {
					ToastUtils.showToast(apiResponse.getCode(), apiResponse.getMessage());
				}
			});
			break;
		default:
			break;
		}		
	}
	
	@Override
	public void onFinish() {
		showVerifyCodeCountDownTimer(false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike the first step, an OK result with a ThirdCheckRegister only replaces the current
		// one and opens no new screen. A cancelled result with a String extra is shown as a toast.
		if (requestCode == 3)
        {
            if (resultCode == Activity.RESULT_OK)
            {
               if (data != null)
               {
                     Object d = data.getExtras().get("key_intent_data");
                     if (d != null && (d instanceof ThirdCheckRegister))
                     {
                    	 mCheckRegister = (ThirdCheckRegister) d;
                     }
               }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
               if (data != null && data.getExtras() != null)
               {
                  Object d = data.getExtras().get("key_intent_data");
                  if (d != null && (d instanceof String))
                     ToastUtils.showToast((String) d);
               }
            }
        }
	}

    @Override
    protected String getStatisticsPageName() {
        return "union_captcha";
    }
}
