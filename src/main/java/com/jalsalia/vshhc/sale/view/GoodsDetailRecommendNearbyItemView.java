/*
 * Builds one recommendation page of exactly six goods, laid out as two rows of three. setList is
 * the only entry point: it inflates an item view per product and sizes each one to a third of the
 * usable screen width. Each item also gets a click that logs its 1-based position and page and
 * opens that product's detail screen.
 */
package com.jalsalia.vshhc.sale.view;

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
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodsDetailRecommendNearbyItemView extends LinearLayout {
    /**
     * Number of goods a page must hold; setList ignores lists of any other size.
     */
    private static final int PAGE_SIZE = 6;

    private LinearLayout line1Layout;
    private LinearLayout line2Laytout;

    public GoodsDetailRecommendNearbyItemView(Context context) {
        this(context, null);
    }

    public GoodsDetailRecommendNearbyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailRecommendNearbyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.viewpager_item_gooddetail_recommend, this);
        line1Layout = (LinearLayout) findViewById(R.id.line1_layout);
        line2Laytout = (LinearLayout) findViewById(R.id.line2_layout);
    }

    /**
     * Only a non-empty list of exactly six goods is laid out; anything else leaves both rows
     * empty. Items are appended to the rows without clearing them, so each instance should be
     * filled once. index is the 0-based page number and is used only for the click log.
     */
    public void setList(Context context, List<V2Goods> tblist, int index) {
        if (!tblist.isEmpty() && tblist.size() == PAGE_SIZE) {
            initItemView(context, tblist, index);
            invalidate();
        }
    }

    private void initItemView(Context context, final List<V2Goods> tblist, final int index) {
        for (int n = 0; n < 6; n++) {
            final V2Goods o = tblist.get(n);
            final View itemview = View.inflate(getContext(),
                    R.layout.ad_goodlist_item,
                    null);

            ImageView img = (ImageView) itemview.findViewById(R.id.ad_good_img);
            View imgLayout = itemview.findViewById(R.id.ad_good_img_layout);
            TextView discountTxt = (TextView) itemview.findViewById(R.id.ad_good_discount);
            TextView vipPriceTxt = (TextView) itemview.findViewById(R.id.ad_good_vip_price);
            TextView oldPriceTxt = (TextView) itemview.findViewById(R.id.ad_good_old_price);
            TextView title = (TextView) itemview.findViewById(R.id.ad_good_title);

            // Shows the lowest sale price and the struck-through highest market price. The strike
            // flag is OR-ed into the existing paint flags so the other flags stay set.
            vipPriceTxt.setText(String.valueOf(o.priceSummary.minJalsaliaPrice));
            oldPriceTxt.setVisibility(VISIBLE);
            oldPriceTxt.setText(String.format(context.getString(R.string.good_list_item_price),
                    String.valueOf(o.priceSummary.maxMarketPrice)));
            oldPriceTxt.getPaint().setFlags(oldPriceTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountTxt.setText(o.priceSummary.lowDiscount);
            title.setText(o.goodsName);
            int width = AndroidUtils.getDisplayWidth();
            // 每行三个商品，扣除边距后平分屏幕宽度
            int viewW = (width - Utils.dip2px(context, 10) * 4 -
                    Utils.dip2px(context, 7) * 2) / 3;
            // Worked example: a 1080 px screen at density 3 gives 10 dp = 30 and 7 dp = 21, so
            // viewW = (1080 - 120 - 42) / 3 = 306 px. That width is applied to both the image box
            // and the item.
            ViewGroup.LayoutParams imgLayoutlp = imgLayout.getLayoutParams();
            if (imgLayoutlp == null) {
                imgLayoutlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            imgLayoutlp.width = viewW;
            imgLayout.setLayoutParams(imgLayoutlp);

            int margins = Utils.dip2px(context, 10);
            // Inflating with no parent leaves the item's layout params null, so the fallback
            // normally runs. The 10 dp left margin spaces the items within a row.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemview
                    .getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            lp.width = viewW;
            lp.setMargins(margins, 0, 0, 0);
            itemview.setLayoutParams(lp);

            // The reported item number is the product's position in this page plus one, found with
            // indexOf at click time. The page number is index plus one. Both are sent before the
            // detail screen opens with only the goods id.
            itemview.setOnClickListener(view -> {
                final int itemIndex = tblist.indexOf(o) + 1;
                Map<String, String> datas = new LinkedHashMap<>();
                datas.put("dianjigeshu_id", "" + itemIndex);
                datas.put("dianjiyema_id", "" + (index + 1));
                CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_XIANGQINGYE_TUIJIAN, datas);
                V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
                extra.goodsId = o.goodsId;
                V2GoodsDetailActivity.startMe(getContext(), extra);
                StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsDetail_category_goods);
            });
            GlideUtils.loadImage(context, img, o.goodsImage,
                    R.mipmap.goodlist_image_loading_gray, R.drawable.goodlist_image_error, 0, false, false);
            // The first three items fill the top row and the last three fill the bottom row.
            if (n < 3) {
                line1Layout.addView(itemview);
            } else {
                line2Laytout.addView(itemview);
            }
        }
    }
}
