/*
 * Binds nine typed views of the goods-list activity, among them the scroll layout, filter strip,
 * headers, list and two recommend-category views, plus one click target. The constructor throws on
 * the first required id that is missing or has the wrong type. A click on goto_top_layout calls
 * onClickGotoTop on the target. unbind nulls the nine fields and removes that one listener, and it
 * may run only once.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.view.AutoSizeImageView;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.ProductBrandHeaderView;
import com.jalsalia.vshhc.sale.view.ProductHeaderView;
import com.jalsalia.vshhc.sale.view.RecommendCategoryView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;

public class V2GoodsListActivity_ViewBinding implements Unbinder {
    private V2GoodsListActivity target;

    private View view7f0904bd;

    /**
     * Uses the window's decor view as the root, so every id below must already be in the
     * activity's layout.
     */
    public V2GoodsListActivity_ViewBinding(V2GoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public V2GoodsListActivity_ViewBinding(final V2GoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.product_list_scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'tabStrip'", FilterView.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_imageview, "field 'mHeaderImageView'", AutoSizeImageView.class);
        // gotoTopView comes from goto_top_view, but clicks are taken from the separate
        // goto_top_layout id below, and this field's view gets no listener here.
        target.gotoTopView = Utils.findRequiredViewAsType(source, R.id.goto_top_view, "field 'gotoTopView'", GoodsListScrollTopView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.product_list_header, "field 'mHeaderView'", ProductHeaderView.class);
        target.mBrandHeaderView = Utils.findRequiredViewAsType(source, R.id.product_list_brand_header, "field 'mBrandHeaderView'", ProductBrandHeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.aslv_product_list, "field 'mRecyclerView'", V2GoodsListView.class);
        // mRecommendCategoryView_1 is bound to the vertical recommend id and
        // mRecommendCategoryView_2 to the horizontal one, so swapping them changes which layout
        // each field drives.
        target.mRecommendCategoryView_1 = Utils.findRequiredViewAsType(source, R.id.product_list_recommend_vetical, "field 'mRecommendCategoryView_1'", RecommendCategoryView.class);
        target.mRecommendCategoryView_2 = Utils.findRequiredViewAsType(source, R.id.product_list_recommend_horizontal, "field 'mRecommendCategoryView_2'", RecommendCategoryView.class);
        // This view is bound only for its click; view7f0904bd is its only reference here, kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.goto_top_layout, "method 'onClickGotoTop'");
        view7f0904bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGotoTop();
            }
        });
    }

    @Override
    public void unbind() {
        V2GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a repeated unbind throws at the null check instead of clearing fields twice.
        this.target = null;

        target.mScrollLayout = null;
        target.tabStrip = null;
        target.mHeaderImageView = null;
        target.gotoTopView = null;
        target.mHeaderView = null;
        target.mBrandHeaderView = null;
        target.mRecyclerView = null;
        target.mRecommendCategoryView_1 = null;
        target.mRecommendCategoryView_2 = null;

        // Removing the listener drops the captured target from the view before the reference is
        // cleared.
        view7f0904bd.setOnClickListener(null);
        view7f0904bd = null;
    }
}
