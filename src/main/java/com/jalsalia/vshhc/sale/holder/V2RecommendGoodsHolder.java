/*
 * Binds one recommended product card in a recommend list and connects its taps to navigation and
 * statistics. Every holder the Provider builds shares one V2RecommendGoodsAdapter, and that
 * adapter's single shield position decides which card shows the find-similar overlay. A long press
 * moves that position to this card, but only while the FIND_SIMILAR_GOODS A/B test is on. Taps on
 * the card, a colour variant or the ranking badge open the matching page and then tag the current
 * statistics page stack with area "recommend" and the card's index.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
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

public class V2RecommendGoodsHolder extends QuickMultiViewHolder<WrapperModel> {

    V2ProductItemView mProductItemView;
    View similarLayout;
    View btnSimilar;
    /**
     * Shared with every holder the Provider creates; its shield position is read and written on
     * each bind.
     */
    V2RecommendGoodsAdapter adapter;

    public static class Provider extends IQuickItemProvider {

        V2RecommendGoodsAdapter adapter;

        public Provider(V2RecommendGoodsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup root) {
            return new V2RecommendGoodsHolder(root, adapter);
        }
    }

    /**
     * Inflates the item without attaching it to root and looks up the child views before storing
     * the adapter, which findView does not use.
     */
    public V2RecommendGoodsHolder(ViewGroup root, V2RecommendGoodsAdapter adapter) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.adapter_main_recommend_goods_item, root, false));
        findView();
        this.adapter = adapter;
    }


    @Override
    public void setValue(WrapperModel model, final int position) {
        final Context context = itemView.getContext();
        final V2Goods data = (V2Goods) model.data;
        mProductItemView.setHideBrandLogo(true);
        mProductItemView.setShowRanking(true);

        if (data != null) {
            mProductItemView.setOnItemClickListener((v2Goods, pos) -> goDetailPage(itemView.getContext(), v2Goods, model.position));
            mProductItemView.setData(data, position);
            // When isReal is true the tap goes straight to the detail page. Otherwise a colour
            // picker fragment opens, but only inside an AppCompatActivity, because it needs the
            // support fragment manager.
            mProductItemView.setOnMultiColorClickListener((v2Goods, imageList, isReal) -> {
                if(!(context instanceof AppCompatActivity)){
                    return;
                }
                if (isReal) {
                    goDetailPage(context, data, model.position);
                } else {
                    AppCompatActivity activity = (AppCompatActivity) context;
                    // Skips showing the fragment on an activity that is already finishing or
                    // destroyed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Picking a colour opens the detail page for that colour's goodsId,
                        // without the empty-id check or the click event that goDetailPage adds.
                        V2GoodsMultiColorFragment.newInstance(data).setOnShowDetailListener((v2GoodsColor, view, pagePosition) -> {
                            V2GoodsDetailExtra detailExtra = new V2GoodsDetailExtra();
                            detailExtra.goodsId = v2GoodsColor.goodsId;
                            V2GoodsDetailActivity.startMe(context, detailExtra);
                            recordToStack(context, model.position);
                        }).show(activity.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                    }
                }
            });

            // Only goods with top info open the ranking page, keyed by its topId.
            mProductItemView.setOnRankingClickListener((v2Goods, view) -> {
                if (v2Goods.goodsTopInfo != null) {
                    RankingActivity.startMe(context, data.goodsTopInfo.topId);
                    recordToStack(context, model.position);
                }
            });

            // Clearing the long press when the test is off stops a recycled holder from keeping
            // one set by an earlier bind.
            if (StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS)) {
                mProductItemView.setOnLongClickListener(view -> {
                    // Closes any overlay that is showing, then makes this card the adapter's
                    // single shield position.
                    adapter.clearFocusShieldView();
                    adapter.setShieldPosition(position);
                    return true;
                });
            } else {
                mProductItemView.setOnLongClickListener(null);
            }

            // Recomputed on each bind. With shield position 4, the card bound at 4 shows the
            // overlay and the card at any other position hides it.
            boolean isShowSimilar = adapter.getShieldPosition() == position;

            if (isShowSimilar) {
                similarLayout.setVisibility(View.VISIBLE);
            } else {
                similarLayout.setVisibility(View.GONE);
            }

            // Closes the overlay before opening the similar-goods page for this goodsId with the
            // fixed "1" argument.
            btnSimilar.setOnClickListener(v -> {
                adapter.clearFocusShieldView();
                FindSimilarGoodsActivity.startMe(context, data.goodsId, "1");
            });
        }
    }

    /**
     * Finds the statistics stack entry opened at this activity's put2StackTime and labels it with
     * area "recommend" and the index as text, so 3 becomes "3". If no entry matches, nothing
     * changes.
     */
    private void recordToStack(Context context, int position) {
        long put2StackTime = getPut2StackTime(context);
        CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
        if (stack != null) {
            stack.area_one = new CpPageV2.Area().areaName("recommend");
            stack.area_two = new CpPageV2.Area().index(position + "");
        }
    }

    /**
     * An empty goodsId returns here with no navigation and no event. Otherwise the detail page
     * starts, the stack gets the zero-based index and the click event gets it one-based, so
     * position 0 is sent as "1".
     */
    private void goDetailPage(Context context, V2Goods v2Goods, int position) {
        if (TextUtils.isEmpty(v2Goods.goodsId)) {
            return;
        }
        V2GoodsDetailExtra detailExtra = new V2GoodsDetailExtra();
        detailExtra.goodsId = v2Goods.goodsId;
        V2GoodsDetailActivity.startMe(context, detailExtra);
        recordToStack(context, position);
        ActiveGoodsListGoodsParam param = new ActiveGoodsListGoodsParam((position + 1) + "", "", v2Goods.goodsId);
        param.area = "recommend";
        StatisticsV2.getInstance().uploadCpEventV2(itemView.getContext(), CpEventV2.goodsList_goods, param);
    }

    /**
     * Reads the push time from either of the two BaseActivity types; any other context yields 0.
     */
    private long getPut2StackTime(Context context) {
        long put2StackTime = 0;
        if (context instanceof BaseActivity) {
            put2StackTime = ((BaseActivity) context).getPut2StackTime();
        } else if (context instanceof com.synerel.sdk.customui.activity.BaseActivity) {
            put2StackTime = ((com.synerel.sdk.customui.activity.BaseActivity) context).getPut2StackTime();
        }
        return put2StackTime;
    }

    private void findView() {
        mProductItemView = itemView.findViewById(R.id.main_recommend_product);
        similarLayout = itemView.findViewById(R.id.main_recommend_product_similar);
        btnSimilar = itemView.findViewById(R.id.main_recommend_product_similar_btn);
    }

}
