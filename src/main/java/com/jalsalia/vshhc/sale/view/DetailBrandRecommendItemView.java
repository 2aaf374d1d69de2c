/*
 * Builds one page of the brand recommendation pager: a single row of two goods cells. Each cell is
 * inflated from the shared goods-list item layout, bound to price, discount and name, and sized so
 * two cells share the display width after three 10dp gaps. The pager view passes each pair through
 * setList with a zero-based page index. Tapping a cell's image logs a statistics event with the
 * one-based page, opens the detail screen for that goods item and finishes the current activity.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class DetailBrandRecommendItemView extends LinearLayout {

    /**
     * Cells per page; setList accepts only lists of exactly this size, and the width formula
     * divides by it.
     */
    private static final int ITEM_SIZE = 2;

    /**
     * Row that receives the cells; each accepted setList call appends two cells, and none are ever
     * removed.
     */
    private LinearLayout line1Layout;

    public DetailBrandRecommendItemView(Context context) {
        this(context, null);
    }

    public DetailBrandRecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBrandRecommendItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.viewpager_item_gooddetail_brand_recommend, this);

        line1Layout = (LinearLayout) findViewById(R.id.line1_layout);
    }

    public void setList(Context context, List<V2Goods> list, int pageNum) {
        // Anything but exactly two goods leaves the row untouched; a null list throws here instead
        // of returning.
        if (list.isEmpty() || list.size() != ITEM_SIZE) {
            return;
        }

        initItemView(context, list, pageNum);

        invalidate();
    }

    private void initItemView(final Context context, final List<V2Goods> list, final int pageNum) {
        for (int i = 0; i < ITEM_SIZE; i++) {
            final V2Goods item = list.get(i);
            View vItem = View.inflate(getContext(), R.layout.ad_goodlist_item, null);

            ImageView imageView = (ImageView) vItem.findViewById(R.id.ad_good_img);
            TextView discount = (TextView) vItem.findViewById(R.id.ad_good_discount);
            TextView newPrice = (TextView) vItem.findViewById(R.id.ad_good_vip_price);
            TextView oldPrice = (TextView) vItem.findViewById(R.id.ad_good_old_price);
            TextView title = (TextView) vItem.findViewById(R.id.ad_good_title);
            newPrice.setText(String.valueOf(item.priceSummary.minJalsaliaPrice));
            oldPrice.setVisibility(View.VISIBLE);
            // The market price goes through a format resource and is struck through, beside the
            // plain lowest price.
            oldPrice.setText(String.format(context.getString(R.string.good_list_item_price), String.valueOf(item.priceSummary.maxMarketPrice)));
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            discount.setText(item.priceSummary.lowDiscount);
            title.setText(item.goodsName);

            //Set iamge width
            ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
            if (imgParams == null)
                imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            //宽高相等
            final int displayWidth = AndroidUtils.getDisplayWidth();
            // Square image side, for example on a 1080px display where 10dp is 30px: (1080 - 90) /
            // 2 = 495px.
            int size = (displayWidth - Utils.dip2px(context, 10) * 3) / ITEM_SIZE;
            imgParams.width = size;
            imgParams.height = imgParams.width;
            imageView.setLayoutParams(imgParams);


            int dip10px = Utils.dip2px(context, 10);
            // Set layout_margin
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) vItem
                    .getLayoutParams();
            // A cell inflated with no parent has no layout params, so new LinearLayout params are
            // made here; the cell gets the image's width and a 10dp left margin.
            if (itemParams == null)
                itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int itemSize = (displayWidth - Utils.dip2px(context, 10) * 3) / ITEM_SIZE;
            itemParams.width = itemSize;
            itemParams.setMargins(dip10px, 0, 0, 0);
            vItem.setLayoutParams(itemParams);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("dianjiyema_id", "" + (pageNum + 1));
                    CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_XIANGQINGYE_PINPAITUIJIAN, map);

                    V2GoodDetailExtra extra = new V2GoodDetailExtra();
                    extra.goods = item;
                    extra.goodsId = item.goodsId;
                    V2GoodDetailActivity.startMe(getContext(), extra);
                    // The hosting activity is closed after the detail screen starts, but only when
                    // the view's context is an Activity.
                    if (v.getContext() != null && v.getContext() instanceof Activity) {
                        ((Activity) v.getContext()).finish();
                    }
                }
            });

            // Loads an image resized to the square side, showing the placeholder drawable until it
            // arrives.
            GlideUtils.loadImage(context, imageView, StringUtil.resizeImageUrl(item.goodsImage, size, size), R.drawable.main_goodlist_img_bg, 0, false, false);
            line1Layout.addView(vItem);

        }
    }
}
