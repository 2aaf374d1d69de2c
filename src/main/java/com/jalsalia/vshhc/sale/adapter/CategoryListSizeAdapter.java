/*
 * Backs a checkbox list of sizes read from a shared GoodCategoryListCacheBean. Rows come from
 * nowSizeList while isFirstShow is true and that list is non-empty; otherwise they come from
 * sizeList. Row 0 shows the fixed text "全部" in place of its list entry. The other rows toggle
 * entries in the bean's selectedSize, which the constructor replaces with a new empty list. While
 * isFirstShow holds, sizes in selectSizeList are pre-checked and copied into selectedSize as rows
 * are bound. Checking "全部" clears the selection and turns isFirstShow off, so later binds switch
 * to sizeList.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.ArrayList;

/**
 * 尺寸适配
 *
 */
public class CategoryListSizeAdapter extends BaseAdapter {

	LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * This default instance is always replaced by the bean passed to the constructor.
	 */
	private GoodCategoryListCacheBean goodListCacheBean = new GoodCategoryListCacheBean();
	CheckBox wholeView;
	boolean isFirstShow = true;

	public CategoryListSizeAdapter(Context context,GoodCategoryListCacheBean goodListCacheBean,boolean isFirstShow) {
		mContext = context;
		mInflater = LayoutInflater.from(context);

		this.isFirstShow = isFirstShow;


		this.goodListCacheBean = goodListCacheBean;
		// Any earlier selection on the passed bean is discarded here. The bean must be non-null.
		goodListCacheBean.selectedSize = new ArrayList<V2CategorySize>();
	}

	@Override
	public int getCount() {
		// For example, with isFirstShow true and five entries in nowSizeList there are five rows.
		// If nowSizeList is empty, the count falls back to sizeList.
		if (isFirstShow && goodListCacheBean.nowSizeList != null && goodListCacheBean.nowSizeList.size() > 0){
			return goodListCacheBean.nowSizeList.size();
		}
		else if (goodListCacheBean.sizeList != null && goodListCacheBean.sizeList.size() > 0){
			return goodListCacheBean.sizeList.size();
		}
		return 0;
	}

	@Override
	public V2CategorySize getItem(int position) {
		// getItem uses the same list choice as getCount. A position past the end of nowSizeList
		// falls through to sizeList, and null comes back when neither list holds it.
		if (isFirstShow && goodListCacheBean.nowSizeList != null && position < goodListCacheBean.nowSizeList.size()){
			return goodListCacheBean.nowSizeList.get(position);
		}
		else if (goodListCacheBean.sizeList != null && position < goodListCacheBean.sizeList.size() ){
			return goodListCacheBean.sizeList.get(position);
		}
		return null;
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
		
		if (position == 0) {
			viewHolder.mBtnSize.setText("全部");
			wholeView = viewHolder.mBtnSize;

			// Row 0 is unchecked when a selection exists, or on first show while a preselection is
			// pending. Otherwise it is checked, and the selection is emptied to match.
			if (goodListCacheBean.selectedSize != null && goodListCacheBean.selectedSize.size() > 0){
				viewHolder.mBtnSize.setChecked(false);
			} else if (isFirstShow && goodListCacheBean.selectSizeList != null && goodListCacheBean.selectSizeList.size() > 0){
				viewHolder.mBtnSize.setChecked(false);
			} else{
				viewHolder.mBtnSize.setChecked(true);
				if (goodListCacheBean != null && goodListCacheBean.selectedSize != null){
					goodListCacheBean.selectedSize.clear();
				}
			}

			wholeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (wholeView.isChecked()){
						isFirstShow = false;
						goodListCacheBean.selectedSize.clear();
						notifyDataSetChanged();
					}
				}
			});
		}
		else{

			final V2CategorySize item = getItem(position);
			viewHolder.mBtnSize.setText(item.name);

			if (goodListCacheBean.selectedSize == null || goodListCacheBean.selectedSize.size() == 0){
				viewHolder.mBtnSize.setChecked(false);
			} else {
				// contains compares with V2CategorySize.equals, and each bind resets state a
				// recycled view may carry.
				viewHolder.mBtnSize.setChecked(goodListCacheBean.selectedSize.contains(item));
			}

			// The preselection matches whole objects with equals. The contains check stops
			// repeated binds of the same row from adding it twice.
			if (isFirstShow && goodListCacheBean.selectSizeList != null && goodListCacheBean.selectSizeList.size() > 0){
				int size =goodListCacheBean.selectSizeList.size();
				for (int i = 0; i < size; i++){
					if (item.equals(goodListCacheBean.selectSizeList.get(i))){
						viewHolder.mBtnSize.setChecked(true);
						if (!goodListCacheBean.selectedSize.contains(item)) {
							goodListCacheBean.selectedSize.add(getItem(position));
						}
					}
				}
			}

			viewHolder.mBtnSize.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// When a single size is toggled, "全部" is unchecked and the list is redrawn so
					// its state follows the selection.
					if (wholeView.isChecked()){
						wholeView.setChecked(false);
						notifyDataSetChanged();
					}

					CheckBox box =  (CheckBox)v ;
					if (box.isChecked()){
						// The item is fetched again with getItem(position) when the click happens,
						// using whichever list getItem picks at that moment.
						goodListCacheBean.selectedSize.add(getItem(position));
					}
					else {
						goodListCacheBean.selectedSize.remove(getItem(position));
					}
				}
			});

		}
		
		return convertView;
	}

	public class SizeViewHolder {

		private CheckBox mBtnSize;

		public SizeViewHolder(View rootView) {
			mBtnSize = (CheckBox) rootView.findViewById(R.id.btn_adpter_sub);

		}
	}
}
