/*
 * Configures the multi-type list on the main sale page on top of the recommendation adapter. The
 * constructor maps each type code to a V3ViewProvider, which pairs a holder class with a layout
 * resource. This adds to the recommendation, label, header and footer providers that super() has
 * already registered. When a row is bound in a staggered grid, every row type except the three
 * recommendation goods types is stretched across all columns, so only recommendation cells sit
 * side by side. The attached RecyclerView is captured so that shield requests can be forwarded to
 * it as a MainRecyclerView.
 */
package com.jalsalia.vshhc.sale.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.holder.V2BSaleSlideHolder;
import com.jalsalia.vshhc.sale.holder.V2BannerHolder;
import com.jalsalia.vshhc.sale.holder.V2BrandGridHolder;
import com.jalsalia.vshhc.sale.holder.V2BrandGridNewHolder;
import com.jalsalia.vshhc.sale.holder.V2FillWidthHolder;
import com.jalsalia.vshhc.sale.holder.V2FillWidthPmsHolder;
import com.jalsalia.vshhc.sale.holder.V2FourGridHolder;
import com.jalsalia.vshhc.sale.holder.V2GroupGoodsHolder;
import com.jalsalia.vshhc.sale.holder.V2HotSaleTodayGridHolder;
import com.jalsalia.vshhc.sale.holder.V2MainCombineHolder;
import com.jalsalia.vshhc.sale.holder.V2RankingBorderGridAdHolder;
import com.jalsalia.vshhc.sale.holder.V2RankingBorderGridHolder;
import com.jalsalia.vshhc.sale.holder.V2RankingGridAdHolder;
import com.jalsalia.vshhc.sale.holder.V2RankingGridHolder;
import com.jalsalia.vshhc.sale.holder.V2SingleGoodsHolder;
import com.jalsalia.vshhc.sale.holder.V2TenGridHolder;
import com.jalsalia.vshhc.sale.holder.V2TwoGridHolder;
import com.jalsalia.vshhc.sale.holder.V3ViewProvider;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.view.MainRecyclerView;

public class MainRecyclerViewAdapterV3 extends V2RecommendGoodsAdapter {

    /**
     * Set in onAttachedToRecyclerView and null before that, so the shield methods below need the
     * adapter to be attached first.
     */
    private RecyclerView mRecyclerView;

    /**
     * Feed-section type codes registered in the constructor. They range from 1 to 161, so they do
     * not collide with the base adapter's codes (997–1002 and 10001).
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BANNER = 10;
    public static final int TYPE_TEN_GRID = 20;
    public static final int TYPE_TWO_GRID = 30;
    public static final int TYPE_FOUR_GRID = 40;
    public static final int TYPE_BRAND_GRID = 50;
    public static final int TYPE_BRAND_GRID_NEW = 51;
    public static final int TYPE_B_SALE = 60;
    public static final int TYPE_B_SALE_SLIDER = 61;
    public static final int TYPE_COMBINE_SLIDE = 62;
    public static final int TYPE_NEIGOU = 70;
    public static final int TYPE_ACTIVE = 80;
    public static final int TYPE_FILL_WIDTH = 90;
    public static final int TYPE_FILL_WIDTH_PMS = 100;
    public static final int TYPE_RANKING = 110;
    public static final int TYPE_RANKING_BORDER = 120;
    public static final int TYPE_RANKING_AD = 160;
    public static final int TYPE_RANKING_BORDER_AD = 161;
    public static final int TYPE_HOTSALE_TODAY = 130;
    public static final int TYPE_GROUP_GOODS = 140;
    public static final int TYPE_SINGLE_GOODS = 150;

    /**
     * Layout resources are shared between types. The gray fill-width layout serves TOP, B_SALE,
     * NEIGOU and ACTIVE, and the banner layout serves both BANNER and B_SALE_SLIDER.
     */
    static final int sBannerLayoutResId = R.layout.adapter_main_banner_item;
    static final int sTenGridLayoutResId = R.layout.adapter_main_ten_grid_item;
    static final int sTwoGridLayoutResId = R.layout.adapter_main_two_grid_item;
    static final int sFourGridLayoutResId = R.layout.adapter_main_four_grid_item;
    static final int sBrandGridLayoutResId = R.layout.adapter_main_brand_grid_item;
    static final int sBrandGridNewLayoutResId = R.layout.adapter_main_brand_grid_new_item;
    static final int sCombineLayoutResId = R.layout.adapter_main_combine_item;
    static final int sFillWidthLayoutResId = R.layout.adapter_main_fill_width_item;
    static final int sFillWidthGrayLayoutResId = R.layout.adapter_main_fill_width_item_gray;
    static final int sFillWidthPmsLayoutResId = R.layout.adapter_main_fill_width_pms_item;
    static final int sRankingLayoutResId = R.layout.adapter_main_ranking_item;
    static final int sRankingBorderLayoutResId = R.layout.adapter_main_ranking_border_item;
    static final int sRankingAdLayoutResId = R.layout.adapter_main_ranking_ad_item;
    static final int sRankingBorderAdLayoutResId = R.layout.adapter_main_ranking_border_ad_item;
    static final int sHotSaleTodayLayoutResId = R.layout.adapter_main_hotsale_today_item;
    static final int sGroupGoodsLayoutResId = R.layout.adapter_main_group_goods_item;
    static final int sSingleGoodsLayoutResId = R.layout.adapter_main_single_goods_item;


