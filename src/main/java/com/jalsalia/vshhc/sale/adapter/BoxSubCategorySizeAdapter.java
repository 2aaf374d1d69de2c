/*
 * Backs a list of checkbox rows for choosing sizes, where row 0 acts as a "whole" option and the
 * other rows toggle single sizes. Both lists are held by reference: mAllSizeList supplies the
 * rows, and the click handlers edit mSelectedList in place, so the caller sees each change. Every
 * click on a row sends the local broadcast "BOX_SUBCATEGORY_SELECTED" so listeners can read the
 * selection again. The checkbox of row 0 is cached in wholeView so clicks on other rows can
 * uncheck it.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.List;

/**
 * 尺寸适配
 *
 */
public class BoxSubCategorySizeAdapter extends BaseAdapter {

	LayoutInflater mInflater = null;
	private Context mContext;
	CheckBox wholeView;
	boolean isFirstShow = true;


	private List<V2CategorySize> mAllSizeList;
	private List<V2CategorySize> mSelectedList;

	/**
	 * Neither list is copied. mSelectedList must be non-null and mutable, because the click
	 * handlers call clear, add and remove on it.
	 */
	public BoxSubCategorySizeAdapter(Context context,List<V2CategorySize> allSizeList,List<V2CategorySize> selectedSizeList,boolean isFirstShow) {
		mContext = context;
		mInflater = LayoutInflater.from(context);

		this.isFirstShow = isFirstShow;


		mAllSizeList = allSizeList;
		mSelectedList = selectedSizeList;
	}

	@Override
	public int getCount() {
		// With a null list the adapter reports no rows, so getView is never asked for one.
		if (null == mAllSizeList) {
			return 0;
		}
		return mAllSizeList.size();
	}

	@Override
	public V2CategorySize getItem(int position) {

		if (mAllSizeList == null) {
			return null;
		}

		// A position past the end throws IndexOutOfBoundsException from List.get.
		return mAllSizeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SizeViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_goodlist_sub_category_item, null);
			viewHolder = new SizeViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SizeViewHolder) convertView.getTag();
		}

		// Row 0 shows the name of the first size entry instead of fixed text.
		if (position == 0) {
			viewHolder.mBtnSize.setText(getItem(position).name);
			// The CheckBox currently bound at position 0 is kept. The other rows' click handlers
			// read and uncheck this view.
			wholeView = viewHolder.mBtnSize;

			// For example, an empty selection leaves "whole" checked, and one selected size
			// unchecks it.
			if (mSelectedList != null && mSelectedList.size() > 0) {
				viewHolder.mBtnSize.setChecked(false);
			} else {
				viewHolder.mBtnSize.setChecked(true);
			}

			wholeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checking "whole" empties the selection and clears isFirstShow.
					if (wholeView.isChecked()) {
						isFirstShow = false;
						mSelectedList.clear();
						notifyDataSetChanged();
					}

					LocalBroadcasts.sendLocalBroadcast("BOX_SUBCATEGORY_SELECTED");
				}
			});
		} else {

			final V2CategorySize item = getItem(position);
			viewHolder.mBtnSize.setText(item.name);
			// Recycled views can move row 0's CheckBox to another position. Dropping the reference
			// here stops other rows' handlers from unchecking a box that no longer stands for
			// "whole".
			if (wholeView == viewHolder.mBtnSize) {
				wholeView = null;
			}

			// The checked state is reset first because a recycled view still carries the previous
			// row's state.
			viewHolder.mBtnSize.setChecked(false);

			// A row is checked when its sizeId matches any selected entry.
			if (mSelectedList != null && mSelectedList.size() > 0) {
				for (int i = 0; i < mSelectedList.size(); i++) {
					// Each selected entry's sizeId is compared with equals, so item.sizeId must be
					// non-null. Several matches only set true again.
					if (item.sizeId.equals(mSelectedList.get(i).sizeId)) {
						viewHolder.mBtnSize.setChecked(true);
					}
				}
			}

			viewHolder.mBtnSize.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// wholeView is null while row 0's view is recycled into another row, so this
					// step is skipped then.
					if (wholeView != null && wholeView.isChecked()) {
						wholeView.setChecked(false);
						notifyDataSetChanged();
					}

					CheckBox box = (CheckBox) v;
					if (box.isChecked()) {
						// add does not check for duplicates. remove drops the first entry equal to
						// item under V2CategorySize.equals.
						mSelectedList.add(item);
					} else {
						mSelectedList.remove(item);
					}

					LocalBroadcasts.sendLocalBroadcast("BOX_SUBCATEGORY_SELECTED");
				}
			});

		}

		return convertView;
	}

	public class SizeViewHolder {

		private CheckBox mBtnSize;

		public SizeViewHolder(View rootView) {
			// Each newly inflated row gets a left padding of 10dp, converted to pixels.
			int padding_10 = Utils.dp2px(FlowerApplication.getAppContext(),10);
			rootView.setPadding(padding_10,0,0,0);
			mBtnSize = (CheckBox) rootView.findViewById(R.id.btn_adpter_sub);

		}
	}
}
