/*
 * Inflates a header bar with price, discount, in-stock, brand and size sections plus an arrow area
 * into this RelativeLayout, and reports taps on them through two listener interfaces. init runs
 * from every constructor, finds all child views once, makes this object their click listener and
 * shows the brand section. onClick maps each view id to a KEY_CLICK_ constant or passes the arrow
 * tap on. The IProductPinnerLayout callbacks and brandLayoutVisible only change how sections look
 * and keep no state, so the host must call them after handling a tap to reflect the new sort or
 * filter state.
 */
package com.jalsalia.vshhc.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.indicator.TabPageIndicator;

public class SubCategoryPinnerLayout extends RelativeLayout implements IProductPinnerLayout, View.OnClickListener {

    /**
     * Keys passed to IPinnerLayoutClickListener.onClick. Values 1 to 3 name the same sections as
     * in SizeCategoryPinnerLayout; 4 and 5 exist only here.
     */
    public static final int KEY_CLICK_PRICE     = 1;
    public static final int KEY_CLICK_DISCOUNT  = 2;
    public static final int KEY_CLICK_HAS_GOODS = 3;
    public static final int KEY_CLICK_BRAND     = 4;
    public static final int KEY_CLICK_SIZE      = 5;

    private View mPinnerView;
    private View mPinnerSizeLayout;
    private View mPinnerPriceLayout;
    private View mPinnerDiscountLayout;
    private View mPinnerHasGoodsLayout;
    private View mPinnerBrandLayout;
    private ImageView mPriceArrowIcon;
    private ImageView mDiscountArrowIcon;
    private ImageView mHasGoodsLabelIcon;
    /**
     * This is a CheckBox rather than an ImageView, so sizeLayoutVisible drives its look through
     * setChecked.
     */
    private CheckBox mSizeIcon;

    private ImageView mArrowIcon;
    private ImageView mBrandFilteringIcon;

    private IArrowClickListener mIArrowClickListener;
    private IPinnerLayoutClickListener mIPinnerLayoutClickListener;
    private TextView mSelectdHintText;
    private TabPageIndicator mTabPageIndicator;

    public SubCategoryPinnerLayout(Context context) {
        super(context);
        init();
    }

    public SubCategoryPinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubCategoryPinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the children directly and returns this view. The
     * brand and size icons are looked up across the whole bar. The price, discount and in-stock
     * icons are searched only inside their section layouts, so those ids must stay nested under
     * their sections.
     */
    private void init() {
        mPinnerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_subcategory_pinner, this);
        mTabPageIndicator = (TabPageIndicator) mPinnerView.findViewById(R.id.subCategoryNavigatorLayout);
        mArrowIcon = (ImageView) mPinnerView.findViewById(R.id.subCategoryNavigatorArrow);
        mSelectdHintText = (TextView) mPinnerView.findViewById(R.id.selectHintText);

        mPinnerPriceLayout = mPinnerView.findViewById(R.id.goodlist_header_price_layout);
        mPinnerHasGoodsLayout = mPinnerView.findViewById(R.id.goodlist_header_has_good_layout);
        mPinnerDiscountLayout = mPinnerView.findViewById(R.id.goodlist_header_discount_layout);
        mPinnerBrandLayout = mPinnerView.findViewById(R.id.goodlist_header_brand);
        mBrandFilteringIcon = (ImageView) mPinnerView.findViewById(R.id.iv_item_header_brand);

        mPinnerSizeLayout = mPinnerView.findViewById(R.id.goodlist_header_size_layout);
        mSizeIcon = (CheckBox) mPinnerView.findViewById(R.id.iv_item_header_size);

        mPriceArrowIcon = (ImageView) mPinnerPriceLayout.findViewById(R.id.iv_item_header_price);
        mDiscountArrowIcon = (ImageView) mPinnerDiscountLayout.findViewById(R.id.iv_item_header_discount);
        mHasGoodsLabelIcon = (ImageView) mPinnerHasGoodsLayout.findViewById(R.id.iv_item_header_has_good);

        mPinnerPriceLayout.setOnClickListener(this);
        mPinnerHasGoodsLayout.setOnClickListener(this);
        mPinnerDiscountLayout.setOnClickListener(this);
        mPinnerBrandLayout.setOnClickListener(this);
        mPinnerSizeLayout.setOnClickListener(this);
        // The brand section starts visible; a later brandLayoutVisible(false) hides it.
        brandLayoutVisible(true);

