/*
 * Binds one advertisement cell in a two-column product feed. setData reads a SalesADDataItemV2
 * from the model, sizes the image to half the usable screen width at the ad's own aspect ratio,
 * loads it with Glide and wires the clicks. A tap dispatches the ad and logs a goods-list event. A
 * long press or the shield icon asks the shared adapter to record this position as the one showing
 * the feedback overlay, and every bind shows or hides that overlay by comparing positions. Picking
 * a reason hands the ad id to the adapter's shieldItem and logs the chosen text.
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
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductItemInsertAdHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
    /**
     * Shield type for ad cells, 0; it is passed both to adapter.shieldItem and to the reason
     * event.
     */
    private int SHIELD_TYPE = 0;

    ImageView adImageView;
    View shieldLayout;
    ImageView shieldIcon;
    TextView tvShieldReason1;
    TextView tvShieldReason2;

    /**
     * Holds the last bound ad. The click listeners read this field when clicked rather than a
     * captured copy, so they act on the most recent bind.
     */
    SalesADDataItemV2 adDataItemV2;

    /**
     * Shared list adapter that stores the shield position and removes shielded items; every cell
     * of the list calls the same instance.
     */
    V2ProductItemRecyclerViewAdapter adapter;


    public ProductItemInsertAdHolder(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_main_recommend_insert_ad_item, viewGroup, false));
        // findView reads itemView, which exists only after super has run.
        findView();
        this.adapter = adapter;
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
        final Context mContext = this.itemView.getContext();

        // The cast assumes the adapter routes only SalesADDataItemV2 models to this holder; any
        // other payload throws ClassCastException here.
        SalesADDataItemV2 adDataItemV2 = (SalesADDataItemV2) data.getData();
        this.adDataItemV2 = adDataItemV2;

        // Resizing first gives the cell its final size before Glide fills it.
        resize(this.adImageView, adDataItemV2);
        this.adImageView.setOnClickListener(v -> {
            if (this.adDataItemV2 != null) {
                AdDispatchManager.dispatchAd(mContext, this.adDataItemV2);

                // The reported position is 1-based, so the cell at position 2 is logged as "3".
                ActiveGoodsListGoodsParam params = new ActiveGoodsListGoodsParam(position + 1 + "", null, null);
                params.area = "recommend";
                params.main_recommend_adId = this.adDataItemV2.adId;
                StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.goodsList_goods, params);
            }
        });
        if (this.adDataItemV2 != null) {
            // A failed load falls back to the default insert-ad drawable. CenterCrop runs before
            // RoundedCorners, so the 5 dp corners are cut from the already cropped image.
            Glide.with(mContext).load(GlideUtils.getGlideUrl(this.adDataItemV2.getImageUrl())).apply(new RequestOptions().error(R.mipmap.bg_insert_ad_default).transforms(new CenterCrop(),new RoundedCorners(Utils.dip2px(mContext, 5)))).into(this.adImageView);
        }

        //长按事件
        this.adImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clears the currently focused overlay before recording this position as the new
                // one.
                adapter.clearFocusShieldView();
                adapter.setShieldPosition(position);

                ActiveFeedbackButtonParam activeFeedbackButtonParam = new ActiveFeedbackButtonParam();
                activeFeedbackButtonParam.type = 0;
                StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button, activeFeedbackButtonParam);
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });

        // The shield icon opens the same overlay as a long press and logs the same feedback_button
        // event with type 0.
        this.shieldIcon.setOnClickListener(v -> {
            adapter.clearFocusShieldView();
            adapter.setShieldPosition(position);

            ActiveFeedbackButtonParam activeFeedbackButtonParam = new ActiveFeedbackButtonParam();
            activeFeedbackButtonParam.type = 0;
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button, activeFeedbackButtonParam);
        });

        // A tap on the overlay itself, outside the reason buttons, dismisses it through the
        // adapter.
        this.shieldLayout.setOnClickListener(v -> adapter.clearFocusShieldView());

        // Cells are recycled, so visibility is set on every bind in both branches. The overlay
        // shows only when the bound position equals the adapter's stored shield position.
        boolean showShieldLayout = adapter.getShieldPosition() == position;
        if (showShieldLayout) {
            shieldLayout.setVisibility(View.VISIBLE);
        } else {
            shieldLayout.setVisibility(View.GONE);
        }

        tvShieldReason1.setOnClickListener(view -> {
            // Hands the ad id, this cell's shield type and the whole model to the adapter, then
            // logs the label that was shown on the tapped button.
            adapter.shieldItem(this.adDataItemV2.adId, SHIELD_TYPE, data);

            ActiveFeedbackButtonReasonParam activeFeedbackButtonReasonParam = new ActiveFeedbackButtonReasonParam();
            activeFeedbackButtonReasonParam.type = SHIELD_TYPE;
            activeFeedbackButtonReasonParam.reason = tvShieldReason1.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button_reason, activeFeedbackButtonReasonParam);
        });
        // Behaves like the first reason; only the logged label text differs.
        tvShieldReason2.setOnClickListener(view -> {
            adapter.shieldItem(this.adDataItemV2.adId, SHIELD_TYPE, data);

            ActiveFeedbackButtonReasonParam activeFeedbackButtonReasonParam = new ActiveFeedbackButtonReasonParam();
            activeFeedbackButtonReasonParam.type = SHIELD_TYPE;
            activeFeedbackButtonReasonParam.reason = tvShieldReason2.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button_reason, activeFeedbackButtonReasonParam);
        });
    }

    /**
     * 按图片宽高比缩放广告图，宽度为半屏
     */
    private void resize(ImageView imageView, SalesADDataItemV2 adDataItemV2) {
        // With no ad or no ad image the view keeps the size from the XML layout.
        if (adDataItemV2 != null && adDataItemV2.getAdImage() != null) {
            // Any exception thrown in this block is caught and ignored, leaving the view at its
            // previous size.
            try {
                Context mContext = itemView.getContext();
                // Worked example: a 1080 px display minus 21 dp (63 px at density 3) leaves 1017
                // px, which halves to 508 px per column.
                int screenWidth = AndroidUtils.getDisplayWidth();
                screenWidth -= AndroidUtils.dip2px(mContext, 21);
                int viewWidth = screenWidth / 2;
                int imageHeight = adDataItemV2.getImageHeight();
                int imageWidth = adDataItemV2.getImageWidth();
                // Skipping zero or negative sizes avoids a division by zero and negative heights.
                if (imageHeight > 0 && imageWidth > 0) {
                    //根据不同的容器类型 来创造不同的LayoutParams
                    ViewGroup.LayoutParams layoutParams = null;
                    // The new params match the type of the current ones, since a parent expects
                    // its own LayoutParams subclass. The MATCH_PARENT/WRAP_CONTENT starting sizes
                    // are overwritten just below.
                    if (imageView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                        layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                    } else if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                        layoutParams = new ConstraintLayout.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                    }

                    // Integer division truncates before Math.round sees the value: a 600 x 800
                    // image at width 508 gives 508*800/600 = 677.
                    int newHeight = Math.round(viewWidth * imageHeight / imageWidth);
                    layoutParams.height = newHeight;
                    layoutParams.width = viewWidth;
                    imageView.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
            }
        }
    }

    private void findView() {
        this.adImageView = itemView.findViewById(R.id.main_recommend_insert_ad);
        this.shieldLayout = itemView.findViewById(R.id.main_recommend_shield);
        this.shieldIcon = itemView.findViewById(R.id.main_recommend_shield_icon);
        this.tvShieldReason1 = itemView.findViewById(R.id.main_recommend_shield_type_1);
        this.tvShieldReason2 = itemView.findViewById(R.id.main_recommend_shield_type_2);
    }

    /**
     * Factory that keeps the parent and adapter so new ad holders can be created on demand.
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;

        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        /**
         * Each call inflates a new view and builds a new holder.
         */
        public ProductItemInsertAdHolder createViewHolder() {
            return new ProductItemInsertAdHolder(viewGroup, this.adapter);
        }
    }
}
