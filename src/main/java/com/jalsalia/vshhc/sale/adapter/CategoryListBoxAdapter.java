/*
 * Backs a ListView whose rows each hold up to three category cells, plus a size grid that slides
 * open beneath the row. The ListView's adapter is an AbstractSlideExpandableListAdapter wrapping
 * this one; every cast to that wrapper assumes it. getView binds the cells and a click listener
 * for each, and the listeners route taps to dealClickEvent. dealClickEvent compares the tapped row
 * and cell with the remembered open row and cell, then collapses, opens or switches. It updates
 * the models' isShow flags and the cache bean's selected sub-category, then sends a local
 * broadcast. onExpand and onCollapse keep the remembered row in step with the wrapper.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.widget.boxview.AbstractSlideExpandableListAdapter;
import com.jalsalia.vshhc.sale.manager.SubCategoryManager;
import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;
import com.jalsalia.vshhc.sale.model.response.BoxCategoryModel;

import java.util.ArrayList;

public class CategoryListBoxAdapter extends BaseAdapter implements
		AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener {
	private LayoutInflater mInflater;
	private ArrayList<BoxCategoryModel> mData;
	private ListView mListView;
	// 上次展开的item的父节点
	private int mLastOpenParent = -1;
	// 上次展开的item的子节点
	private int mLastOpenChild = -1;
	/**
	 * Row view (grandparent of the last tapped cell), kept so closeBox can reset that row's arrows
	 * and text selection.
	 */
	View mLastView = null;
	int mLastPosition = -1;
	/**
	 * One size adapter is given to the GridView of every row inflated while this field holds it.
	 * requestSize replaces it with a new instance built with false instead of true.
	 */
	private CategoryListSizeAdapter goodListSubCategorySizeAdapter;
	/**
	 * Shared cache bean: selectName drives preselection, selectedSubcategoryName records the
	 * chosen cell, and sizeList, nowSizeList and selectedSize feed the size grid.
	 */
	private GoodCategoryListCacheBean goodListCacheBean;
	private Context mContext;

	public CategoryListBoxAdapter(Context context,
			ArrayList<BoxCategoryModel> data,
			GoodCategoryListCacheBean goodListCacheBean, ListView listView) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mData = data;
		mListView = listView;
		this.goodListCacheBean = goodListCacheBean;
		goodListSubCategorySizeAdapter = new CategoryListSizeAdapter(context, goodListCacheBean, true);
	}

	/**
	 * Resets the open row and cell, clears every isShow flag, asks the wrapper to collapse its
	 * open item, then unhighlights the last touched row if there is one.
	 */
	public void closeBox() {
		mLastOpenParent = -1;
		mLastOpenChild = -1;
		setAllCategoryHide();
		closeLastOpen();
		if (mLastView != null) {
			hideAllArrow(mLastView);
			hideAllTxt(mLastView);
		}
	}

	/**
	 * Must run after the ListView's adapter is set to the wrapper; otherwise the cast throws
	 * ClassCastException and onExpand/onCollapse are never registered.
	 */
	public void setOnItemExpandCollapseListener() {
		((AbstractSlideExpandableListAdapter) mListView.getAdapter())
				.setItemExpandCollapseListener(this);
	}
	
	private void closeLastOpen() {
		((AbstractSlideExpandableListAdapter) mListView.getAdapter())
				.collapseLastOpen();
	}

	/**
	 * Opens a row by simulating a tap on the wrapper's toggle button, so the wrapper runs its own
	 * expand logic; nothing happens if the row has no toggle.
	 */
	private void openItem(View pView) {
		if (((AbstractSlideExpandableListAdapter) mListView.getAdapter())
				.getExpandToggleButton(pView) != null) {
			((AbstractSlideExpandableListAdapter) mListView.getAdapter())
					.getExpandToggleButton(pView).performClick();
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the data list is null or the position is past its end.
		if (mData != null && position < mData.size()) {
			return mData.get(position);
		}
		return null;
	}

	@Override
	public int getCount() {
		// Assumes mData is non-null; a null list would throw here.
		return mData.size();
	}

	/**
	 * Caches the child views of one row and is stored as the row view's tag, so recycled rows skip
	 * repeated findViewById calls.
	 */
	private class GridHolder {
		private View itemView;
		private FrameLayout frameLayout1;
		private FrameLayout frameLayout2;
		private FrameLayout frameLayout3;
		private ImageView arrow1;
		private ImageView arrow2;
		private ImageView arrow3;
		private TextView textView1;
		private TextView textView2;
		private TextView textView3;
		private TextView title;
		private LinearLayout linearLayout;
		private GridView gridView;

		public GridHolder(View itemView, CategoryListSizeAdapter goodListSubCategorySizeAdapter) {
			this.itemView = itemView;
			// The tag is what getView reads back when convertView is recycled.
			itemView.setTag(this);
			// Resolves every view eagerly; after this each getter just returns the cached field.
			getTitle();
			getLinearLayout();
			getTextView1();
			getTextView2();
			getTextView3();
			getArrow1();
			getArrow2();
			getArrow3();
			getFrameLayout1();
			getFrameLayout2();
			getFrameLayout3();
			getGridView();
			// Attaches whichever size adapter the outer field holds at inflation time; later
			// replacements only reach grids passed to requestSize or rows inflated afterwards.
			gridView.setAdapter(goodListSubCategorySizeAdapter);
		}

		/**
		 * Each getter looks its view up on first call and returns the cached reference after that.
		 */
		public LinearLayout getLinearLayout() {
			if (linearLayout == null) {
				linearLayout = (LinearLayout) itemView
						.findViewById(R.id.category_title);
			}
			return linearLayout;
		}

		public ImageView getArrow3() {
			if (arrow3 == null) {
				arrow3 = (ImageView) itemView
						.findViewById(R.id.arrow3);
			}
			return arrow3;
		}

		public ImageView getArrow2() {
			if (arrow2 == null) {
				arrow2 = (ImageView) itemView
						.findViewById(R.id.arrow2);
			}
			return arrow2;
		}

		public ImageView getArrow1() {
			if (arrow1 == null) {
				arrow1 = (ImageView) itemView
						.findViewById(R.id.arrow1);
			}
			return arrow1;
		}

		public TextView getTitle() {
			if (title == null) {
				title = (TextView) itemView.findViewById(R.id.category_name);
			}
			return title;
		}

		public TextView getTextView1() {
			if (textView1 == null) {
				textView1 = (TextView) itemView.findViewById(R.id.text1);
			}
			return textView1;
		}

		public TextView getTextView2() {
			if (textView2 == null) {
				textView2 = (TextView) itemView.findViewById(R.id.text2);
			}
			return textView2;
		}

		public TextView getTextView3() {
			if (textView3 == null) {
				textView3 = (TextView) itemView.findViewById(R.id.text3);
			}
			return textView3;
		}

		public FrameLayout getFrameLayout1() {
			if (frameLayout1 == null) {
				frameLayout1 = (FrameLayout) itemView
						.findViewById(R.id.item_category_grid_layout1);
			}
			return frameLayout1;
		}

		public FrameLayout getFrameLayout2() {
			if (frameLayout2 == null) {
				frameLayout2 = (FrameLayout) itemView
						.findViewById(R.id.item_category_grid_layout2);
			}
			return frameLayout2;
		}

		public FrameLayout getFrameLayout3() {
			if (frameLayout3 == null) {
				frameLayout3 = (FrameLayout) itemView
						.findViewById(R.id.item_category_grid_layout3);
			}
			return frameLayout3;
		}

		public GridView getGridView() {
			if (gridView == null) {
				gridView = (GridView) itemView.findViewById(R.id.gv_size);
			}
			return gridView;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GridHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.box_category_item, parent,
					false);
			holder = new GridHolder(convertView, goodListSubCategorySizeAdapter);
		} else {
			holder = (GridHolder) convertView.getTag();
		}

		if (position > mData.size()) {
			return convertView;
		}
		final BoxCategoryModel gridCategoryModel = mData.get(position);

		if (gridCategoryModel == null) {
			return convertView;
		}
		// Headers group consecutive rows that share a title. Row 0 shows its title if it has one.
		// A later row shows its title unless the previous row has the same one. For titles A, A,
		// B, the header shows on rows 0 and 2 and is hidden on row 1. Rows with an empty title
		// never show a header.
		if (position == 0) {
			if (TextUtils.isEmpty(gridCategoryModel.title)) {
				holder.getLinearLayout().setVisibility(View.GONE);
			} else {
				holder.getLinearLayout().setVisibility(View.VISIBLE);
				holder.getTitle().setText(gridCategoryModel.title);
			}
		} else if (position > 0 && !TextUtils.isEmpty(gridCategoryModel.title)) {
			BoxCategoryModel gridCategoryModel2 = mData.get(position - 1);
			if (gridCategoryModel2 != null
					&& !TextUtils.isEmpty(gridCategoryModel2.title)) {
				if (gridCategoryModel2.title.equals(gridCategoryModel.title)) {
					holder.getLinearLayout().setVisibility(View.GONE);
				} else {
					holder.getLinearLayout().setVisibility(View.VISIBLE);
					holder.getTitle().setText(gridCategoryModel.title);
				}
			} else {
				holder.getLinearLayout().setVisibility(View.VISIBLE);
				holder.getTitle().setText(gridCategoryModel.title);
			}
		} else {
			holder.getLinearLayout().setVisibility(View.GONE);
		}

		// Recycled views may still carry a previous row's highlight, so the cell's arrow and text
		// selection are reset before binding.
		if (gridCategoryModel.message1 != null
				&& !TextUtils.isEmpty(gridCategoryModel.message1.message)) {
			hideAllArrow(holder.getFrameLayout1());
			hideAllTxt(holder.getFrameLayout1());
			holder.getTextView1().setText(gridCategoryModel.message1.message);
			holder.getFrameLayout1().setVisibility(View.VISIBLE);
			// The row position is stored on the cell itself, so the listener and the delayed
			// preselection read the row the view is bound to at that moment, not at creation.
			holder.getFrameLayout1().setTag(R.id.item_category_grid_layout1,
					position);
			holder.getFrameLayout1().setOnClickListener(
					new FrameLayoutListener1(holder.gridView,
							gridCategoryModel.message1.message));
			// Preselection: when this cell's text equals the cache bean's selectName, it is opened
			// after 500 ms as if tapped, with isClick false. The runnable re-reads the tag and
			// gives up in three cases: the view was recycled to another row, the cell is already
			// shown, or this exact cell is already the open one.
			if (!TextUtils.isEmpty(goodListCacheBean.selectName) && goodListCacheBean.selectName.equals(gridCategoryModel.message1.message) ) {
				FlowerApplication.getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						int parent = (int) holder.getFrameLayout1().getTag(R.id.item_category_grid_layout1);
						if (parent != position || gridCategoryModel.message1.isShow || (mLastOpenParent == parent && mLastOpenChild == 1)) {
							return;
						}
						dealClickEvent(holder.getFrameLayout1(), holder.gridView, parent, 1, R.id.arrow1, gridCategoryModel.message1.message, R.id.text1, false);
					}
				},500);
			}
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space, so the remaining cells stay
			// in their columns.
			holder.getFrameLayout1().setVisibility(View.INVISIBLE);
			holder.getFrameLayout1().setOnClickListener(null);
		}
		// Same binding and preselection as the first cell, for the second cell and its own tag
		// key, arrow and text ids.
		if (gridCategoryModel.message2 != null
				&& !TextUtils.isEmpty(gridCategoryModel.message2.message)) {
			hideAllArrow(holder.getFrameLayout2());
			hideAllTxt(holder.getFrameLayout2());
			holder.getTextView2().setText(gridCategoryModel.message2.message);
			holder.getFrameLayout2().setVisibility(View.VISIBLE);
			holder.getFrameLayout2().setTag(R.id.item_category_grid_layout2,
					position);
			holder.getFrameLayout2().setOnClickListener(
					new FrameLayoutListener2(holder.gridView,
							gridCategoryModel.message2.message));
			if (!TextUtils.isEmpty(goodListCacheBean.selectName) && goodListCacheBean.selectName.equals(gridCategoryModel.message2.message) ) {
				FlowerApplication.getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						int parent = (int) holder.getFrameLayout2().getTag(R.id.item_category_grid_layout2);
						if (parent != position || gridCategoryModel.message2.isShow || (mLastOpenParent == parent && mLastOpenChild == 2)) {
							return;
						}
						dealClickEvent(holder.getFrameLayout2(), holder.gridView, parent, 2, R.id.arrow2, gridCategoryModel.message2.message, R.id.text2, false);
					}
				},500);
			}
		} else {
			holder.getFrameLayout2().setVisibility(View.INVISIBLE);
			holder.getFrameLayout2().setOnClickListener(null);
		}
		// Same binding and preselection again, for the third cell.
		if (gridCategoryModel.message3 != null
				&& !TextUtils.isEmpty(gridCategoryModel.message3.message)) {
			hideAllArrow(holder.getFrameLayout3());
			hideAllTxt(holder.getFrameLayout3());
			holder.getTextView3().setText(gridCategoryModel.message3.message);
			holder.getFrameLayout3().setVisibility(View.VISIBLE);
			holder.getFrameLayout3().setTag(R.id.item_category_grid_layout3,
					position);
			holder.getFrameLayout3().setOnClickListener(
					new FrameLayoutListener3(holder.gridView,
							gridCategoryModel.message3.message));
			if (!TextUtils.isEmpty(goodListCacheBean.selectName) && goodListCacheBean.selectName.equals(gridCategoryModel.message3.message) ) {
				FlowerApplication.getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						int parent = (int) holder.getFrameLayout3().getTag(R.id.item_category_grid_layout3);
						if (parent != position || gridCategoryModel.message3.isShow || (mLastOpenParent == parent && mLastOpenChild == 3)) {
							return;
						}
						dealClickEvent(holder.getFrameLayout3(), holder.gridView, parent, 3, R.id.arrow3, gridCategoryModel.message3.message, R.id.text3, false);
					}
				},500);
			}
		} else {
			holder.getFrameLayout3().setVisibility(View.INVISIBLE);
			holder.getFrameLayout3().setOnClickListener(null);
		}

		return convertView;
	}

	/**
	 * dealClickEvent never sets mLastOpenParent itself; it relies on this callback to record the
	 * opened row.
	 */
	@Override
	public void onExpand(View itemView, int position) {
		mLastOpenParent = position;
	}

	/**
	 * Clears both remembered indexes and unhighlights every cell inside the parent of the
	 * collapsed view.
	 */
	@Override
	public void onCollapse(View view, int position) {
		mLastOpenParent = -1;
		mLastOpenChild = -1;
		hideAllArrow(((View) view.getParent()));
		hideAllTxt(((View) view.getParent()));
	}

	/**
	 * Works on any view that may contain the arrows. getView passes a single cell, so only that
	 * cell's arrow is found, while other callers pass a whole row.
	 */
	private void hideAllArrow(View view) {
		if (view == null) {
			return;
		}
		if (view.findViewById(R.id.arrow1) != null) {
			view.findViewById(R.id.arrow1).setVisibility(
					View.INVISIBLE);
		}
		if (view.findViewById(R.id.arrow2) != null) {
			view.findViewById(R.id.arrow2).setVisibility(
					View.INVISIBLE);
		}
		if (view.findViewById(R.id.arrow3) != null) {
			view.findViewById(R.id.arrow3).setVisibility(
					View.INVISIBLE);
		}
	}

	/**
	 * Text highlight is carried by the selected state, so clearing it unhighlights all three
	 * labels found under the view.
	 */
	private void hideAllTxt(View view) {
		if (view == null) {
			return;
		}
		if (view.findViewById(R.id.text1) != null) {
			view.findViewById(R.id.text1).setSelected(false);
		}
		if (view.findViewById(R.id.text2) != null) {
			view.findViewById(R.id.text2).setSelected(false);
		}
		if (view.findViewById(R.id.text3) != null) {
			view.findViewById(R.id.text3).setSelected(false);
		}
	}

	private void showArrow(View view, int id) {
		if (view == null) {
			return;
		}
		if (view.findViewById(id) != null) {
			view.findViewById(id).setVisibility(View.VISIBLE);
		}
	}

	private void showTxt(View view, int id) {
		if (view == null) {
			return;
		}
		if (view.findViewById(id) != null) {
			view.findViewById(id).setSelected(true);
		}
	}

	/**
	 * Clears isShow for every cell of every row, so after showSubContent at most one cell is
	 * marked shown.
	 */
	private void setAllCategoryHide() {
		for (BoxCategoryModel boxCategoryModel : mData) {
			if (boxCategoryModel.message1 != null) {
				boxCategoryModel.message1.isShow = false;
			}
			if (boxCategoryModel.message2 != null) {
				boxCategoryModel.message2.isShow = false;
			}
			if (boxCategoryModel.message3 != null) {
				boxCategoryModel.message3.isShow = false;
			}
		}
	}

	/**
	 * view is the tapped cell and its grandparent is the row view. parent is the row position and
	 * child is the cell number 1 to 3. isClick tells a real tap, which fetches sizes, from
	 * preselection, which reuses nowSizeList.
	 */
	private void dealClickEvent(View view, GridView gridView, int parent,
			int child, int imageId, String selectSubCategoryName, int txtId, boolean isClick) {
		mLastView = (View) view.getParent().getParent();
		setAllCategoryHide();
		// Tapping the open cell again toggles it off: the selection is cleared, the wrapper
		// collapses and both indexes reset. Example: with row 2 cell 3 open, tapping row 2 cell 3
		// takes this branch.
		if (mLastOpenParent == parent && mLastOpenChild == child) {
			goodListCacheBean.selectedSubcategoryName = null;
			closeLastOpen();
			hideAllArrow((View) view.getParent().getParent());
			hideAllTxt((View) view.getParent().getParent());
			mLastOpenChild = -1;
			mLastOpenParent = -1;
			LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
			return;
		}

		// No row open, or another row open: select the cell, expand this row through its toggle
		// and highlight the cell. mLastOpenParent is left for onExpand to set.
		if (mLastOpenParent == -1 || mLastOpenParent != parent) {
			goodListCacheBean.selectedSubcategoryName = selectSubCategoryName;
			mLastOpenChild = child;
			openItem((View) view.getParent().getParent());
			showArrow((View) view.getParent().getParent(), imageId);
			showTxt((View) view.getParent().getParent(), txtId);
			showSubContent(gridView, parent, child, isClick);
			mLastPosition = child;
			LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
		} else if (mLastOpenParent == parent && mLastOpenChild != child) {
			goodListCacheBean.selectedSubcategoryName = selectSubCategoryName;
			hideAllArrow((View) view.getParent().getParent());
			hideAllTxt((View) view.getParent().getParent());
			mLastOpenChild = child;
			showArrow((View) view.getParent().getParent(), imageId);
			showTxt((View) view.getParent().getParent(), txtId);
			showSubContent(gridView, parent, child, isClick);
			mLastPosition = child;
			LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
		}
	}

	/**
	 * Marks the chosen cell as shown, then sizes the grid. The grid lays sizes in rows of four,
	 * each 53 units tall, plus 15, converted with sp2px. Example: 10 sizes give ceil(10/4) = 3
	 * rows, so 3*53+15 = 174 before conversion.
	 */
	private void showSubContent(GridView gridView, int parent, int child, boolean isClick) {
		if (mData == null || parent > mData.size()) {
			return;
		}
		BoxCategoryModel boxCategoryModel = mData.get(parent);
		switch (child) {
		case 1:
			boxCategoryModel.message1.isShow = true;
			break;
		case 2:
			boxCategoryModel.message2.isShow = true;
			break;
		case 3:
			boxCategoryModel.message3.isShow = true;
			break;
		default:
			break;
		}
		if (isClick) {
			requestSize(gridView);
		} else {
			// Preselection path: no request is made, and the height comes from the already loaded
			// nowSizeList.
			int height=(int) (53 * (float) Math.ceil(((double) (goodListCacheBean.nowSizeList.size())/4d)) + 15);
			height = Utils.sp2px(mContext, height);
			ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
			layoutParams.height = height;
			gridView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Fetches the sizes for the current cache bean state asynchronously. On success it resizes
	 * this grid from sizeList, clears the selected sizes and installs a new adapter on this grid
	 * only. On failure the grid keeps its previous height and adapter.
	 */
	private void requestSize(final GridView gridView) {
		SubCategoryManager.requestCategorySizeList(goodListCacheBean,
				new VipAPICallback() {
					@Override
					public void onSuccess(Object obj) {
						super.onSuccess(obj);
						int height=(int) (53 * (float) Math.ceil(((double) (goodListCacheBean.sizeList.size())/4d)) + 15);
						height = Utils.sp2px(mContext, height);
						ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
						layoutParams.height = height;
						gridView.setLayoutParams(layoutParams);
						goodListCacheBean.selectedSize.clear();
						// The outer field is replaced too, so rows inflated after this use the new
						// adapter.
						goodListSubCategorySizeAdapter = new CategoryListSizeAdapter(mContext, goodListCacheBean, false);
						gridView.setAdapter(goodListSubCategorySizeAdapter);
						goodListSubCategorySizeAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailed(VipAPIStatus status) {
						super.onFailed(status);
					}
				});
	}

	/**
	 * getView creates a new listener on each bind, so the name matches the cell's current text,
	 * while the row position is read from the tag at click time.
	 */
	private class FrameLayoutListener1 implements View.OnClickListener {
		GridView gridView;
		String name;

		public FrameLayoutListener1(GridView gridView, String name) {
			this.gridView = gridView;
			this.name = name;
		}

		@Override
		public void onClick(View v) {
			int parent = (int) v.getTag(R.id.item_category_grid_layout1);
			dealClickEvent(v, gridView, parent, 1, R.id.arrow1, name, R.id.text1, true);
		}
	}

	private class FrameLayoutListener2 implements View.OnClickListener {
		GridView gridView;
		String name;

		public FrameLayoutListener2(GridView gridView, String name) {
			this.gridView = gridView;
			this.name = name;
		}

		@Override
		public void onClick(View v) {
			int parent = (int) v.getTag(R.id.item_category_grid_layout2);
			dealClickEvent(v, gridView, parent, 2, R.id.arrow2, name, R.id.text2,true);
		}
	}

	private class FrameLayoutListener3 implements View.OnClickListener {
		GridView gridView;
		String name;

		public FrameLayoutListener3(GridView gridView, String name) {
			this.gridView = gridView;
			this.name = name;
		}

		@Override
		public void onClick(View v) {
			int parent = (int) v.getTag(R.id.item_category_grid_layout3);
			dealClickEvent(v, gridView, parent, 3, R.id.arrow3, name, R.id.text3, true);
		}
	}
}
