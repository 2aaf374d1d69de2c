/*
 * Edits an existing delivery address using the form of AddAddressFragment. The modify parameters
 * come from the address controller, and the form starts from the address they carry. Submit sends
 * an update; the delete button asks for confirmation before deleting. Both requests share the base
 * class's in-progress flag, so a second one is dropped while one runs. A successful update
 * dispatches the result and closes the page; if the page is destroyed without that dispatch, a
 * cancel is dispatched instead. On opening, the area levels are either cleared for reselection or
 * loaded from the server.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.FullAreaLevelInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;

/**
 * 修改收货地址页面
 */
public class UpdateAddressFragment extends AddAddressFragment {
	/**
	 * 修改地址参数
	 */
	protected ModifyAddressParam mModifyAddressParam;
	/**
	 * 是否已经通知调用方
	 */
	protected boolean mModifyResultDispatched;

	@Override
	protected void initSDKTitleBar() {
		if (hasSDKTitleBar()) {
			getSDKTitleBar().setTitle(R.string.address_update_title);
			getSDKTitleBar().setRightVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initExtraParam() {
		// When no parameter was prepared, a tip naming the expected entry point is shown.
		mModifyAddressParam = mAddressController.getModifyAddressParam();
		if (mModifyAddressParam == null) {
			CartSupport.showTip(getActivity(), "请正确调用更新地址的入口：Address.modifyAddress");
		}
	}

	@Override
	protected AddressInfo generateAddressInfo() {
		return AddressInfo.copyOf(mModifyAddressParam.addressInfo);
	}


	/**
	 * 点击了删除按钮
	 */
	@Override
	protected void onDeleteBtnClicked() {
		// Taps are ignored while an update or delete request is in flight.
		if (isAnyProcessInProgress()) {
			return;
		}
		FragmentActivity activity=getActivity();
		//删除地址需要弹出对话框，确定后操作
		new CustomDialogBuilder(activity)
				.text(R.string.address_del_confirm)
				.rightBtn(R.string.address_del_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						requestDeleteAddress();
					}
				})
				.leftBtn(R.string.address_del_cancel, null)
				.build().show();
	}

	@Override
	protected void doSubmit() {
		// Submitting this form always updates the address; it never adds a new one.
		requestUpdateAddress();
	}

