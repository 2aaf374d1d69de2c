/*
 * Binds one recommended goods card inside the recommend list and routes its taps to the detail,
 * multi-color, ranking and find-similar screens, with analytics events for each. setValue wires
 * every listener against the bound V2Goods and the shared V2RecommendGoodsAdapter. That adapter
 * holds the single shield (feedback) position, and each bind compares its position to it to decide
 * whether the overlay shows. After each navigation, recordToStack tags the analytics page-stack
 * entry of the hosting activity with the area "recommend" and the item index. The nested Provider
 * builds holders that all share the one adapter passed to it.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonReasonParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.fragment.V2GoodsMultiColorFragment;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

public class V2RecommendInsertGoodsHolder extends QuickMultiViewHolder<WrapperModel> {

    ImageView shieldIcon;
    View shieldLayout;
    TextView tvShieldReason1;
    TextView tvShieldReason2;
    TextView tvShieldReason3;

    /**
     * Value sent as the type in every feedback event, and passed to shieldItem when a reason is
     * chosen.
     */
    private int SHIELD_TYPE = 1;

    V2ProductItemView mProductItemView;

    V2RecommendGoodsAdapter adapter;

    public V2RecommendInsertGoodsHolder(ViewGroup viewGroup, V2RecommendGoodsAdapter adapter) {
        // Views are looked up here once; setValue depends on these fields and runs on every bind.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_main_recommend_insert_goods_item, viewGroup, false));

        findView();
        this.adapter = adapter;
    }

    @Override
    public void setValue(WrapperModel model, int position) {
        final Context context = itemView.getContext();
        // The cast assumes this row type always carries a V2Goods; another type in model.data
        // throws ClassCastException.
        final V2Goods data = (V2Goods) model.data;

        mProductItemView.setHideBrandLogo(true);

        mProductItemView.setShowRanking(true);
        // With null data nothing below runs, so a recycled view keeps the listeners and shield
        // visibility from its previous bind.
        if (data != null) {
            mProductItemView.setOnItemClickListener((goods, pos) -> {
                goDetailPage(itemView.getContext(), goods, model.position);
                // The list index is sent one-based as a string, e.g. model.position 0 becomes "1";
                // the clicked goods id and the main card's id are both recorded.
                ActiveGoodsListGoodsParam param = new ActiveGoodsListGoodsParam(model.position + 1 + "", "", goods.goodsId);
                param.area = "recommend";
                param.main_recommend_goodsId = data.goodsId;
                StatisticsV2.getInstance().uploadCpEventV2(itemView.getContext(), CpEventV2.goodsList_goods, param);
                recordToStack(context, model.position);
            });
            mProductItemView.setData(data, position);

            mProductItemView.setOnMultiColorClickListener((goods, multiColor, enter) -> {
                // Only an AppCompatActivity can host the color sheet, so no other context gets a
                // response from this listener.
                if (context instanceof AppCompatActivity) {
                    if (enter) {
                        goDetailPage(context, data, model.position);
                    } else {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                        // Showing a fragment on an activity that is finishing or destroyed is not
                        // allowed, so the sheet is skipped then.
                        if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                            return;
                        }
                        V2GoodsMultiColorFragment fragment = V2GoodsMultiColorFragment.newInstance(data);
                        // Picking a color opens the detail page of that color's goods id, not the
                        // main card's id.
                        fragment.setOnShowDetailListener((color, clickGoodsId, singleColor) -> {
                            V2GoodsDetailExtra intent = new V2GoodsDetailExtra();
                            intent.goodsId = color.goodsId;
                            V2GoodsDetailActivity.startMe(context, intent);
                            recordToStack(context, model.position);
                        });
                        fragment.show(appCompatActivity.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                    }
                }
            });
            mProductItemView.setOnRankingClickListener((v2Goods, i) -> {
                if (v2Goods.goodsTopInfo != null) {
                    RankingActivity.startMe(context, data.goodsTopInfo.topId);
                    recordToStack(context, model.position);
                }
            });
            // A long press and a tap on the shield icon do the same work: clear any open overlay,
            // mark this bind position as the shield position, and log a feedback_button event.
            mProductItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    adapter.clearFocusShieldView();
                    // The bind position is stored here, while the analytics and stack calls use
                    // model.position; the two may differ.
                    adapter.setShieldPosition(position);
                    ActiveFeedbackButtonParam param = new ActiveFeedbackButtonParam();
                    param.type = SHIELD_TYPE;
                    StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button, param);
                    return true;
                }
            });

            shieldIcon.setOnClickListener(v -> {
                adapter.clearFocusShieldView();
                adapter.setShieldPosition(position);
                ActiveFeedbackButtonParam param = new ActiveFeedbackButtonParam();
                param.type = SHIELD_TYPE;
                StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button, param);
            });

            shieldLayout.setOnClickListener(v -> {
                adapter.clearFocusShieldView();
            });

            // Only the row whose bind position equals the adapter's shield position shows the
            // overlay; e.g. with shield position 3, row 3 is VISIBLE and all others GONE.
            boolean isShowShield = adapter.getShieldPosition() == position;
            if (isShowShield) {
                shieldLayout.setVisibility(View.VISIBLE);
            } else {
                shieldLayout.setVisibility(View.GONE);
            }

            tvShieldReason1.setOnClickListener(v -> {
                // Each reason hides the goods through the adapter and reports the reason by the
                // text shown on that view.
                adapter.shieldItem(data.goodsId, SHIELD_TYPE);
                ActiveFeedbackButtonReasonParam param = new ActiveFeedbackButtonReasonParam();
                param.type = SHIELD_TYPE;
                param.reason = tvShieldReason1.getText().toString();
                StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button_reason, param);
            });

            tvShieldReason2.setOnClickListener(v -> {
                adapter.shieldItem(data.goodsId, SHIELD_TYPE);
                ActiveFeedbackButtonReasonParam param = new ActiveFeedbackButtonReasonParam();
                param.type = SHIELD_TYPE;
                param.reason = tvShieldReason2.getText().toString();
                StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button_reason, param);
            });

            // The A/B test decides whether the third reason, find-similar, is offered; when hidden
            // its click listener is still set but cannot be tapped.
            boolean showSimilarBtn = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS);

            tvShieldReason3.setVisibility(showSimilarBtn ? View.VISIBLE : View.GONE);
            tvShieldReason3.setOnClickListener((v -> FindSimilarGoodsActivity.startMe(context, data.goodsId, "1")));
        }
    }

    /**
     * Looks up the stats stack entry pushed at the activity's stack time and overwrites its two
     * areas; when no entry matches nothing is changed.
     */
    private void recordToStack(Context context, int position) {
        long time = getPut2StackTime(context);

        CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(time);
        if (stack != null) {
            stack.area_one = new CpPageV2.Area().areaName("recommend");
            stack.area_two = new CpPageV2.Area().index(position + "");
        }
    }

    private void goDetailPage(Context context, V2Goods data, int position) {
        // An empty goods id means no navigation and no stack record.
        if (TextUtils.isEmpty(data.goodsId)) {
            return;
        }
        V2GoodsDetailExtra intent = new V2GoodsDetailExtra();
        intent.goodsId = data.goodsId;
        V2GoodsDetailActivity.startMe(context, intent);
        recordToStack(context, position);
    }

    /**
     * Both BaseActivity types expose a stack time; any other context gives 0, which is then used
     * as the lookup key.
     */
    private long getPut2StackTime(Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getPut2StackTime();
        }
        if (context instanceof com.synerel.sdk.customui.activity.BaseActivity) {
            return ((com.synerel.sdk.customui.activity.BaseActivity) context).getPut2StackTime();
        }
        return 0;
    }

    private void findView() {
        shieldLayout = itemView.findViewById(R.id.main_recommend_shield);
        shieldIcon = (ImageView) itemView.findViewById(R.id.main_recommend_shield_icon);
        tvShieldReason1 = (TextView) itemView.findViewById(R.id.main_recommend_shield_type_1);
        tvShieldReason2 = (TextView) itemView.findViewById(R.id.main_recommend_shield_type_2);
        tvShieldReason3 = (TextView) itemView.findViewById(R.id.main_recommend_shield_type_3);
        mProductItemView = itemView.findViewById(R.id.main_recommend_product);
    }

    /**
     * Factory the list uses to create this row type, passing the same adapter to each holder.
     */
    public static class Provider extends IQuickItemProvider {

        V2RecommendGoodsAdapter adapter;

        public Provider(V2RecommendGoodsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            return new V2RecommendInsertGoodsHolder(parent, adapter);
        }
    }
}
