/*
 * Shows a "today's hot sale" block: a background image with four goods slots laid over it, filled
 * from an ad item and a goods list. The constructor inflates the layout and computes a fallback
 * image height from the default background bitmap. setData hides the whole block unless there is
 * an ad item and at least four goods. Otherwise it binds each slot, sizes and loads the
 * background, and wires the click handlers. A tap on a slot goes through gotoHotsaleView, which
 * logs the ad and sale events and opens the detail activity; a tap anywhere else dispatches the ad
 * itself.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveAdParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveHomeTodaySaleParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.activity.HotSaleTodayActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 页面，今日热卖
 */
public class HotSaleTodayMainView extends LinearLayout {

    HotSaleTodayMainItemView item_1;
    HotSaleTodayMainItemView item_2;
    HotSaleTodayMainItemView item_3;
    HotSaleTodayMainItemView item_4;
    ImageView imageView;
    /**
     * Fallback background height: the display width scaled by the default bitmap's aspect ratio.
     * It stays 0 if the decode in the constructor fails.
     */
    int imageHeight;

    public HotSaleTodayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hotsale_toady_main_view, this, true);
        // findView must run after inflate, because the five child views only exist once the layout
        // is attached to this view.
        findView();
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_hotsale_today_main_default);
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            // For example, a 750x300 bitmap on a 1080 px wide display gives 1080*300/750 = 432. A
            // null bitmap or zero width throws into the empty catch and leaves the field at 0.
            imageHeight = AndroidUtils.getDisplayWidth() * h / w;
        }catch (Exception e){}
    }

    public void setData(SalesADDataItemV2 data, List<V2Goods> goodsList) {
        int viewWidth = AndroidUtils.getDisplayWidth();

        // Fewer than four goods hides the whole block instead of showing a partly filled one.
        if(data ==null || goodsList == null || goodsList.size() < 4){
            setVisibility(View.GONE);
            return;
        }

        // Each slot starts INVISIBLE, not GONE, so the layout keeps its space, and is shown only
        // once it is bound.
        setVisibility(View.VISIBLE);
        item_1.setVisibility(View.INVISIBLE);
        item_2.setVisibility(View.INVISIBLE);
        item_3.setVisibility(View.INVISIBLE);
        item_4.setVisibility(View.INVISIBLE);

        if(goodsList.size()>0){
            item_1.setData(goodsList.get(0));
            item_1.setVisibility(View.VISIBLE);
            // The lambda reads goodsList.get(0) when the tap happens, so it uses whatever the
            // caller's list holds at that moment.
            item_1.setOnClickListener(v ->gotoHotsaleView(getContext(),goodsList.get(0),data,0));
        }

        if(goodsList.size()>1){
            item_2.setData(goodsList.get(1));
            item_2.setVisibility(View.VISIBLE);
            item_2.setOnClickListener(v ->gotoHotsaleView(getContext(),goodsList.get(1),data,1));
        }

        if(goodsList.size()>2){
            item_3.setData(goodsList.get(2));
            item_3.setVisibility(View.VISIBLE);
            item_3.setOnClickListener(v ->gotoHotsaleView(getContext(),goodsList.get(2),data,2));
        }

        if(goodsList.size()>3){
            item_4.setData(goodsList.get(3));
            item_4.setVisibility(View.VISIBLE);
            item_4.setOnClickListener(v ->gotoHotsaleView(getContext(),goodsList.get(3),data,3));
        }

        String imgUrl = data.adImage!=null ? data.adImage.adImageUrl : "";
        // This local shadows the field. It starts from the fallback height and is replaced by the
        // ad image's own ratio when one is given.
        int imageHeight = this.imageHeight;
        if(data.adImage!=null) {
            // For example, a 750x400 ad image on a 1080 px display gives 400*1080/750 = 576. A
            // zero adImageWidth throws ArithmeticException, which is caught, so the fallback
            // height is kept.
            try {
                //图片对应的高//手机屏幕宽
                imageHeight = data.adImage.adImageHeight * viewWidth / data.adImage.adImageWidth;
            } catch (Exception e) {
            }
        }

        // The cast requires the image's parent to be a ConstraintLayout. Fresh params are created
        // only if none are set yet.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = viewWidth;
        // Takes the larger of the two heights, so the image is never shorter than the default art.
        // With 576 and 432 the result is 576.
        layoutParams.height = Math.max(imageHeight, this.imageHeight);
        imageView.setLayoutParams(layoutParams);

        // A white placeholder shows while the image loads, and the default background bitmap shows
        // if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .error(R.mipmap.bg_hotsale_today_main_default);

        // Any exception from starting the Glide load is swallowed, so the rest of setData still
        // runs and the click listener is set.
        try{
            Glide.with(getContext())
                    .load(GlideUtils.getGlideUrl(imgUrl))
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){}

        setOnClickListener(v ->{
            AdDispatchManager.dispatchAd(getContext(),data);
            // A tap outside the four slots logs home_today_sale with a null goods id and index 4,
            // which sets it apart from slot indices 0 to 3.
            StatisticsV2.getInstance().uploadCpEventV2(getContext(),CpEventV2.home_today_sale,new ActiveHomeTodaySaleParam(null,4));
        });
    }

    /**
     * The ad event is logged only when an ad item is given. The detail activity is then started
     * with the goods id and the current statistics page. The page stack found through
     * AdDispatchManager's stored push time is tagged with ad, zone and ad id. Finally the per-slot
     * sale event is logged with the slot index 0 to 3.
     */
    public void gotoHotsaleView(Context context, V2Goods goods,SalesADDataItemV2 salesADDataItemV2 ,int position){
        if(salesADDataItemV2!=null){
            String id = salesADDataItemV2.adId;
            String zoneId = salesADDataItemV2.zoneId;
            int index = salesADDataItemV2.position;
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.ad, new ActiveAdParam(id,zoneId,index));
        }
        HotSaleTodayActivity.startMe(context,goods.goodsId, StatisticsV2.getInstance().getCpPageV2(context));
        CpPageV2.Stack current  = StatisticsV2.getInstance().getPageStackByTimeStack(AdDispatchManager.getPut2StackTime(context));
        if(current!=null) {
            current.area_one = new CpPageV2.Area().areaName("ad");
            current.area_two = new CpPageV2.Area().zoneId(salesADDataItemV2.zoneId);
            // The ad index is always the literal "1", whatever the slot position.
            current.area_three = new CpPageV2.Area().adId(salesADDataItemV2.adId).adIndex("1");
        }

        //点击事件统计
        //今日热卖
        StatisticsV2.getInstance().uploadCpEventV2(context,CpEventV2.home_today_sale,new ActiveHomeTodaySaleParam(goods.goodsId,position));
    }

    private void findView(){
        item_1 = findViewById(R.id.hotsale_today_main_item_1);
        item_2 = findViewById(R.id.hotsale_today_main_item_2);
        item_3 = findViewById(R.id.hotsale_today_main_item_3);
        item_4 = findViewById(R.id.hotsale_today_main_item_4);
        imageView = findViewById(R.id.hotsale_today_main_bg_image);
    }

}
