/*
 * Shows a full-screen popup with a grid of category names that slides in from the top and slides
 * out before it closes. initView runs from every constructor: it inflates the content, attaches a
 * GridViewAdapter and loads both animations. Callers supply data through setCategoryData and
 * receive cell taps through ISubCategoryPopupwindowItemClickListener. dismiss only starts the
 * slide-out and informs OnDisplayListener; the window is actually removed when that animation ends
 * and mOutAnimationListener posts the PopupWindow dismiss.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.graphics.Typeface;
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

public class SubCategoryPopupwindow extends PopupWindow implements View.OnClickListener {

    private static final String TAG = SubCategoryPopupwindow.class.getSimpleName();
    private Context mContext;
    private GridView mGridView;
    private View mContentView;
    private GridViewAdapter mAdapter;
    private Animation mSlidingInAnimation;
    private Animation mSlidingOutAnimation;
    private OnDisplayListener mOnDisplayListener;
    private boolean mIsThirdType;

    /**
     * Calls super.dismiss rather than this.dismiss, because the overridden dismiss would only
     * restart the slide-out and never close the window. The call is posted to the handler from
     * FlowerApplication, so it runs after the animation callback returns; any Throwable it raises
     * is caught and dropped.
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
                        SubCategoryPopupwindow.super.dismiss();
                    } catch (Throwable tr) {
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public SubCategoryPopupwindow(Context context) {
        super(context);
        initView(context);
    }

    public SubCategoryPopupwindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubCategoryPopupwindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The content is inflated with no parent and sized MATCH_PARENT both ways, so the window
     * covers the screen. Clicks on the content view itself reach onClick and dismiss the popup.
     * The out animation gets mOutAnimationListener here, and that listener is what finally closes
     * the window.
     */
    private void initView(Context context) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.subcategory_popupwindow, null);
        mGridView = (GridView) mContentView.findViewById(R.id.gridview);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
         setBackgroundDrawable(null);
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.SubcategoryPopupwindow);

        mAdapter = new GridViewAdapter(context);
        mGridView.setAdapter(mAdapter);
        mSlidingInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.translate_in_top);
        mSlidingOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.translate_out_top);
        mSlidingOutAnimation.setAnimationListener(mOutAnimationListener);
        mContentView.setOnClickListener(this);
    }

    /**
     * Sets the selected position before notifyDataSetChanged so the redraw bolds the right cell. A
     * null array shows an empty grid.
     */
    public void setCategoryData(CategoryListModel[] categories, int selectedPosition) {
        mAdapter.setSelectedPosition(selectedPosition);
        mAdapter.setCategoryData(categories);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does not refresh the grid; the change appears on the next notify, such as the one
     * showAsDropDown makes.
     */
    public void setSelectedPosition(int position) {
        mAdapter.setSelectedPosition(position);
    }

    public void setThirdCategoryType(boolean mIsThirdType){
        if(mAdapter != null){
            mAdapter.setThirdCategoryType(mIsThirdType);
        }
    }

    /**
     * The window is shown first. Then the adapter refreshes so pending selection changes apply,
     * the grid slides in, and the display listener receives onShow.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        mAdapter.notifyDataSetChanged();
        mGridView.startAnimation(mSlidingInAnimation);
        if (mOnDisplayListener != null) {
            mOnDisplayListener.onShow();
        }
    }

    /**
     * Starts the slide-out and calls onDismiss at once, while the window stays on screen until the
     * animation ends. Every call restarts the animation and calls onDismiss again.
     */
    @Override
    public void dismiss() {
        mGridView.startAnimation(mSlidingOutAnimation);
        if (mOnDisplayListener != null) {
            mOnDisplayListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mContentView) {
            dismiss();
        }
    }

    public void setISubCategoryPopupwindowItemClickListener(ISubCategoryPopupwindowItemClickListener listener) {
        mAdapter.setISubCategoryPopupwindowItemClickListener(listener);
    }

    static class GridViewAdapter extends BaseAdapter implements View.OnClickListener {

        private Context context;
        private CategoryListModel[] list;
        private ISubCategoryPopupwindowItemClickListener mListener;
        private int selectedPosition;
        private boolean isThirdType;

        static class TagModel {
            CategoryListModel model;
            int position;
        }

        static class ViewHolder {
            TextView categoryName;
        }

        private GridViewAdapter(Context context) {
            this.context = context;
        }

        public void setCategoryData(CategoryListModel[] list) {
            this.list = list;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public void setISubCategoryPopupwindowItemClickListener(
                ISubCategoryPopupwindowItemClickListener mListener) {
            this.mListener = mListener;
        }

        public void setThirdCategoryType(boolean isThirdType){
            this.isThirdType = isThirdType;
        }

        @Override
        public int getCount() {
            // A null array counts as empty, so the grid shows nothing before data arrives.
            return null == list ? 0 : list.length;
        }

        @Override
        public Object getItem(int position) {
            if (list != null && position < list.length) {
                return list[position];
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are sized from the display width: three per row, each display/3 - 1 wide and
            // width*122/250 high. For a 1080 px display, width is 359 and height is 43798/250 =
            // 175 in integer math. The size is set only when a cell is first inflated; recycled
            // cells keep it.
            if (position < list.length) {
                CategoryListModel model = list[position];
                ViewHolder viewHolder;
                View view;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_subcategory_name, null);
                    viewHolder.categoryName = (TextView) view.findViewById(R.id.category_name);
                    AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                            AbsListView.LayoutParams.WRAP_CONTENT);
                    int colNum = 3;
                    int width = AndroidUtils.getDisplayWidth() / colNum - 1;
                    // 宽高比
                    int height = width * 122 / 250;
                    param.width = width;
                    param.height = height;
                    view.setLayoutParams(param);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) view.getTag();
                }

                viewHolder.categoryName.setText(model.name);

                if(isThirdType && position == selectedPosition) {
                    viewHolder.categoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    viewHolder.categoryName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                // The TagModel is stored under the R.id.convertView1 key so it does not clash with
                // the ViewHolder in the default tag. A recycled view reuses its TagModel and
                // overwrites model and position, so a click reports what the cell shows now.
                TagModel tagModel = (TagModel) view.getTag(R.id.convertView1);
                if (tagModel == null) {
                    tagModel = new TagModel();
                }
                tagModel.model = model;
                tagModel.position = position;
                view.setTag(R.id.convertView1, tagModel);
                view.setOnClickListener(this);
                convertView = view;
            }
            return convertView;
        }

        /**
         * Reads the tag set in getView. A click is dropped when either the tag or the listener is
         * missing.
         */
        @Override
        public void onClick(View v) {
            TagModel tag = (TagModel) v.getTag(R.id.convertView1);
            if (tag != null && mListener != null) {
                mListener.onPopupwindowItemClick(v, tag.model, tag.position);
            }
        }

    }

    public interface ISubCategoryPopupwindowItemClickListener {
        public void onPopupwindowItemClick(View view, CategoryListModel model, int position);
    }

    /**
     * onShow fires after the window is shown. onDismiss fires when the slide-out starts, before
     * the window is removed.
     */
    public interface OnDisplayListener {
        public void onShow();

        public void onDismiss();
    }

    public void setOnDisplayListener(OnDisplayListener listener) {
        this.mOnDisplayListener = listener;
    }

}
