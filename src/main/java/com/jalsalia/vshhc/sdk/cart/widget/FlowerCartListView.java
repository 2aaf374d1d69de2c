/*
 * Shows the shopping cart as a two-column staggered list. The list holds cart goods grouped by
 * supplier, with optional brand subgroups and an "other" group, followed by paged recommendation
 * products. Every data change (setListData, setShowEmpty, recommendation loads, shielding, edit or
 * brand toggles) goes through refresh, which rebuilds the whole row list from cartDetail,
 * showEmpty and recommendDataList and hands it to the adapter. An idle scroll to the bottom calls
 * loadMore, which appends recommendation pages until a response reports no next page. Product
 * cells are recorded once per position for exposure reporting, which is posted on load-more and on
 * activity stop, and cleaned on destroy.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.BrandGroup;
import com.synerel.sdk.cart.model.entity.cart.OtherGroup;
import com.synerel.sdk.cart.model.entity.cart.PmsGroup;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.RecommendProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartBrandProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartEmptyProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartGoodsProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartHaitaoTipsProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartLineProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartOtherProvider;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartPmsProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 购物车商品列表视图
 */
public class FlowerCartListView extends RecyclerView implements LifecycleObserver {

    /**
     * Invoked when an idle scroll reaches the last row. The constructor installs one that calls
     * loadMore, and setOnLoadMoreListener replaces it.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Once true, scroll-triggered loads stop. It is assigned only in setLoadMoreComplete.
     */
    private boolean loadMoreComplete;
    /**
     * Footer row attached to the adapter. Its state shows loading, idle or end of list.
     */
    private XListViewFooter viewFooter;

    RecommendProductStaggeredDecoration itemDecoration;
    /**
     * Kept in a field so smoothScrollToPositionTop can start a scroller on it.
     */
    StaggeredGridLayoutManager layoutManager;
    private FlowerCartAdapterV2 adapter;

    /**
     * Last cart passed to setListData. While it is null, refresh builds no cart rows.
     */
    private CartInfo cartDetail;
    /**
     * Positions already added to the exposure batch, so a cell re-attached while scrolling back is
     * not counted twice. It is cleared only by clearRecommendData.
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    /**
     * When true, refresh shows the empty-cart row instead of cart groups, and recommendation rows
     * can still follow it.
     */
    private boolean showEmpty;
    /**
     * Recommendation entries in load order. loadRecommendData replaces them, loadMore extends them
     * and shieldItem prunes them.
     */
    private List<SortGoodsDataList> recommendDataList = new ArrayList<>();

    /**
     * Starts in the normal-cart scene; loadRecommendData switches to the empty-cart scene when the
     * cart is empty.
     */
    private RecommendGoodsManagerV2 recommendGoodsManager;

    /**
     * Gathers exposed goods until post sends them.
     */
    private ListGoodsExposure listGoodsExposure;

