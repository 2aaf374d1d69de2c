/*
 * Drives a list of return-goods rows (section headers, returnable and not-yet-returnable goods, an
 * empty placeholder, a refund summary and a spacer) and lets the user pick which goods to return,
 * how many, and why. setData turns a ReturnGoodsList into rows through a
 * ReturnGoodsListAdapterDataTransfer, and getView sends each row by type to a get/find/set trio.
 * The find step stores the row's child views in shared fields and the set step fills them, so
 * those fields always describe the row bound last. A goods item counts as selected when its
 * returnReason is non-null; the checkbox and the reason popup set or clear it, then ask the order
 * manager whether the chosen sizes can be returned, and report the outcome through
 * ICompatReturnWay and a RETURN_DATA_CHANGED local broadcast. The size and JSON getters read that
 * same selection.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.view.CustomLoadingImageView;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.Return;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.compat.ICompatReturnWay;
import com.synerel.sdk.returngoods.model.entity.ReturnGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnReason;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.request.ReturnPackageParam;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData.ReturnableGoodsItemData;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData.SectionData;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData.UnReturnableGoodsItemData;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.config.SDKStatisticsEventDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own checkbox listener. Binding sets checkbox state through checkIgnore, so
 * onCheckedChanged runs for user taps but not for state restored while binding.
 */
