/*
 * A list adapter for wallet account transactions. setData replaces the contents and appendData
 * adds a page; both notify the list. getView reuses or inflates a row, findViews stores that row's
 * text views in fields, and setData fills them. It writes the type, target and time, a target
 * label chosen by withdraw versus other, and the amount in an add or minus format. Withdraw, buy
 * and return rows are clickable: a withdraw row opens the withdrawal flow through the controller,
 * and the others open the order detail by target.
 */
package com.synerel.sdk.wallet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.model.entity.WalletListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包账户流水列表 adapter
 */
public class WalletDetailAdapter extends BaseAdapter {

	protected Context mContext;

	protected LayoutInflater mInflater;

	/**
	 * These fields hold only the views of the row currently being bound, so findViews must run
	 * before setData for the same row.
	 */
	protected TextView walletType;
	protected TextView walletMoney;
	protected TextView wallletTarget;
	protected TextView wallletTargetLabel;
	protected TextView walletTime;

	protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //非线程安全
	protected List<WalletListItem> mContentData = new ArrayList<WalletListItem>();
	
	protected WalletController mWalletController;

	/**
	 * The format strings and labels are read once in the constructor rather than on every bind.
	 */
	protected String mMoneyAddFmt;
	protected String mMoneyMinusFmt;
	protected String mTypeTargetWithdrawLabel;
	protected String mTypeTargetOtherLabel;
	
	public WalletDetailAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mWalletController = WalletCreator.getWalletController();
		
		mMoneyAddFmt = mContext.getString(R.string.wallet_money_add);
		mMoneyMinusFmt = mContext.getString(R.string.wallet_money_minus);
		mTypeTargetWithdrawLabel = mContext.getString(R.string.walletTargetWithdraw);
		mTypeTargetOtherLabel = mContext.getString(R.string.walletTarget);
	}

	/**
	 * Clears first, so passing null leaves an empty list and still notifies.
	 */
	public void setData(List<WalletListItem> data) {
		mContentData.clear();
		appendData(data);
	}

	/**
	 * 用于添加分页
	 * @param data
	 */
	public void appendData(List<WalletListItem> data) {
		// A null page is skipped, but notifyDataSetChanged still runs.
		if (data != null) {
			mContentData.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mContentData.size();
	}

	@Override
	public WalletListItem getItem(int position) {
		return mContentData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.wallet_detail_item, null);
		}
		// The order matters: setData writes into the views that findViews has just stored.
		findViews(position, convertView, parent);
		setData(position, convertView, parent);
		return convertView;
	}

	protected void findViews(int position, View convertView, ViewGroup parent) {
		walletType = (TextView) convertView.findViewById(R.id.walletType);
		walletMoney = (TextView) convertView.findViewById(R.id.walletMoney);
		wallletTarget = (TextView) convertView.findViewById(R.id.wallletTarget);
		wallletTargetLabel = (TextView) convertView.findViewById(R.id.wallletTargetLabel);
		walletTime = (TextView) convertView.findViewById(R.id.walletTime);
	}

	protected void setData(int position, View convertView, ViewGroup parent) {
		final WalletListItem item = getItem(position);
		
		walletType.setText(item.typeName);
		wallletTarget.setText(item.target);
		// addTime is in seconds; for example, 60 becomes 60000 ms before formatting.
		walletTime.setText(sdf.format(item.addTime * 1000L ));
		
		updateUiByType(item);
		dispatchClickListener(position, item, convertView, parent);
	}
	
	/**
	 * 根据类型设置目标标签和金额格式
	 */
	protected void updateUiByType(final WalletListItem item){
		String targetTvText = null;
		// A withdraw row gets the withdraw target label; any other type gets the generic one.
		if(item.isWithdraw()){
			targetTvText = mTypeTargetWithdrawLabel;
		} else {
			targetTvText = mTypeTargetOtherLabel;
		}
		wallletTargetLabel.setText(targetTvText);
		
		String moneyFmtText = null;
		// Income types use the add format and all others use the minus format; money is passed as
		// its String.valueOf text.
		if(item.isIncType()){
			moneyFmtText = mMoneyAddFmt;
		} else {
			moneyFmtText = mMoneyMinusFmt;
		}
		walletMoney.setText(String.format(moneyFmtText, String.valueOf(item.money)));
	}
	
	protected void dispatchClickListener(final int position, final WalletListItem item, final View convertView, final ViewGroup parent){
		// The listener is cleared for other types because a reused convertView could still carry
		// the listener from an earlier clickable row.
		if(!(item.isWithdraw() || item.isBuy() || item.isReturn())){
			convertView.setOnClickListener(null);
		} else {
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onItemClicked(position, item, convertView, parent);
				}
			});
		}
	}
	
	/**
	 * 仅处理有意义的type
	 */
	protected void onItemClicked(int position, WalletListItem item, View convertView, ViewGroup parent) {
		// The else branch covers buy and return, since only those types besides withdraw get a
		// listener.
		if(item.isWithdraw()){ //提现
			mWalletController.enterWalletWithdrawFlow(mContext, item);
		} else { //消费或退货，进入订单详情
			PointSupport.enterOrderDetail(mContext, item.target);
		}
	}
}
