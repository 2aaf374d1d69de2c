/*
 * Binds one returnable goods row of the return-application list: image, name, size, color, price,
 * a quantity control and a return-reason selector. setValue fills the views, then hands off to
 * setNumberView and setReturnableReason, which attach click listeners that edit the bound item
 * data directly. Quantity and reason changes write into that item object, and most of them send a
 * RETURN_DATA_CHANGED local broadcast. Reason changes also call notifyDataSetChanged on the owning
 * adapter, which rebinds the row. Reason choice goes through a lazily created popup adapter that
 * remembers which item it is editing until a result arrives.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.view.CustomLoadingImageView;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.returngoods.model.entity.ReturnReason;
import com.synerel.sdk.returngoods.ui.adapter.ReturnApplyGoodsListAdapter;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;

import net.tsz.afinal.db.utils.GlideUtils;

public class ReturnableViewHolder extends ReturnApplyBaseViewHolder<ReturnGoodsListData.ReturnableGoodsItemData> {

	//商品
	protected View mReturnableGoodsRootView;
	protected CustomLoadingImageView mReturnableGoodsIcon_IV;
	protected TextView mReturnableGoodsName_TV;
	protected TextView mReturnableGoodsSize_TV;
	protected TextView mReturnableGoodsColor_TV;
	protected View mReturnableGoodsSingleNumber_Layout;
	protected View mReturnableGoodsMultiNumber_Layout;
	protected TextView mReturnableGoodsNumShow_TV;
	protected View mReturnableGoodsNumDec_V;
	protected View mReturnableGoodsNumInc_V;
	protected TextView mReturnableGoodsMoney_TV;

	//原因选择
	protected ImageView mReturnReasonSelect_CB;
	protected View mReturnableReason_Layout;
	protected TextView mReturnableReason_TV;

	/**
	 * Created on the first popup and reused for every later popup from this holder; it holds the
	 * item currently being edited.
	 */
	protected ReturnReasonAdapter returnReasonAdapter;

	/**
	 * The owning list adapter, used to rebind rows, re-enable return ways and reach shared
	 * selection state after a reason changes.
	 */
	ReturnApplyGoodsListAdapter mAdapter;

	public ReturnableViewHolder(ViewGroup parent, ReturnApplyGoodsListAdapter adapter) {
		super(parent, R.layout.sdk_return_goodslist_returnable_item);
		mAdapter = adapter;
		// itemView is the row inflated from the layout passed to super; each child view is looked
		// up once here and kept in a field, so setValue can rebind without searching again.
		View convertView = itemView;
		mReturnableGoodsRootView = convertView;
		mReturnableGoodsIcon_IV = ViewHolderUtil.get(convertView, R.id.img);
		mReturnableGoodsName_TV = ViewHolderUtil.get(convertView, R.id.name);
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

	@Override
	public void setValue(final ReturnGoodsListData.ReturnableGoodsItemData itemData) {
		View convertView = itemView;
		// The image shows a gray placeholder while loading and an error image on failure; the
		// context and the name and price format strings are inherited from the base holder.
		GlideUtils.loadImage(mContext, mReturnableGoodsIcon_IV, itemData.backGoods.goods.smallImage, R.mipmap.goodlist_image_loading_gray, R.mipmap.ic_goodlist_image_error, 0f, false, false);
		mReturnableGoodsName_TV.setText(String.format(order_productlist_product_name, itemData.backGoods.goods.goodsName));
		mReturnableGoodsSize_TV.setText(itemData.backGoods.goods.sizeName);
		// The color line is hidden entirely when the color is empty, so the row never shows a bare
		// label.
		if (itemData != null && itemData.backGoods.goods != null && !TextUtils.isEmpty(itemData.backGoods.goods.color)) {
			mReturnableGoodsColor_TV.setVisibility(View.VISIBLE);
        	mReturnableGoodsColor_TV.setText("颜色：" + itemData.backGoods.goods.color);
        } else {
        	mReturnableGoodsColor_TV.setVisibility(View.GONE);
        }
		mReturnableGoodsSize_TV.setText(itemData.backGoods.goods.sizeName);
		setNumberView(convertView, itemData);
		mReturnableGoodsMoney_TV.setText(String.format(cart_money, itemData.backGoods.goods.jalsaliaPrice));
		setReturnableReason(itemData);
	}

	/**
	 * An item with exactly one unit shows the fixed-count layout and no steppers. Otherwise the
	 * stepper layout is shown, the counter is seeded with the current returnNumber and the clicks
	 * are wired. Example: totalNumber 3 and returnNumber 2 show "2" with minus and plus both
	 * active.
	 */
	protected void setNumberView(View convertView, final ReturnGoodsListData.ReturnableGoodsItemData itemData) {
		if (itemData.totalNumber == 1) {
			mReturnableGoodsSingleNumber_Layout.setVisibility(View.VISIBLE);
			mReturnableGoodsMultiNumber_Layout.setVisibility(View.GONE);
		} else {
			mReturnableGoodsMultiNumber_Layout.setVisibility(View.VISIBLE);
			mReturnableGoodsSingleNumber_Layout.setVisibility(View.GONE);
			updateProductNumberBy(convertView, itemData, itemData.returnNumber);
			// One listener is shared by three views and dispatches by view id, so taps on the
			// count text match neither branch and do nothing.
			OnClickListener numClick = new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (view.getId() == R.id.goods_num_inc_v) {
						incProductNum(view, convertView, itemData);
						// The broadcast is sent even when the step was rejected at a bound, so
						// listeners recompute from the unchanged value.
						LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
					} else if (view.getId() == R.id.goods_num_dec_v) {
						decProductNum(view, convertView, itemData);
						LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
					}
				}
			};
			mReturnableGoodsNumDec_V.setOnClickListener(numClick);
			mReturnableGoodsNumInc_V.setOnClickListener(numClick);
			mReturnableGoodsNumShow_TV.setOnClickListener(numClick);
		}
	}

	/**
	 * With no reason, the checkbox is unselected and the reason line is hidden, so the checkbox is
	 * the only way to pick one. With a reason, the checkbox is selected, the reason text is shown,
	 * and tapping the line reopens the popup with reset false, so cancelling keeps the existing
	 * reason.
	 */
	protected void setReturnableReason(final ReturnGoodsListData.ReturnableGoodsItemData itemData) {
		ReturnReason reason = itemData.returnReason;
		if (reason == null) {
			mReturnableReason_TV.setText("");
			mReturnReasonSelect_CB.setSelected(false);
			checkIgnore(mReturnReasonSelect_CB, itemData, false);
			mReturnableReason_Layout.setVisibility(View.GONE);
		} else {
			mReturnableReason_TV.setText(reason.reasonInfo);
			mReturnReasonSelect_CB.setSelected(true);
			checkIgnore(mReturnReasonSelect_CB, itemData, true);
			mReturnableReason_Layout.setVisibility(View.VISIBLE);
			mReturnableReason_Layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showPopupSelectWindow(itemData, false);
				}
			});
		}
	}

	protected void incProductNum(View view, View convertView, ReturnGoodsListData.ReturnableGoodsItemData itemData) {
		updateProductNumberBy(convertView, itemData, itemData.returnNumber + 1);
	}

	protected void decProductNum(View view, View convertView, ReturnGoodsListData.ReturnableGoodsItemData itemData) {
		updateProductNumberBy(convertView, itemData, itemData.returnNumber - 1);
	}

	/**
	 * Out-of-range values only show a tip and leave returnNumber untouched. Example: with
	 * totalNumber 3 and returnNumber 3, plus gives 4 and takes the max branch; with returnNumber
	 * 1, minus gives 0 and takes the min branch. Only values from 1 to totalNumber reach the write
	 * below.
	 */
	protected void updateProductNumberBy(View convertView, ReturnGoodsListData.ReturnableGoodsItemData itemData, int num) {
		if (num < 1) {
			updateProductNumberWhenBelowMin(convertView, itemData, num);
			return;
		} else if (num > itemData.totalNumber) {
			updateProductNumberWhenBelowMax(convertView, itemData, num);
			return;
		}
		// The counter is looked up from the row view passed in rather than read from the field.
		TextView show_TV = ViewHolderUtil.get(convertView, R.id.goods_num_show_tv);
		itemData.returnNumber = Math.min(Math.max(num, 1), itemData.totalNumber);
		show_TV.setText(String.valueOf(itemData.returnNumber));
	}

	/**
	 * view here is the row passed through from updateProductNumberBy and is used only for its
	 * context and resources; oldNum is not read.
	 */
	protected void updateProductNumberWhenBelowMin(View view, ReturnGoodsListData.ReturnableGoodsItemData itemData, int oldNum) {
		CartSupport.showTip(view.getContext(), view.getResources().getString(R.string.return_goodslist_tip_goodsnum_min));
	}

	protected void updateProductNumberWhenBelowMax(View view, ReturnGoodsListData.ReturnableGoodsItemData itemData, int oldNum) {
		CartSupport.showTip(view.getContext(), view.getResources().getString(R.string.return_goodslist_tip_goodsnum_max));
	}

	/**
	 * With reset true, cancelling the dialog clears the item's reason. The same adapter acts as
	 * the dialog's list adapter, item click listener and cancel listener.
	 */
	private void showPopupSelectWindow(ReturnGoodsListData.ReturnableGoodsItemData itemData, boolean reset) {
		checkPopupSelectWindow();
		returnReasonAdapter.setCurReturnGoodsListData(itemData, reset);
		CartSupport.showSelect(mContext, mContext.getString(R.string.return_goodslist_sel_reason_title), returnReasonAdapter,
				returnReasonAdapter, returnReasonAdapter);
	}

	private void checkPopupSelectWindow() {
		if (returnReasonAdapter == null) {
			returnReasonAdapter = new ReturnReasonAdapter(mContext);
		}
	}

	/**
	 * The behaviour depends on the checkbox's selected state, which setReturnableReason sets. When
	 * unselected, a tap opens the popup in reset mode. When selected, a tap clears the reason,
	 * rebinds the list and re-enables return ways. It then either clears the refund preview, if no
	 * returnable goods remain selected, or broadcasts a data change.
	 */
	private void checkIgnore(final ImageView imageView, final ReturnGoodsListData.ReturnableGoodsItemData itemData,
			final boolean isSelected) {
		imageView.setOnClickListener(v -> {
            if (!imageView.isSelected()) {
                showPopupSelectWindow(itemData, true);
            } else {
                itemData.returnReason = null;
                mAdapter.notifyDataSetChanged();
                if (mAdapter.mCompatReturnWays != null) {
                    mAdapter.mCompatReturnWays.returnWayEnable();
                }
                if (!mAdapter.mDataTransfer.hasSelectedReturnableGoods()) {
                    mAdapter.setReturnMoneyPreview(null);
                } else {
                    LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
                }
            }
        });
	}

	/**
	 * Feeds a goods item's reasonList to the select popup and writes the picked reason back to
	 * that item. mCurData is set before each show and cleared after any result, so a later click
	 * or cancel from the same dialog has no effect.
	 */
	public class ReturnReasonAdapter extends DefPopupSelectWindowAdapter<ReturnReason> implements
			AdapterView.OnItemClickListener, DialogInterface.OnCancelListener {

		ReturnGoodsListData.ReturnableGoodsItemData mCurData;
		boolean mResetOnCancel;

		public ReturnReasonAdapter(Context context) {
			super(context);
		}

		public void setCurReturnGoodsListData(ReturnGoodsListData.ReturnableGoodsItemData data, boolean reset) {
			mCurData = data;
			mResetOnCancel = reset;
			setData(data.backGoods.reasonList);
		}

		@Override
		protected CharSequence getName(ReturnReason data, int position, View convertView) {
			return data.reasonInfo;
		}

		/**
		 * Picking a reason stores it and rebinds the list, which makes the checkbox selected. It
		 * then re-enables return ways and broadcasts the change.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mCurData == null) {
				return;
			}
			setResultReason(getItem(position));
			if (mAdapter.mCompatReturnWays != null) {
				mAdapter.mCompatReturnWays.returnWayEnable();
			}
			LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_DATA_CHANGED);
		}

		/**
		 * Only a popup opened from the checkbox clears the reason on cancel; one opened from the
		 * reason line leaves it alone.
		 */
		@Override
		public void onCancel(DialogInterface dialog) {
			if (mResetOnCancel) {
				setResultReason(null);
			}
		}

		private void setResultReason(ReturnReason reason) {
			if (mCurData == null) {
				return;
			}
			// notifyDataSetChanged rebinds the rows so setReturnableReason shows the new reason.
			// Clearing mCurData afterwards stops a second callback from overwriting it.
			mCurData.returnReason = reason;
			mAdapter.notifyDataSetChanged();
			mCurData = null;
		}
	}

}
