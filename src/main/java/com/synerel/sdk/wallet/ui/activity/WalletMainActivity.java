/*
 * Shows the wallet's balances plus entry buttons for phone binding, payment password, details, the
 * about page and withdrawal, and keeps them in step with the WalletController. initData resets the
 * controller's data, draws an empty page and requests base info with a progress indicator.
 * Broadcasts drive updates: WALLET_BASE_REFRESH reads info from the controller and redraws, while
 * phone or password broadcasts start a new request at once if the page is resumed, or else defer
 * it until onResume through mShouldRefresh. Withdraw clicks check phone, password and bank card in
 * that order, and mIsWithdrawSetPwd lets a password set from that check resume the withdrawal on
 * the next refresh.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletActionConstants;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;

public class WalletMainActivity extends BaseActivity implements View.OnClickListener {

	protected TextView mWalletTotal, mUseableMoney, mWithDrawMoney;
	protected View mDetailButton, mSetPhoneButton, mChangePhoneButton, mWithdrawButton;
	protected View mSetPasswordButton, mChangePasswordButton, mWalletUnsupportWithDraw_V;
	protected Button mAboutWallet;

	protected WalletBaseInfo mWalletBaseInfo;
	protected WalletController mWalletController;
	/**
	 * mIsWithdrawSetPwd is true only between accepting the withdraw-time set-password dialog and
	 * the next base refresh or click; mShouldRefresh holds a refresh deferred while paused;
	 * mIsResumed is true only between onResume and onPause.
	 */
	protected boolean mIsWithdrawSetPwd, mShouldRefresh, mIsResumed;

	@Override
	protected int provideLayoutResId() {
		return R.layout.wallet_main_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mWalletTotal = (TextView) findViewById(R.id.wallet_total);
		mUseableMoney = (TextView) findViewById(R.id.usable_money);
		mWithDrawMoney = (TextView) findViewById(R.id.withdraw_money);
		mDetailButton = findViewById(R.id.wallet_detail);
		mSetPhoneButton = findViewById(R.id.add_phone);
		mChangePhoneButton = findViewById(R.id.change_phone);
		mSetPasswordButton = findViewById(R.id.set_password);
		mChangePasswordButton = findViewById(R.id.change_password);
		mWithdrawButton = findViewById(R.id.withdraw_layout);
		mWalletUnsupportWithDraw_V = findViewById(R.id.wallet_tips_tv);

		// Phone and password buttons start hidden because no base info exists yet; updateDataToUI
		// decides their real visibility.
		mSetPhoneButton.setVisibility(View.GONE);
		mChangePhoneButton.setVisibility(View.GONE);
		mSetPasswordButton.setVisibility(View.GONE);
		mChangePasswordButton.setVisibility(View.GONE);
		mWithdrawButton.setVisibility(View.VISIBLE);
		mWalletUnsupportWithDraw_V.setVisibility(View.GONE);
		mAboutWallet = (Button) findViewById(R.id.aboutWallet);
	}

	@Override
	protected void initListener() {
		mDetailButton.setOnClickListener(this);
		mSetPhoneButton.setOnClickListener(this);
		mChangePhoneButton.setOnClickListener(this);
		mSetPasswordButton.setOnClickListener(this);
		mChangePasswordButton.setOnClickListener(this);
		mWithdrawButton.setOnClickListener(this);
		mAboutWallet.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mWalletController = WalletCreator.getWalletController();
		// Reset comes first, and mWalletBaseInfo is still null here, so updateDataToUI shows blank
		// amounts and hides the phone and password buttons until a refresh arrives.
		mWalletController.resetWalletData();
		updateDataToUI();
		requestBaseInfo(true);
	}

	@Override
	protected String[] provideBroadcastActions() {
		// Only these three actions are delivered to onReceiveBroadcast; other actions would need
		// adding here too.
		return new String[]{WalletActionConstants.WALLET_BASE_REFRESH,
				WalletActionConstants.WALLET_PHONE_BIND_REFRESH,
				WalletActionConstants.WALLET_PASSWORD_BIND_REFRESH
		};
	}

	@Override
	protected void onReceiveBroadcast(String action, Intent intent) {
		if (WalletActionConstants.WALLET_BASE_REFRESH.equals(action)) {
			onWalletBaseInfoRefresh();
		} else if (WalletActionConstants.WALLET_PHONE_BIND_REFRESH.equals(action)) {
			onBindPhoneChanged();
		} else if (WalletActionConstants.WALLET_PASSWORD_BIND_REFRESH.equals(action)) {
			onPasswordChanged();
		}
	}

	/**
	 * showProgress is passed to both callbacks so progress is hidden only when this call showed
	 * it.
	 */
	protected void requestBaseInfo(final boolean showProgress){
		if (showProgress) {
			PaySupport.showProgress(this);
		}

		final Context context = this;
		mWalletController.requestWalletBaseInfo(this, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				onReqBaseInfoSuccess(context, showProgress, result);
			}

			@Override
			public void onFailed(VipAPIStatus status) {
				onReqBaseInfoFailed(context, showProgress, status);
			}
		});
	}

	/**
	 * Success only hides progress; mWalletBaseInfo is assigned only in onWalletBaseInfoRefresh.
	 */
	protected void onReqBaseInfoSuccess(Context context, boolean showProgress, Object result) {
		if (showProgress) {
			PaySupport.hideProgress(context);
		}
	}

	protected void onReqBaseInfoFailed(Context context, boolean showProgress, VipAPIStatus status) {
		if (showProgress) {
			PaySupport.hideProgress(context);
		}
		PaySupport.showError(context, status.getMessage());
	}

	@Override
	public void onClick(View v) {
		// Cleared on every view click so a pending withdraw continuation is dropped once the user
		// picks another action; dialog buttons use a separate listener, so setting the flag there
		// is not undone.
		mIsWithdrawSetPwd = false;
		int id = v.getId();
		if (id == R.id.wallet_detail) {
			WalletCreator.getWalletFlow().enterWalletDetail(this);

		} else if (id == R.id.change_password) {
			checkLoginPwdBeforeSetPwd(v);

		} else if (id == R.id.set_password) {
			checkLoginPwdBeforeSetPwd(v);

		} else if (id == R.id.change_phone) {
			WalletCreator.getWalletFlow().enterRebindPhone(this);

		} else if (id == R.id.add_phone) {
			WalletCreator.getWalletFlow().enterBindPhone(this);
		} else if (id == R.id.aboutWallet) {
			onAboutWalletClicked();
		} else if (v == mWithdrawButton) {
			onWithdrawLayoutClicked();
		}
	}

	protected void onAboutWalletClicked() {
		WalletCreator.getWalletFlow().enterAboutWallet(this);
	}

	/**
	 * Checks run in order and stop at the first gap: null info or no phone shows the phone tip; a
	 * bound phone without a password shows the password tip; phone and password without a card
	 * show the card tip; only all three lead to withdraw.
	 */
	protected void onWithdrawLayoutClicked() {
		WalletBaseInfo info = mWalletBaseInfo;
		if (info == null || !info.hasBindMobile()) {
			showNoBindMobileTip();
		} else if (info == null || !info.isPayPasswdSet()) {
			showNoPayPasswdTip();
		} else if (info == null || !info.hasBindBankCard()) {
			showNoBinBankcardTip();
		} else {
			checkAndEnterWithdraw();
		}
	}

	/**
	 * Runs after each base refresh but acts only when the flag is set; the password is now assumed
	 * set, so only the bank card is checked, and the flag is cleared so this happens once.
	 */
	protected void enterWithdrawAfterSetPwdSuccess() {
		if (mIsWithdrawSetPwd) {
			WalletBaseInfo info = mWalletBaseInfo;
			if (info == null || !info.hasBindBankCard()) {
				showNoBinBankcardTip();
			} else {
				checkAndEnterWithdraw();
			}
			mIsWithdrawSetPwd = false;
		}
	}

	protected void showNoBindMobileTip() {
		final Context context = this;
		// The right button opens phone binding through the controller; the left button has a null
		// listener, so it just closes the dialog.
		new CustomDialogBuilder(this).text(R.string.wallet_withdraw_tip_no_phone).rightBtn(R.string.wallet_withdraw_tip_no_phone_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				WalletCreator.getWalletController().enterBindPhone(context);
			}
		}).leftBtn(R.string.wallet_withdraw_tip_no_phone_cancel, null).build().show();
	}

	protected void showNoPayPasswdTip() {
		final Context context = this;
		new CustomDialogBuilder(this).text(R.string.wallet_withdraw_tip_no_pwd).rightBtn(R.string.wallet_withdraw_tip_no_pwd_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The flag is set before leaving so that the refresh after the password is set
				// continues the withdrawal.
				mIsWithdrawSetPwd = true;
				WalletCreator.getWalletController().enterSetPassword(context);
			}
		}).leftBtn(R.string.wallet_withdraw_tip_no_pwd_cancel, null).build().show();
	}

	protected void showNoBinBankcardTip() {
		final Context context = this;
		new CustomDialogBuilder(this).text(R.string.wallet_withdraw_tip_no_bankcard).rightBtn(R.string.wallet_withdraw_tip_no_bankcard_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				WalletCreator.getWalletController().enterBindWithdrawCard(context);
			}
		}).leftBtn(R.string.wallet_withdraw_tip_no_bankcard_cancel, null).build().show();
	}

	protected void checkAndEnterWithdraw() {
		mWalletController.enterWithdraw(this);
	}

	/**
	 * With null info every amount is cleared and the four phone and password buttons are hidden;
	 * withdraw visibility is still recomputed at the end.
	 */
	protected void updateDataToUI() {
		WalletBaseInfo info = mWalletBaseInfo;
		if (info == null) {
			mWalletTotal.setText(null);
			mUseableMoney.setText(null);
			mWithDrawMoney.setText(null);
			mSetPhoneButton.setVisibility(View.GONE);
			mChangePhoneButton.setVisibility(View.GONE);
			mSetPasswordButton.setVisibility(View.GONE);
			mChangePasswordButton.setVisibility(View.GONE);

		} else {
			// Amounts are shown with a yuan sign prefixed to the raw field value, without
			// formatting.
			mWalletTotal.setText("¥" + info.totalMoney);//$total
			mUseableMoney.setText("¥" + info.normalMoney);//$usable
			mWithDrawMoney.setText("¥" + info.freezeMoney);//$refunding

			boolean hasBindMobile = info.hasBindMobile();
			boolean paypasswdisSet = info.isPayPasswdSet();

			//已绑定手机时显示更换手机，否则显示绑定手机
			if (hasBindMobile) {
				mChangePhoneButton.setVisibility(View.VISIBLE);
				mSetPhoneButton.setVisibility(View.GONE);
			} else {
				mChangePhoneButton.setVisibility(View.GONE);
				mSetPhoneButton.setVisibility(View.VISIBLE);
			}

			//已绑定手机但未设置密码时显示设置密码
			if (hasBindMobile && !paypasswdisSet) {
				mSetPasswordButton.setVisibility(View.VISIBLE);
			} else {
				mSetPasswordButton.setVisibility(View.GONE);
			}

			//已绑定手机并设置过密码时显示修改密码
			if (hasBindMobile && paypasswdisSet) {
				mChangePasswordButton.setVisibility(View.VISIBLE);
			} else {
				mChangePasswordButton.setVisibility(View.GONE);
			}

			// This overrides the two checks above: with no phone bound, set password shows
			// whatever the password state, e.g. phone false and password true gives set phone and
			// set password, never change password.
			if (!hasBindMobile) {//未绑定手机时仍显示设置密码
				mSetPasswordButton.setVisibility(View.VISIBLE);
				mChangePasswordButton.setVisibility(View.GONE);
			}
		}

		updateWithdrawBtnState();
	}
	
	/**
	 * The withdraw button and the unsupported tip are always opposite, both following
	 * WalletConfig.isWithdrawEnabled on every UI update.
	 */
	protected void updateWithdrawBtnState() {
		if (WalletConfig.isWithdrawEnabled) {
			mWithdrawButton.setVisibility(View.VISIBLE);
		} else {
			mWithdrawButton.setVisibility(View.GONE);
		}
		
		ViewUtils.setViewVisibility(mWalletUnsupportWithDraw_V, !WalletConfig.isWithdrawEnabled);
	}

	/**
	 * 钱包基本信息刷新后更新页面，并在设置密码后继续提现流程
	 */
	protected void onWalletBaseInfoRefresh() {
		// Fresh data has arrived, so any deferred refresh is dropped before the UI is redrawn.
		changeShouldRefreshState(false);
		mWalletBaseInfo = mWalletController.getWalletBaseInfo();
		updateDataToUI();
		enterWithdrawAfterSetPwdSuccess();
	}

	protected void onBindPhoneChanged() {
		changeShouldRefreshState(true);
	}

	protected void onPasswordChanged() {
		changeShouldRefreshState(true);
	}

	/**
	 * True while resumed requests now; true while paused defers to onResume; false only clears the
	 * pending flag.
	 */
	protected void changeShouldRefreshState(boolean shouldFresh) {
		mShouldRefresh = false;
		if (shouldFresh) {
			if (mIsResumed) {
				requestBaseInfo(true);
			} else {
				mShouldRefresh = shouldFresh;
			}
		}
	}

	/**
	 * Called from onResume; the flag is cleared whether or not a request was made.
	 */
	protected void checkShouldRefreshState() {
		if (mShouldRefresh) {
			requestBaseInfo(true);
		}
		mShouldRefresh = false;
	}

	/**
	 * 点击设置/修改密码前检查是否已绑定手机
	 */
	protected void checkLoginPwdBeforeSetPwd(View ac) {
		WalletBaseInfo info = mWalletBaseInfo;
		if (info == null || !info.hasBindMobile()) {
			showNoBindMobileTip();
		} else {
			enterSetOrChangePassword(ac);
		}
	}

	/**
	 * The view id picks the flow; any other id does nothing.
	 */
	protected void enterSetOrChangePassword(View ac) {
		if (ac.getId() == R.id.set_password) {
			WalletCreator.getWalletFlow().enterSetPassword(this);
		} else if (ac.getId() == R.id.change_password) {
			WalletCreator.getWalletFlow().enterChangePassword(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set before the deferred check, so phone or password broadcasts from now on
		// request at once.
		mIsResumed = true;
		checkShouldRefreshState();
		trigCpPage();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsResumed = false;
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	@Override
	protected void trigCpPage() {
		String pagename = getCpPageName();
		if (pagename != null && pagename.length() != 0) {
			page = new CpPage(CpConfig.page_prefix + pagename);
			CpPage.enter(page);
		}
	}

	/**
	 * Subclasses can override this; returning null or an empty string turns off page tracking in
	 * trigCpPage.
	 */
	protected String getCpPageName() {
		return "user_center_wallet";
	}
}
