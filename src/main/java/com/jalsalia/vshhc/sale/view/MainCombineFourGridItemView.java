/*
 * Shows one ad tile: a background image, a title image, at most one subtitle and up to two goods,
 * each with an image and an optional price-style caption. `setAdItem` stores the ad, pulls
 * `MainCombineGridData` out of its props and calls `refreshView`. `refreshView` first hides and
 * clears every child, then shows only what the current ad supports. Clicks on the tile or on
 * either goods image go to `AdDispatchManager` with the goods ids. The view's context must be a
 * `FragmentActivity`, because `refreshView` casts it for image loading.
 */
package com.jalsalia.vshhc.sale.view;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.MainCombineGridData;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainCombineFourGridItemView extends LinearLayout{
    ImageView ivBg;

    ImageView ivMainTitle;

    ImageView ivGoodsLeft;
    TextView tvGoodsTextLeft;

    ImageView ivGoodsRight;
    TextView tvGoodsTextRight;

    TextView tvSubTitle;
    TextView tvSubTitlePms;

    View goodsLayout;

    SalesADDataItemV2 adItem;
    MainCombineGridData gridData;

    /**
     * Placeholder and fallback for the background image in `refreshView`; `setDefaultBg` replaces
     * it.
     */
    int defaultRes = R.mipmap.bg_main_combine_3;

    /**
     * `findView` must run before `refreshView`, which touches every child. With no ad yet, the
     * first refresh shows the default background, hides the goods and sets no click listeners.
     */
    public MainCombineFourGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.adapter_main_combine_fourgird_item, this, true);

        findView();

        refreshView();
    }

    /**
     * A null ad also clears `gridData`, so no goods, subtitle or goods ids from the previous ad
     * survive the refresh.
     */
    public void setAdItem(SalesADDataItemV2 adItem) {
        this.adItem = adItem;

        if(null != this.adItem) {
            gridData = this.adItem.getPropsWithClass(MainCombineGridData.class);
        } else {
            this.gridData = null;
        }

        refreshView();
    }

    /**
     * Takes effect at once, but the next `refreshView` loads the ad image over it and uses `resId`
     * only as the fallback.
     */
    public void setDefaultBg(int resId){
        this.defaultRes = resId;
        this.ivBg.setImageResource(resId);
    }

    /**
     * Transparent placeholder and error drawables leave the slot empty while loading or on
     * failure. `SIZE_ORIGINAL` keeps the source dimensions before `WhitespaceCropTransformation`
     * runs.
     */
    public void loadImage(ImageView iv, String url) {
        Glide.with(this.getContext()).asBitmap().load(GlideUtils.getGlideUrl(url)).apply(new RequestOptions()
                .error(R.drawable.transparent)
                .placeholder(R.drawable.transparent)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .transform(new GlideUtils.WhitespaceCropTransformation())).into(iv);
    }

    /**
     * The view can be given a new ad at any time, so every child is reset first; otherwise text or
     * visibility from the last ad would remain.
     */
    private void refreshView() {
        tvSubTitle.setVisibility(GONE);
        tvSubTitle.setText(null);
        tvSubTitlePms.setVisibility(GONE);
        tvSubTitlePms.setText(null);

        // INVISIBLE rather than GONE keeps the goods slots' space, so the row does not shift when
        // a slot is empty.
        tvGoodsTextLeft.setVisibility(View.INVISIBLE);
        tvGoodsTextRight.setVisibility(View.INVISIBLE);
        ivGoodsLeft.setVisibility(View.INVISIBLE);
        tvGoodsTextLeft.setText(null);
        ivGoodsRight.setVisibility(View.INVISIBLE);
        tvGoodsTextRight.setText(null);
        // 后台可控制该区域是否展示
        goodsLayout.setVisibility((null != adItem) && (adItem.isShowGoods == 1)? View.VISIBLE : View.INVISIBLE);

        if(null != adItem) {
            // The list is copied so that a null grid or a null goods list behaves as an empty one.
            // Goods beyond the second are ignored.
            List<MainCombineGridData.Goods> goodsList = new ArrayList<>();
            if(null != gridData && null != gridData.getGoodsList())
                goodsList.addAll(gridData.getGoodsList());

            if(goodsList.size() > 0) {
                MainCombineGridData.Goods g = goodsList.get(0);

                ivGoodsLeft.setVisibility(View.VISIBLE);

                // The caption shows only when the text is non-empty and `showInfoType` is
                // non-zero. Type 2 adds a yen sign, so "99" becomes "¥99"; any other non-zero type
                // shows the text as is.
                tvGoodsTextLeft.setVisibility(
                        (!TextUtils.isEmpty(g.sysContentShowInfo)) && (adItem.showInfoType != 0)?
                        View.VISIBLE : View.INVISIBLE);
                tvGoodsTextLeft.setText(adItem.showInfoType == 2? "\u00a5" + g.sysContentShowInfo: g.sysContentShowInfo);

                loadImage(ivGoodsLeft, g.sysImgCover);
            }

            // The right slot follows the same rules, using the second goods entry.
            if(goodsList.size() > 1) {
                MainCombineGridData.Goods g = goodsList.get(1);

                ivGoodsRight.setVisibility(View.VISIBLE);

                tvGoodsTextRight.setVisibility(
                        !TextUtils.isEmpty(g.sysContentShowInfo) && (adItem.showInfoType != 0)?
                        View.VISIBLE : View.INVISIBLE);
                tvGoodsTextRight.setText(adItem.showInfoType == 2? "\u00a5" + g.sysContentShowInfo: g.sysContentShowInfo);

                loadImage(ivGoodsRight, g.sysImgCover);
            }
        }

        // Without an ad the images load nothing, so the default background and an empty title show.
        String url = null;
        if(null != adItem) {
            url = adItem.getImageUrl();
        }
        // `url` stays null without an ad, so `defaultRes` is shown.
        GlideUtils.loadImageCompat((FragmentActivity) this.getContext(), url, defaultRes, ivBg);
        url = null;
        if(null != adItem) {
            url = adItem.mainTitle;
        }
        // `mainTitle` is loaded as an image URL, falling back to transparent.
        GlideUtils.loadImageCompat((FragmentActivity) this.getContext(), url, R.drawable.transparent, ivMainTitle);

        if(null != adItem) {
            // `subTitleType` 1 uses the ad's own subtitle in `tvSubTitle`; type 2 uses the grid's
            // subtitle in `tvSubTitlePms`. If the text for the chosen type is empty, no subtitle
            // shows.
            if(!TextUtils.isEmpty(adItem.subTitle) && adItem.subTitleType == 1) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(adItem.subTitle);
            }else if(null != gridData && !TextUtils.isEmpty(gridData.sysContentSubTitle) && adItem.subTitleType == 2){
                tvSubTitlePms.setVisibility(View.VISIBLE);
                tvSubTitlePms.setText(gridData.sysContentSubTitle);
            }

            ivGoodsLeft.setOnClickListener(v->{
                onClickItem();
            });
            ivGoodsRight.setOnClickListener(v->{
                onClickItem();
            });
            setOnClickListener(v->{
                onClickItem();
            });
        }
    }

    /**
     * Passes null goods ids when the ad had no grid data.
     */
    void onClickItem() {
        AdDispatchManager.dispatchAd(getContext(), adItem, gridData != null ? gridData.getGoodsIds() : null);
    }

    private void findView() {
        ivBg = findViewById(R.id.main_combine_four_item_bg);
        ivMainTitle = findViewById(R.id.main_combine_four_item_main_title_img);
        ivGoodsLeft = findViewById(R.id.main_combine_four_item_goods_left);
        ivGoodsRight = findViewById(R.id.main_combine_four_item_goods_right);
        tvGoodsTextLeft = findViewById(R.id.main_combine_four_item_goods_text_left);
        tvGoodsTextRight = findViewById(R.id.main_combine_four_item_goods_text_right);
        tvSubTitle = findViewById(R.id.main_combine_four_item_main_subtitle_tv);
        tvSubTitlePms = findViewById(R.id.main_combine_four_item_main_subtitle_pms);
        goodsLayout = findViewById(R.id.main_combine_four_item_goods_layout);
    }
}