public class ReturnGoodsListAdapter extends BaseAdapter implements
		OnCheckedChangeListener, OnItemClickListener {

	/**
	 * Keys for View.setTag(int, Object). TAG_DATA holds the row's ReturnGoodsListData on both the
	 * item root and its checkbox. TAG_CB holds the checkbox on the item root.
	 */
	protected final int TAG_DATA = -65535;
	protected final int TAG_CB = -65534;

	/** 原订单的运费 */
	protected TextView mFeeMoney;
	/** 退积分相关 */
	protected TextView mFeePointMoney;
	/** 退款总额 */
	protected TextView mReturnAllMoney;
	/** 实付款 */
	protected TextView mRealPayMoney;

	/** 订单退款信息 */
	protected ReturnOrderPreview mReturnOrderPreview;

	// 可退货数据
	protected View mReturnableEmptyView;
	// 可退货header
	protected View mReturnableSectionRootView;
	/**
	 * Filled by findReturnableSectionViews on each bind and read by setReturnableSectionData right
	 * after. Like the other view fields below, they refer to whichever row of that type was bound
	 * last.
	 */
	protected TextView mReturnableSectionName_TV;
	protected TextView mReturnableSectionQuestion_TV;

	// 暂不可退货header
	protected View mUnReturnableSectionRootView;
	protected TextView mUnReturnableSectionName_TV;

	// 可退货item
	protected View mReturnableGoodsRootView;
	/**
	 * Assigned by findReturnableGoodsView on each bind. setReturnableGoodsData and its helpers
	 * write through these fields, so they must run after the find step of the same row.
	 */
	protected CustomLoadingImageView mReturnableGoodsIcon_IV;
	protected TextView mReturnableGoodsName_TV;
	protected TextView mReturnableGoodsBrandName_TV;
	protected TextView mReturnableGoodsSize_TV;
	protected TextView mReturnableGoodsColor_TV;
	protected View mReturnableGoodsSingleNumber_Layout;
	protected View mReturnableGoodsMultiNumber_Layout;
	protected TextView mReturnableGoodsNumShow_TV;
	protected View mReturnableGoodsNumInc_V;
	protected View mReturnableGoodsNumDec_V;
	protected TextView mReturnableGoodsMoney_TV;
	protected CheckBox mReturnReasonSelect_CB;
	protected View mReturnableReason_Layout;
	protected TextView mReturnableReason_TV;

	// 暂不可退货item
	protected View mUnReturnableGoodsRootView;
	/**
	 * Assigned by findUnReturnableGoodsView and read only by setUnReturnableGoodsData during the
	 * same bind.
	 */
	protected CustomLoadingImageView mUnReturnableGoodsIcon_IV;
	protected TextView mUnReturnableGoodsName_TV;
	protected TextView mUnReturnableGoodsBrandName_TV;
	protected TextView mUnReturnableGoodsSize_TV;
	protected TextView mUnReturnableGoodsNum_TV;
	protected TextView mUnReturnableGoodsMoney_TV;

	protected Context mContext;
	/**
	 * Created on the first goods row that binds, then reused for every image load.
	 */
	protected AQuery aq;
	protected LayoutInflater mLayoutInflater;
	/**
	 * Flat row list in display order; getCount, getItem and getItemViewType all index into it.
	 */
	protected List<ReturnGoodsListData> mData = new ArrayList<ReturnGoodsListData>(20);
	/**
	 * Builds the rows and keeps the returnable subset that the selection getters and
	 * checkSupportReturnOrder walk.
	 */
	protected ReturnGoodsListAdapterDataTransfer mDataTransfer;
	/**
	 * Receives returnWayEnable calls after selection changes. While null, those calls are skipped.
	 */
	protected ICompatReturnWay mCompatReturnWays;

	/**
	 * Format strings read once from resources. Each is applied with String.format to a single
	 * value when a row binds.
	 */
	protected String order_productlist_product_name;
	protected String cart_money;
	protected String cart_money_minus;
	protected String cart_money_point;

	protected ImageView return_money_fee_point_ic;
	protected TextView return_money_fee_point_lable;
	protected TextView return_money_fee_lable_tv;
	protected ImageView return_money_fee_lable_ic;
	protected View mReturnMoneyLayout;//退款部分布局

	public ReturnGoodsListAdapter(Context context) {
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(context);
		mDataTransfer = new ReturnGoodsListAdapterDataTransfer();

		order_productlist_product_name = mContext
				.getString(R.string.order_productlist_product_name);
		cart_money = mContext.getString(R.string.cart_money);
		cart_money_minus = mContext.getString(R.string.cart_money_minus);
		cart_money_point  = mContext.getString(R.string.cart_money_point);
	}

	/**
	 * Replaces all rows with the transferred form of data. A null or empty transfer result leaves
	 * the list empty, and notifyDataSetChanged runs in either case so the list redraws.
	 */
	public void setData(ReturnGoodsList data) {
		mData.clear();
		List<ReturnGoodsListData> transfer = mDataTransfer.transfer(mContext, data);
		if (transfer != null && !transfer.isEmpty()) {
			mData.addAll(transfer);
		}
		notifyDataSetChanged();
	}

	/**
	 * Copies an already built row list in as it is. Unlike the other overload, it does not call
	 * mDataTransfer.
	 */
	public void setData(List<ReturnGoodsListData> data) {
		mData.clear();
		if (data != null && !data.isEmpty()) {
			mData.addAll(data);
		}

		notifyDataSetChanged();
	}

	/**
	 * Stores the preview without refreshing. onCheckedChanged follows it with notifyDataSetChanged
	 * so the money row can switch type.
	 */
	public void setReturnMoneyPreview(ReturnOrderPreview info) {
		mReturnOrderPreview = info;
	}

	/**
	 * While Return.DEBUG is set, this reports true. Otherwise it is true when the transfer kept at
	 * least one returnable row.
	 */
	public boolean hasReturnableGoods() {
		if (Return.DEBUG) {
			return true;
		}

		List<ReturnGoodsListData> returnableData = mDataTransfer.getReturnableData();
		return !returnableData.isEmpty();
	}

	public boolean hasSelectedReturnableGoods() {
		return mDataTransfer.hasSelectedReturnableGoods();
	}

	/**
	 * Builds the submit payload: one ReturnGoodsSubmitData of sizeId, returnNumber and reasonId
	 * for each returnable item that has a reason, serialised to JSON. With no such item it returns
	 * an empty string rather than an empty array; Return.DEBUG short-circuits to "[]".
	 */
	public String getReturnGoodsList() {
		if (Return.DEBUG) {
			return "[]";
		}

		List<ReturnGoodsSubmitData> returnGoodsListJsonData = null;
		List<ReturnGoodsListData> returnableData = mDataTransfer.getReturnableData();
		int size = returnableData == null ? 0 : returnableData.size();
		for (int i = 0; i < size; ++i) {
			ReturnGoodsListData listData = returnableData.get(i);
			ReturnableGoodsItemData itemData = (ReturnableGoodsItemData) listData.data;

			if (itemData.returnReason != null) {
				// The list is created only on the first selected item, which is how the
				// no-selection case yields "" below.
				if (returnGoodsListJsonData == null) {
					returnGoodsListJsonData = new ArrayList<ReturnGoodsSubmitData>(size);
				}

				ReturnGoodsSubmitData jsonData = new ReturnGoodsSubmitData(itemData.productSizeInfo.sizeId, itemData.returnNumber, itemData.returnReason.reasonId);
				returnGoodsListJsonData.add(jsonData);
			}
		}

		return returnGoodsListJsonData == null ? "" : JsonUtils.parseObj2Json(returnGoodsListJsonData);
	}

	/**
	 * Joins the sizeIds of items that have a reason with commas. For sizeIds 11, 12 and 13 where
	 * only 11 and 13 have reasons, the result is "11,13"; it is empty when nothing is chosen.
	 */
	public String getReturnSizeids() {
		List<ReturnGoodsListData> returnableData = mDataTransfer.getReturnableData();
		int size = returnableData == null ? 0 : returnableData.size();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < size; ++i) {
			ReturnGoodsListData listData = returnableData.get(i);
			ReturnableGoodsItemData itemData = (ReturnableGoodsItemData) listData.data;

			if (itemData.returnReason != null) {
				if (buffer.length() > 0) {
					buffer.append(",");
				}
				buffer.append(itemData.productSizeInfo.sizeId);
			}
		}
		return buffer.toString();
	}

	/**
	 * Uses the same selection rule as getReturnGoodsList, but each entry carries only sizeId and
	 * returnNumber, and there is no debug shortcut.
	 */
	public String getReturnSizeInfo() {
		List<ReturnMoneyInfoData> returnDetail = null;
		List<ReturnGoodsListData> returnableData = mDataTransfer.getReturnableData();
		int size = returnableData == null ? 0 : returnableData.size();
		for (int i = 0; i < size; ++i) {
			ReturnGoodsListData listData = returnableData.get(i);
			ReturnableGoodsItemData itemData = (ReturnableGoodsItemData) listData.data;

			if (itemData.returnReason != null) {
				if (returnDetail == null) {
					returnDetail = new ArrayList<ReturnMoneyInfoData>(size);
				}
				ReturnMoneyInfoData returnInfo = new ReturnMoneyInfoData(itemData.productSizeInfo.sizeId, itemData.returnNumber);
				returnDetail.add(returnInfo);
			}
		}
		return returnDetail == null ? "" : JsonUtils.parseObj2Json(returnDetail);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	/**
	 * Must cover every value getItemViewType can return, so the list keeps a recycling pool per
	 * row type.
	 */
	@Override
	public int getViewTypeCount() {
		return ReturnGoodsListData.TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// The money row is reported as a spacer while no preview is set, so getView binds the
		// spacer layout. Once a preview arrives and the list refreshes, the same row switches to
		// the money layout.
		ReturnGoodsListData item = mData.get(position);
		int type = item.type;
		// 没有退款信息时，退款信息项显示为空白占位
		if (type == ReturnGoodsListData.TYPE_GOODS_RETURN_MONEY && mReturnOrderPreview == null) {
			type = ReturnGoodsListData.TYPE_GOODS_SPACEHOLDER;
		}
		return type;
	}

	@Override
	public ReturnGoodsListData getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReturnGoodsListData item = getItem(position);
		// Uses the adjusted type rather than item.type, so the layout chosen here matches the type
		// the list used to pick convertView.
		int type = getItemViewType(position);
		View view = null;
		switch (type) {
		case ReturnGoodsListData.TYPE_RETURNABLE_EMPTY:
			view = getReturnableEmptyView(position, convertView, parent, item);
			break;

		case ReturnGoodsListData.TYPE_RETURNABLE_SECTION:
			view = getReturnableSectionView(position, convertView, parent, item);
			break;

		case ReturnGoodsListData.TYPE_UNRETURNABLE_SECTION:
			view = getUnReturnableSectionView(position, convertView, parent, item);
			break;

		case ReturnGoodsListData.TYPE_GOODS_RETURNABLE:
			view = getReturnableGoodsView(position, convertView, parent, item);
			break;

		case ReturnGoodsListData.TYPE_GOODS_UNRETURNABLE:
			view = getUnReturnableGoodsView(position, convertView, parent, item);
			break;

		case ReturnGoodsListData.TYPE_GOODS_RETURN_MONEY:
			view = getReturnMoneyInfo(position, convertView, parent, item);
			break;

		case ReturnGoodsListData.TYPE_GOODS_SPACEHOLDER:
			view = getSpaceHolderView(position, convertView, parent, item);
			break;
		}
		return view;
	}

	/**
	 * 退款信息
	 */
	protected View getReturnMoneyInfo(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		// Inflates only when nothing is recycled. find must run before set, because set writes
		// through the fields that find has just assigned.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.sdk_return_goodslist_money_info, parent, false);
		}

		findReturnMoneyInfo(position, convertView, parent, item);
		setReturnMoneyInfo(position, convertView, parent, item);
		mReturnMoneyLayout = convertView;
		return convertView;
	}

	/**
	 * Also attaches mListener to both fee labels and icons on every bind; that listener opens the
	 * explanatory dialogs.
	 */
	protected void findReturnMoneyInfo(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		mReturnAllMoney = ViewHolderUtil.get(convertView, R.id.return_money_all);
		mRealPayMoney = ViewHolderUtil.get(convertView, R.id.return_money_real_pay);
		mFeeMoney = ViewHolderUtil.get(convertView, R.id.return_money_fee);

		mFeePointMoney = ViewHolderUtil.get(convertView, R.id.return_money_fee_point);
		return_money_fee_point_lable = ViewHolderUtil.get(convertView,
				R.id.return_money_fee_point_lable);
		return_money_fee_lable_tv = ViewHolderUtil.get(convertView,
				R.id.return_money_fee_lable_tv);
		return_money_fee_lable_ic = ViewHolderUtil.get(convertView,
				R.id.return_money_fee_lable_ic);
		return_money_fee_point_ic = ViewHolderUtil.get(convertView,
				R.id.return_money_fee_point_ic);
		return_money_fee_point_lable.setOnClickListener(mListener);
		return_money_fee_lable_tv.setOnClickListener(mListener);
		return_money_fee_lable_ic.setOnClickListener(mListener);
		return_money_fee_point_ic.setOnClickListener(mListener);
	}

	protected void setReturnMoneyInfo(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		// Shows the refund total, amount paid and fee through cart_money, and the point subsidy
		// through cart_money_point. With no preview, all four texts are cleared and the point line
		// is hidden, though getItemViewType normally routes that case to the spacer instead.
		if (mReturnOrderPreview != null) {
			mReturnAllMoney.setText(String.format(cart_money, mReturnOrderPreview.returnMoney));
			mRealPayMoney.setText(String.format(cart_money, mReturnOrderPreview.payAmount));
			mFeeMoney.setText(String.format(cart_money, mReturnOrderPreview.fee));
			mFeePointMoney.setText(String.format(cart_money_point,mReturnOrderPreview.returnFee));
			mFeePointMoney.setVisibility(View.VISIBLE);
		} else {
			mReturnAllMoney.setText("");
			mRealPayMoney.setText("");
			mFeeMoney.setText("");
			mFeePointMoney.setText("");
			mFeePointMoney.setVisibility(View.GONE);
		}
	}

	/**
	 * 可退货项为空时
	 */
	protected View getReturnableEmptyView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.sdk_return_goodslist_returnable_empty, parent, false);
		}

		findReturnableEmptyViews(position, convertView, parent, item);
		setReturnableEmptyData(position, convertView, parent, item);
		return convertView;
	}

	protected void findReturnableEmptyViews(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		mReturnableEmptyView = convertView;
	}

	protected void setReturnableEmptyData(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		// Nothing to do.
	}

	/**
	 * 可退货 Section
	 */
	protected View getReturnableSectionView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.sdk_return_goodslist_returnable_section_item, parent, false);
		}

		findReturnableSectionViews(position, convertView, parent, item);
		setReturnableSectionData(position, convertView, parent, item);
		return convertView;
	}

	protected void findReturnableSectionViews(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		mReturnableSectionRootView = convertView;
		mReturnableSectionName_TV = ViewHolderUtil.get(convertView, R.id.return_goodslist_section_name_tv);
		mReturnableSectionQuestion_TV = ViewHolderUtil.get(convertView, R.id.return_goodslist_section_question_tv);
	}

	protected void setReturnableSectionData(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		SectionData data = (SectionData) getItem(position).data;
		mReturnableSectionName_TV.setText(data.title);
		// Clicks go to mListener, which opens the return explanation for this view id.
		mReturnableSectionQuestion_TV.setOnClickListener(mListener);
	}

	protected View getUnReturnableSectionView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.sdk_return_goodslist_unreturnable_section_item, parent, false);
		}

		findUnReturnableSectionViews(position, convertView, parent, item);
		setUnReturnableSectionData(position, convertView, parent, item);
		return convertView;
	}

	protected void findUnReturnableSectionViews(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		mUnReturnableSectionRootView = convertView;
		mUnReturnableSectionName_TV = ViewHolderUtil.get(convertView, R.id.return_goodslist_section_name_tv);
	}

	protected void setUnReturnableSectionData(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		SectionData data = (SectionData) getItem(position).data;
		mUnReturnableSectionName_TV.setText(data.title);
	}

	/**
	 * 可退货项
	 */
	protected View getReturnableGoodsView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.sdk_return_goodslist_returnable_item, parent, false);
		}
		findReturnableGoodsView(position, convertView, parent, item);
		setReturnableGoodsData(position, convertView, parent, item);
		return convertView;
	}

	protected void findReturnableGoodsView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		mReturnableGoodsRootView = convertView;
		mReturnableGoodsIcon_IV = ViewHolderUtil.get(convertView, R.id.img);
		mReturnableGoodsName_TV = ViewHolderUtil.get(convertView, R.id.name);
		mReturnableGoodsBrandName_TV = ViewHolderUtil.get(convertView, R.id.brand);
		mReturnableGoodsSize_TV = ViewHolderUtil.get(convertView, R.id.goods_size_tv);
		mReturnableGoodsColor_TV = ViewHolderUtil.get(convertView, R.id.goods_color_tv);
		mReturnableGoodsSingleNumber_Layout = ViewHolderUtil.get(convertView, R.id.goods_num_single_layout);
		mReturnableGoodsMultiNumber_Layout = ViewHolderUtil.get(convertView, R.id.goods_num_modify_layout);
		mReturnableGoodsNumShow_TV = ViewHolderUtil.get(convertView, R.id.goods_num_show_tv);
		mReturnableGoodsNumDec_V = ViewHolderUtil.get(convertView, R.id.goods_num_dec_v);
		mReturnableGoodsNumInc_V = ViewHolderUtil.get(convertView, R.id.goods_num_inc_v);
		mReturnableGoodsMoney_TV = ViewHolderUtil.get(convertView, R.id.goods_price_tv);
		mReturnReasonSelect_CB = ViewHolderUtil.get(convertView, R.id.returnSelect);
		mReturnableReason_Layout = ViewHolderUtil.get(convertView, R.id.return_reason_layout);
		mReturnableReason_TV = ViewHolderUtil.get(convertView, R.id.return_reason_tv);

	}

	/**
	 * Binds one returnable goods row: image, name, brand, size, colour, price through cart_money,
	 * the quantity controls and the reason state. The tags set at the end let onCheckedChanged
	 * find this row's data from the checkbox alone, which matters because checkbox views are
	 * recycled across rows.
	 */
	protected void setReturnableGoodsData(int position, final View convertView, ViewGroup parent, ReturnGoodsListData item) {
		final ReturnableGoodsItemData itemData = (ReturnableGoodsItemData) item.data;
		if (aq == null) {
			aq = new AQuery(mContext);
		}

		if (!TextUtils.isEmpty(itemData.productSizeInfo.smallImage)) {
			aq.id(mReturnableGoodsIcon_IV).image(itemData.productSizeInfo.smallImage, true, true);
		} else{
			aq.id(mReturnableGoodsIcon_IV).image(itemData.productSizeInfo.smallImage,true, true);
		}

		mReturnableGoodsName_TV.setText(String.format(order_productlist_product_name, itemData.productSizeInfo.goodsName));
		mReturnableGoodsBrandName_TV.setText(itemData.productSizeInfo.brandName);
		mReturnableGoodsSize_TV.setText(itemData.productSizeInfo.sizeName);
		// The colour line shows only when a colour is present. Otherwise it is hidden, so a
		// recycled row does not keep a previous row's colour.
		if(itemData!=null&&itemData.productSizeInfo!=null&&!TextUtils.isEmpty(itemData.productSizeInfo.color)){
			mReturnableGoodsColor_TV.setVisibility(View.VISIBLE);
			mReturnableGoodsColor_TV.setText("颜色："+itemData.productSizeInfo.color);
		}else{
			mReturnableGoodsColor_TV.setVisibility(View.GONE);
		}
		mReturnableGoodsSize_TV.setText(itemData.productSizeInfo.sizeName);
		setNumberView(position, convertView, parent, itemData);
		mReturnableGoodsMoney_TV.setText(String.format(cart_money, itemData.productSizeInfo.jalsaliaPrice));
		setReturnableReason(position, convertView, parent, itemData);

		mReturnableGoodsRootView.setTag(TAG_DATA, item);
		mReturnableGoodsRootView.setTag(TAG_CB, mReturnReasonSelect_CB);
		mReturnReasonSelect_CB.setTag(TAG_DATA, item);
	}

	/**
	 * A line holding a single piece shows the single-count layout and hides the stepper. Otherwise
	 * the stepper shows the current returnNumber and gets a fresh listener bound to this row's
	 * convertView and itemData, replacing any listener a recycled view kept from an earlier row.
	 */
	protected void setNumberView(int position, final View convertView, ViewGroup parent, final ReturnableGoodsItemData itemData) {
		if (itemData.totalNumber == 1) {
			mReturnableGoodsSingleNumber_Layout.setVisibility(View.VISIBLE);
			mReturnableGoodsMultiNumber_Layout.setVisibility(View.GONE);
		} else {
			mReturnableGoodsMultiNumber_Layout.setVisibility(View.VISIBLE);
			mReturnableGoodsSingleNumber_Layout.setVisibility(View.GONE);
			updateProductNumberBy(convertView, itemData, itemData.returnNumber);

			OnClickListener listener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					int id = v.getId();
					if (id == R.id.goods_num_inc_v) {
						// Each tap broadcasts RETURN_DATA_CHANGED, even when updateProductNumberBy
						// rejected the step at a bound.
						incProductNum(v, convertView, itemData);
						LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
					} else if (id == R.id.goods_num_dec_v) {
						decProductNum(v, convertView, itemData);
						LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
					}
				}
			};

			mReturnableGoodsNumDec_V.setOnClickListener(listener);
			mReturnableGoodsNumInc_V.setOnClickListener(listener);
			mReturnableGoodsNumShow_TV.setOnClickListener(listener);
		}
	}

	/**
	 * Reflects returnReason as the checkbox state through checkIgnore, so binding never re-enters
	 * onCheckedChanged and opens a popup. When a reason exists, its text reopens the popup with
	 * resetAsNone false, so cancelling keeps the current reason.
	 */
	protected void setReturnableReason(int position, View convertView, ViewGroup parent, final ReturnableGoodsItemData itemData) {
		ReturnReason reason = itemData.returnReason;
		if (reason == null) {
			mReturnableReason_TV.setText("");
			checkIgnore(mReturnReasonSelect_CB, false);
			mReturnableReason_Layout.setVisibility(View.GONE);
		} else {
			mReturnableReason_TV.setText(reason.reasonInfo);
			checkIgnore(mReturnReasonSelect_CB, true);
			mReturnableReason_Layout.setVisibility(View.VISIBLE);
			mReturnableReason_Layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showPopupSelectWindow(itemData, false);
				}
			});
		}
	}

	/**
	 * Steps returnNumber by one; updateProductNumberBy enforces the range.
	 */
	protected void incProductNum(View v, View parent, ReturnableGoodsItemData data) {
		updateProductNumberBy(parent, data, data.returnNumber + 1);
	}

	protected void decProductNum(View v, View parent, ReturnableGoodsItemData data) {
		updateProductNumberBy(parent, data, data.returnNumber - 1);
	}

	/**
	 * Keeps returnNumber within 1..totalNumber. An out-of-range target shows a tip and leaves the
	 * number and text unchanged: with totalNumber 3 and returnNumber 3, an increment asks for 4,
	 * which exceeds 3 and only shows the max tip. The count text is looked up from parent rather
	 * than the shared field, because the stepper's listener holds its own row, while the field may
	 * point at a row bound later.
	 */
	protected void updateProductNumberBy(final View parent, final ReturnableGoodsItemData data, final int fitNum) {
		if (fitNum < 1) {
			updateProductNumberWhenBelowMin(parent, data, fitNum);
			return;
		}

		if (fitNum > data.totalNumber) {
			updateProductNumberWhenBelowMax(parent, data, fitNum);
			return;
		}

		TextView curNum = ViewHolderUtil.get(parent, R.id.goods_num_show_tv);
		data.returnNumber = Math.min(Math.max(fitNum, 1), data.totalNumber);
		curNum.setText(String.valueOf(data.returnNumber));
	}

	/**
	 * Called when the step would go below 1; only a tip is shown.
	 */
	protected void updateProductNumberWhenBelowMin(View parent, ReturnableGoodsItemData data, int fitNum) {
		CartSupport.showTip(parent.getContext(), parent.getResources().getString(R.string.return_goodslist_tip_goodsnum_min));
	}

	/**
	 * Called when the step would exceed totalNumber; only a tip is shown and the count stays as it
	 * was.
	 */
	protected void updateProductNumberWhenBelowMax(View parent, ReturnableGoodsItemData data, int fitNum) {
		CartSupport.showTip(parent.getContext(), parent.getResources().getString(R.string.return_goodslist_tip_goodsnum_max));
	}

	/**
	 * 暂不可退货项
	 */
	protected View getUnReturnableGoodsView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.sdk_return_goodslist_unreturnable_item, parent, false);
		}
		findUnReturnableGoodsView(position, convertView, parent, item);
		setUnReturnableGoodsData(position, convertView, parent, item);
		return convertView;
	}

	protected void findUnReturnableGoodsView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		mUnReturnableGoodsRootView = convertView;
		mUnReturnableGoodsIcon_IV = ViewHolderUtil.get(convertView, R.id.img);
		mUnReturnableGoodsName_TV = ViewHolderUtil.get(convertView, R.id.name);
		mUnReturnableGoodsBrandName_TV = ViewHolderUtil.get(convertView, R.id.brand);
		mUnReturnableGoodsSize_TV = ViewHolderUtil.get(convertView, R.id.goods_size_tv);
		mUnReturnableGoodsNum_TV = ViewHolderUtil.get(convertView, R.id.goods_num_tv);
		mUnReturnableGoodsMoney_TV = ViewHolderUtil.get(convertView, R.id.goods_price_tv);
	}

	/**
	 * Binds a row that cannot be returned yet. It has no checkbox or stepper, so it never affects
	 * the selection.
	 */
	protected void setUnReturnableGoodsData(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		UnReturnableGoodsItemData itemData = (UnReturnableGoodsItemData) item.data;
		if (aq == null) {
			aq = new AQuery(mContext);
		}

		if (!TextUtils.isEmpty(itemData.productSizeInfo.smallImage)) {
			aq.id(mUnReturnableGoodsIcon_IV).image(itemData.productSizeInfo.smallImage, true, true);
		} else{
			aq.id(mUnReturnableGoodsIcon_IV).image(itemData.productSizeInfo.smallImage,true, true);
			}
		mUnReturnableGoodsName_TV.setText(String.format(order_productlist_product_name, itemData.productSizeInfo.goodsName));
		mUnReturnableGoodsBrandName_TV.setText(itemData.productSizeInfo.brandName);
		mUnReturnableGoodsSize_TV.setText(itemData.productSizeInfo.sizeName);
		mUnReturnableGoodsNum_TV.setText(itemData.productSizeInfo.goodsNum);
		mUnReturnableGoodsMoney_TV.setText(String.format(cart_money, itemData.productSizeInfo.jalsaliaPrice));
	}

	/**
	 * 底部空view
	 */
	protected View getSpaceHolderView(int position, View convertView, ViewGroup parent, ReturnGoodsListData item) {
		// Spacer rows carry no data, so a recycled view is returned untouched.
		return convertView == null ? mLayoutInflater.inflate(R.layout.sdk_return_goodlist_spaceholder_item, parent, false) : convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Handles taps on a returnable row's checkbox. Checking opens the reason popup with
	 * resetAsNone true: picking a reason keeps the box checked after the refresh, while cancelling
	 * clears the reason and the refresh unchecks it. Unchecking clears the reason at once.
	 */
	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
		// The row comes from the checkbox tag set during binding, not from a position.
		ReturnGoodsListData tag = (ReturnGoodsListData) cb.getTag(TAG_DATA);
		ReturnableGoodsItemData itemData = (ReturnableGoodsItemData) tag.data;
		if (isChecked) {
			showPopupSelectWindow(itemData, true);
		} else {
			itemData.returnReason = null;
			notifyDataSetChanged();
			// With nothing left selected, the return ways are disabled, the refund preview is
			// dropped and the money row falls back to the spacer. No package check is made in this
			// case.
			if (!mDataTransfer.hasSelectedReturnableGoods()) {
				if (mCompatReturnWays != null) {
					mCompatReturnWays.returnWayEnable(false, false);
				}
				setReturnMoneyPreview(null);
				notifyDataSetChanged();
				return;
			}

			// Otherwise the remaining selection is checked again. Success passes (true, true) to
			// returnWayEnable and failure passes (true, false); both outcomes broadcast
			// RETURN_DATA_CHANGED.
			checkSupportReturnOrder(new VipAPICallback() {

				@Override
				public void onSuccess(Object data) {
					if (mCompatReturnWays != null) {
						mCompatReturnWays.returnWayEnable(true, true);
					}
					LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
				}

				@Override
				public void onFailed(VipAPIStatus exception) {
					if (mCompatReturnWays != null) {
						mCompatReturnWays.returnWayEnable(true, false);
					}
					LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
				}
			});
		}
	}

	/**
	 * Collects the comma-joined sizeIds of items that have a reason and forwards them. With no
	 * returnable rows or no selected item it returns without calling the callback, so callers get
	 * neither onSuccess nor onFailed in those cases.
	 */
	public void checkSupportReturnOrder(final VipAPICallback callback) {
		List<ReturnGoodsListData> returnableData = mDataTransfer.getReturnableData();
		int size = returnableData == null ? 0 : returnableData.size();
		if (size == 0) {
			return;
		}

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < size; ++i) {
			ReturnGoodsListData listData = returnableData.get(i);
			ReturnableGoodsItemData itemData = (ReturnableGoodsItemData) listData.data;
			if (itemData.returnReason != null) {
				if (buffer.length() > 0) {
					buffer.append(",");
				}
				buffer.append(itemData.productSizeInfo.sizeId);
			}
		}
		if (buffer.length() == 0) {
			return;
		}

		checkSupportReturnOrder(buffer.toString(), callback);
	}

	/**
	 * Takes the order number and an address value from the current Order if one is set, or else
	 * from the current OrderDetail, which supplies orderReceiveAddr.areaId instead of
	 * userAddress.addressId. Both must be non-empty for the request to go out with the session's
	 * user token and secret; otherwise nothing is sent and the callback is never invoked.
	 */
	protected void checkSupportReturnOrder(String sizeIds, final VipAPICallback callback) {
		String orderSn = null;
		String receiptAddrId = null;
		if (OrderCreator.getOrderController().getCurrentOrder() != null) {
			Order order = OrderCreator.getOrderController().getCurrentOrder();
			orderSn = order.orderSn;
			receiptAddrId = order.userAddress.addressId;
		} else if(OrderCreator.getOrderController().getCurrentOrderDetail() != null) {
			OrderDetail order = OrderCreator.getOrderController().getCurrentOrderDetail();
			orderSn = order.order.orderSn;
			receiptAddrId = order.orderReceiveAddr.areaId;
		}

		if (!TextUtils.isEmpty(orderSn) && !TextUtils.isEmpty(receiptAddrId)) {
			ReturnPackageParam param = new ReturnPackageParam();
			param.sizeId = sizeIds;
			param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
			param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
			param.orderSn = orderSn;
			param.areaId = receiptAddrId;
			OrderCreator.getOrderManager().checkOrderReturnPackage(param, callback);
		}
	}

	/**
	 * May be null; every use in this adapter checks for that.
	 */
	public void setCompatReturnWay(ICompatReturnWay impl) {
		mCompatReturnWays = impl;
	}

	/**
	 * Points the shared reason adapter at this item before showing the selector. The same object
	 * fills all three adapter and listener arguments, since it implements both OnItemClickListener
	 * and OnCancelListener.
	 */
	private void showPopupSelectWindow(ReturnableGoodsItemData curReturnableData, boolean resetAsNone) {
		checkPopupSelectWindow();
		returnReasonAdapter.setCurReturnGoodsListData(curReturnableData, resetAsNone);
		CartSupport.showSelect(mContext, mContext.getString(R.string.return_goodslist_sel_reason_title),
				returnReasonAdapter, returnReasonAdapter, returnReasonAdapter);
	}

	/**
	 * A single instance is reused for every item. mCurData names the item a popup is open for and
	 * is cleared once a result is applied, so a second result for the same popup is ignored.
	 */
	private class ReturnReasonAdapter extends DefPopupSelectWindowAdapter<ReturnReason> implements OnItemClickListener, OnCancelListener {

		ReturnableGoodsItemData mCurData;
		boolean mResetOnCancel;

		public ReturnReasonAdapter(Context context) {
			super(context);
		}

		/**
		 * Loads that item's own reasonList into the popup.
		 */
		public void setCurReturnGoodsListData(ReturnableGoodsItemData curData, boolean resetOnCancel) {
			mCurData = curData;
			mResetOnCancel = resetOnCancel;
			setData(curData.reasonList);
		}

		@Override
		protected CharSequence getName(ReturnReason data, int position, View convertView) {
			return data.reasonInfo;
		}

		/**
		 * Applies the picked reason, then re-runs the package check for the whole selection with
		 * the same outcomes as onCheckedChanged. It also logs a statistics event whose reason_id
		 * is the 1-based position, so the first entry sends "1".
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Ignores clicks that arrive after a result was already applied to the current item.
			if (mCurData == null) {
				return;
			}

			ReturnReason reason = getItem(position);
			setResultReason(reason);

			ReturnGoodsListAdapter.this.checkSupportReturnOrder(new VipAPICallback() {

				@Override
				public void onSuccess(Object data) {
					if (mCompatReturnWays != null) {
						mCompatReturnWays.returnWayEnable(true, true);
					}
					LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
				}

				@Override
				public void onFailed(VipAPIStatus exception) {
					if (mCompatReturnWays != null) {
						mCompatReturnWays.returnWayEnable(true, false);
					}
					LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
				}
			});

			Map<String,String> map = new HashMap<String, String>();
			map.put("return_reason", reason.reasonInfo);
			map.put("reason_id", position+1+"");
			CpEvent.trigWithJsonMap(SDKStatisticsEventDefine.EVENT_RETURN_REASON, map);
		}

		/**
		 * Only a popup opened by checking a box clears the reason on cancel; one opened from the
		 * reason text keeps it.
		 */
		@Override
		public void onCancel(DialogInterface dialog) {
			if (mResetOnCancel) {
				setResultReason(null);
			}
		}

		/**
		 * Refreshes the list so the checkbox and reason text follow the new value, then forgets
		 * the item.
		 */
		private void setResultReason(ReturnReason reason) {
			if (mCurData == null) {
				return;
			}

			mCurData.returnReason = reason;
			ReturnGoodsListAdapter.this.notifyDataSetChanged();

			mCurData = null;
		}
	}

	/**
	 * Created on first use by checkPopupSelectWindow and shared by every popup afterwards.
	 */
	protected ReturnReasonAdapter returnReasonAdapter;

	private void checkPopupSelectWindow() {
		if (returnReasonAdapter == null) {
			returnReasonAdapter = new ReturnReasonAdapter(mContext);
		}
	}

	/**
	 * Detaches the listener while setting the state, so programmatic changes during binding do not
	 * reach onCheckedChanged, then reattaches this adapter.
	 */
	private void checkIgnore(CompoundButton cb, boolean isChecked) {
		cb.setOnCheckedChangeListener(null);
		cb.setChecked(isChecked);
		cb.setOnCheckedChangeListener(this);
	}

	/** 退款点投退金额说明 */
	private OnClickListener mListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
				// Dispatches by view id. The section question opens the return explanation, and
				// the point label and icon show the subsidy note. The fee label and icon show a
				// note formatted from the reserve fee in startup configuration; the last two cases
				// also fire statistics events.
				int id = v.getId();
				if (id == R.id.return_goodslist_section_question_tv) {
					// 退货介绍
					ReturnCreator.getReturnFlow().showReturnExplain(mContext);
				} else if(id == R.id.return_money_fee_point_lable || id == R.id.return_money_fee_point_ic){
					// 对应积分退款
					new CustomDialogBuilder(mContext)
							.text("退款时，示例商店会发放花生米，补贴您寄回退货商品所需的运费")
							.midBtn("知道了", null).build().show();
					CpEvent.trig(CpConfig.event_prefix + "return_subsidy");
				}else if(id == R.id.return_money_fee_lable_tv || id == R.id.return_money_fee_lable_ic){
					// 对应运费
					String reserveFee = StartUpInfoConfiguration.getInstance().getReserveFee();
					new CustomDialogBuilder(mContext).text(
							mContext.getResources().getString(
									R.string.return_apply_tip, reserveFee))
							.midBtn("知道了", null).build().show();
					CpEvent.trig(CpConfig.event_prefix + "return_freight");
				}
		}
	};
}
