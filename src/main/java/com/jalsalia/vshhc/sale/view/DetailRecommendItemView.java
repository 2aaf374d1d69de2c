/*
 * Builds one page of the general recommendation pager: six goods cells in two rows of three. Each
 * cell is inflated from the shared goods-list item layout, bound to price, discount and name, and
 * given a square image, so three cells share the display width after four 10dp gaps. The pager
 * view passes each group of six with a zero-based page index through setList. Tapping a cell's
 * image logs its one-based place on the page and the one-based page, opens the detail screen for
 * that goods item and finishes the current activity.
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

public class DetailRecommendItemView extends LinearLayout {


    /**
     * Cells per page; setList accepts only lists of exactly six, and half of this value is the
     * number of cells per row.
     */
    private static final int PAGE_SIZE = 6;

    private LinearLayout line1Layout;
    private LinearLayout line2Laytout;

    public DetailRecommendItemView(Context context) {
        this(context, null);
    }

    public DetailRecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailRecommendItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.viewpager_item_gooddetail_recommend, this);

        line1Layout = (LinearLayout) findViewById(R.id.line1_layout);
        line2Laytout = (LinearLayout) findViewById(R.id.line2_layout);
    }

    public void setList(Context context, List<V2Goods> list, int position) {
        // Anything but exactly six goods leaves both rows untouched; a null list throws here
        // instead of returning.
        if (list.isEmpty() || list.size() != PAGE_SIZE) {
            return;
        }

        initItemView(context, list, position);

        invalidate();
    }

    private void initItemView(final Context context, final List<V2Goods> list, final int position) {
        for (int i = 0; i < PAGE_SIZE; i++) {
            final V2Goods item = list.get(i);
            View vItem = View.inflate(getContext(), R.layout.ad_goodlist_item, null);

            ImageView imageView = (ImageView) vItem.findViewById(R.id.ad_good_img);
            TextView discount = (TextView) vItem.findViewById(R.id.ad_good_discount);
            TextView newPrice = (TextView) vItem.findViewById(R.id.ad_good_vip_price);
            TextView oldPrice = (TextView) vItem.findViewById(R.id.ad_good_old_price);
            TextView title = (TextView) vItem.findViewById(R.id.ad_good_title);
            newPrice.setText(String.valueOf(item.priceSummary.minJalsaliaPrice));
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText(String.format(context.getString(R.string.good_list_item_price), String.valueOf(item.priceSummary.maxMarketPrice)));
            // Marks the market price as the old price, shown struck through next to the plain
            // lowest price.
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            discount.setText(item.priceSummary.lowDiscount);
            title.setText(item.goodsName);

            //Set iamge width
            ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
            if (imgParams == null)
                imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            //宽高相等
            final int displayWidth = AndroidUtils.getDisplayWidth();
            // Square image side: with PAGE_SIZE 6 this is (width - 4 * 10dp) / 3, so a 1080px
            // display where 10dp is 30px gives (1080 - 120) / 3 = 320px.
            imgParams.height = imgParams.width = (displayWidth - Utils.dip2px(context, 10) * (PAGE_SIZE / 2 + 1)) / (PAGE_SIZE / 2);
            imageView.setLayoutParams(imgParams);


            int dip10px = Utils.dip2px(context, 10);
            // Set layout_margin
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) vItem
                    .getLayoutParams();
            if (itemParams == null)
                itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The cell width uses the same formula as the image, written out for three columns,
            // and the cell also gets a 10dp left margin.
            int itemSize = (displayWidth - Utils.dip2px(context, 10) * 4) / 3;
            itemParams.width = itemSize;
            itemParams.setMargins(dip10px, 0, 0, 0);
            vItem.setLayoutParams(itemParams);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The place within the page is found by searching the six-item list, so the
                    // fifth cell reports 5. indexOf matches by equals, so equal entries report the
                    // place of the first one.
                    int pos = list.indexOf(item);
                    pos++;
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("dianjigeshu_id", pos + "");
                    map.put("dianjiyema_id", "" + (position + 1));
                    CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_XIANGQINGYE_TUIJIAN, map);

                    V2GoodDetailExtra extra = new V2GoodDetailExtra();
                    extra.goods = item;
                    extra.goodsId = item.goodsId;
                    V2GoodDetailActivity.startMe(getContext(), extra);
                    // The hosting activity is closed after the detail screen starts, only if the
                    // context is an Activity.
                    if (v.getContext() != null && v.getContext() instanceof Activity) {
                        ((Activity) v.getContext()).finish();
                    }
                }
            });

            // Loads an image resized to the square side computed above.
            GlideUtils.loadImage(context, imageView, StringUtil.resizeImageUrl(item.goodsImage, imgParams.width, imgParams.height), R.drawable.main_goodlist_img_bg, 0, false, false);
            // Cells 0 to 2 fill the first row and cells 3 to 5 fill the second.
            if (i < PAGE_SIZE / 2) {
                line1Layout.addView(vItem);
            } else {
                line2Laytout.addView(vItem);
            }
        }
    }
}
