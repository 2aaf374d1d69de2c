/*
 * Confirms binding a withdrawal bank card using a verification code requested for the bound phone.
 * initData loads BindWithdrawCardVerifyParam from the wallet controller and shows the phone via
 * StringHelper.replacePhoneStr. It then requests a code straight away and starts a 60-second
 * countdown that locks the resend button. A successful send stores its response as param.verify.
 * Submitting requires that response plus a non-empty typed code before requestBindBankCard is
 * called with the collected user, area, bank, branch and card data. The activity result is
 * RESULT_OK only after a successful bind, and RESULT_CANCELED on any other exit through finish.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.control.callback.BindWithdrawCardVerifyParam;
import com.synerel.sdk.wallet.withdrawals.entity.BindCardVerifyCodeResultInfo;

public class WalletBindBankCardVerifyFragment extends BaseFragment implements
		View.OnClickListener {
	
	protected TextView mBoundPhone_TV;
	protected EditText mVerifyCode_TV;
	protected Button mGetVerifyCode_V;
	protected View mSubmit_V;

	/**
	 * Created in initData and restarted on every send request, whether automatic or from the
	 * resend button.
	 */
	protected MyCountDownTimer mTimer;
	protected BindWithdrawCardVerifyParam mBindWithdrawCardVerifyParam;
	/**
	 * Read by finish(): only when it is true is the RESULT_CANCELED result skipped.
	 */
	protected boolean mVerifySuccessFlag;
	
	@Override
	protected int provideLayoutResId() {
		return R.layout.wallet_bind_bankcard_verify;
	}

	@Override
	public void onResume() {
		super.onResume();
		trigCpPage();
	}

	@Override
	protected void trigCpPage() {
		String cpPageName = getCpPageName();
		// A null or empty page name skips the statistics page event; subclasses can change the
		// name through getCpPageName.
		if(cpPageName != null && cpPageName.length() != 0) {
			CpPage.enter(new CpPage(CpConfig.page_prefix + cpPageName));
		}
	}
	
	@Override
	protected void initView(View view) {
		mBoundPhone_TV = (TextView) view
				.findViewById(R.id.wallet_bind_bankcard_verify_phone_num_tv);
		mVerifyCode_TV = (EditText) view
				.findViewById(R.id.wallet_bind_bankcard_verify_code_et);
		mGetVerifyCode_V = (Button) view
				.findViewById(R.id.wallet_bind_bankcard_verify_getcode_v);
		mSubmit_V = view.findViewById(R.id.wallet_bind_bankcard_verify_sumbit_v);
	}

	@Override
	protected void initListener() {
		mGetVerifyCode_V.setOnClickListener(this);
		mSubmit_V.setOnClickListener(this);

		mVerifyCode_TV.addTextChangedListener(new TextWatcher() {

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
				// Any character, even a space, enables submit; checkInput then trims and rejects a
				// code made only of spaces.
				if (s.toString().length() > 0) {
					mSubmit_V.setEnabled(true);
				} else {
					mSubmit_V.setEnabled(false);
				}
			}
		});
	}

	@Override
	protected void initData(View view, Bundle savedInstanceState) {
		mBindWithdrawCardVerifyParam = WalletCreator.getWalletController()
				.getBindWithdrawCardVerifyParam();
		// Without the param there is nothing to bind, so the screen closes; mTimer then stays
		// null, which onDestroy checks for.
		if (mBindWithdrawCardVerifyParam == null) {
			finish();
			return;
		}
		mBoundPhone_TV.setText(StringHelper.replacePhoneStr(WalletCreator
				.getWalletController().getBindPhone()));
		// 60000 ms in total with 1000 ms ticks, which locks the resend button for one minute.
		mTimer = new MyCountDownTimer(60000, 1000);
		// The first code is requested automatically on entry.
		onGetVerifyCodeClicked();
	}

	@Override
	public void onClick(View v) {
		if (v == mSubmit_V) {
			onSubmitClicked();
		} else if (v == mGetVerifyCode_V) {
			onGetVerifyCodeClicked();
		}
	}

	protected void onGetVerifyCodeClicked() {

		// The countdown starts before the request, so the button stays locked while the send is
		// still in flight.
		mTimer.start();
		mGetVerifyCode_V.setEnabled(false);
		final Context context = getActivity();
		PaySupport.showProgress(context);
		WalletCreator.getWalletController().getSendBindCardVerifyCode(context,
				new VipAPICallback() {

					@Override
					public void onSuccess(Object response) {
						PaySupport.hideProgress(context);
						onGetVerifyCodeClickedSuccess(context, response);
					}

					@Override
					public void onFailed(VipAPIStatus error) {
						PaySupport.hideProgress(context);
						onGetVerifyCodeClickedFailed(context, error);
					}
				});
	}

	protected void onGetVerifyCodeClickedSuccess(Context context,
			Object response) {
		PaySupport
				.showTip(
						context,
						context.getString(R.string.wallet_bind_bankcard_verify_code_send_success_tip));
		// This object carries checkMobileToken, which doSubmit sends later; until a send succeeds,
		// checkInput refuses to submit.
		mBindWithdrawCardVerifyParam.verify = (BindCardVerifyCodeResultInfo) response;
	}

	protected void onGetVerifyCodeClickedFailed(Context context,
			VipAPIStatus error) {
		PaySupport.showError(context, error.getMessage());
		// cancel stops further ticks, and onFinish is called directly to re-enable the button and
		// restore its label, because a cancelled CountDownTimer does not call onFinish itself.
		mTimer.cancel();
		mTimer.onFinish();
	}

	protected void onSubmitClicked() {
		// 点击提交时输入验证码为0位，则不请求接口
		mVerifySuccessFlag = false;
		if (!checkInput()) {
			return;
		}
		doSubmit();
	}
	
	protected boolean checkInput() {
		// Cleared first so a rejected input never leaves an older code in the shared param.
		mBindWithdrawCardVerifyParam.inputVerifyCode = null;
		final Context context = getActivity();

		if (mBindWithdrawCardVerifyParam.verify == null) {
			PaySupport
					.showTip(
							context,
							context.getString(R.string.wallet_bind_bankcard_verify_unsendcode_error));
			return false;
		}

		String verifyCode = mVerifyCode_TV.getText().toString().trim();
		if (TextUtils.isEmpty(verifyCode)) {
			PaySupport
					.showTip(
							context,
							context.getString(R.string.wallet_bind_bankcard_verify_nocode_error));
			return false;
		}
		mBindWithdrawCardVerifyParam.inputVerifyCode = verifyCode;
		return true;
	}
	
	protected void doSubmit() {
		// Disabled while the request runs to block double submission; only the failure path
		// enables it again.
		mSubmit_V.setEnabled(false);
		final Context context = getActivity();
		PaySupport.showProgress(context);
		WalletCreator.getWalletController().requestBindBankCard(context,
				mBindWithdrawCardVerifyParam.userName,
				mBindWithdrawCardVerifyParam.province.areaCode,
				mBindWithdrawCardVerifyParam.city.cityCode,
				mBindWithdrawCardVerifyParam.bankType.bankCode,
				mBindWithdrawCardVerifyParam.inputVerifyCode,
				mBindWithdrawCardVerifyParam.verify.checkMobileToken,
				mBindWithdrawCardVerifyParam.branchBank.branchCode,
				mBindWithdrawCardVerifyParam.cardNum,
				mBindWithdrawCardVerifyParam.branchBank.branchName,
				new VipAPICallback() {

					@Override
					public void onSuccess(Object response) {
						PaySupport.hideProgress(context);
						onSubmitSuccess(context, response);
					}

					@Override
					public void onFailed(VipAPIStatus error) {
						PaySupport.hideProgress(context);
						mSubmit_V.setEnabled(true);
						onSubmitFailed(context, error);
					}
				});
	}

	protected void onSubmitSuccess(Context context, Object response) {
		CpEvent.trig(CpConfig.event_prefix+"setbank", true);
		PaySupport
				.showTip(
						context,
						context.getString(R.string.wallet_bind_bankcard_verify_submit_success));
		mVerifySuccessFlag = true;
		// OK is set before finish, and the flag above stops finish from overwriting it with
		// CANCELED.
		setResult(Activity.RESULT_OK);
		finish();
	}

	protected void onSubmitFailed(Context context, VipAPIStatus error) {
		CpEvent.trig(CpConfig.event_prefix+"setbank",false);
		PaySupport.showError(context, error.getMessage());
	}

	@Override
	public void onLeftClicked() {
		super.onLeftClicked();
		finish();
	}

	@Override
	public void finish() {
		// Any exit without a successful bind, including the left button, reports RESULT_CANCELED.
		if (!mVerifySuccessFlag) {
			setResult(Activity.RESULT_CANCELED);
		}
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from writing to the button after the fragment is
		// destroyed.
		if (mTimer != null) {
			mTimer.cancel();
		}
		// The cached param is kept across a configuration change for the recreated fragment, and
		// cleared on any real exit.
		if (getActivity() == null || !getActivity().isChangingConfigurations())
			WalletCreator.getWalletController().clearBindWithdrawCardVerifyCache();
	}

	public void setResult(int resultCode) {
		// Does nothing when the fragment is detached.
		if (getActivity() != null) {
			getActivity().setResult(resultCode);
		}
	}
	
	/**
	 * 获取此fragment页面的统计名称
	 */
	protected String getCpPageName() {
		return "setbank_checkphone";
	}

	/**
	 * Drives the resend button's label during the lock; for example, 45300 ms remaining shows 45
	 * in the wait label.
	 */
	protected class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so the label counts whole seconds.
			mGetVerifyCode_V
					.setText(getString(
							R.string.wallet_bind_bankcard_verify_code_btn_wait_label,
							Long.valueOf(millisUntilFinished / 1000)));
		}

		@Override
		public void onFinish() {
			// Also reached by the direct call after a failed send, not only when the minute runs
			// out.
			mGetVerifyCode_V.setEnabled(true);
			mGetVerifyCode_V
					.setText(R.string.wallet_bind_bankcard_verify_code_btn_label);
		}
	}

}
