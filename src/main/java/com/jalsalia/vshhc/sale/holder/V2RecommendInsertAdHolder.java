/*
 * Binds one inserted ad card in a recommend list. It sizes the image to a half-screen column,
 * loads it with rounded corners, and on tap reports the click and opens the ad. A long press or
 * the shield icon makes this card the shared adapter's single shield position and reports a
 * feedback_button event. The shield overlay shows only on the card whose position matches that
 * shield position. Tapping either reason text asks the adapter to shield the ad by adId and
 * reports that text. SHIELD_TYPE 0 goes out as the type with every feedback event and shield
 * request.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonReasonParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2RecommendInsertAdHolder extends QuickMultiViewHolder<WrapperModel> {

    ImageView adImageView;
    View shieldLayout;
    ImageView shieldIcon;
    TextView tvShieldReason1;
    TextView tvShieldReason2;

    private int SHIELD_TYPE = 0;
    /**
     * Listeners read this field rather than the bind-time local, so after a rebind they act on the
     * newest ad.
     */
    SalesADDataItemV2 adDataItemV2;

    /**
     * Shared by every holder the Provider builds; it owns the single shield position.
     */
    V2RecommendGoodsAdapter adapter;

    public static class Provider extends IQuickItemProvider {

        V2RecommendGoodsAdapter adapter;

        public Provider(V2RecommendGoodsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup root) {
            return new V2RecommendInsertAdHolder(root, adapter);
        }
    }

    /**
     * Inflates the item without attaching it to root, then looks up the child views; findView does
     * not use the adapter.
     */
    public V2RecommendInsertAdHolder(ViewGroup root, V2RecommendGoodsAdapter adapter) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.adapter_main_recommend_insert_ad_item, root, false));
        findView();
        this.adapter = adapter;
    }


    @Override
    public void setValue(WrapperModel model ,final int position) {
        final Context context = itemView.getContext();
        final SalesADDataItemV2 data = (SalesADDataItemV2) model.data;
        adDataItemV2 = data;

        resize(adImageView, data);
        // A tap with no bound ad does nothing. Otherwise the goods-list click event carries the
        // one-based index, so position 2 is sent as "3", with null goods fields and the adId
        // added. AdDispatchManager then opens the ad.
        adImageView.setOnClickListener(v -> {
            if (adDataItemV2 == null) {
                return;
            }
            ActiveGoodsListGoodsParam param = new ActiveGoodsListGoodsParam((position + 1) + "", null, null);
            param.area = "recommend";
            param.main_recommend_adId = adDataItemV2.adId;
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.goodsList_goods, param);
            AdDispatchManager.dispatchAd(context, adDataItemV2);
        });

        if (adDataItemV2 != null) {
            // Center crop runs before the 5dp corner rounding, so the corners are cut from the
            // cropped image. A failed load shows the default insert-ad drawable, and a null ad
            // makes no request.
            Glide.with(context)
                    .load(GlideUtils.getGlideUrl(adDataItemV2.getImageUrl()))
                    .apply(new RequestOptions()
                            .error(R.mipmap.bg_insert_ad_default)
                            .transforms(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, 5f))))
                    .into(adImageView);
        }

        // The long press and the shield icon both close any open overlay, make this card the
        // shield position, and report the feedback button with SHIELD_TYPE. Returning true
        // consumes the long press, so no click follows it.
        adImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                adapter.clearFocusShieldView();
                adapter.setShieldPosition(position);
                //埋点
                ActiveFeedbackButtonParam param = new ActiveFeedbackButtonParam();
                param.type = SHIELD_TYPE;
                StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button, param);
                return true;
            }
        });

        shieldIcon.setOnClickListener(v -> {
            adapter.clearFocusShieldView();
            adapter.setShieldPosition(position);
            //埋点
            ActiveFeedbackButtonParam param = new ActiveFeedbackButtonParam();
            param.type = SHIELD_TYPE;
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button, param);
        });

        // Tapping the overlay closes it without shielding anything.
        shieldLayout.setOnClickListener(v -> adapter.clearFocusShieldView());

        // Recomputed on each bind, because a recycled holder may have shown the overlay for
        // another position.
        boolean isShowShield = adapter.getShieldPosition() == position;

        if (isShowShield) {
            shieldLayout.setVisibility(View.VISIBLE);
        }else {
            shieldLayout.setVisibility(View.GONE);
        }

        // Each reason shields the ad through the adapter and then reports the reason's own
        // displayed text, so the event carries whatever the layout shows.
        tvShieldReason1.setOnClickListener(v -> {
            adapter.shieldItem(adDataItemV2.adId,SHIELD_TYPE);

            //埋点
            ActiveFeedbackButtonReasonParam arg1Param = new ActiveFeedbackButtonReasonParam();
            arg1Param.type = SHIELD_TYPE;
            arg1Param.reason = tvShieldReason1.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button_reason, arg1Param);
        });

        tvShieldReason2.setOnClickListener(v -> {
            adapter.shieldItem(adDataItemV2.adId,SHIELD_TYPE);

            //埋点
            ActiveFeedbackButtonReasonParam arg1Param = new ActiveFeedbackButtonReasonParam();
            arg1Param.type = SHIELD_TYPE;
            arg1Param.reason = tvShieldReason2.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button_reason, arg1Param);
        });
    }

    /**
     * Fits the image to a two-column width while keeping its aspect ratio. On a 1080px display at
     * density 3, 14dp is 42px, so the width is (1080 - 42) / 2 = 519. An ad 600 wide and 800 high
     * gets height 800 * 519 / 600 = 692. Nothing changes unless both ad dimensions are positive,
     * and any exception is caught and ignored, leaving the current size.
     */
    private void resize(ImageView view, SalesADDataItemV2 data) {
        try {
            if (data != null && data.getAdImage() != null) {
                int adImageWidth;
                int adImageHeight;
                int bannerWidth = AndroidUtils.getDisplayWidth();

                adImageWidth = (bannerWidth - AndroidUtils.dip2px(itemView.getContext(), 14)) / 2;
                adImageHeight = data.getImageHeight();
                int width = data.getImageWidth();
                ViewGroup.LayoutParams params = null;
                if (adImageHeight > 0 && width > 0) {
                    // The new params match the type the view already has, either staggered grid or
                    // ConstraintLayout, and start as MATCH_PARENT by WRAP_CONTENT before width and
                    // height are set.
                    if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                        params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                        params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.height = Math.round(adImageHeight * adImageWidth / width);
                    params.width = adImageWidth;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception e) {

        }
    }

    private void findView() {
        adImageView = itemView.findViewById(R.id.main_recommend_insert_ad);
        shieldLayout = itemView.findViewById(R.id.main_recommend_shield);
        shieldIcon = itemView.findViewById(R.id.main_recommend_shield_icon);
        tvShieldReason1 = itemView.findViewById(R.id.main_recommend_shield_type_1);
        tvShieldReason2 = itemView.findViewById(R.id.main_recommend_shield_type_2);
    }

}
