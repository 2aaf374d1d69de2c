/*
 * Shows a full-screen popup with a grid of categories that slides in from the top, lets the user
 * tap one, and reports the tap through OnItemClickListener. The outer window owns the grid and
 * both slide animations. The inner adapter holds the category array and the selected id, and binds
 * each cell. Callers set the data, and optionally the third-level mode, before showAsDropDown.
 * Calling dismiss only starts the slide-out; the real close and the onDisplay(false) callback
 * happen when that animation ends.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;

public class CategorySelectPopupwindow extends PopupWindow implements View.OnClickListener{
	private static final String TAG = CategorySelectPopupwindow.class.getSimpleName();
	private View mContentView;
	private GridView mGridView;
	private GridViewAdapter mAdapter;
	private Context mContext;
	private Animation mSlidingInAnimation;
	private Animation mSlidingOutAnimation;
	private OnDisplayListener mOnDisplayListener;
	public interface OnItemClickListener{
		public void onItemClick(View view, CategoryListModel itemModel, int position);
	}
	public interface OnDisplayListener {
		void onDisplay(boolean displaying);
	}
	/**
	 * Binds CategoryListModel entries to fixed-size text cells; which cell is bold depends on
	 * selectedCateId, which the outer window sets and each tap updates.
	 */
	public class GridViewAdapter extends BaseAdapter implements View.OnClickListener{
		private CategoryListModel[] list;
		private Context context;
		private OnItemClickListener mListener;
		private String selectedCateId;
		private boolean isThirdType;

		private GridViewAdapter(Context context) {
			this.context = context;
		}

		public void setCategoryData(CategoryListModel[] list) {
			this.list = list;
		}

		public void setOnItemClickListener(OnItemClickListener listener) {
			mListener = listener;
		}
		
		public void setThirdCategoryType(boolean isThirdType){
			this.isThirdType=isThirdType;
		}

		@Override
		public int getCount() {
			return this.list == null ? 0 : this.list.length;
		}

		@Override
		public Object getItem(int position) {
			if (this.list == null || position >= this.list.length) {
				return null;
			}
			return this.list[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public class ViewHolder{
			TextView categoryName;
		}
		
		/**
		 * Kept under its own tag key, separate from the holder tag, so the click handler can
		 * recover the item and position of a recycled cell.
		 */
		public class TagModel{
			CategoryListModel model;
			int  position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= this.list.length) {
				return convertView;
			}
			CategoryListModel itemModel = this.list[position];
			ViewHolder vh = null;
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_subcategory_name, null);
				vh.categoryName = (TextView) convertView.findViewById(R.id.category_name);

				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
				        AbsListView.LayoutParams.WRAP_CONTENT);
				// For example, a 1080-pixel-wide display gives cells 359 wide and 359*122/250 =
				// 175 high after integer division.
				int width =AndroidUtils.getDisplayWidth();
				int itemWidth = width/3-1;
				// keep the item aspect ratio at 250:122
				int itemHeight= itemWidth*122/250;
				params.width=itemWidth;
				params.height=itemHeight;
				convertView.setLayoutParams(params);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.categoryName.setText(itemModel.name);
			// Bold can only appear in third-level mode: there a non-empty selectedCateId decides
			// by id match, and only when it is empty does an item with this fixed name turn bold;
			// outside that mode every cell is normal weight.
			boolean isSelected = "精选".equals(itemModel.name);
			if(isThirdType){
				if(!TextUtils.isEmpty(selectedCateId)){
					isSelected = itemModel.categoryId.equals(selectedCateId);
				}
			}else{
				isSelected = false;
			}

			if(isSelected){
				vh.categoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}else{
				vh.categoryName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			
			// The tag object is reused across binds, so it is overwritten on every bind; otherwise
			// a recycled cell would report its previous item.
			TagModel tagModel =(TagModel)convertView.getTag(R.id.convertView1);
			if(tagModel==null){
				tagModel = new TagModel();
			}
			tagModel.model = itemModel;
			tagModel.position=position;
			convertView.setTag(R.id.convertView1, tagModel);
			convertView.setOnClickListener(this);
			
			return convertView;
		}

		@Override
		public void onClick(View view) {
			Object tag = view.getTag(R.id.convertView1);
			// This resolves to the outer window's dismiss and starts the slide-out; the tapped id
			// is then stored so the next bind bolds it.
			dismiss();
			if(tag != null && mListener != null) {
				
				TagModel tagModel = (TagModel)tag;
				setSelectedCateId(tagModel.model != null?tagModel.model.categoryId:null);
				mListener.onItemClick(view, tagModel.model, tagModel.position);
			}
		}

		public void setSelectedCateId(String categoryId) {
			selectedCateId = categoryId;
		}
	}

	/**
	 * Runs when the slide-out ends; the real PopupWindow dismiss is posted to the application
	 * handler, and only after it are display listeners told the window is hidden.
	 */
	private Animation.AnimationListener mOutAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			FlowerApplication.getHandler().post(new Runnable() {
				@Override
				public void run() {
					try {
						CategorySelectPopupwindow.super.dismiss();
						if (mOnDisplayListener != null) {
							mOnDisplayListener.onDisplay(false);
						}
					} catch (Throwable e) {
					}
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	};

	public CategorySelectPopupwindow(Context context) {
		super(context);
		initView(context);
	}

	public CategorySelectPopupwindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CategorySelectPopupwindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		mContentView = LayoutInflater.from(context).inflate(R.layout.subcategory_popupwindow, null);
		mGridView = (GridView) mContentView.findViewById(R.id.gridview);
		// The content fills the screen with no background, so taps around the grid reach onClick
		// below and close the popup.
		setContentView(mContentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(null);

		setOutsideTouchable(true);
		setAnimationStyle(R.style.SubcategoryPopupwindow);

		mAdapter = new GridViewAdapter(context);
		mGridView.setAdapter(mAdapter);
		
		mSlidingInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.translate_in_top);
		mSlidingOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.translate_out_top);
		mSlidingOutAnimation.setAnimationListener(mOutAnimationListener);
		mContentView.setOnClickListener(this);
	}
	
	public void setCategoryData(CategoryListModel[] list, String selectedCateId) {
		// The selected id is stored before the data so the refresh below binds with both in place.
		mAdapter.setSelectedCateId(selectedCateId);
		mAdapter.setCategoryData(list);
		mAdapter.notifyDataSetChanged();
	}

	public void setThirdCategoryType(boolean isThirdTap){
		if(mAdapter!=null){
			mAdapter.setThirdCategoryType(isThirdTap);
		}
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		// Rebinding on each show picks up the latest selected id and mode before the grid slides
		// in.
		mAdapter.notifyDataSetChanged();
		mGridView.startAnimation(mSlidingInAnimation);
		if (mOnDisplayListener != null) {
			mOnDisplayListener.onDisplay(true);
		}
	}

	@Override
	public void dismiss() {
		// Does not close the window itself; it stays showing until mOutAnimationListener closes it
		// when the animation ends.
		mGridView.startAnimation(mSlidingOutAnimation);
	}
	
	@Override
	public void onClick(View v) {
		// Only taps on the content view itself dismiss; taps on grid cells go to the adapter's
		// listener.
		if(v == mContentView) {
			dismiss();
		}
	}
	
	public void setItemClickListener(OnItemClickListener listener) {
		mAdapter.setOnItemClickListener(listener);
	}

	public void setOnDisplayListener(OnDisplayListener onDisplayListener) {
		mOnDisplayListener = onDisplayListener;
	}
}
