/*
 * Binds one product card in a grid list and routes its actions back to
 * V2ProductItemRecyclerViewAdapter. A tap opens the detail page and reports the click, and the
 * colour control opens a colour picker sheet or the detail page. The ranking badge opens rankings,
 * and when the find-similar A/B test is on, a long press marks this position as the adapter's
 * shield position. That shared shield position decides on each bind whether this card shows the
 * find-similar overlay. setData sets every listener again on each bind.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.fragment.V2GoodsMultiColorFragment;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

public class ProductItemGridViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

    V2ProductItemRecyclerViewAdapter adapter = null;
    public ProductItemGridViewHolder(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_main_goods_item, viewGroup, false));
        // findView must run first, because it assigns mProductItemView, which the next lines
        // configure.
        findView();
        this.adapter = adapter;
        mProductItemView.setHideBrandLogo(true);
        mProductItemView.setShowRanking(adapter.mShowRanking);
    }

    V2ProductItemView mProductItemView;
    View similarLayout;
    View btnSimilar;
    private void findView() {
        mProductItemView = itemView.findViewById(R.id.main_goods);
        similarLayout = itemView.findViewById(R.id.main_goods_similar);
        btnSimilar = itemView.findViewById(R.id.main_goods_similar_btn);
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
        V2Goods v2goods = (V2Goods)data.getData();
        Context context = itemView.getContext();
        mProductItemView.setOnItemClickListener((goods, pos) -> {
            // Opens the detail page first, then reports the click with the full model.
            adapter.goDetailPage(goods, pos, data.getArea()) ;
            adapter.uploadClickCp(goods, pos, data);
        });
        mProductItemView.setData(v2goods, position);
        mProductItemView.setOnMultiColorClickListener(((goods, list, isDetailClick) -> {
            // Only an AppCompatActivity context can host the picker fragment; in any other context
            // the colour click does nothing.
            if(context instanceof AppCompatActivity) {
                if (isDetailClick) {
                    adapter.goDetailPage(v2goods, position, data.getArea());
                } else {
                    final AppCompatActivity activity = (AppCompatActivity) context;
                    // Skips showing the fragment when the activity is finishing or destroyed,
                    // because the fragment would be added to an activity that is going away.
                    if(!activity.isFinishing() && !activity.isDestroyed()) {
                        V2GoodsMultiColorFragment fragment = V2GoodsMultiColorFragment.newInstance(v2goods);
                        fragment.setOnShowDetailListener((color, view, pagePosition) -> {
                            // Passes the chosen colour's goodsId along with the card's goods and
                            // the position captured at this bind.
                            adapter.onClickMuitiColorGoodsDetail(v2goods, color.goodsId, position, data.getArea());
                        }).show(activity.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                    }
                }
            }
        }));
        mProductItemView.setOnRankingClickListener(((goods, pos) -> {
            // Without goodsTopInfo, the ranking tap does nothing.
            if(goods.goodsTopInfo != null){
                adapter.goRanking(v2goods, pos);
            }
        }));
        if(StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS)) {
            mProductItemView.setOnLongClickListener(v -> {
                adapter.clearFocusShieldView();
                adapter.setShieldPosition(position);
                return true;
            });
        } else {
            // Clearing the listener stops a recycled holder from keeping a long-press handler from
            // a bind made while the test was on.
            mProductItemView.setOnLongClickListener(null);
        }

        similarLayout.setOnClickListener(v -> {
            adapter.clearFocusShieldView();
        });
        // Example: with shield position 3, the card bound at 3 shows the overlay and the card
        // bound at 5 hides it.
        boolean visible = adapter.getShieldPosition() == position;
        if(visible) {
            similarLayout.setVisibility(View.VISIBLE);
        } else {
            similarLayout.setVisibility(View.GONE);
        }
        btnSimilar.setOnClickListener(v -> {
            adapter.clearFocusShieldView();
            // Clears the overlay, then opens the similar-goods screen for this card's goodsId with
            // the literal "1".
            FindSimilarGoodsActivity.startMe(context, v2goods.goodsId, "1");
        });

    }

    /**
     * Provider,主要用来创建出Holder
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;
        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter){
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemGridViewHolder createViewHolder() {
            return new ProductItemGridViewHolder(viewGroup, adapter);
        }
    }
}