    /**
     * super() has already registered the recommendation, label, header and footer providers, so
     * this constructor adds the 21 feed types. Registering one of those base codes again here
     * would replace the base provider for it.
     */
    public MainRecyclerViewAdapterV3() {
        // TOP, B_SALE, NEIGOU and ACTIVE all render through V2FillWidthHolder on the gray layout.
        // Only TYPE_FILL_WIDTH uses the plain fill-width layout.
        registerProvider(TYPE_TOP, new V3ViewProvider(V2FillWidthHolder.class, sFillWidthGrayLayoutResId));
        registerProvider(TYPE_BANNER, new V3ViewProvider(V2BannerHolder.class, sBannerLayoutResId));
        registerProvider(TYPE_TEN_GRID, new V3ViewProvider(V2TenGridHolder.class, sTenGridLayoutResId));
        registerProvider(TYPE_TWO_GRID, new V3ViewProvider(V2TwoGridHolder.class, sTwoGridLayoutResId));
        registerProvider(TYPE_FOUR_GRID, new V3ViewProvider(V2FourGridHolder.class, sFourGridLayoutResId));
        registerProvider(TYPE_BRAND_GRID, new V3ViewProvider(V2BrandGridHolder.class, sBrandGridLayoutResId));
        registerProvider(TYPE_BRAND_GRID_NEW, new V3ViewProvider(V2BrandGridNewHolder.class, sBrandGridNewLayoutResId));
        registerProvider(TYPE_B_SALE, new V3ViewProvider(V2FillWidthHolder.class, sFillWidthGrayLayoutResId));
        // The slider reuses the banner layout but binds it with its own holder class.
        registerProvider(TYPE_B_SALE_SLIDER, new V3ViewProvider(V2BSaleSlideHolder.class, sBannerLayoutResId));
        registerProvider(TYPE_COMBINE_SLIDE, new V3ViewProvider(V2MainCombineHolder.class, sCombineLayoutResId));
        registerProvider(TYPE_NEIGOU, new V3ViewProvider(V2FillWidthHolder.class, sFillWidthGrayLayoutResId)); // 内购活动
        registerProvider(TYPE_ACTIVE, new V3ViewProvider(V2FillWidthHolder.class, sFillWidthGrayLayoutResId)); // 活动
        registerProvider(TYPE_FILL_WIDTH, new V3ViewProvider(V2FillWidthHolder.class, sFillWidthLayoutResId));
        registerProvider(TYPE_FILL_WIDTH_PMS, new V3ViewProvider(V2FillWidthPmsHolder.class, sFillWidthPmsLayoutResId));
        registerProvider(TYPE_RANKING, new V3ViewProvider(V2RankingGridHolder.class, sRankingLayoutResId));
        registerProvider(TYPE_RANKING_BORDER, new V3ViewProvider(V2RankingBorderGridHolder.class, sRankingBorderLayoutResId));
        registerProvider(TYPE_RANKING_AD, new V3ViewProvider(V2RankingGridAdHolder.class, sRankingAdLayoutResId));
        registerProvider(TYPE_RANKING_BORDER_AD, new V3ViewProvider(V2RankingBorderGridAdHolder.class, sRankingBorderAdLayoutResId));
        registerProvider(TYPE_HOTSALE_TODAY, new V3ViewProvider(V2HotSaleTodayGridHolder.class, sHotSaleTodayLayoutResId));
        registerProvider(TYPE_GROUP_GOODS, new V3ViewProvider(V2GroupGoodsHolder.class, sGroupGoodsLayoutResId));
        registerProvider(TYPE_SINGLE_GOODS, new V3ViewProvider(V2SingleGoodsHolder.class, sSingleGoodsLayoutResId));
    }
    @Override
    public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
        // The base bind runs first, and the span is adjusted afterwards on the holder's existing
        // layout params.
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        // Example: a TYPE_RANKING row is set to full span, while a TYPE_RECOMMEND_GOODS row keeps
        // one column. Label, header and footer rows also pass this test. Under a layout manager
        // other than StaggeredGridLayoutManager, the instanceof check leaves every row unchanged.
        if (viewType != TYPE_RECOMMEND_GOODS && viewType != TYPE_RECOMMEND_INSERT_AD && viewType != TYPE_RECOMMEND_INSERT_GOODS && (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // super() registers the scroll listener and lifecycle observer before the list is stored.
        mRecyclerView = recyclerView;
    }

    /**
     * The list this adapter is attached to, or null before it is.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Requires the attached list to be a MainRecyclerView. The removal itself is left to that
     * view.
     */
    public void shieldAdItem(WrapperModel wrapperModel) {
        ((MainRecyclerView)getRecyclerView()).shieldAdItem(wrapperModel);
    }

    /**
     * Replaces the base shieldItem without calling super. The base network call and its removal
     * from dataList do not happen here; the request goes only to
     * MainRecyclerView.shieldAdItemRecommend.
     */
    @Override
    public void shieldItem(String position, int adType) {
        ((MainRecyclerView)getRecyclerView()).shieldAdItemRecommend(position, adType);
    }
}
