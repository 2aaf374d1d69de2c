/*
 * Inflates a sort-and-filter header bar into this RelativeLayout and turns taps on its price,
 * discount and in-stock sections and on its arrow area into callbacks. init runs from every
 * constructor, finds the child views once and makes this object their click listener. onClick then
 * maps each view id to a KEY_CLICK_ constant for IPinnerLayoutClickListener, or passes the arrow
 * tap to IArrowClickListener. The sort and stock methods only swap icon backgrounds and store no
 * state, so whoever handles a tap must call them to show the new sort or stock state.
 */
package com.jalsalia.vshhc.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.indicator.TabPageIndicator;

public class SizeCategoryPinnerLayout extends RelativeLayout implements IProductPinnerLayout, View.OnClickListener {

    /**
     * Keys passed to IPinnerLayoutClickListener.onClick to say which section was tapped.
     * SubCategoryPinnerLayout uses the same three values for the same sections.
     */
    public static final int KEY_CLICK_PRICE = 1;
    public static final int KEY_CLICK_DISCOUNT = 2;
    public static final int KEY_CLICK_HAS_GOODS = 3;

    private View mPinnerView;
    private View mPinnerPriceLayout;
    private View mPinnerDiscountLayout;
    private View mPinnerHasGoodsLayout;
    private ImageView mPriceArrowIcon;
    private ImageView mDiscountArrowIcon;
    private ImageView mHasGoodsLabelIcon;

    private ImageView mArrowIcon;

    private IArrowClickListener mIArrowClickListener;
    private IPinnerLayoutClickListener mIPinnerLayoutClickListener;
    private TextView mSelectdHintText;
    private TabPageIndicator mTabPageIndicator;

    public SizeCategoryPinnerLayout(Context context) {
        super(context);
        init();
    }

    public SizeCategoryPinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SizeCategoryPinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passing this as the root makes inflate attach the layout's children directly to this view
     * and return it, so mPinnerView is this view itself. The three icons are searched only inside
     * their own section layouts, so each icon id must stay nested under its section, or the field
     * is null and the matching on... method throws.
     */
    private void init() {
        mPinnerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_size_category_pinner, this);
        mTabPageIndicator = (TabPageIndicator) mPinnerView.findViewById(R.id.subCategoryNavigatorLayout);
        mArrowIcon = (ImageView) mPinnerView.findViewById(R.id.subCategoryNavigatorArrow);
        mSelectdHintText = (TextView) mPinnerView.findViewById(R.id.selectHintText);

        mPinnerPriceLayout = mPinnerView.findViewById(R.id.goodlist_header_price_layout);
        mPinnerHasGoodsLayout = mPinnerView.findViewById(R.id.goodlist_header_has_good_layout);
        mPinnerDiscountLayout = mPinnerView.findViewById(R.id.goodlist_header_discount_layout);
        mPriceArrowIcon = (ImageView) mPinnerPriceLayout.findViewById(R.id.iv_item_header_price);
        mDiscountArrowIcon = (ImageView) mPinnerDiscountLayout.findViewById(R.id.iv_item_header_discount);
        mHasGoodsLabelIcon = (ImageView) mPinnerHasGoodsLayout.findViewById(R.id.iv_item_header_has_good);

        mPinnerPriceLayout.setOnClickListener(this);
        mPinnerHasGoodsLayout.setOnClickListener(this);
        mPinnerDiscountLayout.setOnClickListener(this);

        findViewById(R.id.subCategoryNavigatorArrowLayout).setOnClickListener(this);
    }

    /**
     * Each sort callback replaces the price icon's whole background: down, up and default map to
     * the three goodlist_sort drawables, and the last call wins.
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

    /**
     * Selected and unselected switch between the filled and the empty has_good drawables.
     */
    @Override
    public void onHasGoodSelected() {
        mHasGoodsLabelIcon.setBackgroundResource(R.drawable.goodlist_radio_has_good);
    }

    @Override
    public void onHasGoodUnSelected() {
        mHasGoodsLabelIcon.setBackgroundResource(R.drawable.goodlist_radio_has_good_bg);
    }

    /**
     * Setting a new listener drops the old one; with null, section taps do nothing.
     */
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
     * Each call animates alpha from a fixed start, 0 to 1 or 1 to 0, over 500 ms. Showing text
     * that is already visible therefore makes it jump to transparent and fade in again.
     */
    public void showSelectHintText(boolean show) {
        if(show) {
            ObjectAnimator.ofFloat(mSelectdHintText, "alpha", 0, 1).setDuration(500).start();
        } else {
            ObjectAnimator.ofFloat(mSelectdHintText, "alpha", 1, 0).setDuration(500).start();
        }
    }

    /**
     * Dispatches by view id: the three sections go to the pinner listener with their key, and the
     * arrow area goes to the arrow listener. A tap is dropped when its listener is null, and
     * unlisted ids are ignored.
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
            case R.id.subCategoryNavigatorArrowLayout: {
                if (mIArrowClickListener != null) {
                    mIArrowClickListener.onArrowClick(v);
                }
            } break;
        }
    }

    @Override
    public void sizeLayoutVisible(boolean visible) {

    }

    public interface IArrowClickListener {
        public void onArrowClick(View view);
    }

    public interface IPinnerLayoutClickListener {
        public void onClick(View view, int key);
    }

}
