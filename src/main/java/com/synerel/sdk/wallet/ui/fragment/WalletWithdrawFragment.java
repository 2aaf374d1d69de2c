/*
 * Runs the wallet withdrawal screen. It shows the bound bank card and the largest amount that can
 * be withdrawn, and it filters what the user types as an amount. On submit it checks the amount,
 * asks for a password in a dialog and sends a withdrawal request. initData reads the cached
 * balance and card from the WalletController and fires a card-detail request; the two refresh
 * broadcasts reread those caches and redraw the screen. mResultMoney and mResultPassword are
 * filled by the two validation steps in that order, and doSubmit reads both.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalrelia.DalreLiaEdit;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletActionConstants;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.control.callback.WalletWithdrawDetailParam;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CheckBankCardResultInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提现
 */
public class WalletWithdrawFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 钱包控制器
     */
    protected WalletController mWalletController;

    /**
     * 余额信息
     */
    protected WalletBaseInfo mWalletBaseInfo;

    /**
     * 提现绑定的银行卡
     */
    protected CheckBankCardResultInfo mBankCardInfo;

    /**
     * 银行卡详情
     */
    protected View wallet_withdraw_card_layout;
    protected TextView wallet_withdraw_card_tv;
    protected View wallet_withdraw_change_card_v;
    /**
     * Loaded once in initView; updateCardInfo fills it with the masked user name, the bank name
     * and the masked card tail, in that order.
     */
    protected String mWithdrawCardLabelFormat;

    /**
     * 最大可提现金额提示
     */
    protected TextView wallet_withdraw_maxmoney_tip_tv;
    /**
     * Filled with the formatted result of getMaxMoney; the per-time format below gets the one-day
     * limit as an integer string.
     */
    protected String mWithdrawAmountMaxHintFormat;
    protected String mWithdrawAmountMaxPertimeHintFormat;

    /**
     * 金额输入
     */
    protected EditText txt_withdraw_amount;
    protected View del_withdraw_amount;
    protected View tips_withdraw_amount;

    /**
     * 提现说明
     */
    protected View withdraw_desc;

    /**
     * 提交
     */
    protected View btn_submit_amount;

    /**
     * 提交时校验得到的最终金额
     */
    protected String mResultMoney;

    /**
     * 提交时校验得到的最终密码密文
     */
    protected String mResultPassword;

    @Override
    protected int provideLayoutResId() {
	return R.layout.fragment_wallet_withdraw;
    }

    @Override
    protected void initView(View rootView) {
	wallet_withdraw_card_layout = rootView.findViewById(R.id.wallet_withdraw_card_layout);
	// The card text and the change-card button are looked up inside the card layout, not the root
	// view.
	wallet_withdraw_card_tv = (TextView) wallet_withdraw_card_layout.findViewById(R.id.wallet_withdraw_card_tv);
	wallet_withdraw_change_card_v = wallet_withdraw_card_layout.findViewById(R.id.wallet_withdraw_change_card_v);

	wallet_withdraw_maxmoney_tip_tv = (TextView) rootView.findViewById(R.id.wallet_withdraw_maxmoney_tip_tv);

	txt_withdraw_amount = (EditText) rootView.findViewById(R.id.txt_withdraw_amount);
	del_withdraw_amount = rootView.findViewById(R.id.del_withdraw_amount);
	tips_withdraw_amount = rootView.findViewById(R.id.tips_withdraw_amount);

	withdraw_desc = rootView.findViewById(R.id.txt_withdraw_desc);

	btn_submit_amount = rootView.findViewById(R.id.btn_submit_amount);

	// 初始化控件
	wallet_withdraw_card_tv.setText(null);
	// The submit button's enabled state is set only in updateUIByInput, which updateDataToUI calls
	// at the end of initData.
	txt_withdraw_amount.setText(null);
	del_withdraw_amount.setVisibility(View.GONE);

	// 初始化固定文字格式
	mWithdrawCardLabelFormat = getActivity().getString(R.string.wallet_withdraw_card_label);
	// Read once here so that each redraw only formats these strings and does not look them up
	// again.
	mWithdrawAmountMaxHintFormat = getActivity().getString(R.string.wallet_withdraw_hint_max_money);
	mWithdrawAmountMaxPertimeHintFormat = getActivity().getString(R.string.wallet_withdraw_hint_max_money_pertime);
    }

    @Override
    protected void initListener() {
	// All five clickable views share this fragment as their listener, and onClick tells them apart
	// by identity.
	wallet_withdraw_change_card_v.setOnClickListener(this);

	del_withdraw_amount.setOnClickListener(this);

	tips_withdraw_amount.setOnClickListener(this);

	withdraw_desc.setOnClickListener(this);

	btn_submit_amount.setOnClickListener(this);

	// 过滤非法数字输入，最多两位小数
	txt_withdraw_amount.addTextChangedListener(new TextWatcher() {

	    // Group 2 is whatever follows the leading digits, at most one dot and up to two digits.
	    // For example, "12.345" gives group 2 = "5" and "12a" gives group 2 = "a".
	    protected Pattern mInputTextPattern = Pattern.compile("^[0-9]+(\\.{0,1}[0-9]{0,2}(.*))?$");

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 处理非法输入
		Matcher matcher = mInputTextPattern.matcher(s);
		// The pattern is anchored at the start, so text that does not begin with a digit (such as
		// ".5") does not match and is left unchanged.
		if (matcher.find()) {
		    try {
			// The surplus tail is cut off: "12.345" becomes "12.34" and "1..5" becomes "1.". The
			// setText call re-enters this watcher, but group 2 is empty on that second pass, so
			// the cutting stops there. Exceptions are swallowed.
			String group = matcher.group(2);
			if (!TextUtils.isEmpty(group)) {
			    txt_withdraw_amount.setText(s.subSequence(0, s.length() - group.length()));
			    // After setText the cursor is moved back to the end of the shortened text.
			    txt_withdraw_amount.setSelection(txt_withdraw_amount.getText().length());
			}
		    } catch (Exception e) {
		    }
		}
	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	    }

	    // Runs after every change, including the shortened text set above, so the delete button
	    // and the submit state follow the final text.
	    @Override
	    public void afterTextChanged(Editable s) {
		// 更新输入辅助信息
		updateUIByInput();
	    }
	});
    }

    @Override
    protected String[] provideBroadcastActions() {
	// Only these two actions are delivered, and onReceiveBroadcast maps each one to its refresh
	// handler.
	return new String[] { WalletActionConstants.WALLET_BASE_REFRESH, WalletActionConstants.WALLET_WITHDRAW_BANKCARD_REFRESH };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
	if (WalletActionConstants.WALLET_BASE_REFRESH.equals(action)) {
	    onWalletBaseInfoRefresh();
	} else if (WalletActionConstants.WALLET_WITHDRAW_BANKCARD_REFRESH.equals(action)) {
	    onBindBankCardRefresh();
	}
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
	// Balance and card are read from the controller's cache; the card may be null, and
	// updateCardInfo and getMaxMoney allow for that.
	mWalletController = WalletCreator.getWalletController();
	mWalletBaseInfo = mWalletController.getWalletBaseInfo();
	mBankCardInfo = mWalletController.getWithdrawBindBankCard();

	// Finishing here, before any request or drawing, lets the rest of the class use
	// mWalletBaseInfo without a null check (getMaxMoney, validateInputMoney,
	// onApplyWithDrawSuccess).
	if (mWalletBaseInfo == null) {// 没有余额信息时直接结束本页
	    finish();
	    return;
	}

	// 总是发起一次提现银行卡详情请求
	requestWithdrawBankCardDetail();

	// Draws from the cached card while the request is still running; the card shown changes only
	// when WALLET_WITHDRAW_BANKCARD_REFRESH arrives.
	updateDataToUI();
    }

    /**
     * 更新数据到UI
     */
    protected void updateDataToUI() {
	// 1.卡信息
	updateCardInfo();

	// 2.最大可提现额
	ViewUtils.setText(wallet_withdraw_maxmoney_tip_tv,
		String.format(mWithdrawAmountMaxHintFormat, formatMoney(getMaxMoney())));

	// 3.单笔提现最大额
	txt_withdraw_amount.setHint(String.format(mWithdrawAmountMaxPertimeHintFormat, String
		.valueOf((int) WalletConfig.maxWithdrawMoneyOneDay)));

	// 初始化控件
	txt_withdraw_amount.setText(null);
	// After the input has been cleared, this call hides the delete button and disables submit.
	updateUIByInput();
    }

    /**
     * 更新输入后的UI
     */
    protected void updateUIByInput() {
	// The raw text is checked without trimming, so spaces alone enable submit; validateInputMoney
	// trims them later and rejects the result as empty.
	if (TextUtils.isEmpty(txt_withdraw_amount.getText())) {
	    del_withdraw_amount.setVisibility(View.GONE);
	    btn_submit_amount.setEnabled(false);
	} else {
	    del_withdraw_amount.setVisibility(View.VISIBLE);
	    btn_submit_amount.setEnabled(true);
	}
    }

    /**
     * 更新绑卡展示信息
     */
    protected void updateCardInfo() {
	// 1.数据信息
	String userMarkName = "";
	// Empty defaults let the format be filled in even when no card is bound.
	String bankName = "";
	String markedBankCardCode = "";

	if (mBankCardInfo != null) {
	    // Only the last character is kept: userName "abc" becomes "* c".
	    userMarkName = TextUtils.isEmpty(mBankCardInfo.userName) ? "" : "* "
		    + String.valueOf(mBankCardInfo.userName.charAt(mBankCardInfo.userName.length() - 1));

	    bankName = TextUtils.isEmpty(mBankCardInfo.bankName) ? "" : mBankCardInfo.bankName;

	    // Only the last four digits are kept: "123456789" becomes "*6789", and a code of four
	    // characters or fewer becomes "".
	    markedBankCardCode = TextUtils.isEmpty(mBankCardInfo.bankCardCode) ? "" : mBankCardInfo.bankCardCode.length() <= 4 ? ""
		    : "*" + mBankCardInfo.bankCardCode.substring(mBankCardInfo.bankCardCode.length() - 4);
	}

	// 2.应用到UI
	wallet_withdraw_card_tv.setText(String.format(mWithdrawCardLabelFormat, userMarkName, bankName, markedBankCardCode));
    }

    /**
     * @return 最大可提现金额
     */
    protected double getMaxMoney() {
	// A positive card limit wins. Otherwise the smaller of the balance and the one-day limit is
	// used, so a balance of 300 with a limit of 500 gives 300.
	if (mBankCardInfo != null && mBankCardInfo.maxMoney > 0) {
	    return mBankCardInfo.maxMoney;
	} else {
	    // normalMoney goes through String.valueOf and is parsed back to a double.
	    return Math.min(NumberUtils.getDouble(String.valueOf(mWalletBaseInfo.normalMoney)), WalletConfig.maxWithdrawMoneyOneDay);
	}
    }

    /**
     * 发起一次获取提现绑定的银行卡详情请求
     */
    protected void requestWithdrawBankCardDetail() {
	// The context is captured before the async call, so both callbacks hide the progress on the
	// same context they showed it on.
	final Context context = getActivity();
	PaySupport.showProgress(context);
	mWalletController.getBankCardInfo(context, new VipAPICallback() {
	    @Override
	    public void onSuccess(Object result) {
		PaySupport.hideProgress(context);
		onRequestWithdrawBankCardDetailSuccess(context, result);
	    }

	    @Override
	    public void onFailed(VipAPIStatus apiStatus) {
		PaySupport.hideProgress(context);
		onRequestWithdrawBankCardDetailFailed(context, apiStatus);
	    }
	});
    }

    /**
     * 发起一次获取提现绑定的银行卡详情请求成功时调用
     */
    protected void onRequestWithdrawBankCardDetailSuccess(Context context, Object result) {
    }

    /**
     * 发起一次获取提现绑定的银行卡详情请求失败时调用
     */
    protected void onRequestWithdrawBankCardDetailFailed(Context context, VipAPIStatus apiStatus) {
	// On failure the server message is shown and the page stays open with the cached card.
	PaySupport.showError(context, apiStatus.getMessage());
    }

    @Override
    public void onClick(View v) {
	// Views are compared by reference to the fields bound in initView.
	if (v == wallet_withdraw_change_card_v) {
	    onChangeCardClicked();
	} else if (v == del_withdraw_amount) {
	    onDelWithdrawAmountClicked();
	} else if (v == tips_withdraw_amount) {
	    onAmountTipClicked();
	} else if (v == withdraw_desc) {
	    onWithdrawDescClicked();
	} else if (v == btn_submit_amount) {
	    onSubmitClicked();
	}
    }

    protected void onChangeCardClicked() {
	mWalletController.enterBindWithdrawCard(getActivity());
    }

    protected void onDelWithdrawAmountClicked() {
	// Clearing the text fires the watcher, which hides this button and disables submit.
	txt_withdraw_amount.setText(null);
    }

    protected void onAmountTipClicked() {
	Context context = getActivity();
	CustomDialogBuilder builder = new CustomDialogBuilder(context);
	// The int casts drop any fraction, so a limit of 5000.0 is shown as "5000".
	builder.title(R.string.wallet_withdraw_amount_tip_title).text(
		context.getString(R.string.wallet_withdraw_amount_tip_content,
			String.valueOf((int) WalletConfig.maxWithdrawMoneyOneDay),
			String.valueOf((int) WalletConfig.maxWithdrawMoneyOneWeek))).leftBtn(R.string.know, null);

	builder.build().show();
    }

    protected void onWithdrawDescClicked() {
	mWalletController.enterWithdrawDesc(getActivity());
    }

    /**
     * @return 是否通过校验并将最终金额给予mResultMoney
     */
    protected boolean validateInputMoney() {
	// 规范输入
	mResultMoney = null;
	// mResultMoney is cleared first, so a failed check never leaves an earlier amount for
	// doSubmit.
	String inputMoney = txt_withdraw_amount.getText().toString().trim();

	if (TextUtils.isEmpty(inputMoney)) {
	    PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_withdraw_input_tip_empty));
	    return false;
	}

	// Parsing uses -1.0 as the fallback, so any negative result here is reported as not a number.
	double money = NumberUtils.getDouble(inputMoney, -1.0);
	if (money < 0) {
	    PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_withdraw_input_tip_notanumber));
	    return false;
	}
	// Checks run in this order: below 1, above the balance, above the one-day limit. For example,
	// "0.5" gets the zero tip.
	if (money < 1) {// 最少1元
	    PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_withdraw_input_tip_zero));
	    return false;
	}
	if (money > NumberUtils.getDouble(String.valueOf(mWalletBaseInfo.normalMoney))) {// 不能提大于用余额
	    PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_withdraw_input_tip_over_maxmoney));
	    return false;
	}
	if (money > WalletConfig.maxWithdrawMoneyOneDay) {// 不能提大于单天最大提现额度
	    PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_withdraw_input_tip_over_maxmoney_oneday));
	    return false;
	}
	// The amount sent to the server and shown in the dialog is this formatted string, not the raw
	// input.
	mResultMoney = formatMoney(money);
	return true;
    }

    protected void onSubmitClicked() {
	// 校验金额
	if (!validateInputMoney()) {
	    return;
	}

	// 输入密码
	mResultPassword = null;
	// Reached only when the amount is valid, so mResultMoney is already set for the dialog label
	// below.
	final Context context = getActivity();

	// The layout is inflated with no parent because it becomes the dialog's content view.
	View inputPwdView = LayoutInflater.from(context).inflate(R.layout.wallet_withdraw_submit_inputpwd, null);
	TextView inputPwdLabel_tv = (TextView) inputPwdView.findViewById(R.id.wallet_withdraw_inputpwd_label_tv);
	EditText inputPwd_et = (EditText) inputPwdView.findViewById(R.id.wallet_withdraw_inputpwd_et);

	// 替换为PG安全控件
	DalreLiaEdit inputPwd_pge = (DalreLiaEdit) inputPwdView.findViewById(R.id.wallet_withdraw_inputpwd_pge);
	// The factory receives both the plain EditText and the DalreLiaEdit and decides which one
	// supplies the password. config is called before init.
	final WalletConfig.IWalletDalreLia walletDalreLia = WalletConfig.walletDalreLiaFactory.factory(inputPwd_et, inputPwd_pge);
	walletDalreLia.config();
	walletDalreLia.init();

	// 设置并展示
	inputPwdLabel_tv.setText(context.getString(R.string.wallet_withdraw_submit_inputpwd_content_label, mResultMoney));
	// The plain field is cleared each time, so a new dialog never shows text left from an earlier
	// one.
	inputPwd_et.setText(null);

	CustomDialogBuilder builder = new CustomDialogBuilder(context);
	builder.title(R.string.wallet_withdraw_submit_inputpwd_title).content(inputPwdView)
		.leftBtn(R.string.wallet_withdraw_submit_inputpwd_cancel, null)
		.rightBtn(R.string.wallet_withdraw_submit_inputpwd_ok, new CustomDialogOnClickListener() {
		    @Override
		    public boolean triggerDismiss(DialogInterface dialog) {
			// The password is checked here, when the dialog's OK button is handled; an empty
			// password returns false and submits nothing.
			if (!validateInputPwd(context, walletDalreLia)) {
			    return false;
			}

			// doSubmit reads mResultMoney and mResultPassword, which the two validation steps have
			// just set.
			doSubmit();

			return true;
		    }

		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    }
		});

	builder.build().show();
    }

    /**
     * @return 密码是否输入合格并将加密密码给予mResultPassword
     */
    protected boolean validateInputPwd(Context context, EditText inputPwd_et) {
	mResultPassword = null;
	String inputPwd = inputPwd_et.getText().toString();

	if (TextUtils.isEmpty(inputPwd)) {
	    PaySupport.showTip(context, context.getString(R.string.wallet_withdraw_submit_inputpwd_tip_empty));
	    return false;
	}

	mResultPassword = Md5Util.makeMd5Sum(inputPwd.getBytes());
	return true;
    }

    /**
     * @return 密码是否输入合格并将加密密码给予mResultPassword
     */
    protected boolean validateInputPwd(Context context, WalletConfig.IWalletDalreLia walletDalreLia) {
	mResultPassword = null;

	// The length comes from the factory's object, not from either edit view directly.
	if (walletDalreLia.length() <= 0) {
	    PaySupport.showTip(context, context.getString(R.string.wallet_withdraw_submit_inputpwd_tip_empty));
	    return false;
	}

	// PG密文方式
	mResultPassword = walletDalreLia.getEncryptedPassword();
	// The password is stored as returned by getEncryptedPassword; it is not hashed here.
	return true;
    }

    /**
     * 触发提交
     */
    protected void doSubmit() {
	final Context context = getActivity();
	PaySupport.showProgress(context);
	// The validated amount string and the password value are sent, with progress shown until
	// either callback runs.
	mWalletController.requestWithDrawApply(context, mResultMoney, mResultPassword, false, new VipAPICallback() {
	    @Override
	    public void onSuccess(Object result) {
		PaySupport.hideProgress(context);
		onApplyWithDrawSuccess(context, result);
	    }

	    @Override
	    public void onFailed(VipAPIStatus apiStatus) {
		PaySupport.hideProgress(context);
		onApplyWithDrawFailed(context, apiStatus);
	    }
	});
    }

    /**
     * 提交成功时调用
     */
    protected void onApplyWithDrawSuccess(Context context, Object result) {
	// The success screen gets the bank name and marked card code from mWalletBaseInfo, plus the
	// submitted amount; then this page closes.
	mWalletController.enterWithdrawSuccess(context,
		new WalletWithdrawDetailParam(mWalletBaseInfo.bankName, mWalletBaseInfo.getMarkedBankCardCode(), mResultMoney));
	// 结束本页
	finish();
    }

    /**
     * 提交失败时调用
     */
    protected void onApplyWithDrawFailed(Context context, VipAPIStatus apiStatus) {
	// On failure the page stays open, so the user can edit and submit again.
	PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * 钱包主信息刷新时执行
     */
    protected void onWalletBaseInfoRefresh() {
	// Redrawing clears any amount the user has typed.
	mWalletBaseInfo = mWalletController.getWalletBaseInfo();
	updateDataToUI();
    }

    /**
     * 绑卡信息刷新时执行
     */
    protected void onBindBankCardRefresh() {
	// Rereads the card from the controller cache; the redraw recomputes getMaxMoney from the new
	// card and clears the typed amount.
	mBankCardInfo = mWalletController.getWithdrawBindBankCard();
	updateDataToUI();
    }

    /**
     * 金额统一格式化
     */
    protected String formatMoney(double moneyValue) {
	// Every amount shown or sent goes through here, with 2 as the digit count.
	return NumberUtils.format(moneyValue, 2);
    }

    @Override
    public void onLeftClicked() {
	super.onLeftClicked();
	finish();
    }

    @Override
    protected void finish() {
	// The activity can be gone by the time an async callback runs, so it is checked before
	// finishing.
	if (getActivity() != null) {
	    getActivity().finish();
	}
    }
}