    public FlowerCartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lifecycle observer is registered only for an AppCompatActivity context. With any
        // other context, onStop and onDestory are never called by lifecycle events.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            appCompatActivity.getLifecycle().addObserver(this);
        }

        viewFooter = new XListViewFooter(context);
        // Two vertical columns. Rows that must cover both columns are widened in
        // FlowerCartAdapterV2.onBindViewHolder.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);

        recommendGoodsManager = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.CART_NORMAL);

        listGoodsExposure = new ListGoodsExposure();

        itemDecoration = new RecommendProductStaggeredDecoration();
        addItemDecoration(itemDecoration);

        adapter = new FlowerCartAdapterV2();

        // Each provider is keyed by its wrapper's TYPE, the same value refresh puts into every
        // QuickItemModel, so each row renders with the provider registered for its type.
        adapter.registerProvider(V4CartPmsProvider.DataWrapper.TYPE, new V4CartPmsProvider());
        adapter.registerProvider(V4CartOtherProvider.DataWrapper.TYPE, new V4CartOtherProvider());
        adapter.registerProvider(V4CartEmptyProvider.DataWrapper.TYPE, new V4CartEmptyProvider());
        adapter.registerProvider(V4CartGoodsProvider.DataWrapper.TYPE, new V4CartGoodsProvider());
        adapter.registerProvider(V4CartBrandProvider.DataWrapper.TYPE, new V4CartBrandProvider());
        adapter.registerProvider(V4CartHaitaoTipsProvider.DataWrapper.TYPE, new V4CartHaitaoTipsProvider());
        adapter.registerProvider(V4CartLineProvider.DataWrapper.TYPE, new V4CartLineProvider());
        adapter.setFootView(viewFooter);
        setAdapter(adapter);

        // A touch-down resets the cart's delete status. Returning false leaves the event to the
        // list's normal touch and scroll handling.
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CartCreator.getCartController().resetDeleteStatus();
            }
            return false;
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Posted so the reset runs after the current callback; it happens on every
                // scroll-state change, not only when idle.
                post(() -> CartCreator.getCartController().resetDeleteStatus());

                LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = getLastVisibleItemPosition();
                // Loads only when scrolling has stopped, children are shown, the last row is
                // visible, the last visible position has not moved back since the previous state
                // change, and paging is not finished. Example: 20 items, last visible 19, previous
                // 17; 19 >= 19 and 17 <= 19, so onLoadMore runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0
                        && lastVisibleItemPosition >= totalItemCount - 1 && mScrollPosition <= lastVisibleItemPosition
                        && !loadMoreComplete && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
                // Stored for the backward-movement check at the next state change.
                mScrollPosition = lastVisibleItemPosition;
            }
        });

        this.addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only cells whose first child is a V2ProductItemView are tracked; cart rows and
                // other cells are ignored here.
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0) instanceof V2ProductItemView) {
                        V2ProductItemView v2ProductItemView = (V2ProductItemView) viewGroup.getChildAt(0);
                        int currentViewPosition = v2ProductItemView.getPosition();
                        V2Goods goodsModel = v2ProductItemView.getGoods();

                        // The item view's own position is the key, so each position adds its goods
                        // to the batch at most once until clearRecommendData.
                        if (!hasRecordExposePosition.contains(currentViewPosition)) {
                            System.out.println("列表曝光埋点 position = " + currentViewPosition);
                            listGoodsExposure.add(goodsModel);
                            hasRecordExposePosition.add(currentViewPosition);
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        // Default wiring routes end-of-list to loadMore; its completion callback does nothing.
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                FlowerCartListView.this.loadMore();
            }

            @Override
            public void loadMoreComplete(boolean isComplete) {

            }
        });
    }

    /**
     * Fetches the next recommendation page and appends it to the list.
     */
    public void loadMore() {
        // Pending exposures are sent first, even when recommendations are switched off and the
        // method returns right after.
        listGoodsExposure.post(getContext());
        if (!RecommendSettingManager.isOpen()) {
            return;
        }
        // Page requests are made only when the manager's A/B test is on; otherwise the footer is
        // left unchanged.
        if (recommendGoodsManager.isAbTestOpen()) {
            setLoadMoreState(true);
            recommendGoodsManager.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> list, boolean hasNext) {
                    setLoadMoreState(false);
                    appendRecommendGoodsListData(list);
                    // A last page sets the complete flag, which blocks further scroll-triggered
                    // loads.
                    if (!hasNext) {
                        setLoadMoreComplete(true);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus exception) {
                    // Failure only resets the footer and leaves loadMoreComplete as it was, so the
                    // next idle scroll to the bottom tries again.
                    setLoadMoreState(false);
                }
            });
        }
    }

    /**
     * Adds a page to the end and rebuilds every row through refresh.
     */
    private void appendRecommendGoodsListData(List<SortGoodsDataList> list) {
        this.recommendDataList.addAll(list);
        refresh();
    }

    /**
     * Replaces all recommendation data, as for a first page.
     */
    private void setRecommendGoodsListData(List<SortGoodsDataList> list) {
        this.recommendDataList.clear();
        recommendDataList.addAll(list);
        refresh();
    }

    public void setLoadMoreState(boolean loading) {
        if (loading) {
            viewFooter.setState(XListViewFooter.STATE_LOADING);
        } else {
            viewFooter.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Updates the flag read by the scroll listener, switches the footer's end view and notifies
     * the current listener.
     */
    public void setLoadMoreComplete(boolean loadMoreComplete) {
        this.loadMoreComplete = loadMoreComplete;
        viewFooter.showEndView(loadMoreComplete);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.loadMoreComplete(loadMoreComplete);
        }
    }

    /**
     * Exposure positions are cleared together with the data, because reloaded recommendations
     * reuse the same positions.
     */
    public void clearRecommendData() {
        // 重置曝光记录
        hasRecordExposePosition.clear();
        recommendDataList.clear();
        refresh();
    }

    /**
     * Stores the cart and rebuilds. With null, only the empty row or recommendation rows can
     * appear.
     */
    public void setListData(CartInfo cartInfo) {
        cartDetail = cartInfo;
        refresh();
    }

    /**
     * Rebuilds the full list each time: the empty row or cart groups first, then recommendation
     * rows. The adapter's previous rows are discarded.
     */
    private void refresh() {
        adapter.clear();
        List<QuickItemModel> dataList = new ArrayList<>();
        if (showEmpty) {
            V4CartEmptyProvider.DataWrapper dataWrapper = new V4CartEmptyProvider.DataWrapper();

            dataList.add(new QuickItemModel(dataWrapper, V4CartEmptyProvider.DataWrapper.TYPE));
        } else if (cartDetail != null) {

            //其他分组商品id
            List<String> sizeIds = new ArrayList<>();
            // Gathers the size ids of all other groups in order. A non-empty result adds an
            // "other" section after the supplier groups and keeps a separator line under the last
            // supplier group.
            if (cartDetail.otherGroup != null) {
                for (OtherGroup group: cartDetail.otherGroup) {
                    sizeIds.addAll(group.sizeIds);
                }
            }

            //购物车展示模式：本地设置为group时分组展示
            if (cartDetail.pmsGroup != null) {
                // The A/B test gives the default. A non-empty stored mode overrides it: "group"
                // turns supplier display on, and any other value turns it off.
                boolean showBrand = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.CART_STYLE);

                String value = PreferenceUtils.getValue(getContext(), "cart_show_mode_node", "cart_show_mode", null);
                if (!TextUtils.isEmpty(value)) {
                    showBrand = value.equals("group");
                }


                for (int i = 0; i < cartDetail.pmsGroup.size(); i++) {
                    PmsGroup group = cartDetail.pmsGroup.get(i);
                    // Example for the line flag below: with three supplier groups and no
                    // other-group ids, groups 0 and 1 get a line and group 2 does not. With any
                    // other-group id, all three get one.
                    V4CartPmsProvider.DataWrapper dataWrapper = new V4CartPmsProvider.DataWrapper();
                    dataWrapper.showSupplier = showBrand;
                    dataWrapper.pmsGroup = group;
                    //最后一个分组且没有其他分组商品时不显示分隔线
                    dataWrapper.showLine = i != (cartDetail.pmsGroup.size() - 1) || sizeIds.size() != 0;
                    dataList.add(new QuickItemModel(dataWrapper, V4CartPmsProvider.DataWrapper.TYPE));
                    // Each group's goods rows follow its header row directly.
                    List<QuickItemModel> dataWrapperList = getCartInnerGoodsListItems(group, dataWrapper.showLine);
                    dataList.addAll(dataWrapperList);
                }
            }
            if (sizeIds.size() != 0) {
                V4CartOtherProvider.DataWrapper otherDataWrapper = new V4CartOtherProvider.DataWrapper();
                otherDataWrapper.sizeIds = sizeIds;
                dataList.add(new QuickItemModel(otherDataWrapper, V4CartOtherProvider.DataWrapper.TYPE));

                // Each id is looked up in cartDetail.goodsList. An id absent from the map yields a
                // goods row whose model is null.
                for (String sizeId: sizeIds) {
                    V2GoodsModel v2GoodsModel = cartDetail.goodsList.get(sizeId);
                    V4CartGoodsProvider.DataWrapper goodsDataWrapper = new V4CartGoodsProvider.DataWrapper();
                    goodsDataWrapper.goodsModel = v2GoodsModel;
                    dataList.add(new QuickItemModel(goodsDataWrapper, V4CartGoodsProvider.DataWrapper.TYPE));
                }
            }
        }

        // Recommendation rows are left out while the cart controller reports edit mode;
        // setEditting triggers the rebuild that applies this.
        if (recommendDataList.size() != 0 && !CartCreator.getCartController().isEditting()) {
            WrapperModel headerCartRecommend = new WrapperModel();
            // A row of type 997 is placed before the recommendation items, and one of type 1000
            // after them.
            headerCartRecommend.type = 997;
            dataList.add(new QuickItemModel(headerCartRecommend, headerCartRecommend.type));

            for (int i = 0; i < recommendDataList.size(); i++) {
                SortGoodsDataList sortGoodsDataList = recommendDataList.get(i);
                // Entries that convert to null are skipped, but position keeps the index in
                // recommendDataList, so the stored positions can have gaps.
                WrapperModel wrapperModel = sortGoodsDataList.convertToRecommendGoodsList();
                if (wrapperModel != null) {
                    wrapperModel.position = i;
                    dataList.add(new QuickItemModel(wrapperModel, wrapperModel.getType()));
                }
            }

            WrapperModel recommendFoot = new WrapperModel();
            recommendFoot.type = 1000;
            dataList.add(new QuickItemModel(recommendFoot, recommendFoot.type));
        }

        // Passes the complete list to the adapter, which was emptied at the start of this method.
        adapter.refreshListData(dataList);
    }

    /**
     * 生成某个供应商分组下的商品条目
     */
    public List<QuickItemModel> getCartInnerGoodsListItems(PmsGroup pmsGroup, boolean showLine) {
        // Reads the cart from the cart manager rather than from cartDetail, so goods models come
        // from the manager's current cart. A null cart gives an empty list.
        CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        List<QuickItemModel> itemList = new ArrayList<>();

        // Uses the same default-and-override rule as refresh: the A/B result first, then a
        // non-empty stored mode, where "group" selects the flat layout.
        boolean groupShow = isABTest_B();
        String value = PreferenceUtils.getValue(getContext(), "cart_show_mode_node", "cart_show_mode", null);
        if (!TextUtils.isEmpty(value)) {
            groupShow = value.equals("group");
        }

        if (cartInfo != null) {
            // Flat layout: all goods of the supplier group in order, a tips row for a haitao
            // supplier, then the separator if requested. Nothing is added when goodsList is null.
            if (groupShow) {
                boolean isHaitaoSupplier = false;
                if (cartInfo.supplierGroup != null) {
                    // A supplier missing from supplierGroup counts as not haitao.
                    SupplierInfo supplierInfo = cartInfo.supplierGroup.get(pmsGroup.supplierId);
                    isHaitaoSupplier = supplierInfo != null && supplierInfo.isHaitaoSupplier();
                }

                if (cartInfo.goodsList != null) {
                    for (String sizeId: pmsGroup.sizeIds) {

                        V2GoodsModel v2GoodsModel = cartInfo.goodsList.get(sizeId);
                        V4CartGoodsProvider.DataWrapper goodsDataWrapper = new V4CartGoodsProvider.DataWrapper();
                        goodsDataWrapper.goodsModel = v2GoodsModel;
                        goodsDataWrapper.isHaitao = isHaitaoSupplier;
                        itemList.add(new QuickItemModel(goodsDataWrapper, V4CartGoodsProvider.DataWrapper.TYPE));
                    }

                    if (isHaitaoSupplier) {
                        itemList.add(new QuickItemModel(new V4CartHaitaoTipsProvider.DataWrapper(), V4CartHaitaoTipsProvider.DataWrapper.TYPE));
                    }

                    if (showLine) {
                        itemList.add(new QuickItemModel(new V4CartLineProvider.DataWrapper(true), V4CartLineProvider.DataWrapper.TYPE));
                    }
                }
            } else {
                boolean isHaitaoSupplier = false;
                if (cartInfo.supplierGroup != null) {
                    SupplierInfo supplierInfo = cartInfo.supplierGroup.get(pmsGroup.supplierId);
                    isHaitaoSupplier = supplierInfo != null && supplierInfo.isHaitaoSupplier();
                }

                // Brand layout: for each brand group with goods, a brand header, its goods rows,
                // then a line row when showLine is set. This branch adds no haitao tips row.
                if (pmsGroup != null && pmsGroup.brandGroupList != null) {
                    for (int i = 0; i < pmsGroup.brandGroupList.size(); i++) {
                        BrandGroup group = pmsGroup.brandGroupList.get(i);

                        // A brand group without size ids produces no rows at all, not even a
                        // header.
                        if (group.sizeIds == null || group.sizeIds.size() == 0) {
                            continue;
                        }

                        if (cartInfo.goodsList == null) {
                            continue;
                        }

                        // BRAND_NAME
                        V4CartBrandProvider.DataWrapper dataWrapper = new V4CartBrandProvider.DataWrapper();
                        dataWrapper.brandGroup = group;
                        dataWrapper.pmsGroup = pmsGroup;
                        itemList.add(new QuickItemModel(dataWrapper, V4CartBrandProvider.DataWrapper.TYPE));

                        // GOODS
                        for (String sizeId: group.sizeIds) {

                            V2GoodsModel v2GoodsModel = cartInfo.goodsList.get(sizeId);
                            V4CartGoodsProvider.DataWrapper goodsDataWrapper = new V4CartGoodsProvider.DataWrapper();
                            goodsDataWrapper.goodsModel = v2GoodsModel;
                            goodsDataWrapper.isHaitao = isHaitaoSupplier;
                            itemList.add(new QuickItemModel(goodsDataWrapper, V4CartGoodsProvider.DataWrapper.TYPE));
                        }

                        // LINE
                        if (showLine) {
                            // The flag passed to the line is true only for the last index. With
                            // three brand groups, the lines get false, false, true.
                            itemList.add(new QuickItemModel(new V4CartLineProvider.DataWrapper(i == pmsGroup.brandGroupList.size() - 1), V4CartLineProvider.DataWrapper.TYPE));
                        }
                    }
                }
            }
        }

        return itemList;
    }

    /**
     * 是否命中购物车样式B方案
     */
    public boolean isABTest_B() {
        // This result is the default display mode in both refresh and getCartInnerGoodsListItems.
        return StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.CART_STYLE);
    }

    /**
     * Rebuilds so recommendation rows follow the cart controller's current editing state.
     */
    public void setEditting(boolean editting) {
        refresh();
    }

    class FlowerCartAdapterV2 extends V2RecommendGoodsAdapter {
        @Override
        public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            int viewType = getItemViewType(position);

            // Every view type except 998, 10001 and 1002 is set to full span. Those three stay in
            // one column of the two.
            if (viewType != 998 && viewType != 10001 && viewType != 1002) {
                // 除这几种类型外，其余条目占满整行
                if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                }
            }
        }

        //屏蔽数据，更新列表
        @Override
        public void shieldItem(String productId,int type) {
            // Reports the shield over the network first, then removes matching local entries.
            CommonNetworks.shieldData(productId, type);
            Iterator<SortGoodsDataList> iterator = recommendDataList.iterator();
            while (iterator.hasNext()) {
                SortGoodsDataList sortGoodsDataList = iterator.next();
                String geneProdId = null;
                // Type 0 matches the ad id of entries that carry ad info, and type 1 matches the
                // goods id. Any other type matches nothing, so only the network call and the
                // rebuild happen.
                if (type == 0) {
                    if (sortGoodsDataList.adInfoVo != null) {
                        geneProdId = sortGoodsDataList.adInfoVo.adId;
                    }
                } else  if (type == 1) {
                    geneProdId = sortGoodsDataList.goodsId;
                }
                if (geneProdId != null && geneProdId.equals(productId)) {
                    // Removing through the iterator lets matches be deleted during the loop
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
            // Reset to -1 before the list is rebuilt without the shielded entries.
            shieldShowingPosition = -1;
            refresh();
        }
    }

    /**
     * Loads the first recommendation page for the current cart state; it replaces any earlier
     * pages.
     */
    public void loadRecommendData() {
        // 购物车为空时使用空购物车场景
        recommendGoodsManager.setScene(CartCreator.getCartController().isCartEmpty() ? V2RecommendGoodsListParam.Scence.CART_EMPTY
                : V2RecommendGoodsListParam.Scence.CART_NORMAL);
        recommendGoodsManager.loadRecommendData(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> list, boolean hasNext) {
                // Replaces earlier pages with this one and rebuilds the rows.
                setRecommendGoodsListData(list);
                refresh();
                // A response without a next page marks paging complete at once. Otherwise, an idle
                // scroll to the bottom fetches the next page.
                setLoadMoreComplete(!hasNext);
                String cartAnchorSizeId = CartCreator.getCartManager().getCartAnchorSizeId();
                // 存在锚点商品时滚动到该位置，并清除锚点
                if (!TextUtils.isEmpty(cartAnchorSizeId)) {
                    scrollToAnchorSizeId(cartAnchorSizeId);
                    // The anchor is cleared after use, so later loads do not scroll again.
                    CartCreator.getCartManager().setCartAnchorSizeId(null);
                }
            }

            // Failure leaves the existing rows and the paging flag untouched.
            @Override
            public void onFailed(VipAPIStatus exception) {

            }
        });
    }

    /**
     * Only true triggers a rebuild. Setting false keeps the current rows until the next refresh.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        if (showEmpty) {
            refresh();
        }
    }

    //滚动到传入sizeId对应商品的位置
    public void scrollToAnchorSizeId(final String anchorSizeId) {
        //延后执行，等待列表数据刷新
        FlowerCartListView.this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scans the adapter's rows in order and scrolls to the first goods row whose
                // sizeId matches. Recommendation and header rows never match, and an unknown id
                // causes no scroll.
                if (adapter != null) {
                    for (int i = 0; i < adapter.getAllData().size(); i++) {
                        QuickItemModel quickItemModel = adapter.getAllData().get(i);
                        if (quickItemModel.getData() instanceof V4CartGoodsProvider.DataWrapper) {
                            V4CartGoodsProvider.DataWrapper dataWrapper = (V4CartGoodsProvider.DataWrapper) quickItemModel.getData();
                            if (dataWrapper.goodsModel != null && dataWrapper.goodsModel.sizeId != null) {
                                if(dataWrapper.goodsModel.sizeId.equals(anchorSizeId)){
                                    smoothScrollToPositionTop(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }, 0);
    }

    //smoothScrollToPosition只能保证item显示出来，并不能保证它在屏幕的什么位置
    //smoothScrollToPositionTop保证滚动完后item显示在列表顶部（留出15dp）
    public void smoothScrollToPositionTop(int position) {
        if (layoutManager == null) {
            return;
        }
        LinearSmoothScroller mScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // The returned distance aligns the item start 15dp past the list start. Example:
                // viewStart 500px, boxStart 0, 15dp = 45px at density 3, so this returns -455.
                return boxStart - viewStart + AndroidUtils.dip2px(FlowerCartListView.this.getContext(), 15);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time in milliseconds per pixel. At densityDpi 480 this is about 0.104, so a
                // 1000px scroll takes about 104 ms.
                return 50f / displayMetrics.densityDpi;
            }
        };

        // The layout manager scrolls until the target row is laid out, then calculateDtToFit sets
        // the final offset.
        mScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(mScroller);
    }

    /**
     * When the activity stops, the exposures gathered so far are posted. Any exception is printed
     * instead of being thrown into lifecycle dispatch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the gathered exposures when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * onLoadMore is called from the scroll listener; loadMoreComplete is called from
     * setLoadMoreComplete.
     */
    public interface OnLoadMoreListener {

        void onLoadMore();

        void loadMoreComplete(boolean isComplete);
    }

    /**
     * Last visible position seen at the previous scroll-state change; it starts at 0.
     */
    private int mScrollPosition;

    public int getLastVisibleItemPosition() {
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        // GridLayoutManager is tested before LinearLayoutManager because it extends it; both
        // branches make the same call.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition =
                    ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition =
                    ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest is kept. Example:
            // spans report [18, 19], giving 19. With no rows each span reports NO_POSITION (-1),
            // so the result stays 0.
            int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
            for (int value : into) {
                lastVisibleItemPosition =
                        Math.max(lastVisibleItemPosition, value);
            }
        }
        return lastVisibleItemPosition;
    }

    /**
     * Rebuilds so refresh re-reads the A/B test and the stored display mode.
     */
    public void setShowBrand(boolean showBrand) {
        refresh();
    }
}
