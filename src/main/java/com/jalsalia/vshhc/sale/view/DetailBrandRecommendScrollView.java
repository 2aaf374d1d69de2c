/*
 * A horizontal list of recommended goods images for the goods detail page. The constructor sets a
 * horizontal layout and a QuickMultiAdapter that maps V2Goods items to an inner view holder, and
 * setList replaces the data. Each bound image loads the goods picture and, when tapped, opens the
 * detail screen for that goods and records a statistics event.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class DetailBrandRecommendScrollView extends RecyclerView {
    /**
     * This single adapter holds the list passed to setList, and its registered provider decides
     * how each V2Goods row is built.
     */
    QuickMultiAdapter adapter;

    public DetailBrandRecommendScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        adapter = new QuickMultiAdapter();
        // Only V2Goods is registered, so each item in the list must be a V2Goods for the provider
        // to build its row.
        adapter.registerProvider(V2Goods.class, new DetailBrandRecommendProvider());
        setClipToPadding(false);
        setAdapter(adapter);
    }

    /**
     * Hands the whole list to the adapter on each call, so the newest list replaces the previous
     * one.
     */
    public void setList(List<V2Goods> listData){
        adapter.refreshList(listData);
    }

    class DetailBrandRecommendProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new DetailBrandRecommendViewHolder(parent);
        }
    }

    class DetailBrandRecommendViewHolder extends QuickMultiViewHolder<V2Goods> {
        public DetailBrandRecommendViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(DetailBrandRecommendScrollView.this.getContext()).inflate(R.layout.ad_goodlist_brand_item, parent, false));
        }

        @Override
        public void setValue(V2Goods goods, int pos) {
            View itemView = this.itemView;
            Context context = DetailBrandRecommendScrollView.this.getContext();
            ImageView imgView = itemView.findViewById(R.id.ad_good_img);
            // The listener is set again on each bind, so a recycled holder opens the goods it is
            // currently showing. The extra carries only goodsId. The detail screen starts before
            // the click event is uploaded.
            imgView.setOnClickListener(v -> {
                V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
                extra.goodsId = goods.goodsId;
                V2GoodsDetailActivity.startMe(DetailBrandRecommendScrollView.this.getContext(), extra);
                StatisticsV2.getInstance().uploadCpEventV2(DetailBrandRecommendScrollView.this.getContext(), CpEventV2.goodsDetail_brand_goods);
            });
            // Shows the gray loading image while the goods image loads and the no-image picture if
            // it is missing.
            GlideUtils.loadImage(context, imgView, goods.goodsImage, R.mipmap.goodlist_image_loading_gray,R.mipmap.ic_gooddetail_none_image,0, false, false);
        }
    }
}
