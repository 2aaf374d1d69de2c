/*
 * Renders one compact goods card. It inflates its layout into itself, then setData fills the
 * price, start-price marker, brand logo and product image from a V2Goods. The goods passed to
 * setData must not be null.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingMainAdItemView extends LinearLayout {

    ImageView ivAvatar;
    TextView tvPrice;
    TextView tvQi;
    ImageView tvBrand;

    V2Goods mGoods;

    public RankingMainAdItemView(Context context) {
        super(context);
        init(context);
    }

    public RankingMainAdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here. Attaching the layout to this view (true) lets findView look up
     * the children directly on it.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_main_ranking_ad_card_item, this, true);
        findView();
    }


    /**
     * Without priceSummary, the price and marker keep whatever they showed before. A missing
     * brandInfo passes an empty logo URL to GlideUtils.loadImage.
     */
    public void setData(V2Goods data) {
        mGoods = data;

        if (mGoods.priceSummary != null) {
            tvPrice.setText(mGoods.priceSummary.minJalsaliaPrice);
            tvQi.setVisibility(mGoods.priceSummary.isShowQi() ? VISIBLE : GONE);
        }

        String brandLogo = "";
        if (mGoods.brandInfo != null) {
            brandLogo = mGoods.brandInfo.brandLogo;
        }
        GlideUtils.loadImage(getContext(), tvBrand, brandLogo);

        // 商品图片
        String imageUrl = mGoods.goodsImage;
        Glide.with(getContext())
                .load(GlideUtils.getGlideUrl(imageUrl))
                .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_gray).error(R.mipmap.ic_goodlist_image_error))
                .into(ivAvatar);
    }

    private void findView() {
        ivAvatar = findViewById(R.id.ranking_main_card_img);
        tvPrice = findViewById(R.id.ranking_main_card_price);
        tvQi = findViewById(R.id.ranking_main_card_qi);
        tvBrand = findViewById(R.id.ranking_main_card_brand);
    }

}
