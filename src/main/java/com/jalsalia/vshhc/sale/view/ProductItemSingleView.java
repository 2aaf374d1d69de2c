/*
 * Renders one product row for a single-column list, using ProductItemView's hooks for the layout,
 * view lookup and title text, and adding an add-to-cart button. The title is the product name
 * prefixed by the brand store name (or its English name), with an optional leading icon: sale tip
 * first, then free shipping and tax, then free shipping. The button shows only for items that are
 * on the shelf and have stockType 0, and a click passes the bound item to the listener given
 * through setOnAddCartListener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.sale.model.GoodList;

/**
 * Description : 商品单列子view
 */
public class ProductItemSingleView extends ProductItemView {

    private ImageView mAddCartIV;

    /**
     * This may be null; clicks are ignored until a listener is set, and because it is read at
     * click time, a listener set after binding still works.
     */
    private OnAddCartListener mOnAddCartListener;

    /**
     * Implemented by the host to add the tapped row's item to the cart.
     */
    public interface OnAddCartListener {
        void addCart(GoodList goodData);
    }

    public ProductItemSingleView(Context context) {
        super(context);
    }

    public void setOnAddCartListener(OnAddCartListener listener) {
        mOnAddCartListener = listener;
    }

    @Override
    protected void inflaterView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_single, this);
    }

    @Override
    protected void setProductDisplayName(GoodList goodData) {
        // Builds "store | product", for example "X | Shoe", and falls back to the English store
        // name only when the Chinese one is empty.
        String text = goodData.productName;
        if (!TextUtils.isEmpty(goodData.brandStoreName)) {
            text = goodData.brandStoreName + " | " + text;
        } else if (!TextUtils.isEmpty(goodData.brandStoreEngName)) {
            text = goodData.brandStoreEngName + " | " + text;
        }
        if (goodData.hasPmsTip) {
            // The icon span covers only the first space, so with two spaces one stays as a gap;
            // the free-and-tax case pads with a single space and has no gap.
            SpannableStringBuilder sp = new SpannableStringBuilder("  " + text);

            VerticalImageSpan span = new VerticalImageSpan(getContext(), R.drawable.good_detail_sale_icon);
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGoodTitle.setText(sp);
        } else if (goodData.isFreeShippingAndTax) {
            SpannableStringBuilder sp = new SpannableStringBuilder(" " + text);
            VerticalImageSpan span = new VerticalImageSpan(getContext(), R.drawable.good_detail_free_and_tax_icon);
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGoodTitle.setText(sp);
        } else if (goodData.isFreeShipping) {
            SpannableStringBuilder sp = new SpannableStringBuilder("  " + text);
            VerticalImageSpan span = new VerticalImageSpan(getContext(), R.drawable.good_detail_free_icon);
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGoodTitle.setText(sp);
        } else {
            mTvGoodTitle.setText(text);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAddCartIV = (ImageView) findViewById(R.id.image_add_cart);
    }

    @Override
    public void setData(final GoodList goodData, final int position) {
        super.setData(goodData, position);

        // Off-shelf takes precedence: such items never show the button, whatever their stockType.
        if (goodData.offShelf) {
            mAddCartIV.setVisibility(View.GONE);
        } else if (goodData.stockType == 0) {
            mAddCartIV.setVisibility(View.VISIBLE);
            // The listener is attached again on each bind and captures this call's goodData, so a
            // click adds the item currently shown.
            mAddCartIV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnAddCartListener != null) {
                        mOnAddCartListener.addCart(goodData);
                    }
                }
            });
        } else {
            // Any stockType other than 0 hides the button; the listener from an earlier bind stays
            // attached but cannot be clicked while the button is GONE.
            mAddCartIV.setVisibility(View.GONE);
        }
    }
}
