/*
 * Shows warehouse entries grouped by area name, with a title above the first entry of each area
 * and a header that stays pinned while the list scrolls. Grouping relies on the list already being
 * ordered so that equal area names sit next to each other. needTitle compares each row with the
 * one before it, and isMove compares it with the one after to report when the pinned header is
 * pushed up. The constructor makes the adapter the list's scroll listener, and onScroll passes the
 * first visible position to the list's controlPinnedHeader.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.customui.widget.PinnedHeaderListView;
import com.synerel.sdk.warehouse.modle.HouseResult;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class NewWareAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		PinnedHeaderListView.PinnedHeaderAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private ListView mListView;

	private HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
	private int textPadding;
	private int textPaddingAdd;

	public NewWareAdapter(Context context, ListView listView,
			ArrayList<HouseResult> list) {
		mContext = context;
		mInflater = ((LayoutInflater) mContext.getSystemService("layout_inflater"));
		houseList = list;
		this.mListView = listView;
		// This replaces any scroll listener already on the list; onScroll needs it to drive the
		// pinned header.
		listView.setOnScrollListener(this);
		this.textPadding = ((int) mContext.getResources().getDimension(
				R.dimen.ware_item_padding));
		// The sum of the two padding dimensions, truncated to whole pixels.
		this.textPaddingAdd = ((int) (this.textPadding + mContext
				.getResources().getDimension(R.dimen.ware_item_padding_bottom)));
	}

	private ArrayList<HouseResult> houseList;

	public boolean getList() {
		if (houseList != null && houseList.size() > 0) {
			return true;
		}
		return false;
	}

	public void pause() {

	}

	public void resume() {

	}

	public void stop() {
	}


	/**
	 * This empties the caller's own list, since the adapter holds it by reference.
	 */
	public void onDestory() {
		if (!Utils.isNull(houseList)) {
			houseList.clear();
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCache viewCache;
		if (convertView == null) {
			viewCache = new ViewCache();
			convertView = mInflater.inflate(R.layout.ware_item, null);
			viewCache.wareNameTextView = (TextView) convertView
					.findViewById(R.id.areaName);
			viewCache.titleTextView = ((TextView) convertView
					.findViewById(R.id.brand_name_title));
			viewCache.titleLayout = ((LinearLayout) convertView
					.findViewById(R.id.brand_title));
			viewCache.areaLayout = (LinearLayout) convertView
					.findViewById(R.id.area_layout);
			viewCache.currectLocation = (ImageView) convertView
					.findViewById(R.id.iv_warehouse_location);
			viewCache.currectChoose = (ImageView) convertView
					.findViewById(R.id.iv_warehouse_choose);
			viewCache.areaLayout.setBackgroundResource(R.drawable.new_ware_item_bg);
			viewCache.titleLayout.setBackgroundResource(R.color.app_bg1);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache) convertView.getTag();
		}
		// Text and visibility are set on every call, including clearing the name to an empty
		// string, so a recycled row does not keep another entry's values.
		HouseResult houseResult = getItem(position);
		if (houseResult != null && !TextUtils.isEmpty(houseResult.getProvince_name())) {
		    viewCache.wareNameTextView.setText(houseResult.getProvince_name());
		} else {
		    viewCache.wareNameTextView.setText("");
		}
		if (houseResult != null && needTitle(position)) {
			viewCache.titleTextView.setText(houseResult.getArea_name());
			viewCache.titleLayout.setVisibility(View.VISIBLE);
		} else {
			viewCache.titleLayout.setVisibility(View.GONE);
		}
		// The location and choose icons appear only on entries whose area name equals this fixed
		// label.
		if (this.getItem(position) != null
				&& "当前收货地区".equals(this.getItem(position).getArea_name())) {
			viewCache.currectLocation.setVisibility(View.VISIBLE);
			viewCache.currectChoose.setVisibility(View.VISIBLE);
		} else {
			viewCache.currectLocation.setVisibility(View.GONE);
			viewCache.currectChoose.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		if (houseList != null && houseList.size() > 0) {
			return houseList.size();
		}
		return 0;
	}

	@Override
	public HouseResult getItem(int position) {
		// Positions at or past the end give null, which needTitle and isMove rely on at the list
		// edges.
		if (houseList != null && position < houseList.size()) {
			return houseList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view)
					.controlPinnedHeader(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		if (scrollState == SCROLL_STATE_FLING) {
			pause();
		} else {
			resume();
		}
	}

	// 0: header hidden, 1: header visible, 2: header pushed up by the next group
	@Override
	public int getPinnedHeaderState(int position) {
		int realPosition = position;
		if (getCount() == 0) {
			return 0;
		}

		if (realPosition < 0) {
			return 0;
		}

		// Example with area names A, A, B: position 0 gives 1, position 1 gives 2 because the next
		// row starts B, and position 2 gives 1 because there is no next row.
		if (isMove(realPosition)) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public void configurePinnedHeader(View view, int position, int alpha) {

		// The header keeps its previous text when the area name is null or empty.
		String title = getItem(position).getArea_name();
		if (!TextUtils.isEmpty(title)) {
			((TextView) view.findViewById(R.id.brand_name_title)).setText(title);
		}
	}

	/**
	 * True at the last row; otherwise true when the next row's area name differs, and a null name
	 * on either side counts as no boundary.
	 */
	private boolean needBottom(int position) {
		if (position == getCount() - 1)
			return true;
		if ((position < 0) || (position >= getCount()))
			return false;
		HouseResult current = getItem(position);
		HouseResult next = getItem(position + 1);
		if ((current == null) || (next == null)) {
			return false;
		} else {
			String areaName = current.getArea_name();
			CharSequence nextAreaName = next.getArea_name();
			if ((nextAreaName == null) || (areaName == null))
				return false;
			return !areaName.contentEquals(nextAreaName);
		}
	}

	private boolean needTitle(int position) {
		// Example with area names A, A, B: positions 0 and 2 get a title and position 1 does not.
		// A null area name on either side means no title.
		if (position == 0)
			return true;
		if (position < 0)
			return false;
		HouseResult current = getItem(position);
		HouseResult previous = getItem(-1 + position);
		if ((current == null) || (previous == null)) {
			return false;
		} else {
			String areaName = current.getArea_name();
			CharSequence previousAreaName = previous.getArea_name();
			if ((previousAreaName == null) || (areaName == null))
				return false;
			return !areaName.contentEquals(previousAreaName);
		}
	}


	/**
	 * Uses the same comparison as needBottom without the last-row case, so the last row gives
	 * false because its next item is null.
	 */
	private boolean isMove(int position) {
		HouseResult current = getItem(position);
		HouseResult next = getItem(position + 1);
		if ((current == null) || (next == null)) {
			return false;
		} else {
			String areaName = current.getArea_name();
			CharSequence nextAreaName = next.getArea_name();
			if ((areaName == null) || (nextAreaName == null))
				return false;
			return !areaName.contentEquals(nextAreaName);
		}
	}


	/**
	 * Holds the child views looked up once per inflated row and stored in the row's tag, so
	 * getView skips findViewById on recycled rows.
	 */
	private class ViewCache {
		public LinearLayout areaLayout;
		public ImageView currectChoose;
		public ImageView currectLocation;
		public LinearLayout titleLayout;
		public TextView titleTextView;
		public TextView wareNameTextView;

		private ViewCache() {
		}
	}
}
