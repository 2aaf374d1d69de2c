/*
 * Lets the user pick a bank branch when binding a withdrawal card, and returns the choice to the
 * calling activity. initData reads the province, city and bank chosen earlier from the
 * controller's BindWithdrawChooseBranchParam, and closes at once if that param is missing.
 * Otherwise requestBranchBank fetches the branch list behind a progress dialog. The full result is
 * kept in mAllData. filterByCurrentSearch copies the entries that match the search box into
 * mCurData, hands them to the adapter and switches between the empty view and the tip-plus-list
 * views. Tapping a row sets RESULT_OK with the branch under the "branch" extra, hides the keyboard
 * and finishes.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.ui.adapter.PayAdapterCreator;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.control.callback.BindWithdrawChooseBranchParam;
import com.synerel.sdk.wallet.ui.adapter.WalletBranchBankAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.BranchBankListResultInfo;

import java.util.ArrayList;
import java.util.List;

public class WalletBindBankCardChooseBranchFragment extends BaseFragment
		implements AdapterView.OnItemClickListener, View.OnClickListener {

	protected WalletController mWalletController;
	protected BindWithdrawChooseBranchParam mBindWithdrawChooseBranchParam;

	protected View mBranchTip_V;
	protected ListView mBranchList_LV;
	protected EditText mSearch_ET;
	protected View mSearchEmpty_V;
	protected View mSearchBranchClear_V;

	protected WalletBranchBankAdapter mWalletBranchBankAdapter;

	/**
	 * Holds the full list from the last successful request; 15 is only the starting capacity, not
	 * a limit.
	 */
	protected List<BranchBankListResultInfo> mAllData = new ArrayList<BranchBankListResultInfo>(
			15);
	/**
	 * The subset currently shown, rebuilt from mAllData on every filter pass.
	 */
	protected List<BranchBankListResultInfo> mCurData = new ArrayList<BranchBankListResultInfo>(
			15);

	@Override
	protected int provideLayoutResId() {
		return R.layout.fragment_bind_bankcard_choose_branch;
	}

	@Override
	protected void initView(View view) {
		mBranchTip_V = view.findViewById(R.id.choose_branch_tip);
		mBranchList_LV = (ListView) view.findViewById(R.id.choose_branch_lv);
		mSearch_ET = (EditText) view.findViewById(R.id.search_branch_et);
		mSearchEmpty_V = view.findViewById(R.id.search_empty_v);
		mSearchBranchClear_V = view.findViewById(R.id.search_branch_clear_v);
		// All of these views start hidden until the request returns, so no empty state or tip
		// appears while loading.
		ViewUtils.setViewGone(mSearchEmpty_V);
		ViewUtils.setViewGone(mBranchTip_V);
		ViewUtils.setViewGone(mBranchList_LV);
		ViewUtils.setViewGone(mSearchBranchClear_V);
		ViewUtils.setText(mSearch_ET, null);
		// The search box starts unfocusable so the soft keyboard does not open on entry;
		// onSearchETClicked turns focus on at the first tap.
		mSearch_ET.setFocusable(false);
		mSearch_ET.clearFocus();
		mWalletBranchBankAdapter = (WalletBranchBankAdapter) PayAdapterCreator
				.getInstance().createAdapter(
						getActivity(),
						ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_BRANCH);
		mBranchList_LV.setAdapter(mWalletBranchBankAdapter);
	}

	@Override
	protected void initListener() {
		mBranchList_LV.setOnItemClickListener(this);
		ViewUtils.setOnClickListener(mSearch_ET, this);
		ViewUtils.setOnClickListener(mSearchBranchClear_V, this);
		mSearch_ET.addTextChangedListener(new TextWatcher() {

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
				// Invisible rather than gone, so the clear button keeps its layout space while the
				// field is empty.
				if (TextUtils.isEmpty(mSearch_ET.getText())) {
					ViewUtils.setViewInvisible(mSearchBranchClear_V);
				} else {
					ViewUtils.setViewVisible(mSearchBranchClear_V);
				}
				// Filters again on each keystroke, so the list always matches the current text.
				filterByCurrentSearch();
			}
		});
	}

	@Override
	protected void initData(View view, Bundle savedInstanceState) {
		mWalletController = WalletCreator.getWalletController();
		mBindWithdrawChooseBranchParam = mWalletController
				.getBindWithdrawChooseBranchParam();
		// Without the earlier province, city and bank choices there is nothing to query, so the
		// screen closes before any request is made.
		if (mBindWithdrawChooseBranchParam == null) {
			finish();
			return;
		}
		requestBranchBank();
	}

	protected void requestBranchBank() {
		final Context context = getActivity();
		PaySupport.showProgress(context);
		// Arguments go in the order city code, bank code, province area code; the param is
		// non-null here because initData returns early otherwise.
		mWalletController.getBranchBankList(
				mBindWithdrawChooseBranchParam.city.cityCode,
				mBindWithdrawChooseBranchParam.bankType.bankCode,
				mBindWithdrawChooseBranchParam.province.areaCode,
				new VipAPICallback() {

					@Override
					public void onSuccess(Object response) {
						PaySupport.hideProgress(context);
						onGetBranchBankListSuccess(context, response);
					}

					@Override
					public void onFailed(VipAPIStatus error) {
						PaySupport.hideProgress(context);
						onGetBranchBankListFailed(context, error);
					}
				});
	}

	protected void onGetBranchBankListSuccess(Context context, Object response) {
		// Both lists are reset so a repeated request never mixes old and new results.
		mAllData.clear();
		mCurData.clear();
		@SuppressWarnings("unchecked")
		List<BranchBankListResultInfo> list = (List<BranchBankListResultInfo>) response;
		if (list != null && !list.isEmpty()) {
			mAllData.addAll(list);
		}
		ViewUtils.setViewGone(mSearchEmpty_V);
		// Clearing the search text means the filter pass below shows the whole list.
		ViewUtils.setText(mSearch_ET, null);
		ViewUtils.setViewVisible(mBranchList_LV);
		filterByCurrentSearch();
		// With the search cleared, the adapter holds every fetched branch, so an empty adapter
		// here means the request returned none. The user is told and the screen closes.
		if (mWalletBranchBankAdapter.isEmpty()) {

			PaySupport
					.showTip(
							context,
							context.getString(R.string.wallet_bind_bankcard_subbank_empty_tip));
			finishCloseSoftKey();
		}
	}

	protected void onGetBranchBankListFailed(Context context,
			VipAPIStatus error) {
		PaySupport.showError(context, error.getMessage());
	}

	protected void filterByCurrentSearch() {
		mCurData.clear();
		// Trimmed, so a query of only spaces counts as empty and shows everything.
		String search = mSearch_ET.getText().toString().trim();
		if (TextUtils.isEmpty(search)) {
			mCurData.addAll(mAllData);
		} else {
			final int size = mAllData.size();
			BranchBankListResultInfo item;
			for (int i = 0; i < size; ++i) {
				item = mAllData.get(i);
				// Matching is left to each item's search method; for example, with 20 branches of
				// which 3 match, mCurData gets those 3 in their original order.
				if (item.search(search)) {
					mCurData.add(item);
				}
			}
		}
		mWalletBranchBankAdapter.setData(mCurData);
		// An empty result shows the no-match view and hides the tip and the list; a non-empty
		// result does the reverse.
		if (mWalletBranchBankAdapter.isEmpty()) {
			ViewUtils.setViewVisible(mSearchEmpty_V);
			ViewUtils.setViewGone(mBranchTip_V);
			ViewUtils.setViewGone(mBranchList_LV);
		} else {
			ViewUtils.setViewGone(mSearchEmpty_V);
			ViewUtils.setViewVisible(mBranchTip_V);
			ViewUtils.setViewVisible(mBranchList_LV);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Activity activity = getActivity();
		if (activity != null) {
			// The position indexes the adapter's current filtered data, not mAllData.
			BranchBankListResultInfo branchBank = mWalletBranchBankAdapter
					.getItem(position);
			// If the activity is already gone, no result is set, but the keyboard is still hidden
			// and finish is still called.
			activity.setResult(Activity.RESULT_OK,
					new Intent().putExtra("branch", branchBank));
		}
		finishCloseSoftKey();
	}

	@Override
	public void onClick(View v) {
		if (v == mSearchBranchClear_V) {
			onSearchBranchClearClicked();
		} else if (v == mSearch_ET) {
			onSearchETClicked();
		}
	}

	protected void onSearchETClicked() {
		// Acts only on the first tap; once the field is focusable, later taps do nothing here.
		if (!mSearch_ET.isFocusable()) {
			mSearch_ET.setFocusable(true);
			mSearch_ET.setFocusableInTouchMode(true);
			mSearch_ET.requestFocus();
			mSearch_ET.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			Utils.keyboardOn(getActivity());
		}
	}

	protected void onSearchBranchClearClicked() {
		// Setting null text fires the text watcher, which hides this button and restores the full
		// list.
		mSearch_ET.setText(null);
	}

	@Override
	public void onLeftClicked() {
		super.onLeftClicked();
		finishCloseSoftKey();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The cached choice param is dropped only when the fragment is really leaving; after a
		// configuration change, the recreated fragment still needs it in initData.
		if (getActivity() == null || !getActivity().isChangingConfigurations())
			mWalletController.clearBindWithdrawChooseBranchCache();
	}

	@Override
	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	protected void finishCloseSoftKey() {
		// The keyboard is hidden, using the search field, before the activity finishes.
		Utils.keyboardOff(getRootView().getContext(), mSearch_ET);
		finish();
	}
}
