/*
 * One entry of the ranking share card: it shows a goods price with an optional qi marker and
 * exposes its goods and brand image views and their URLs so the parent card can load images into
 * them. setStyle 0, applied during init, gives larger text and hides two spacer views. Any other
 * style gives smaller text and shows the spacers.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

public class ShareGoodsRankingCardItemView extends LinearLayout {
    ImageView goodsImg;
    ImageView brandImg;
    TextView tvQi;
    TextView goodsPrice;
    View margin_1;
    View margin_2;

    /**
     * Set by setData and read by the URL getters; null until setData runs.
     */
    V2Goods mGoods;
    private int style;

    public ShareGoodsRankingCardItemView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsRankingCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_ranking_card_item, this, true);
        findView();
        setStyle(0);
    }

    /**
     * Returns an empty string before setData, so a download started early gets an empty URL rather
     * than null.
     */
    public String getImageUrl() {
        return mGoods != null ? mGoods.goodsImage : "";
    }

    public ImageView getImageView() {
        return goodsImg;
    }

    public ImageView getBrandImageView() {
        return brandImg;
    }

    /**
     * Falls back to an empty string when either the goods or its brandInfo is missing.
     */
    public String getBrandUrl() {
        return mGoods != null && mGoods.brandInfo != null ? mGoods.brandInfo.brandLogo : "";
    }


    public void setData(V2Goods good) {
        this.mGoods = good;
        // Shows the qi text only when the price summary asks for it; GONE frees its space beside
        // the price.
        if (good.priceSummary.isShowQi()) {
            tvQi.setVisibility(VISIBLE);
        } else {
            tvQi.setVisibility(GONE);
        }
        // Same format as the poster: yuan sign followed by minJalsaliaPrice, so 128 shows as
        // "¥128".
        goodsPrice.setText("¥" + good.priceSummary.minJalsaliaPrice);
    }

    public void setStyle(int style) {
        this.style = style;
        if (style == 0) {
            // setTextSize with a single number uses sp units, so style 0 sets the price to 25sp
            // and the qi text to 14sp.
            goodsPrice.setTextSize(25);
            tvQi.setTextSize(14);

            margin_1.setVisibility(GONE);
            margin_2.setVisibility(GONE);
        } else {
            goodsPrice.setTextSize(23);
            tvQi.setTextSize(12);

            margin_1.setVisibility(VISIBLE);
            margin_2.setVisibility(VISIBLE);
        }
    }

    private void findView() {
        goodsImg = findViewById(R.id.share_goods_ranking_img);
        brandImg = findViewById(R.id.share_goods_ranking_brand);
        goodsPrice = findViewById(R.id.share_goods_ranking_price);
        tvQi = findViewById(R.id.share_goods_ranking_qi);
        margin_1 = findViewById(R.id.share_goods_ranking_margin_1);
        margin_2 = findViewById(R.id.share_goods_ranking_margin_2);
    }
}
