/*
 * Shows the wallet detail list, loaded page by page. requestDetail resets paging and loads the
 * first page, and later pages load when scrolling comes to rest with the last row visible. A
 * loading flag, a page counter and a has-next flag are shared with the request callbacks. Together
 * they keep one request in flight and stop once the adapter holds the reported total. After each
 * response the list or the empty layout is shown.
 */
package com.synerel.sdk.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.ui.adapter.PayAdapterCreator;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.WalletDetail;
import com.synerel.sdk.wallet.model.entity.WalletListItem;
import com.synerel.sdk.wallet.ui.adapter.WalletDetailAdapter;

import java.util.ArrayList;

public class WalletDetailActivity extends BaseActivity {

	@Override
	protected int provideLayoutResId() {
		return R.layout.wallet_detail_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mWalletDetailListView = (ListView) findViewById(R.id.wallet_detail_list);
		mNoDataLayout = findViewById(R.id.walletEmpty);
		// Both views stay hidden until the first response decides which one to show.
		mWalletDetailListView.setVisibility(View.GONE);
		mNoDataLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initListener() {
		mWalletDetailListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 这个方法可以获知滚动停止,停止了再加载
				if (scrollState != SCROLL_STATE_IDLE) {
					return;
				}
				// notAtBottom is true unless the last row is visible: with 20 rows and last
				// visible position 19, 19 < 19 is false, so the next page is requested. A null
				// adapter counts as not at bottom.
				checkLoadNextPage(mAdapter == null
						|| mWalletDetailListView.getLastVisiblePosition() < mAdapter.getCount() - 1);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

		});
	}

	@Override
	protected void initSDKTitleBar() {}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mWalletController = WalletCreator.getWalletController();
		mAdapter = (WalletDetailAdapter) PayAdapterCreator.getInstance().createAdapter(this,
				ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_DETAIL);
		mWalletDetailListView.setAdapter(mAdapter);
		requestDetail();
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	protected void requestDetail() {
		// Resetting to 0 makes the first request ask for page 1, since checkLoadNextPage requests
		// mCurPage + 1.
		mCurPage = 0;
		mHasNextPage = true;
		mAdapter.setData(null);
		checkLoadNextPage(false);
	}

	/**
	 * 加载下一页；notAtBottom 为 true 时不加载
	 */
	protected void checkLoadNextPage(boolean notAtBottom) {
		// A request already in flight, no further pages, or not being at the bottom each stop the
		// load.
		if (mIsLoading) {
			return;
		}
		if (!mHasNextPage) {
			return;
		}
		if (notAtBottom) {
			return;
		}
		int nextPage = mCurPage + 1;

		PaySupport.showProgress(this);
		mIsLoading = true;
		final Context context = this;
		mWalletController.requestWalletDetail(this, nextPage, WalletConfig.walletDetailPageSize, "",
				new VipAPICallback() {

					@Override
					public void onSuccess(Object retObj) {
						PaySupport.hideProgress(context);
						mIsLoading = false;
						onLoadNextPageSuccess(context, retObj);
					}

					@Override
					public void onFailed(VipAPIStatus apiStatus) {
						PaySupport.hideProgress(context);
						// On failure mCurPage and mHasNextPage are left unchanged, so the next
						// idle scroll at the bottom asks for the same page again.
						mIsLoading = false;
						onLoadNextPageFailed(context, apiStatus);
					}
				});
	}

	/**
	 * 获取下一页成功
	 *
	 * @param context
	 * @param retObj
	 */
	protected void onLoadNextPageSuccess(Context context, Object retObj) {
		checkHasNextPageOnSuccess(context, retObj);
	}

	/**
	 * 获取下一页失败
	 *
	 * @param context
	 * @param apiStatus
	 */
	protected void onLoadNextPageFailed(Context context, VipAPIStatus apiStatus) {
		PaySupport.showError(context, apiStatus.getMessage());
	}

	/**
	 * 判断是否有下一页回调
	 *
	 * @param context
	 * @param retObj
	 */
	protected void checkHasNextPageOnSuccess(Context context, Object retObj) {
		WalletDetail detail = (WalletDetail) retObj;
		// A null response is treated as the end of the list, and the UI is still refreshed to show
		// the list or the empty layout.
		if (detail == null) {
			mHasNextPage = false;
			updateDataToUI();
			return;
		}
		// The page counter advances only when a page of data actually arrived.
		mCurPage++;
		mAdapter.appendData(detail.userWalletList);
		updateDataToUI();
		// For example, with a total of 43 and 20 rows appended, 20 < 43 so more pages remain;
		// loading stops once the count reaches or passes 43.
		if (mAdapter.getCount() >= detail.total) {
			mHasNextPage = false;
		}
	}


	/**
	 * 更新数据到UI
	 */
	protected void updateDataToUI(){
		if(mAdapter == null){
			return;
		}
		if(mAdapter.isEmpty()){
			mWalletDetailListView.setVisibility(View.GONE);
			mNoDataLayout.setVisibility(View.VISIBLE);
		}else{
			mWalletDetailListView.setVisibility(View.VISIBLE);
			mNoDataLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Pushes a fixed page of 20 items with a total of 43 through the success path; afterwards
	 * mCurPage has risen by one and mHasNextPage stays true.
	 */
	protected void testCode() {
		WalletDetail detail = new WalletDetail();
		detail.total = 43;
		detail.userWalletList = new ArrayList<WalletListItem>(20);
		for (int i = 0; i < 20; ++i) {
			WalletListItem item = new WalletListItem();
			item.money = "100";
			item.addTime = 1212423534;
			item.target = "哈哈" + (i + 1);
			item.typeName = "购物";
			detail.userWalletList.add(item);
		}
		checkHasNextPageOnSuccess(this, detail);
	}

	protected WalletController mWalletController;

	protected WalletDetailAdapter mAdapter;

	protected boolean mIsLoading;

	protected int mCurPage = 1;

	protected boolean mHasNextPage = true;

	protected View mNoDataLayout;

	protected ListView mWalletDetailListView;
	@Override
	protected String getStatisticsPageName() {
		return "wallet_detail";
	}
}
