/*
 * Renders one product row for a single-column, size-variant list, built on ProductItemView's
 * hooks: inflaterView picks the layout, initView adds an original-price label and a last-item
 * badge, and setProductDisplayName builds the title. The title is prefixed with the brand store
 * name (or its English name) and may start with an icon chosen by priority: sale tip, then free
 * shipping and tax, then free shipping. setData runs the base binding first and then adjusts the
 * label, badge, discount price and lack container for this row type.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.sale.model.GoodList;

/**
 * Description : 商品单行单列子view
 */
public class ProductItemSingleSizeView extends ProductItemView {
    private TextView mOldPriceUnitTV;
    private ImageView productLeaveOne;

    public ProductItemSingleSizeView(Context context) {
        super(context);
    }

    @Override
    protected void inflaterView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_size_single, this);
    }

    @Override
    protected void setProductDisplayName(GoodList goodData) {
        // With brandStoreName "X" and productName "Shoe" the text is "X | Shoe"; the English name
        // is used only when the Chinese one is empty.
        String text = goodData.productName;
        if (!TextUtils.isEmpty(goodData.brandStoreName)) {
            text = goodData.brandStoreName + " | " + text;
        } else if (!TextUtils.isEmpty(goodData.brandStoreEngName)) {
            text = goodData.brandStoreEngName + " | " + text;
        }
        if (goodData.hasPmsTip) {
            // The span replaces the first character with the icon, so two leading spaces leave a
            // one-space gap before the text; the free-and-tax branch pads with one space, which
            // leaves no gap.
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
        mOldPriceUnitTV = (TextView) findViewById(R.id.tv_good_item_middle_old_price_unit);
        productLeaveOne = (ImageView) findViewById(R.id.product_leaving_one);
    }

    @Override
    public void setData(final GoodList goodData, final int position) {
        // The base class binds the shared fields first; the lines below then override what this
        // row type shows differently.
        super.setData(goodData, position);
        // 一口价
        if (goodData.isFixedPrice) {
            // INVISIBLE keeps the label's space, so fixed-price rows keep the same alignment as
            // the others.
            mOldPriceUnitTV.setVisibility(View.INVISIBLE);
        } else {
            mOldPriceUnitTV.setVisibility(View.VISIBLE);
        }
        mOldPriceUnitTV.setText("商品原价：");

        // The discount price view is always hidden in this row type, whatever the base binding
        // set.
        mTvDiscountPrice.setVisibility(View.GONE);

        // only one left in stock
        if (1 == goodData.stock) {
            productLeaveOne.setVisibility(View.VISIBLE);
        } else {
            productLeaveOne.setVisibility(View.GONE);
        }

        // Clears this container on every bind, so nothing added to it before stays in this row
        // type.
        lackLayout.removeAllViews();
    }

}
