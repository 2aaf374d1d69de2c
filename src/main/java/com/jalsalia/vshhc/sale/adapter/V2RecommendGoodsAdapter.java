/*
 * Builds the recommendation feed as a flat list of QuickItemModel rows. Each call to refresh()
 * rebuilds the list in a fixed order: optional header, rows from the getOtherListItem hook, the
 * goodsList section, then the dataList section. The data setters change the backing lists and then
 * call refresh(), which hands the assembled rows to refreshListData. The adapter also tracks which
 * row is showing its shield view. That state is cleared when scrolling stops and when the activity
 * pauses, through a scroll listener and lifecycle observer registered on attach and removed on
 * detach.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.holder.V2RecommendGoodsHolder;
import com.jalsalia.vshhc.sale.holder.V2RecommendInsertAdHolder;
import com.jalsalia.vshhc.sale.holder.V2RecommendInsertGoodsHolder;
import com.jalsalia.vshhc.sale.holder.V2RecommendLabelHolder;
import com.jalsalia.vshhc.sale.holder.V3ViewProvider;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class V2RecommendGoodsAdapter extends QuickMultiAdapter implements LifecycleObserver {

    /**
     * Row type codes. The header and footer codes are served by the inner providers below.
     */
    public static final int TYPE_HEADER_VIEW = 999; // 头部View
    public static final int TYPE_RECOMMEND_LABEL = 997; // 为你推荐
    public static final int TYPE_RECOMMEND_GOODS = 998; // 为你推荐(单品)
    public static final int TYPE_RECOMMEND_INSERT_AD = 10001; // 为你推荐(插入广告)
    public static final int TYPE_RECOMMEND_INSERT_GOODS = 1002; // 为你推荐(插入商品)
    public static final int TYPE_FOOTER_VIEW = 1000; // 底部View

    static final int sRecommendLabelLayoutResId = R.layout.adapter_main_recommend_label_item;

    /**
     * Each list feeds its own section in refresh(). If both are non-empty, each section has its
     * own label, and only the dataList section has a footer row.
     */
    public List<V2Goods> goodsList = new ArrayList<>();
    public List<SortGoodsDataList> dataList = new ArrayList<>();

    /**
     * Only checked inside refresh(), so setting it takes effect on the next rebuild. Every header
     * holder wraps this one View instance.
     */
    private View headerView;
    /**
     * When this is null, neither section emits a footer row.
     */
    protected XListViewFooter footerView;

    // 正在显示屏蔽view的位置
    protected int shieldShowingPosition = -1;

    /**
     * Kept so that onDetachedFromRecyclerView can remove the exact listener that was added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public void setFootView(XListViewFooter footView) {
        this.footerView = footView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Subclass constructors run after this, so they can add providers or replace these ones.
     */
    public V2RecommendGoodsAdapter() {
        registerProvider(TYPE_RECOMMEND_LABEL, new V3ViewProvider(V2RecommendLabelHolder.class, sRecommendLabelLayoutResId));
        registerProvider(TYPE_RECOMMEND_GOODS, new V2RecommendGoodsHolder.Provider(this));
        registerProvider(TYPE_FOOTER_VIEW, new FooterViewProvider());
        registerProvider(TYPE_HEADER_VIEW, new HeaderViewProvider());
        registerProvider(TYPE_RECOMMEND_INSERT_AD, new V2RecommendInsertAdHolder.Provider(this));
        registerProvider(TYPE_RECOMMEND_INSERT_GOODS, new V2RecommendInsertGoodsHolder.Provider(this));
    }


    /**
     * Returns null here, so refresh() adds nothing between the header and the recommendations
     * unless a subclass overrides it.
     */
    public List<QuickItemModel> getOtherListItem() {
        return null;
    }

    /**
     * A null batch adds nothing but still rebuilds the rows.
     */
    public void appendRecommendListData(List<V2Goods> data) {
        if (data != null) {
            this.goodsList.addAll(data);
        }
        refresh();
    }

    public void refreshRecommendListData(List<V2Goods> data) {
        this.goodsList.clear();
        if (data != null) {
            this.goodsList.addAll(data);
        }
        refresh();
    }

    /**
     * The listener receives only the new batch, which may be null. It is called before the rows
     * are rebuilt.
     */
    public void appendRecommendListDataV2(List<SortGoodsDataList> data) {
        if (data != null) {
            this.dataList.addAll(data);
        }
        if (this.onRecommendDataChangeListenerV2 != null) {
            this.onRecommendDataChangeListenerV2.onChange(data);
        }
        refresh();
    }

    /**
     * Same as the append, except the list is emptied first. The listener receives the replacement
     * batch.
     */
    public void refreshRecommendListDataV2(List<SortGoodsDataList> data) {
        this.dataList.clear();
        if (data != null) {
            this.dataList.addAll(data);
        }
        if (this.onRecommendDataChangeListenerV2 != null) {
            this.onRecommendDataChangeListenerV2.onChange(data);
        }
        refresh();
    }

    public void refresh() {
        // Example: with a header set, two goodsList items, an empty dataList and a footer set, the
        // result is five rows: header, label, goods 0, goods 1, footer.
        List<QuickItemModel> data = new ArrayList<QuickItemModel>();

        if (headerView != null) {
            WrapperModel wrapperModel = new WrapperModel();
            data.add(new QuickItemModel(wrapperModel, TYPE_HEADER_VIEW));
        }

        List<QuickItemModel> otherData = getOtherListItem();
        if (otherData != null) {
            data.addAll(otherData);
        }
        List<QuickItemModel> recommendData =  getRecomendItems();
        if (recommendData != null) {
            data.addAll(recommendData);
        }
        recommendData =  getRecomendItemsV2();
        if (recommendData != null) {
            data.addAll(recommendData);
        }

        refreshListData(data);
    }

    /**
     * Section layout: a label, then one row per goods with its index, then a footer row if
     * footerView is set and dataList is empty. An empty goodsList yields no label and no footer.
     */
    public List<QuickItemModel> getRecomendItems() {
        List<QuickItemModel> result = new ArrayList<QuickItemModel>();
        if (goodsList != null && goodsList.size() != 0) {
            WrapperModel wrapperModel = new WrapperModel();
            wrapperModel.type = TYPE_RECOMMEND_LABEL;
            result.add(new QuickItemModel(wrapperModel,  wrapperModel.type));
            for (int i = 0; i < goodsList.size(); i++) {
                V2Goods v2Goods = goodsList.get(i);
                WrapperModel wrapperModelGoods = new WrapperModel();
                wrapperModelGoods.type = TYPE_RECOMMEND_GOODS;
                wrapperModelGoods.data = v2Goods;
                // The position is the index within goodsList, not the adapter position.
                wrapperModelGoods.position = i;
                result.add(new QuickItemModel(wrapperModelGoods, wrapperModelGoods.getType()));
            }

            if (footerView != null && (dataList == null || dataList.isEmpty())) {
                WrapperModel wrapperModel2 = new WrapperModel();
                result.add(new QuickItemModel(wrapperModel2,  TYPE_FOOTER_VIEW));
            }
        }
        return result;
    }


    /**
     * Emits a label, one row per item that converts to a model, then a footer row whenever
     * footerView is set. Items that convert to null are skipped, but their index still counts. For
     * three items where the second returns null, the positions are 0 and 2. Each row's type comes
     * from the converted model's getType().
     */
    public List<QuickItemModel> getRecomendItemsV2() {
        List<QuickItemModel> result = new ArrayList<QuickItemModel>();
        if (dataList != null && dataList.size() != 0) {
            WrapperModel wrapperModel = new WrapperModel();
            wrapperModel.type = TYPE_RECOMMEND_LABEL;
            result.add(new QuickItemModel(wrapperModel,  wrapperModel.type));

            for (int i = 0; i < dataList.size(); i++) {
                SortGoodsDataList v2Goods = dataList.get(i);
                WrapperModel wrapperModelGoods = v2Goods.convertToRecommendGoodsList();
                if (wrapperModelGoods != null) {
                    wrapperModelGoods.position = i;
                    result.add(new QuickItemModel(wrapperModelGoods, wrapperModelGoods.getType()));
                }
            }

            if (footerView != null) {
                WrapperModel wrapperModel2 = new WrapperModel();
                result.add(new QuickItemModel(wrapperModel2,  TYPE_FOOTER_VIEW));
            }
        }
        return result;
    }

    /**
     * Emptying both lists drops both labels and footers. A header row is still emitted if
     * headerView is set.
     */
    public void clearRecommendData() {
        this.goodsList.clear();
        this.dataList.clear();
        refresh();
    }

    /**
     * Notifies only when a shield view was showing, so an idle scroll with nothing shown does not
     * trigger a full rebind.
     */
    public void clearFocusShieldView() {
        if (shieldShowingPosition != -1) {
            shieldShowingPosition = -1;
            notifyDataSetChanged();
        }
    }

    public int getShieldPosition() {
        return shieldShowingPosition;
    }

    /**
     * Notifies even when the value has not changed.
     */
    public void setShieldPosition(int shieldShowingPosition) {
        this.shieldShowingPosition = shieldShowingPosition;
        notifyDataSetChanged();
    }

    /**
     * Gives the shared header view full-span staggered-grid params and wraps it in a holder that
     * binds nothing.
     */
    public class HeaderViewProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {

            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            headerView.setLayoutParams(layoutParams);
            return new QuickMultiViewHolder<WrapperModel>(headerView) {
                @Override
                public void setValue(WrapperModel model, int index) {

                }
            };
        }
    }

    /**
     * Same as the header provider, but for the shared footer view.
     */
    public class FooterViewProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            footerView.setLayoutParams(layoutParams);
            return new QuickMultiViewHolder<WrapperModel>(footerView) {
                @Override
                public void setValue(WrapperModel model, int index) {

                }
            };
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored in a field so detach can remove the same instance. Clearing happens only when
        // scrolling settles to idle.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clearFocusShieldView();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Pause handling is attached only when the list's context is an AppCompatActivity. If
        // addObserver throws, the exception is ignored and attach continues without it.
        if (recyclerView.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) recyclerView.getContext();
            try {
                activity.getLifecycle().addObserver(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        if (recyclerView.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) recyclerView.getContext()).getLifecycle().removeObserver(this);
        }
    }

    /**
     * Runs only while the observer is registered from attach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        clearFocusShieldView();
    }

    /**
     * Sends the shield request through CommonNetworks, then removes matching items from dataList.
     * adType 0 matches on the ad's adId, adType 1 matches on goodsId, and any other value matches
     * nothing. For example, position "A1" with adType 0 removes every item whose adId equals "A1".
     * goodsList is not touched.
     */
    public void shieldItem(String position, int adType) {
        CommonNetworks.shieldData(position, adType);
        Iterator<SortGoodsDataList> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            SortGoodsDataList item = iterator.next();
            String id = null;
            if (adType == 0) {
                id = item.adInfoVo != null ? item.adInfoVo.adId : null;
            } else if (adType == 1) {
                id = item.goodsId;
            }
            if (id != null && id.equals(position)) {
                iterator.remove();
            }
        }
        // Reset without a notify, because refresh() rebuilds the rows right after.
        shieldShowingPosition = -1;
        refresh();
    }


    /**
     * Removes rows whose data is the same object (compared with ==) from the list returned by
     * getAllData(). goodsList and dataList are not changed, so the next refresh() rebuilds those
     * rows.
     */
    public void shieldItem(QuickItemModel.ItemModel removeData) {
        Iterator iterator = getAllData().iterator();
        while (iterator.hasNext()) {
            QuickItemModel item = (QuickItemModel) iterator.next();
            if (item.getData() == removeData) {
                iterator.remove();
            }
        }
        clearFocusShieldView();
    }

    /**
     * Receives the batch passed to the append or refresh call, not the whole dataList.
     */
    public interface OnRecommendDataChangeListenerV2{
        void onChange(List<SortGoodsDataList> appendData);
    }

    private OnRecommendDataChangeListenerV2 onRecommendDataChangeListenerV2;

    public void setOnRecommendDataChangeListenerV2(OnRecommendDataChangeListenerV2 onRecommendDataChangeListenerV2) {
        this.onRecommendDataChangeListenerV2 = onRecommendDataChangeListenerV2;
    }
}