        findViewById(R.id.subCategoryNavigatorArrowLayout).setOnClickListener(this);
    }

    /**
     * Sort callbacks set the price or discount icon background to the down, up or default
     * drawable. No state is kept, so the last call decides what is shown.
     */
    @Override
    public void onPriceDown() {
        mPriceArrowIcon.setBackgroundResource(R.drawable.goodlist_sort_down);
    }

    @Override
    public void onPriceUp() {
        mPriceArrowIcon.setBackgroundResource(R.drawable.goodlist_sort_up);
    }

    @Override
    public void onPriceDefault() {
        mPriceArrowIcon.setBackgroundResource(R.drawable.goodlist_sort_bg);
    }

    @Override
    public void onDiscountDown() {
        mDiscountArrowIcon.setBackgroundResource(R.drawable.goodlist_sort_down);
    }

    @Override
    public void onDiscountUp() {
        mDiscountArrowIcon.setBackgroundResource(R.drawable.goodlist_sort_up);
    }

    @Override
    public void onDiscountDefault() {
        mDiscountArrowIcon.setBackgroundResource(R.drawable.goodlist_sort_bg);
    }

    @Override
    public void onHasGoodSelected() {
        mHasGoodsLabelIcon.setBackgroundResource(R.drawable.goodlist_radio_has_good);
    }

    @Override
    public void onHasGoodUnSelected() {
        mHasGoodsLabelIcon.setBackgroundResource(R.drawable.goodlist_radio_has_good_bg);
    }

    /**
     * The flag is inverted. Passing true unchecks the size CheckBox and clears the section's
     * selected state; passing false checks and selects both.
     */
    @Override
    public void sizeLayoutVisible(boolean visible) {
        mSizeIcon.setChecked(!visible);
        mPinnerSizeLayout.setSelected(!visible);
    }

    /**
     * Uses INVISIBLE, not GONE, so a hidden brand section keeps its space in the RelativeLayout
     * and the neighbouring sections do not shift.
     */
    public void brandLayoutVisible(boolean visible){
        mPinnerBrandLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIPinnerLayoutClickListener(IPinnerLayoutClickListener IPinnerLayoutClickListener) {
        this.mIPinnerLayoutClickListener = IPinnerLayoutClickListener;
    }

    public void setIArrowClickListener(IArrowClickListener IArrowClickListener) {
        this.mIArrowClickListener = IArrowClickListener;
    }

    public TabPageIndicator getTabPageIndicator() {
        return mTabPageIndicator;
    }

    public ImageView getArrowIcon() {
        return mArrowIcon;
    }

    /**
     * Each call starts from a fixed alpha, 0 or 1, and runs for 500 ms. Showing text that is
     * already visible therefore makes it flash from transparent.
     */
    public void showSelectHintText(boolean show) {
        if(show) {
            ObjectAnimator.ofFloat(mSelectdHintText, "alpha", 0, 1).setDuration(500).start();
        } else {
            ObjectAnimator.ofFloat(mSelectdHintText, "alpha", 1, 0).setDuration(500).start();
        }
    }

    /**
     * Dispatches by view id. The five sections reach the pinner listener with their key, and the
     * arrow area reaches the arrow listener. A tap is dropped when its listener is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goodlist_header_price_layout: {
                if (mIPinnerLayoutClickListener != null) {
                    mIPinnerLayoutClickListener.onClick(v, KEY_CLICK_PRICE);
                }
            } break;
            case R.id.goodlist_header_has_good_layout: {
                if (mIPinnerLayoutClickListener != null) {
                    mIPinnerLayoutClickListener.onClick(v, KEY_CLICK_HAS_GOODS);
                }
            } break;
            case R.id.goodlist_header_discount_layout: {
                if (mIPinnerLayoutClickListener != null) {
                    mIPinnerLayoutClickListener.onClick(v, KEY_CLICK_DISCOUNT);
                }
            } break;
            case R.id.goodlist_header_brand:{
                if(mIPinnerLayoutClickListener != null){
                    mIPinnerLayoutClickListener.onClick(v, KEY_CLICK_BRAND);
                }
            } break;
            case R.id.subCategoryNavigatorArrowLayout: {
                if (mIArrowClickListener != null) {
                    mIArrowClickListener.onArrowClick(v);
                }
            } break;
            case R.id.goodlist_header_size_layout: {
                if (mIPinnerLayoutClickListener != null) {
                    mIPinnerLayoutClickListener.onClick(v, KEY_CLICK_SIZE);
                }
            } break;
        }
    }

    /**
     * Called for taps on the arrow area only; the view passed is that area, not the arrow icon.
     */
    public interface IArrowClickListener {
        public void onArrowClick(View view);
    }

    public interface IPinnerLayoutClickListener {
        public void onClick(View view, int key);
    }


}
