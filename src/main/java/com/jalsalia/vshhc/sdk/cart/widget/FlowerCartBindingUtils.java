/*
 * Static helpers that put cart goods data into Android views: a rounded product image, a
 * coupon-price label, a discount label and market and VIP price labels. Each text helper takes a
 * preferred value and a fallback. It uses the first one that is non-empty, and otherwise hides or
 * blanks the view, so callers may pass null for either value. The helpers keep no state between
 * calls.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.jalsalia.vshhc.R;

import java.math.BigDecimal;

import net.tsz.afinal.db.utils.GlideUtils;

public class FlowerCartBindingUtils {

    /**
     * When isNeedLoad is false, only the grey placeholder is set and path is ignored. Otherwise
     * GlideUtils loads the image with that placeholder and the error image, a 4dp corner radius
     * converted to pixels, and white as the last colour argument.
     */
    public static void loadImage(ImageView imgView, String path, boolean isNeedLoad) {
        if (!isNeedLoad) {
            imgView.setImageResource(R.mipmap.goodlist_image_loading_gray);
            return;
        }
        GlideUtils.loadRoundCornersImage(imgView.getContext(),
                path, imgView,
                R.mipmap.goodlist_image_loading_gray,
                R.mipmap.ic_goodlist_image_error,
                AndroidUtils.dip2px(imgView.getContext(), 4.0F),
                true, true,true,true,
                imgView.getResources().getColor(R.color.white));
    }

    /**
     * couponPrice takes priority over afterPrice. Only the afterPrice branch can append the
     * suffix, and only when hasPricePrefix is true. When both values are empty the view becomes
     * GONE rather than cleared, so its old text stays but is not drawn.
     */
    public static void couponAfterPrice(TextView tvPrice, String couponPrice, String afterPrice, boolean hasPricePrefix) {
        if (!TextUtils.isEmpty(couponPrice)) {
            tvPrice.setText("券后价" + couponPrice);
            tvPrice.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(afterPrice)) {
            tvPrice.setText("券后价" + afterPrice + (hasPricePrefix ? "起" : ""));
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.GONE);
        }
    }

    public static void setDiscountFormat(TextView tvDiscount, String discountDesc, String discount) {
        if (!TextUtils.isEmpty(discountDesc)) {
            // The string is parsed to a double and multiplied by ten, so "0.85" becomes 8.5 and
            // shows as "8.5折". Because a double is printed, whole results keep ".0": "0.8" shows
            // as "8.0折".
            tvDiscount.setText(BigDecimal.valueOf(NumberUtils.getDouble(discountDesc)).multiply(BigDecimal.valueOf(10)).doubleValue() + "折");
        } else if (!TextUtils.isEmpty(discount)) {
            tvDiscount.setText(BigDecimal.valueOf(NumberUtils.getDouble(discount)).multiply(BigDecimal.valueOf(10)).doubleValue() + "折");
        } else {
            tvDiscount.setText("");
        }
    }

    public static void marketPriceFormat(TextView tvPrice, String marketPriceDesc, String marketPrice) {
        Context context = tvPrice.getContext();
        // setFlags replaces every paint flag with just strike-through and anti-alias, and this
        // runs even when the text ends up blank.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (!TextUtils.isEmpty(marketPriceDesc)) {
            // The desc value wins over the raw price. Whichever is chosen fills the single
            // placeholder of the shared price format string.
            tvPrice.setText(String.format(context.getString(R.string.good_detail_item_price), marketPriceDesc));
        } else if (!TextUtils.isEmpty(marketPrice)) {
            tvPrice.setText(String.format(context.getString(R.string.good_detail_item_price), marketPrice));
        } else {
            tvPrice.setText("");
        }
    }

    /**
     * Uses the same price format and fallback order as the market price, but never touches the
     * paint flags.
     */
    public static void vipPriceFormat(TextView tvPrice, String vipPriceDesc, String vipPrice) {
        Context context = tvPrice.getContext();
        if (!TextUtils.isEmpty(vipPriceDesc)) {
            tvPrice.setText(String.format(context.getString(R.string.good_detail_item_price), vipPriceDesc));
        } else if (!TextUtils.isEmpty(vipPrice)) {
            tvPrice.setText(String.format(context.getString(R.string.good_detail_item_price), vipPrice));
        } else {
            tvPrice.setText("");
        }
    }
}