	/**
	 * 请求更新收货地址接口
	 */
	protected void requestUpdateAddress() {
		// The flag is checked and set before the asynchronous call, so repeated taps send only one
		// request. Both callbacks clear it before any other handling.
		if (isAnyProcessInProgress()) {
			return;
		}
		setProcessInProgress();
		final Context context = getActivity();
		CartSupport.showProgress(context);
		mAddressController.requestUpdateAddress(context, mAddressInfo, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				clearProcessInProgress();
				CartSupport.hideProgress(context);
				onRequestUpdateSuccess(context, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				clearProcessInProgress();
				CartSupport.hideProgress(context);
				onRequestUpdateFailed(context, error);
			}
		});
	}

	protected void onRequestUpdateSuccess(Context context, Object result) {
		CartSupport.showTip(context, getString(R.string.address_edit_tip_update_success));
		// Set before dispatching, so onDestroy does not also send a cancel after a successful
		// update.
		mModifyResultDispatched = true;
		mAddressController.dispatchAddressModified(mAddressInfo);
		onTitlebarBack();
	}

	protected void onRequestUpdateFailed(Context context, VipAPIStatus error) {
		// No dialog is shown if the page is going away or the server gave no message.
		if (getActivity() == null || getActivity().isFinishing() || TextUtils.isEmpty(error.getMessage())) {
			return;
		}
		new CustomDialogBuilder(context).text(error.getMessage())
				.rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).build().show();
	}

	/**
	 * 请求删除地址接口
	 */
	protected void requestDeleteAddress() {
		if (isAnyProcessInProgress()) {
			return;
		}
		setProcessInProgress();
		final Context context = getActivity();
		CartSupport.showProgress(context);
		mAddressController.requestDeleteAddress(context, mAddressInfo.addressId, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				clearProcessInProgress();
				CartSupport.hideProgress(context);
				onRequestDeleteSuccess(context, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				clearProcessInProgress();
				CartSupport.hideProgress(context);
				onRequestDeleteFailed(context, error);
			}
		});
	}

	protected void onRequestDeleteSuccess(Context context, Object result) {
		CartSupport.showTip(context, getString(R.string.address_edit_tip_del_success));

		onTitlebarBack();
	}

	protected void onRequestDeleteFailed(Context context, VipAPIStatus error) {
		CartSupport.showError(context, error.getMessage());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A delete success does not set this flag, so closing after a delete also dispatches a
		// cancel.
		if (!mModifyResultDispatched) {
			mAddressController.dispatchAddressModifyCanceled();
		}
		// Reset so the flag does not carry over if this instance is reused.
		mModifyResultDispatched = false;
	}

	@Override
	protected void initAreaLevelData(View rootView, Bundle savedInstanceState) {
		// When validateStatus is 1, the stored area levels are cleared and the user must pick them
		// again. The picker opens directly, or after a dialog when the parameters ask for error
		// tips. Otherwise the full area chain is fetched, unless status is 2.
		if (mAddressInfo.validateStatus == 1) {
			// 地址信息不在所在区的地址库中
			mAddressInfo.clearAreaLevel();
			// 只有需要提示失败的情况下才进行提示
			if (mModifyAddressParam != null&& mModifyAddressParam.showErrorTips) {
				CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(getActivity());
				customDialogBuilder.text(R.string.checkout_address_item_validate);
				customDialogBuilder.leftBtn("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showAddressLevelSelectView();
					}
				});
					customDialogBuilder.show();
			}else {
				showAddressLevelSelectView();
			}

		} else if (mAddressInfo.status != 2) {
			requestFullAreaLevel();
		}
	}

	protected void requestFullAreaLevel() {
		final Context context = getActivity();
		CartSupport.showProgress(context);
		// Unlike update and delete, this request does not use the in-progress flag.
		mAddressController.requestFullAreaLevel(context, mAddressInfo.areaId, new VipAPICallback() {
			@Override
			public void onSuccess(Object result) {
				CartSupport.hideProgress(context);
				onRequestFullAreaLevelSuccess(context, result);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				CartSupport.hideProgress(context);
				onRequestFullAreaLevelFailed(context, error);
			}
		});
	}

	protected void onRequestFullAreaLevelSuccess(Context context, Object result) {
		FullAreaLevelInfo fullAreaLevelInfo = (FullAreaLevelInfo) result;
		// The reply is a chain from root through child links: province, city, district, street.
		// The walk stops at the first missing level, and the UI is refreshed on every path. For
		// example, a chain of only province and city stops at the null district. A null reply or
		// null info changes nothing.
		if (fullAreaLevelInfo != null && fullAreaLevelInfo.info != null) {
			mFinalAreaLevelInfo = fullAreaLevelInfo.info;
			// 取出当前地址所在省市区，显示在页面上
			mProvinceItem = fullAreaLevelInfo.root;
			// 省->市
			mCityItem = mProvinceItem.child;
			if (mCityItem == null) {
				updateAreaLevelInfoToUI();
				return;
			}
			mDistrictItem = mCityItem.child;
			if (mDistrictItem == null) {
				updateAreaLevelInfoToUI();
				return;
			}
			mStreetItem = mDistrictItem.child;
			if (mStreetItem == null) {
				updateAreaLevelInfoToUI();
				return;
			}
			updateAreaLevelInfoToUI();
		}
	}

	protected void onRequestFullAreaLevelFailed(Context context, VipAPIStatus error) {
		CartSupport.showError(context, error.getMessage());
	}

	@Override
	protected String getStatisticsPageName() {
		return "modify_addressdetail";
	}
}
