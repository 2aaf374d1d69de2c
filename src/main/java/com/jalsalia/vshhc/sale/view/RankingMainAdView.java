/*
 * Shows an ad banner: a background image from the ad plus up to three goods cards with matching
 * icons. setData hides the whole view when the ad or the goods list is null. Otherwise the banner
 * and each card dispatch the same ad through AdDispatchManager on click. Cards and icons beyond
 * the list size become INVISIBLE. The background height follows the ad's image ratio, and a
 * bundled image with a fixed ratio replaces it when loading fails.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingMainAdView extends LinearLayout {

    ImageView imageView;
    RankingMainAdItemView item_1;
    RankingMainAdItemView item_2;
    RankingMainAdItemView item_3;
    ImageView icon_1;
    ImageView icon_2;
    ImageView icon_3;

    public RankingMainAdView(Context context) {
        super(context);
        init(context);
    }

    public RankingMainAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.ranking_main_ad_view, this, true);
        findView();
    }

    /**
     * Listeners are set on every call, each capturing this ad. Because setOnClickListener replaces
     * the previous listener, repeated calls do not stack them.
     */
    public void setData(SalesADDataItemV2 ad, List<V2Goods> list) {
        if (ad == null || list == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(getContext(), ad);
            });

            item_1.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(getContext(), ad);
            });

            item_2.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(getContext(), ad);
            });

            item_3.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(getContext(), ad);
            });

            setItemData(item_1, list, 0);
            setItemData(item_2, list, 1);
            setItemData(item_3, list, 2);

            setIconVisibility(list.size());
            loadAdBgImage(ad);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the slot's space in the layout when fewer than three goods
     * arrive.
     */
    private void setItemData(RankingMainAdItemView view, List<V2Goods> list, int index) {
        if (list != null && index < list.size()) {
            view.setData(list.get(index));
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * Icon n shows only when there are at least n goods; e.g. size 2 shows icons 1 and 2 and hides
     * icon 3, matching the cards shown by setItemData.
     */
    private void setIconVisibility(int listSize) {
        icon_1.setVisibility(listSize >= 1 ? VISIBLE : INVISIBLE);
        icon_2.setVisibility(listSize >= 2 ? VISIBLE : INVISIBLE);
        icon_3.setVisibility(listSize < 3 ? INVISIBLE : VISIBLE);
    }

    private void loadAdBgImage(SalesADDataItemV2 ad) {
        // Without the view or its layout params nothing is loaded at all, not even the fallback
        // image.
        if (imageView == null || imageView.getLayoutParams() == null) {
            return;
        }
        String imgUrl = ad.getImageUrl();
        int imageW = ad.getImageWidth();
        int imageH = ad.getImageHeight();
        // With a URL and a positive size, the dimensionRatio "h,W:H" plus height 0 lets
        // ConstraintLayout derive the height from the width; e.g. 750 by 400 gives "h,750:400".
        // The cast relies on the image sitting in a ConstraintLayout. Otherwise the params are
        // left as they were.
        if(!TextUtils.isEmpty(imgUrl) && imageW > 0 && imageH > 0){
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            params.dimensionRatio = "h," + imageW + ":" + imageH;
            params.height = 0;
            imageView.setLayoutParams(params);
        }

        Glide.with(getContext())
                .load(GlideUtils.getGlideUrl(imgUrl))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // On failure the banner switches to the fixed 359:185 ratio and the
                        // bundled background. Returning true tells Glide the failure is handled,
                        // so it does not apply its own failure handling to the target.
                        if (imageView.getLayoutParams() == null) {
                            return false;
                        }
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                        params.dimensionRatio = "h,359:185";
                        params.height = 0;
                        imageView.setLayoutParams(params);
                        imageView.setImageResource(R.mipmap.bg_ranking_main_ad);

                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into imageView as
                        // usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    private void findView() {
        item_1 = findViewById(R.id.ranking_main_item_1);
        item_2 = findViewById(R.id.ranking_main_item_2);
        item_3 = findViewById(R.id.ranking_main_item_3);
        imageView = findViewById(R.id.ranking_main_bg_image);
        icon_1 = findViewById(R.id.ranking_main_icon_1);
        icon_2 = findViewById(R.id.ranking_main_icon_2);
        icon_3 = findViewById(R.id.ranking_main_icon_3);
    }

}
