/*
 * Shows the progress of a single wallet withdrawal. initData takes the record that the wallet
 * controller holds for this flow and finishes at once if there is none. Otherwise it fills in the
 * amount, target and time from that record, then requests the withdrawal's status by its id. On
 * success, the hidden step rows and label rows are revealed and drawn from the detail statuses,
 * and a failure reason appears when the status reports failure. When the screen is destroyed, the
 * controller is told through dispatchWithdrawFlowClose.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.WalletListItem;
import com.synerel.sdk.wallet.model.entity.WalletWithdrawStatus;

import java.text.SimpleDateFormat;

/**
 * 钱包提现流程
 */
public class WalletWithdrawFlowActivity extends BaseActivity {
	
	/**
	 * Header text views, blanked in initView and filled from mData once initData runs.
	 */
	protected TextView walletMoney;
	protected TextView wallletTarget;
	protected TextView walletTime;
	
	/**
	 * Child i of walletStep_container is a row with a line view at index 0 and an icon at index 1.
	 * Child i of walletStepLabel_container holds a label at 0 and a time at 1. Both stay hidden
	 * until a status arrives.
	 */
	protected ViewGroup walletStep_container;
	protected ViewGroup walletStepLabel_container;
	
	protected View wallet_fail_reason_v;
	protected TextView wallet_fail_reason_tv;
	
	protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //非线程安全
	
	protected WalletController mWalletController;
	/**
	 * The record whose flow is shown; it comes from the controller, not from the intent.
	 */
	protected WalletListItem mData;
	
