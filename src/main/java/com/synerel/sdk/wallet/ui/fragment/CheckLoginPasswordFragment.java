/*
 * Checks a typed login password with the wallet controller and closes the host activity once the
 * password is accepted. The Next button stays disabled while the field is empty. Pressing it sends
 * a hash of the text to checkLoginPassword. On success that same hash is stored with
 * setLoginPassword, mChecked is set, the controller is told through dispatchCheckLoginPwd and the
 * activity finishes. On failure an error is shown and the screen stays open for another try.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.session.common.utils.Md5Util;

public class CheckLoginPasswordFragment extends BaseFragment implements View.OnClickListener {

	protected EditText mPassWord_ET;
	protected View mNext_BTN;

	/**
	 * Becomes true only after checkLoginPassword reports success; read back through isChecked.
	 */
	protected boolean mChecked;

	@Override
	protected int provideLayoutResId() {
		return R.layout.fragment_wallet_check_login;
	}

	@Override
	protected void initView(View view) {
		mPassWord_ET = (EditText) view.findViewById(R.id.passWord_ET);
		mNext_BTN = view.findViewById(R.id.next_btn);
	}

	@Override
	protected void initListener() {
		mPassWord_ET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Re-evaluated on every edit, so clearing the field greys out Next again.
				mNext_BTN.setEnabled(!TextUtils.isEmpty(mPassWord_ET.getText()));
			}
		});
		ViewUtils.setOnClickListener(mNext_BTN, this);
	}

	@Override
	protected void initData(View view, Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		if (v == mNext_BTN) {
			onNextBtnClicked();
		}
	}

	protected void onNextBtnClicked() {
		final String passwordTxt = mPassWord_ET.getText().toString();
		// The text's bytes, in the platform default charset, go through Md5Util.makeMd5Sum; that
		// result is what gets checked and later stored.
		final String passwordMd5 = Md5Util
				.makeMd5Sum(new String(passwordTxt).getBytes());
		final Context context = getActivity();
		WalletCreator.getWalletController().checkLoginPassword(context,
				passwordMd5, new VipAPICallback() {

					@Override
					public void onSuccess(Object response) {
						WalletCreator.getWalletController().setLoginPassword(
								passwordMd5);
						// Set before dispatchCheckLoginPwd so isChecked() already returns true
						// when the controller is notified.
						mChecked = true;
						WalletCreator.getWalletController()
								.dispatchCheckLoginPwd(context, isChecked());
						finish();
					}

					@Override
					public void onFailed(VipAPIStatus error) {
						PaySupport.showError(context, error.getMessage());
					}
				});
	}

	@Override
	public void finish() {
		// getActivity() returns null once the fragment is detached, for example if the callback
		// arrives late, so the guard prevents a crash.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	public boolean isChecked() {
		return mChecked;
	}

}
