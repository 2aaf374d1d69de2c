/*
 * Shows one goods card built from its own inflated layout. setData fills the price, qi marker,
 * image and sale tips from a V2Goods.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

import net.tsz.afinal.db.utils.GlideUtils;

public class HotSaleTodayMainItemView extends LinearLayout {
    ImageView ivAvatar;
    V2Goods mGoods;
    TextView tvPrice;
    TextView tvQi;
    TextView tvPms;

    public HotSaleTodayMainItemView(Context context) {
        super(context);
        init(context);
    }

    public HotSaleTodayMainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the layout's views as children of this LinearLayout, so findView
        // can look them up directly.
        LayoutInflater.from(context).inflate(R.layout.layout_main_hotsale_today_card_item, this, true);
        findView();
    }


    public void setData(V2Goods goods) {
        mGoods = goods;
        // Price and qi marker change only when priceSummary exists; otherwise they keep what was
        // shown before.
        if (goods.priceSummary !=null) {
            tvPrice.setText(mGoods.priceSummary.minJalsaliaPrice);
            tvQi.setVisibility(goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);
        }

        String url = mGoods.goodsImage;
        // Glide errors are ignored so that the tips text below is still set.
        try {
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(url))
                    .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_gray)
                            .error(R.mipmap.ic_goodlist_image_error))
                    .into(ivAvatar);
        } catch (Exception e) {
        }

        tvPms.setText(goods.goodsSaleTips);
    }


    private void findView() {
        ivAvatar = findViewById(R.id.hotsale_today_main_card_img);
        tvPrice = findViewById(R.id.hotsale_today_main_card_price);
        tvQi = findViewById(R.id.hotsale_today_main_card_qi);
        tvPms = findViewById(R.id.hotsale_today_main_card_pms);
    }
}