	/**
	 * No record travels in the intent, so the controller must already hold the flow data that
	 * initData reads. A non-Activity context needs NEW_TASK for startActivity to succeed.
	 */
	public static void startMe(Context context){
		Intent intent = new Intent(context, WalletWithdrawFlowActivity.class);
		if(!(context instanceof Activity)){
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	
	@Override
	protected int provideLayoutResId() {
		return R.layout.wallet_withdraw_flow_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		wallletTarget = (TextView) findViewById(R.id.wallletTarget);
		walletMoney = (TextView) findViewById(R.id.walletMoney);
		walletTime = (TextView) findViewById(R.id.walletTime);
		
		walletStep_container = (ViewGroup) findViewById(R.id.walletStep_container);
		walletStepLabel_container = (ViewGroup) findViewById(R.id.walletStepLabel_container);
		
		wallet_fail_reason_v = findViewById(R.id.wallet_fail_reason_v);
		// The reason text is looked up inside its own container, which is shown or hidden as a
		// unit.
		wallet_fail_reason_tv = (TextView) wallet_fail_reason_v.findViewById(R.id.wallet_fail_reason_tv);

		ViewUtils.setText(wallletTarget, "");
		ViewUtils.setText(walletMoney,"");
		ViewUtils.setText(walletTime,"");
		
		// Steps stay hidden until requestStateDetailSuccess supplies real progress.
		ViewUtils.setViewGone(walletStep_container);
		ViewUtils.setViewGone(walletStepLabel_container);
		
		ViewUtils.setViewGone(wallet_fail_reason_v);
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mWalletController = WalletCreator.getWalletController();
		mData = mWalletController.getWithdrawFlowData();
		// Without a record there is no id to query, so the screen closes before any request.
		if(mData == null){
			finish(); 
			return;
		}
		
		// The header is filled from the cached record first; the steps come later from the
		// network.
		updateDataToUI();
		requestStateDetail();
	}
	
	protected void updateDataToUI(){
		ViewUtils.setText(wallletTarget, mData.target);
		ViewUtils.setText(walletMoney, getString(R.string.wallet_money_minus, mData.money));
		// addTime is in seconds; for example, 60 becomes 60000 ms before formatting.
		ViewUtils.setText(walletTime, sdf.format(mData.addTime * 1000L ));
	}
	
	protected void requestStateDetail(){
		// Both callbacks hide the progress before handing off, so it is dismissed on either
		// outcome.
		PaySupport.showProgress(this);
		// Captured because inside the anonymous callback "this" refers to the callback, not the
		// activity.
		final Context context = this;
		mWalletController.requestWalletWithdrawStatus(this, mData.id, new VipAPICallback() {
			
			@Override
			public void onSuccess(Object data) {
				PaySupport.hideProgress(context);
				requestStateDetailSuccess(context, data);
			}
			
			@Override
			public void onFailed(VipAPIStatus exception) {
				PaySupport.hideProgress(context);
				requestStateDetailFailed(context, exception);
			}
		});
	}
	
	protected void requestStateDetailSuccess(Context context, Object data){
		// The cast expects the controller to deliver a WalletWithdrawStatus on success.
		WalletWithdrawStatus withdrawStatus = (WalletWithdrawStatus)data;
		updateUIByDetailStatus(withdrawStatus);
		// The reason view is hidden in the else branch, so it is visible only for a failed
		// withdrawal.
		if(withdrawStatus.isFail()){
			ViewUtils.setViewVisible(wallet_fail_reason_v);
			ViewUtils.setText(wallet_fail_reason_tv, getString(R.string.wallet_withdraw_flow_fail_reason, withdrawStatus.failReason));
		} else {
			ViewUtils.setViewGone(wallet_fail_reason_v);
		}
	}
	
	protected void requestStateDetailFailed(Context context, VipAPIStatus exception){
		// On failure only an error is shown; the step containers stay hidden.
		PaySupport.showError(context, exception.getMessage());
	}
	
	/**
	 * 更新详细的提现流程状态数据
	 */
	protected void updateUIByDetailStatus(WalletWithdrawStatus withdrawStatus){
		ViewUtils.setViewVisible(walletStep_container);
		ViewUtils.setViewVisible(walletStepLabel_container);
		
		// Each index i needs a matching child in both containers, since rows are taken by
		// position.
		WalletWithdrawStatus.DetailStatus[] detailStatuses =  withdrawStatus.toDetail();
		for (int i = 0; i < detailStatuses.length; i++) {
			WalletWithdrawStatus.DetailStatus detailStatus = detailStatuses[i];
			ViewGroup line_row = (ViewGroup)walletStep_container.getChildAt(i);
			View lineV = line_row.getChildAt(0);
			// The progress value becomes the drawable level, so the line's level-dependent
			// background picks its look.
			lineV.getBackground().setLevel(detailStatus.progress);
			
			ImageView img = (ImageView)line_row.getChildAt(1);
			// Fail and current steps get dedicated images; any other progress only sets the level
			// on the existing icon drawable.
			switch (detailStatus.progress) {
			case WalletWithdrawStatus.DetailStatus.P_FAIL: // 失败
				img.setImageResource(R.drawable.wallet_withdraw_flow_fail);
				break;
			case WalletWithdrawStatus.DetailStatus.P_CURRENT: // 当前步骤
				img.setImageResource(R.drawable.wallet_withdraw_flow_current);
				break;
			default:
				img.getDrawable().setLevel(detailStatus.progress);
				break;
			}
			
			ViewGroup txt_row = (ViewGroup)walletStepLabel_container.getChildAt(i);
			TextView labelTV = (TextView)txt_row.getChildAt(0);
			TextView timeTV = (TextView)txt_row.getChildAt(1);
			
			ViewUtils.setText(labelTV, detailStatus.label);
			
			// The bold flag is only ever added here, never cleared.
			if(detailStatus.isFail() || detailStatus.isCurrent()){ //失败或当前步骤，文字加粗
				labelTV.setPaintFlags(labelTV.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			}
			
			ViewUtils.setText(timeTV, detailStatus.stepTime);
		}
	}

	@Override
	public void onLeftClicked() {
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the controller react to the flow closing after the activity's own teardown.
		mWalletController.dispatchWithdrawFlowClose();
	}

}
