/*
 * Shows a promotional block made of a background image, a goods image, up to three brand logos and
 * a title, all taken from a GroupGoodsInfo. The constructor inflates the layout, binds the child
 * views and works out a fallback background height from the bundled default bitmap. setData sizes
 * the background from the server image's dimensions, never below that fallback, and loads every
 * image through Glide. A click dispatches the paired ad item and uploads a statistics event.
 * Passing null for either argument to setData hides the whole view.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveHomeTodaySaleParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsInfo;

import net.tsz.afinal.db.utils.GlideUtils;

public class GroupGoodsMainView extends LinearLayout {

    TextView tvTitle;
    RoundImageView ivGoods;
    ImageView ivBrand_1,ivBrand_2,ivBrand_3;
    ImageView ivBg;

    /**
     * Height of the default background bitmap when scaled to the usable width. It stays 0 if
     * decoding fails, because the constructor swallows the exception.
     */
    int imageHeight ;
    public GroupGoodsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.group_goods_main_view, this, true);
        findView();

        try{
            Bitmap bp = BitmapFactory.decodeResource(getResources(),R.mipmap.bg_group_goods_main_default);
            int bg_h = bp.getHeight();
            int bg_w = bp.getWidth();
            // Multiplying before dividing keeps integer precision. For example, a usable width of
            // 1038 px and a 1000x400 bitmap give 1038*400/1000 = 415.
            imageHeight = (AndroidUtils.getDisplayWidth() - AndroidUtils.dip2px(context,14)) * bg_h / bg_w;
        }catch (Exception e){

        }
    }

    public void setData(SalesADDataItemV2 adDataItem, GroupGoodsInfo groupGoodsInfo) {
        // Screen width minus 14dp, the same width used for imageHeight, so both candidate heights
        // are on one scale.
        int displayWidth  = AndroidUtils.getDisplayWidth() - AndroidUtils.dip2px(getContext(),14);
        if (adDataItem == null || groupGoodsInfo == null){
            this.setVisibility(GONE);
        }else {
            this.setVisibility(VISIBLE);
            String imageUrl = "";
            // Used as is when there is no areaBgImg; in that case imageUrl also stays empty and
            // only the placeholder or error image can show.
            int image_h = imageHeight;
            if (groupGoodsInfo.areaBgImg != null){
                imageUrl = groupGoodsInfo.areaBgImg.adImageUrl;
                try{
                    // A zero adImageWidth throws ArithmeticException, which is caught and reverts
                    // to the fallback height. For example, a 750x300 image at width 1038 gives
                    // 300*1038/750 = 415.
                    image_h = groupGoodsInfo.areaBgImg.adImageHeight*displayWidth/groupGoodsInfo.areaBgImg.adImageWidth;
                }catch (Exception e){
                    image_h = imageHeight;
                }
            }


            //设置宽高
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
            // The cast above requires ivBg to sit directly in a ConstraintLayout in the inflated
            // layout. Params are created here only when none have been assigned yet.
            if(layoutParams == null){
                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = displayWidth;
            // Math.max keeps the block at least as tall as the default artwork, so a short server
            // image cannot shrink it.
            layoutParams.height = Math.max(image_h,imageHeight);
            ivBg.setLayoutParams(layoutParams);
            try{
                RequestOptions bgOptions = new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.mipmap.bg_group_goods_main_default);
                Glide.with(getContext()).load(GlideUtils.getGlideUrl(imageUrl)).apply(bgOptions).into(ivBg);
            }catch (Exception e){
                e.printStackTrace();
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.white);

            Glide.with(getContext()).load(GlideUtils.getGlideUrl(groupGoodsInfo.goodsImg)).apply(options).into(ivGoods);
            // All logos are reset first so that a second setData with fewer brands does not leave
            // old logos visible. INVISIBLE, unlike GONE, keeps their slots in the layout.
            ivBrand_1.setVisibility(INVISIBLE);
            ivBrand_2.setVisibility(INVISIBLE);
            ivBrand_3.setVisibility(INVISIBLE);
            // Only the first three entries are shown; any further brands are ignored.
            if (groupGoodsInfo.brandList != null){
                if (groupGoodsInfo.brandList.size() > 0){
                    ivBrand_1.setVisibility(VISIBLE);
                    Glide.with(getContext()).load(GlideUtils.getGlideUrl(groupGoodsInfo.brandList.get(0).brandLogo)).apply(options).into(ivBrand_1);
                }

                if (groupGoodsInfo.brandList.size() > 1){
                    ivBrand_2.setVisibility(VISIBLE);
                    Glide.with(getContext()).load(GlideUtils.getGlideUrl(groupGoodsInfo.brandList.get(1).brandLogo)).apply(options).into(ivBrand_2);
                }

                if (groupGoodsInfo.brandList.size() > 2){
                    ivBrand_3.setVisibility(VISIBLE);
                    Glide.with(getContext()).load(GlideUtils.getGlideUrl(groupGoodsInfo.brandList.get(2).brandLogo)).apply(options).into(ivBrand_3);
                }
            }

            tvTitle.setText(groupGoodsInfo.areaTips);
            // The listener is replaced on every setData, so a click always dispatches the
            // adDataItem from the most recent call.
            this.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(getContext(),adDataItem);

                //统计点击事件
                StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.home_today_sale,
                        new ActiveHomeTodaySaleParam(null,4));
            });
        }
    }


    /**
     * Must run after the layout is inflated, otherwise every lookup returns null.
     */
    private void findView() {
        tvTitle = (TextView) findViewById(R.id.group_goods_main_title);
        ivGoods = (RoundImageView) findViewById(R.id.group_goods_main_goods_img);
        ivBrand_1 = (ImageView) findViewById(R.id.group_goods_main_brand_1);
        ivBrand_2 = (ImageView) findViewById(R.id.group_goods_main_brand_2);
        ivBrand_3 = (ImageView) findViewById(R.id.group_goods_main_brand_3);
        ivBg = (ImageView) findViewById(R.id.group_goods_main_bg_image);
    }
}
