/*
 * First step of binding a phone. The user types a mobile number, which is checked locally, passed
 * through a captcha check, and sent to request a verification code. A non-null ThirdCheckRegister
 * from that request is passed to BindPhoneNext1Activity under "key_intent_data". This screen stays
 * open until the bind-success event finishes it. If it is destroyed with neither success nor
 * ignore recorded, the third-party token held by the controller is removed.
 */
package com.jalsalia.vshhc.sdk.session.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sdk.account.model.ThirdCheckRegister;
import com.jalsalia.vshhc.sdk.account.register.manager.RegisterManager;
import com.jalsalia.vshhc.sdk.account.register.model.LoginScene;

import net.tsz.afinal.db.utils.GlideUtils;

public class BindPhoneActivity extends BindBaseActivity implements View.OnClickListener {
	
	private ImageView mAvatorImg;
	
	private EditText mPhoneEditText;
	
	private boolean mBindSuccess = false;
	private boolean mBindIgore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		initView(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		// The token is kept only once a bind succeeded or was ignored. Leaving any other way, such
		// as the back button or a system finish, tells the controller to remove it, using a
		// callback with no overrides.
		if(!mBindSuccess && !mBindIgore)
			mBindPhoneController.removeToken(new VipAPICallback());
		
		// This broadcast is sent on every destroy, whether or not binding succeeded.
		LocalBroadcasts.sendLocalBroadcast("action_close_wx_entry");
		
		super.onDestroy();
	}


	protected void initView(Bundle savedInstanceState) {
		mPhoneEditText = (EditText) findViewById(R.id.phone_number);
		mAvatorImg = (ImageView)findViewById(R.id.avatar);
		setAvator(mBindPhoneController.getAvatorUrl());
		
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	private void setAvator(String url){
		if(!TextUtils.isEmpty(url)){
			if(url.contains("http:") || url.contains("https:")) {
				GlideUtils.loadImage(BindPhoneActivity.this,
                        mAvatorImg,
                        url,
                        R.drawable.mine_avatar_flower,
                        0,
                        false,
                        false);
			}else{
				GlideUtils.loadImage(BindPhoneActivity.this,
						mAvatorImg,
						"file://" + url,
						R.drawable.mine_avatar_flower,
						0,
						false,
						false);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void bindSuccessDefaultAction() {
		// The flag is set before finishing so that onDestroy keeps the token.
		mBindSuccess = true;
		super.bindSuccessDefaultAction();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			CpEvent.trig(CpBaseDefine.EVENT_UNION_PHONE_BACK);
			finish();
			break;
		case R.id.next:
			CpEvent.trig(CpBaseDefine.EVENT_UNION_PHONE_NEXT);

			String phone = mPhoneEditText.getText().toString();
			// An empty field and a number rejected by StringHelper.isCellphone each show their own
			// toast and stop before any network call.
			if(TextUtils.isEmpty(phone)){
				ToastUtils.showToast(R.string.bind_phone_hint);
				return;
			}

			if(!StringHelper.isCellphone(phone)) {
				ToastUtils.showToast(R.string.bind_phone_toast);
				return;
			}

			// The verification request runs only inside the captcha callback, using the image code
			// it returns together with the validated number.
			RegisterManager.completeCaptchaCheck(this, LoginScene.UnionBindImage, phone,
					imageCode -> mBindPhoneController.getRegisterVerification(this, phone, imageCode, new VipAPICallback() {
						@Override
						public void onSuccess(Object data) {
							ThirdCheckRegister checkRegister = (ThirdCheckRegister) data;
							// A null result opens nothing and shows nothing.
							if (checkRegister != null) {
								Intent intent = new Intent(BindPhoneActivity.this, BindPhoneNext1Activity.class);
								intent.putExtra("key_intent_data", checkRegister);
								startActivity(intent);
							}
						}

						@Override
						public void onFailed(VipAPIStatus apiResponse) {
							ToastUtils.showToast(apiResponse.getCode(), apiResponse.getMessage());
						}
					}));

			break;
		default:
			break;
		}		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with request code 3 follow the verification path. An OK result carrying a
		// ThirdCheckRegister opens the next step, just as a successful request does. A cancelled
		// result carrying a String shows that text as a toast.
		if (requestCode == 3)
        {
            if (resultCode == Activity.RESULT_OK)
            {
               if (data != null)
               {
                     Object d = data.getExtras().get("key_intent_data");
                     if (d != null && (d instanceof ThirdCheckRegister))
                     {
                    	 ThirdCheckRegister checkRegister = (ThirdCheckRegister) d;
                 		if (checkRegister != null) {
        					Intent i = new Intent(this, BindPhoneNext1Activity.class);
        					i.putExtra("key_intent_data", checkRegister);
        					startActivity(i);
                 		}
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
        return "union_mobile";
    }
}
