/*
 * Shows one goods as a ranking card: image, current price, struck-through market price, a marker
 * shown when isShowQi is true, and brand name. The layout is inflated into the view itself at
 * construction, then setData fills the fields and loads the image.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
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

/**
 * 排行榜商品卡片
 */
public class RankingMainItemView extends LinearLayout {

    ImageView ivAvatar;
    TextView tvPrice, tvOldPrice, tvQi, tvBrand;
    /**
     * Goods given to the last setData call.
     */
    V2Goods mGoods;

    public RankingMainItemView(Context context) {
        super(context);
        init(context);
    }

    public RankingMainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this; inflation attaches children to this layout, and it must precede
     * findView so the lookups find them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_main_ranking_card_item, this, true);
        findView();
    }

    public void setData(V2Goods goods) {
        mGoods = goods;
        // Price fields change only when priceSummary exists; otherwise values from a previous
        // setData stay.
        if (goods.priceSummary != null) {
            tvPrice.setText(goods.priceSummary.minJalsaliaPrice);
            tvOldPrice.setText(String.format(getResources().getString(R.string.good_detail_item_price_2),
                    goods.priceSummary.maxMarketPrice + ""));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvQi.setVisibility(goods.priceSummary.isShowQi() ? VISIBLE : GONE);
        }

        // Brand is blanked when brandInfo is missing, so a reused card shows no stale brand.
        tvBrand.setText(goods.brandInfo != null ? goods.brandInfo.brandShowName : "");
        String imgUrl = goods.goodsImage;
        Glide.with(getContext()).load(GlideUtils.getGlideUrl(imgUrl))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.goodlist_image_loading_gray)
                        .error(R.mipmap.ic_goodlist_image_error)).into(ivAvatar);
    }

    private void findView() {
        ivAvatar = findViewById(R.id.ranking_main_card_img);
        tvPrice = findViewById(R.id.ranking_main_card_price);
        tvOldPrice = findViewById(R.id.ranking_main_card_price_old);
        tvQi = findViewById(R.id.ranking_main_card_qi);
        tvBrand = findViewById(R.id.ranking_main_card_brand);
    }

}
