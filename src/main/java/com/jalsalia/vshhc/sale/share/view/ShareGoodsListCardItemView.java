/*
 * Shows one product in the goods-list share card: its image, its price with a ¥ sign, and a marker
 * driven by priceSummary.isShowQi. The parent card calls setData, picks a text layout with
 * setTextAlign, and later reads getImageView and getImageUrl to download the image into this item.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

public class ShareGoodsListCardItemView extends LinearLayout {

    LinearLayout tvLayout;
    ImageView goodsImg;
    TextView tvLabel;
    TextView goodsPrice;
    View tvQi;

    V2Goods mGoods;

    public ShareGoodsListCardItemView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsListCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_list_card_item, this, true);
        findView();
    }

    public String getImageUrl() {
        // Returns an empty string until setData has stored a product.
        return mGoods != null ? mGoods.goodsImage : "";
    }

    public ImageView getImageView() {
        return goodsImg;
    }

    public void setData(V2Goods goods) {
        mGoods = goods;
        if (goods.priceSummary.isShowQi()) {
            tvQi.setVisibility(View.VISIBLE);
        } else {
            tvQi.setVisibility(View.GONE);
        }
        goodsPrice.setText("¥" + goods.priceSummary.minJalsaliaPrice);
    }

    /**
     * align is used directly as the LinearLayout orientation. HORIZONTAL gives the label 17sp text
     * and a 3dp bottom padding converted with Utils.dip2px; any other value gives 18sp text and no
     * padding.
     */
    public void setTextAlign(int align) {
        tvLayout.setOrientation(align);
        if (align == LinearLayout.HORIZONTAL) {
            tvLabel.setTextSize(17);
            tvLabel.setPadding(0, 0, 0, Utils.dip2px(getContext(), 3));
        } else {
            tvLabel.setTextSize(18);
            tvLabel.setPadding(0, 0, 0, 0);
        }
    }

    private void findView() {
        goodsImg = (ImageView) findViewById(R.id.share_goods_list_img);
        goodsPrice = (TextView) findViewById(R.id.share_goods_list_price);
        tvQi = findViewById(R.id.share_goods_list_qi);
        tvLabel = (TextView) findViewById(R.id.share_goods_list_label);
        tvLayout = (LinearLayout) findViewById(R.id.share_goods_list_layout);
    }
}
