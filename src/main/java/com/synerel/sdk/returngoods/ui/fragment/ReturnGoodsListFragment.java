/*
 * Shows the goods of the current order that can be returned, lets the user pick some, and starts a
 * return by one of two ways. initData loads the list through the return controller and hands it to
 * the adapter. A DataSetObserver on the adapter switches between the list and empty layouts
 * whenever the adapter changes. Both way buttons share one click listener, and
 * validateSubmitReturn must run before either path because it stores the selection in
 * mResultReturnGoodsList. Broadcasts either close the host activity after a commit or refresh the
 * refund preview, and returnWayEnable sets which way buttons are enabled.
 */
package com.synerel.sdk.returngoods.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.Return;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.compat.ICompatReturnWay;
import com.synerel.sdk.returngoods.model.entity.ReturnGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.request.ReturnOrderPreviewParam;
import com.synerel.sdk.returngoods.model.request.ReturnPackageParam;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitInputInfoActivity;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListAdapter;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * Return goods list fragment.
 * 
 */
public class ReturnGoodsListFragment extends BaseFragment implements
		ICompatReturnWay {
	/**
	 * Container for the list; updateDataToUI makes it visible only while the adapter has items,
	 * and the empty layout takes its place otherwise.
	 */
	protected View return_goodslist__sdk_list_layout;
	protected View return_goodslist__sdk_empty_layout;
	protected ListView return_goodslist__sdk_lv;

	/**
	 * Built in initView and also serves as the list's item-click listener and the source of the
	 * selection strings; later methods use it without a null check, so initView must have run.
	 */
	protected ReturnGoodsListAdapter mReturnGoodsListAdapter;
	/**
	 * Holds the last list delivered by a successful load; a failed load leaves it untouched and
	 * closes the activity.
	 */
	protected ReturnGoodsList mReturnGoodsList;

	/**
	 * Both way buttons share the listener set in initListener, which tells them apart by view id;
	 * returnWayEnable sets their enabled state.
	 */
	protected TextView mReturnButtonWay1;
	protected TextView mReturnButtonWay2;
	protected TextView mDelivaryPopupTV;

	/** The result return goods list. */
	protected String mResultReturnGoodsList;

	@Override
	protected int provideLayoutResId() {
		return R.layout.sdk_fragment_return_goodslist;
	}

	/* (non-Javadoc)
	 * @see com.synerel.sdk.customui.fragment.BaseFragment#initView(android.view.View)
	 */
	@Override
	protected void initView(View v) {
		return_goodslist__sdk_list_layout = v
				.findViewById(R.id.return_goodslist__sdk_list_layout);
		return_goodslist__sdk_empty_layout = v
				.findViewById(R.id.return_goodslist__sdk_empty_layout);
		return_goodslist__sdk_lv = (ListView) v
				.findViewById(R.id.return_goodslist__sdk_lv);

		// The cast requires the creator to return a ReturnGoodsListAdapter for this adapter type;
		// any other adapter class throws ClassCastException here.
		mReturnGoodsListAdapter = (ReturnGoodsListAdapter) CartAdapterCreator
				.getInstance().createAdapter(getActivity(),
						ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_RETURN_GOODS_LIST);
		// Gives the adapter a reference to this fragment as ICompatReturnWay, so it can reach
		// returnWayEnable.
		mReturnGoodsListAdapter.setCompatReturnWay(this);
		return_goodslist__sdk_lv.setAdapter(mReturnGoodsListAdapter);
		return_goodslist__sdk_lv
				.setOnItemClickListener(mReturnGoodsListAdapter);

		mReturnButtonWay1 = (TextView) v
				.findViewById(R.id.return_goodslist_way1);
		mReturnButtonWay2 = (TextView) v
				.findViewById(R.id.return_goodslist_way2);
		mReturnButtonWay2.setVisibility(View.VISIBLE);

		mDelivaryPopupTV = (TextView) v
				.findViewById(R.id.show_delivary_popup_tv);

		// Both layouts stay hidden until the first load or adapter change, so neither the list nor
		// the empty state shows while the request is pending.
		return_goodslist__sdk_list_layout.setVisibility(View.GONE);
		return_goodslist__sdk_empty_layout.setVisibility(View.GONE);
	}

	/* (non-Javadoc)
	 * @see com.synerel.sdk.customui.fragment.BaseFragment#initListener()
	 */
	@Override
	protected void initListener() {
		View.OnClickListener returnButtonClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				// Validation must run first on both paths because it stores the selection in
				// mResultReturnGoodsList, which the way2 path captures for the extra.
				// On the other path, onSubmitReturn validates a second time.
				if (!validateSubmitReturn()) {
					return;
				}
				// The way2 path asks the order manager whether the selected sizes can be returned
				// as a package for this order and area, and opens the visit input screen only on
				// success.
				if (id == R.id.return_goodslist_way2) {
					String orderSn = null, areaId = null;
					// The current order takes precedence over the current order detail, and the
					// area comes from different fields: the user address's addressId versus the
					// receive address's areaId. If neither source exists, or either value is
					// empty, the click does nothing and shows no tip.
					if (OrderCreator.getOrderController().getCurrentOrder() != null) {
						Order currentOrder = OrderCreator.getOrderController()
								.getCurrentOrder();
						orderSn = currentOrder.orderSn;
						areaId = currentOrder.userAddress.addressId;
					} else if (OrderCreator.getOrderController()
							.getCurrentOrderDetail() != null) {
						OrderDetail currentOrderDetail = OrderCreator
								.getOrderController().getCurrentOrderDetail();
						orderSn = currentOrderDetail.order.orderSn;
						areaId = currentOrderDetail.orderReceiveAddr.areaId;
					}
					if (TextUtils.isEmpty(orderSn)
							|| TextUtils.isEmpty(areaId)) {
						return;
					}
					// Final, so the callback uses the size ids and goods list captured at click time
					// even if the selection changes before the response.
					final String sizeIds = mReturnGoodsListAdapter
							.getReturnSizeids();
					final String resultReturnGoodsList = mResultReturnGoodsList;
					ReturnPackageParam param = new ReturnPackageParam();
					param.sizeId = sizeIds;
					param.userToken = InternalModuleRegister.getSession()
							.getUserEntity().getUserToken();
					param.userSecret = InternalModuleRegister.getSession()
							.getUserEntity().getUserSecret();
					param.orderSn = orderSn;
					param.areaId = areaId;
					OrderCreator.getOrderManager().checkOrderReturnPackage(
							param, new VipAPICallback() {

								@Override
								public void onSuccess(Object result) {
									ReturnVisitInputInfoActivity.IntentExtra extra = new ReturnVisitInputInfoActivity.IntentExtra();
									extra.resultReturnGoodsList = resultReturnGoodsList;
									extra.sizeId = sizeIds;
									// The response can arrive after the fragment is detached, when
									// getActivity would return null, so the screen opens only
									// while it is still added.
									if (isAdded()) {
										ReturnCreator
												.getReturnFlow()
												.showReturnVisitInput(
														getActivity(), extra);
									}
								}

								@Override
								public void onFailed(VipAPIStatus error) {
									if (isAdded()) {
										// Error code 1013 shows a fixed message; every other
										// failure shows the server's message.
										if (error.getCode() == 1013)
											CartSupport
													.showError(
															getActivity(),
															"部分商品不支持上门揽退");
										else
											CartSupport.showError(
													getActivity(),
													error.getMessage());
									}
								}
							});

					// The statistics event fires as soon as the check request is sent, whatever
					// its result turns out to be.
					CpEvent.trig(CpConfig.event_prefix + "return_come");

				} else {
					// Any click that is not way2 goes here; onSubmitReturn validates again before
					// committing.
					onSubmitReturn();
					// cp.column.自寄
					CpEvent.trig(CpConfig.event_prefix + "return_go");

				}

			}

		};
		mReturnButtonWay1.setOnClickListener(returnButtonClickListener);
		mReturnButtonWay2.setOnClickListener(returnButtonClickListener);

		// Every notifyDataSetChanged or notifyDataSetInvalidated on the adapter, including those
		// made by the refund preview callbacks, re-runs the empty-versus-list choice.
		mReturnGoodsListAdapter.registerDataSetObserver(new DataSetObserver() {

			@Override
			public void onChanged() {
				super.onChanged();
				updateDataToUI();
			}

			@Override
			public void onInvalidated() {
				super.onInvalidated();
				updateDataToUI();
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.synerel.sdk.customui.fragment.BaseFragment#initData(android.view.View, android.os.Bundle)
	 */
	@Override
	protected void initData(View rootView, Bundle savedInstanceState) {
		requestReturnGoodsList();
	}

	protected void updateDataToUI() {
		if (mReturnGoodsListAdapter.isEmpty()) {
			return_goodslist__sdk_list_layout.setVisibility(View.GONE);
			return_goodslist__sdk_empty_layout.setVisibility(View.VISIBLE);
		} else {
			return_goodslist__sdk_list_layout.setVisibility(View.VISIBLE);
			return_goodslist__sdk_empty_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 说明: 是否支持上门退货至自营仓库
	 */
	protected void checkSupportReturnOrder() {
		if (mReturnGoodsListAdapter == null) {
			return;
		}

		// With no returnable goods selected, both ways are disabled. Otherwise way1 stays enabled
		// and the adapter's support check decides way2: success enables it and failure disables
		// it.
		if (!mReturnGoodsListAdapter.hasSelectedReturnableGoods()) {
			returnWayEnable(false, false);
			return;
		}

		mReturnGoodsListAdapter.checkSupportReturnOrder(new VipAPICallback() {

			@Override
			public void onSuccess(Object result) {
				returnWayEnable(true, true);
			}

			@Override
			public void onFailed(VipAPIStatus error) {
				returnWayEnable(true, false);
			}
		});

	}

	/**
	 * 说明: 更新退款金额
	 */
	protected void requestReturnMoneyInfo() {
		// A request is sent only when both the size info and the order sn are non-empty; otherwise
		// the current preview is kept unchanged.
		final String sizeInfo = mReturnGoodsListAdapter.getReturnSizeInfo();
		String orderSn = OrderCreator.getOrderController().getCurrentSn();
		if (!TextUtils.isEmpty(sizeInfo) && !TextUtils.isEmpty(orderSn)) {
			showProgress();
			ReturnOrderPreviewParam param = new ReturnOrderPreviewParam();
			param.orderSn = orderSn;
			param.sizeInfo = sizeInfo;
			param.userToken = InternalModuleRegister.getSession()
					.getUserEntity().getUserToken();
			param.userSecret = InternalModuleRegister.getSession()
					.getUserEntity().getUserSecret();
			ReturnCreator.getReturnManager().getReturnOrderPreview(param,
					new VipAPICallback() {

						@Override
						public void onSuccess(Object result) {
							hideProgress();
							mReturnGoodsListAdapter
									.setReturnMoneyPreview((ReturnOrderPreview) result);
							mReturnGoodsListAdapter.notifyDataSetChanged();

						}

						@Override
						public void onFailed(VipAPIStatus error) {
							hideProgress();
							// On failure the preview is cleared to null rather than left stale,
							// and the change notification makes the adapter redraw without it.
							mReturnGoodsListAdapter.setReturnMoneyPreview(null);
							mReturnGoodsListAdapter.notifyDataSetChanged();
						}
					});
		}
	}

	/**
	 * The request for return goods list
	 */
	protected void requestReturnGoodsList() {
		// The context is captured once, so the hideProgress in the callback targets the same
		// context that showProgress used.
		final Context context = getActivity();
		CartSupport.showProgress(context);
		ReturnCreator.getReturnController().requestReturnGoodsList(context,
				new VipAPICallback() {

					@Override
					public void onSuccess(Object result) {
						CartSupport.hideProgress(context);
						onReturnGoodsListDataLoaded(context, result);
					}

					@Override
					public void onFailed(VipAPIStatus error) {
						CartSupport.hideProgress(context);
						onReturnGoodsListDataLoadFailed(context, error);
					}
				});
	}

	protected void onReturnGoodsListDataLoaded(Context context,
			Object returnGoodsList) {
		mReturnGoodsList = (ReturnGoodsList) returnGoodsList;
		mReturnGoodsListAdapter.setData(mReturnGoodsList);
		// updateDataToUI is called directly after setData, so the layouts are correct whether or
		// not setData notifies observers.
		updateDataToUI();
	}

	protected void onReturnGoodsListDataLoadFailed(Context context,
			VipAPIStatus error) {
		CartSupport.showError(context, error.getMessage());
		// A failed load cannot be retried on this screen; the error is shown and the host activity
		// closes.
		finish();
	}

	/**
	 * When you want to take task on leftBtn clicked.
	 */
	public void onLeftClicked() {
		finish();
	}

	/**
	 * When you want to take task on rightBtn clicked.
	 */
	public void onRightClicked() {
	}

	/**
	 * Provide your filter actions.
	 * 
	 * @return The actions in String[]
	 */
	protected String[] provideBroadcastActions() {
		return new String[] { ReturnActionConstants.RETURN_COMMIT,
				ReturnActionConstants.RETURN_DATA_CHANGED };
	}

	/**
	 * When you want to take task when a broadcast is received.
	 * 
	 * @param action
	 *            A matched action.
	 * @param intent
	 *            The intent.
	 */
	protected void onReceiveBroadcast(String action, Intent intent) {
		// A commit closes the host activity. A data change only refreshes the refund preview and
		// keeps the loaded list.
		if (ReturnActionConstants.RETURN_COMMIT.equals(action)) {
			finish();
		} else if (ReturnActionConstants.RETURN_DATA_CHANGED.equals(action)) {
			requestReturnMoneyInfo();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	protected void onSubmitReturn() {
		if (!validateSubmitReturn()) {
			return;
		}
		// 提交退货
		commitReturn();
	}

	protected boolean validateSubmitReturn() {
		// The field is cleared first, so a failed validation leaves null rather than a stale
		// earlier selection. For example, an empty selection string shows the no-goods tip,
		// returns false and leaves the field null.
		mResultReturnGoodsList = null;

		String returnSizeIds = mReturnGoodsListAdapter.getReturnGoodsList();
		if (TextUtils.isEmpty(returnSizeIds)) {
			CartSupport
					.showTip(
							getActivity(),
							getActivity().getString(
									R.string.return_goodslist_tip_no_sel_goods));
			return false;
		}
		mResultReturnGoodsList = returnSizeIds;

		return true;
	}

	protected void commitReturn() {
		final Context context = getActivity();
		CartSupport.showProgress(context);

		// When Return.DEBUG is set, no request is made and the success path runs at once with null
		// data.
		if (Return.DEBUG) {
			CartSupport.hideProgress(context);
			onSubmitReturnSuccess(context, null);
		} else {
			ReturnCreator.getReturnController().commitReturn(
					getActivity(),
					mResultReturnGoodsList,
					new VipAPICallback() {

						@Override
						public void onSuccess(Object result) {
							CartSupport.hideProgress(context);
							onSubmitReturnSuccess(context, result);
						}

						@Override
						public void onFailed(VipAPIStatus error) {
							CartSupport.hideProgress(context);
							onSubmitReturnFailed(context, error);
						}
					});
		}
	}

	protected void onSubmitReturnSuccess(Context context, Object data) {
		// The success screen is opened with the argument 1, then the host activity closes.
		ReturnCreator.getReturnFlow().showReturnSuccess(context, 1);
		finish();
	}

	protected void onSubmitReturnFailed(Context context, VipAPIStatus error) {
		CartSupport.showError(context, error.getMessage());
	}

	protected void onFlowDescClicked() {
		ReturnCreator.getReturnFlow().showReturnExplain(getActivity());
	}

	@Override
	public void finish() {
		// This is a no-op when the fragment is detached, so late callbacks can call it without a
		// null check of their own.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	protected void showProgress() {
		// Both progress helpers do nothing while the fragment is not added. In the refund preview
		// callbacks, the adapter is still updated after a guarded hideProgress.
		if (isAdded()) {
			CartSupport.showProgress(getActivity());
		}
	}

	protected void hideProgress() {
		if (isAdded()) {
			CartSupport.hideProgress(getActivity());
		}
	}

	/**
	 * 是否支持退货
	 * 
	 * @param way1
	 *            退货方式一是否可用
	 * @param way2
	 *            是否支持退货至自营仓库
	 */
	@Override
	public void returnWayEnable(boolean way1, boolean way2) {
		// The first argument controls the way1 button and the second the way2 button; they are
		// independent, so way2 can be disabled while way1 stays enabled.
		mReturnButtonWay1.setEnabled(way1);
		mReturnButtonWay2.setEnabled(way2);
	}

	@Override
	protected String getStatisticsPageName() {
		// Page name that this fragment reports to BaseFragment for statistics.
		return "return_goods";
	}

}
