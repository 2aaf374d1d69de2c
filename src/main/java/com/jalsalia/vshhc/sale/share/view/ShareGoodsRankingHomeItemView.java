/*
 * One ranked goods row: setValue stores the goods, picks a rank badge from its index, formats the
 * price through the cart_money string resource and shows or hides the qi marker. setStyle switches
 * between two sets of text sizes. There is only the constructor that takes an AttributeSet, so the
 * row is built by layout inflation or with an explicit attrs argument.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

public class ShareGoodsRankingHomeItemView extends LinearLayout {
    ImageView ivAvater;
    ImageView ivPosition;
    TextView tvName;
    TextView tvPrice;
    TextView tvQi;
    V2Goods goods;
    int style = 0;
    public ShareGoodsRankingHomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_ranking_goods_item, this, true);
        findView();
    }

    /**
     * An index of 0, 1 or 2 maps to the top-1, top-2 or top-3 badge; any other value, negatives
     * included, gets the shared other badge.
     */
    public void setValue(V2Goods goods, int posi) {
        this.goods = goods;
        if (posi == 0) {
            ivPosition.setBackgroundResource(R.mipmap.ranking_list_top1);
        } else if (posi == 1) {
            ivPosition.setBackgroundResource(R.mipmap.ranking_list_top2);
        } else if (posi == 2) {
            ivPosition.setBackgroundResource(R.mipmap.ranking_list_top3);
        } else {
            ivPosition.setBackgroundResource(R.mipmap.ranking_list_top_other);
        }
        tvName.setText(goods.goodsName);
        // cart_money is used as a format pattern with minJalsaliaPrice as its only argument.
        tvPrice.setText(String.format(getResources().getString(R.string.cart_money), goods.priceSummary.minJalsaliaPrice));
        tvQi.setVisibility(goods.priceSummary.isShowQi() ? VISIBLE : GONE);
    }

    public ImageView getImageView() {
        return ivAvater;
    }

    /**
     * Returns null, not an empty string, before setValue runs.
     */
    public String getImageUrl() {
        return goods != null ? goods.goodsImage : null;
    }

    /**
     * Style 0 gives 13, 23 and 11 sp for name, price and qi. Any other value gives 17, 24 and 15
     * sp, which the home card always picks by passing 1.
     */
    public void setStyle(int style) {
        if (style == 0) {
            tvName.setTextSize(13);
            tvPrice.setTextSize(23);
            tvQi.setTextSize(11);
        } else {
            tvName.setTextSize(17);
            tvPrice.setTextSize(24);
            tvQi.setTextSize(15);
        }
    }

    private void findView() {
        ivAvater = (ImageView) findViewById(R.id.item_goods_ranking_avater_ic);
        tvName = (TextView) findViewById(R.id.item_goods_ranking_name);
        ivPosition = (ImageView) findViewById(R.id.item_goods_ranking_icon_ranking);
        tvPrice = (TextView) findViewById(R.id.item_goods_ranking_price);
        tvQi = (TextView) findViewById(R.id.item_goods_ranking_qi);
    }
}
