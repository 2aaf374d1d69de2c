/*
 * Compound view for one checkout item: it inflates its own layout, and setData fills in the name,
 * color and size, quantity and a Glide-loaded square image from a goods model.
 */
package com.synerel.sdk.checkout.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class CheckoutGoodsSingleView extends LinearLayout{


    ImageView mProductIv;
    TextView mProductTvName;
    TextView mProductColorSize;
    TextView mProductCount;
    /**
     * Inflated with attachToRoot true so the layout's children become children of this
     * LinearLayout before findView looks them up.
     */
    public CheckoutGoodsSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_checkout_goods_single_view, this, true);
        findView();
    }

    private void findView(){
        mProductIv = findViewById(R.id.checkout_goods_single_iv);
        mProductTvName = findViewById(R.id.checkout_goods_single_name);
        mProductCount = findViewById(R.id.checkout_goods_single_count);
        mProductColorSize = findViewById(R.id.checkout_goods_single_color_size);
    }

    public void setData(V2GoodsModel goodsModel){
        mProductTvName.setText(goodsModel.goodsName);
        List<String> params = new ArrayList<>();
        if(!TextUtils.isEmpty(goodsModel.color)){
            params.add(goodsModel.color);
        }
        if(!TextUtils.isEmpty(goodsModel.sizeName)){
            params.add(goodsModel.sizeName);
        }
        // Color and size are joined with a full-width semicolon, so color "Red" and size "XL" give
        // "Red；XL"; with neither, the line is hidden.
        mProductColorSize.setVisibility(params.size() == 0 ? GONE : VISIBLE);
        mProductColorSize.setText(TextUtils.join("；", params));
        // Quantity shows as "x" followed by num, e.g. "x2".
        mProductCount.setText("x"+goodsModel.num);

        String image = goodsModel.squareImages;
        // Shows the loading placeholder while the image loads and the error drawable if loading
        // fails.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.goodlist_image_error)
                .placeholder(R.mipmap.goodlist_image_loading_white);
        try {
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(image))
                    .apply(options)
                    .into(mProductIv);
        }catch (Exception e){}
    }

}
