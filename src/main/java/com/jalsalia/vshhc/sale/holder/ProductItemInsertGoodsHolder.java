/*
 * Binds one product cell in the same feed as the ad cells. setData takes a V2Goods from the model,
 * hands it to V2ProductItemView for display and routes that view's callbacks (item click,
 * multi-color choice, ranking badge) back to the shared adapter for navigation and logging. A long
 * press or the shield icon records this position in the adapter as the one showing the feedback
 * overlay, and every bind shows or hides the overlay by comparing positions. Two reasons remove
 * the goods through adapter.shieldItem. A third reason, shown only when an A/B switch is on, opens
 * a similar-goods page.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonReasonParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.fragment.V2GoodsMultiColorFragment;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

public class ProductItemInsertGoodsHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
    /**
     * Shield type for goods cells, 1; it is sent to shieldItem and to the reason events.
     */
    private int SHIELD_TYPE = 1;

    V2ProductItemView mProductItemView;
    View shieldLayout;
    ImageView shieldIcon;
    TextView tvShieldReason1;
    TextView tvShieldReason2;
    TextView tvShieldReason3;

    V2ProductItemRecyclerViewAdapter adapter;


    public ProductItemInsertGoodsHolder(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
        // Inflated with attachToRoot false, since RecyclerView attaches the view itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_main_recommend_insert_goods_item, viewGroup, false));
        findView();
        this.adapter = adapter;
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
        final Context mContext = this.itemView.getContext();

        // Assumes the adapter sends only V2Goods models to this holder; any other payload fails
        // the cast.
        V2Goods V2Goods = (V2Goods) data.getData();

        mProductItemView.setOnItemClickListener((v, i) -> {
            // Navigation and click logging both go through the adapter, using the area stored on
            // the model.
            adapter.goDetailPage(v, i, data.getArea());
            adapter.uploadClickCp(v, i, data);
        });
        mProductItemView.setData(V2Goods, position);
        // Multi-color actions need a fragment manager, so nothing happens when the context is not
        // an AppCompatActivity.
        mProductItemView.setOnMultiColorClickListener((goodsItem, colorList, goDetail) -> {
            if (mContext instanceof AppCompatActivity) {
                if (goDetail) {
                    adapter.goDetailPage(V2Goods, position, data.getArea());
                } else {
                    AppCompatActivity activity = (AppCompatActivity) mContext;
                    // A tap that arrives while the activity is finishing or destroyed shows no
                    // dialog.
                    if (!(activity.isFinishing() || activity.isDestroyed())) {
                        V2GoodsMultiColorFragment fragment = V2GoodsMultiColorFragment.newInstance(V2Goods);
                        fragment.setOnShowDetailListener((V2GoodsColor, view, i) -> {
                            // Choosing a color opens the detail page for that color's goods id,
                            // while still passing the parent goods and this position.
                            adapter.onClickMuitiColorGoodsDetail(V2Goods, V2GoodsColor.goodsId, position, data.getArea());
                        });
                        fragment.show(activity.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                    }
                }
            }
        });
        mProductItemView.setOnRankingClickListener((v, i) -> {
            // Ranking taps are ignored for goods without top-list info.
            if (v.goodsTopInfo != null) {
                adapter.goRanking(V2Goods, i);
            }
        });

        //长按事件
        this.mProductItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                adapter.clearFocusShieldView();
                adapter.setShieldPosition(position);

                ActiveFeedbackButtonParam activeFeedbackButtonParam = new ActiveFeedbackButtonParam();
                // The long press logs feedback type 1, the same value as SHIELD_TYPE.
                activeFeedbackButtonParam.type = 1;
                StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button, activeFeedbackButtonParam);
                // Returning true consumes the press, so the item click does not also fire.
                return true;
            }
        });

        // The shield icon opens the same overlay as a long press.
        this.shieldIcon.setOnClickListener(v -> {
            adapter.clearFocusShieldView();
            adapter.setShieldPosition(position);

            ActiveFeedbackButtonParam activeFeedbackButtonParam = new ActiveFeedbackButtonParam();
            activeFeedbackButtonParam.type = SHIELD_TYPE;
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button, activeFeedbackButtonParam);
        });

        this.shieldLayout.setOnClickListener(v -> adapter.clearFocusShieldView());

        // Set on every bind in both branches; otherwise a recycled cell would keep the previous
        // cell's overlay state.
        boolean showShieldLayout = adapter.getShieldPosition() == position;
        if (showShieldLayout) {
            shieldLayout.setVisibility(View.VISIBLE);
        } else {
            shieldLayout.setVisibility(View.GONE);
        }

        tvShieldReason1.setOnClickListener((view) -> {
            // Passes the goods id, shield type and full model to the adapter, then logs the text
            // of the tapped reason.
            adapter.shieldItem(V2Goods.goodsId, SHIELD_TYPE, data);

            ActiveFeedbackButtonReasonParam activeFeedbackButtonReasonParam = new ActiveFeedbackButtonReasonParam();
            activeFeedbackButtonReasonParam.type = SHIELD_TYPE;
            activeFeedbackButtonReasonParam.reason = tvShieldReason1.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button_reason, activeFeedbackButtonReasonParam);
        });
        // Same as the first reason; only the logged label differs.
        tvShieldReason2.setOnClickListener((view) -> {
            adapter.shieldItem(V2Goods.goodsId, SHIELD_TYPE, data);

            ActiveFeedbackButtonReasonParam activeFeedbackButtonReasonParam = new ActiveFeedbackButtonReasonParam();
            activeFeedbackButtonReasonParam.type = SHIELD_TYPE;
            activeFeedbackButtonReasonParam.reason = tvShieldReason2.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.feedback_button_reason, activeFeedbackButtonReasonParam);
        });

        // The third reason shows only when the FIND_SIMILAR_GOODS A/B test passes. Its listener is
        // set either way, but a GONE view cannot be tapped.
        boolean abTestCheck = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS);
        tvShieldReason3.setVisibility(abTestCheck ? View.VISIBLE : View.GONE);
        tvShieldReason3.setOnClickListener((view) -> {
            // Opens the similar-goods page for this goods id; it neither calls shieldItem nor logs
            // a reason event.
            FindSimilarGoodsActivity.startMe(mContext, V2Goods.goodsId, "1");
        });
    }

    private void findView() {
        this.shieldLayout = itemView.findViewById(R.id.main_recommend_shield);
        this.shieldIcon = itemView.findViewById(R.id.main_recommend_shield_icon);
        this.tvShieldReason1 = itemView.findViewById(R.id.main_recommend_shield_type_1);
        this.tvShieldReason2 = itemView.findViewById(R.id.main_recommend_shield_type_2);
        this.tvShieldReason3 = itemView.findViewById(R.id.main_recommend_shield_type_3);

        mProductItemView = itemView.findViewById(R.id.main_recommend_product);
    }

    /**
     * Factory that keeps the parent and adapter so new goods holders can be created on demand.
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;

        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemInsertGoodsHolder createViewHolder() {
            return new ProductItemInsertGoodsHolder(viewGroup, this.adapter);
        }
    }
}
