/*
 * Renders a filter bar with sort buttons, a brand entry, a sub-filter checkbox and a second row of
 * in-stock and promotion toggles, and keeps all selections in one FilterState instance. Click
 * handlers change that state directly, or open the brand drawer or the category panel, whose
 * callbacks write their results back. Each of these paths ends in notifyChange, which redraws the
 * icons and passes the same state object to the registered listener. FilterViewModel supplies sort
 * stepping, the panel input and the request values set through the data setters. The reset methods
 * redraw without calling the listener.
 */
package com.jalsalia.vshhc.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.network.results.BrandListResponse;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.sale.activity.BrandDrawerLayoutActivity;
import com.jalsalia.vshhc.sale.activity.V2BoxCategoryActivity;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 筛选条UI组件。
 * 职责：UI渲染、用户交互、Activity间跳转（品牌抽屉、二级筛选面板）。
 * 状态存储在 FilterState 中，业务逻辑由 FilterViewModel 提供。
 * 子筛选条只控制二行的可见性。
 */
@SuppressWarnings("unused")
public class FilterView extends LinearLayout {
    // 子筛选条
    LinearLayout secondRow;
    TextView tvTagPms;//活动筛选
    CheckBox cbSubcategory;//全部筛选
    View useLess;
    LinearLayout noStockContainer; // 只看有货容器
    LinearLayout tagPmsContainer;  // 是否有优惠容器

    // 数据状态（统一管理，供外部读取）
    private final FilterState state = new FilterState();// 筛选状态
    /**
     * Holds request context such as ad id, keyword, category ids and ptpTagId, and provides sort
     * stepping and the category panel input.
     */
    private final FilterViewModel viewModel = new FilterViewModel();// 操作数据和数据API

    /**
     * Passed unchanged to the category panel; it stays null until setGoodsListParam is called.
     */
    private V2ProductListParam goodsListParam;//商品列表数据参数

    /** 筛选值变更监听器，在筛选状态最终变更时统一回调 */
    public interface OnFilterChangeListener {
        /**
         * Receives the live state object, not a snapshot, so later clicks mutate what the listener
         * already holds.
         */
        void onChanged(FilterState state);
    }
    /**
     * Only one listener is kept; notifyChange skips the callback while this is null.
     */
    private OnFilterChangeListener onFilterChangeListener;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout to this view and must run before findView, which looks the
        // children up by id.
        LayoutInflater.from(context).inflate(R.layout.filter_view, this, true);
        findView();
        // Draws the default state; this needs the image and text views assigned by findView.
        refreshViews();
        // The second row's initial visibility follows the visibility the layout gives the two
        // containers.
        updateSecondRowVisibility();
    }

    // ------ 点击事件 ------
    void onClickPriceSort() {
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.price);
        // Only one sort is active at a time: choosing price clears the sale and discount sorts,
        // and the next price state comes from the view model.
        state.saleSortSelected = false;
        state.discountSort = 0;
        state.priceSort = nextSortState(state.priceSort);
        AIVerifyLog.p("[筛选条] 价格排序=" + (state.priceSort == 1 ? "升序" : "降序"));
        // Every sort click sets both flags false, while the toggles and the drawer and panel
        // callbacks set recordTotalEvent true.
        state.recordTotalEvent = false;
        state.isTagPmsChange = false;
        notifyChange();
    }

    void onClickDiscount() {
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.discount);
        state.saleSortSelected = false;
        state.priceSort = 0;
        // Mirrors the price sort: the price and sale sorts are cleared and the discount state is
        // stepped.
        state.discountSort = nextSortState(state.discountSort);
        AIVerifyLog.p("[筛选条] 折扣排序=" + (state.discountSort == 1 ? "升序" : "降序"));
        state.recordTotalEvent = false;
        state.isTagPmsChange = false;
        notifyChange();
    }

    void onClickSaleSort() {
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.sale);
        // Sale is a plain on/off toggle. Both turning it on and turning it off zero the price and
        // discount sorts, so turning it off leaves no sort active.
        state.saleSortSelected = !state.saleSortSelected;
        state.priceSort = 0;
        state.discountSort = 0;
        AIVerifyLog.p("[筛选条] 销量排序=" + (state.saleSortSelected ? "开启" : "关闭"));
        state.recordTotalEvent = false;
        state.isTagPmsChange = false;
        notifyChange();
    }

    void onClickBrand() {
        // Without brand data the drawer does not open; data arrives through setBrandListData or
        // loadBrandData.
        if (brandListData.isEmpty()) return;
        Activity activity = getActivity();
        if (activity == null) return;
        AIVerifyLog.p("[筛选条] 品牌抽屉=打开");
        // The drawer gets the live selection collections, and the callback below runs only when it
        // returns a choice.
        BrandDrawerLayoutActivity.show(activity,
                brandListData,
                state.selectBrandMap,
                state.selectedBrandSns,
                state.selectedBrandNames,
                (arrSns, arrNames, selectBrandMap) -> {
                    // A new brand choice drops price, category, size and attribute filters, but
                    // keeps the sort, in-stock and promotion settings.
                    clearFilterValues();//清空筛选值
                    // Contents are replaced in place, so anyone holding the state from
                    // getFilterState sees the new brands.
                    state.selectedBrandSns.clear();
                    state.selectedBrandSns.addAll(arrSns);
                    state.selectedBrandNames.clear();
                    state.selectedBrandNames.addAll(arrNames);
                    state.selectBrandMap.clear();
                    state.selectBrandMap.putAll(selectBrandMap);
                    AIVerifyLog.p("[筛选条] 选中品牌=" + TextUtils.join(",", arrNames));
                    state.recordTotalEvent = true;
                    state.isTagPmsChange = false;
                    notifyChange();
                });
        // Recorded only when the drawer was actually shown, because the early returns above skip
        // it.
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.brand);
    }

    void onClickCategory(View v) {
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.filter);
        AIVerifyLog.p("[筛选条] 二级筛选面板=打开");
        // The panel input is built from the current state by the view model, and the callback
        // receives the panel's result as value.
        V2BoxCategoryActivity.startMe(getContext(), buildCategoryFilterValue(),
                goodsListParam, value -> {
                    // The old toggle values are saved before the state is overwritten below.
                    boolean oldTagInStock = state.tagPms;
                    boolean oldFilterNoStock = state.filterNoStock;
                    // This parses as (value.tagPms != 0) != oldTagInStock. For example, an old
                    // tagPms of false with value.tagPms = 1 gives true != false, so the
                    // sub-filters are reset.
                    boolean resetFilter = value.tagPms != 0 != oldTagInStock || value.filterNoStock != 0 != oldFilterNoStock;
                    // Category and attribute changes are compared before state is overwritten below.
                    boolean subFilterChanged = !resetFilter && (!state.selectedCategory.keySet().equals(value.selectedCategory.keySet()) ||
                            !state.selectedAttrOptionMap.equals(value.selectedAttrOptionMap));

                    // 活动/有货变化，需要先清空
                    if (resetFilter) {
                        // In the reset branch, the price, category, size, attribute and brand
                        // values from the panel are not copied. Only the two toggles are applied
                        // below.
                        clearFilterValues();//清空筛选值
                        clearBrand();//清空品牌
                    } else {
                        state.maxPrice = value.maxPrice;
                        state.minPrice = value.minPrice;
                        state.selectedPriceTag = value.selectedPriceTag;
                        state.selectedCategory.clear();
                        state.selectedCategory.putAll(value.selectedCategory);
                        state.selectedSizes.clear();
                        state.selectedSizes.putAll(value.selectedSizes);
                        state.attrItems = value.attrItems;
                        // Copied into a new map so later changes to the panel's map do not leak
                        // into the state; null becomes an empty map.
                        state.selectedAttrOptionMap = value.selectedAttrOptionMap != null ? new LinkedHashMap<>(value.selectedAttrOptionMap) : new LinkedHashMap<>();
                        // Only the brand sns come from the panel; selectedBrandNames and
                        // selectBrandMap are left as they were.
                        state.selectedBrandSns.clear();
                        if (!TextUtils.isEmpty(value.brandStoreSn)) {
                            // For example, "a,b" yields the sns "a" and "b". An empty or null
                            // string leaves the list cleared.
                            String[] split = value.brandStoreSn.split(",");
                            Collections.addAll(state.selectedBrandSns, split);
                        }
                    }

                    // The in-stock toggle is taken from the panel in both branches.
                    state.filterNoStock = value.filterNoStock != 0;
                    boolean newTagInStock = value.tagPms != 0;
                    // In the reset branch, this expression equals resetFilter and so is true. In
                    // the other branch both toggles are unchanged, so the result follows
                    // subFilterChanged.
                    if (resetFilter) {
                        // 活动/有货变化时，只看这两个条件是否变化
                        state.isTagPmsChange = newTagInStock != oldTagInStock ||
                                value.filterNoStock != 0 != oldFilterNoStock;
                    } else {
                        // 仅子筛选变化时，看活动/分类/属性是否变化
                        state.isTagPmsChange = newTagInStock != state.tagPms || subFilterChanged;
                    }
                    // Assigned only after isTagPmsChange is computed, because the non-reset branch
                    // compares against the old state.tagPms.
                    state.tagPms = newTagInStock;
                    state.recordTotalEvent = true;
                    String summary = "价格=" + state.minPrice + "~" + state.maxPrice
                            + ",分类=" + state.selectedCategory.keySet()
                            + ",尺码=" + state.selectedSizes.keySet()
                            + ",属性=" + state.selectedAttrOptionMap.keySet()
                            +",只看有货="+state.filterNoStock
                            +",促销活动="+state.tagPms;
                    AIVerifyLog.p("[筛选条] 二级筛选返回={" + summary + "}");
                    notifyChange();
                });
    }

    private CategoryFilterValue buildCategoryFilterValue() {
        return viewModel.buildCategoryFilterValue(state);
    }

    void onClickTagPms() {
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.filter_pms);
        // Unlike the panel path, toggling promotion here keeps the other sub-filters and marks
        // isTagPmsChange true.
        state.tagPms = !state.tagPms;
        AIVerifyLog.p("[筛选条] 促销活动=" + state.tagPms);
        state.recordTotalEvent = true;
        state.isTagPmsChange = true;
        notifyChange();
    }

    void onClickFilterNoStock() {
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.in_stock);
        // Flips the in-stock filter alone; it does not clear other filters or brands.
        state.filterNoStock = !state.filterNoStock;
        AIVerifyLog.p("[筛选条] 只看有货=" + state.filterNoStock);
        state.recordTotalEvent = true;
        state.isTagPmsChange = false;
        notifyChange();
    }

    private void clearFilterValues() {
        // Clears the sub-filters and the price tag list, but keeps brands, sorts and both toggles.
        state.maxPrice = null;
        state.minPrice = null;
        state.selectedPriceTag = null;
        state.priceList.clear();
        state.selectedCategory.clear();
        state.selectedSizes.clear();
        state.attrItems = null;
        state.selectedAttrOptionMap.clear();
    }

    private void clearBrand() {
        // Used only when the panel reports a toggle change, together with clearFilterValues.
        state.selectedBrandSns.clear();
        state.selectedBrandNames.clear();
        state.selectBrandMap.clear();;
    }

    private int nextSortState(int current) {
        // The returned value is read by sortIcon: -1 shows the down arrow, 1 the up arrow, and any
        // other value the neutral icon.
        return viewModel.nextSortState(current);
    }

    // ------ UI 刷新 ------
    private void refreshViews() {
        // Each sort icon is derived from its state, so calling this again after any state change
        // is enough to redraw.
        ivPrice.setImageResource(sortIcon(state.priceSort));
        ivDiscount.setImageResource(sortIcon(state.discountSort));
        ivSale.setImageResource(state.saleSortSelected
                ? R.mipmap.icon_filter_sale_red : R.mipmap.icon_filter_sale);
        // The selected flag drives the toggles' selected look.
        tvFilterNoStock.setSelected(state.filterNoStock);
        tvTagPms.setSelected(state.tagPms);
        // The checkbox shows as active when any sub-filter, either toggle, or a recommended
        // category from the view model is set.
        boolean categoryActive = !state.isSubFilterEmpty()
                || state.tagPms
                || state.filterNoStock
                || viewModel.getSelectRecommendCategory() != null;
        cbSubcategory.setChecked(categoryActive);
    }

    private void notifyChange() {
        // Redraws before logging and before the listener runs, so the views already match the
        // state the listener receives.
        refreshViews();
        String summary = "排序{价格:" + state.priceSort + ",折扣:" + state.discountSort + ",销量:" + state.saleSortSelected + "}"
                +",品牌="+state.selectedBrandNames
                +",只看有货="+state.filterNoStock
                +",促销活动="+state.tagPms
                +",价格="+state.minPrice+"~"+state.maxPrice
                +",分类="+state.selectedCategory.keySet()
                +",尺码="+state.selectedSizes.keySet()
                +",属性="+state.selectedAttrOptionMap.keySet();
        AIVerifyLog.p("[筛选条] 筛选变更={" + summary + "}");
        if (onFilterChangeListener != null) {
            // Hands over the same instance that getFilterState returns.
            onFilterChangeListener.onChanged(state);
        }
    }

    // ------ 公有接口 ------

    /** 获取筛选状态 */
    public FilterState getFilterState() {
        // Returns the live object; callers that write to it change what this view later shows and
        // reports.
        return state;
    }

    /** 注册筛选值变更监听器 */
    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        // Replaces any earlier listener; passing null stops change callbacks.
        this.onFilterChangeListener = listener;
    }

    /**
     * These views are assigned in findView and must not be used before the constructor has run it.
     */
    View btnSaleSort;
    ImageView ivSale, ivPrice, ivDiscount;
    LinearLayout btnBrand;
    View brandDivider;
    View saleDivider;
    TextView tvFilterNoStock;

    /**
     * Shows or hides the sale button together with its divider and the extra spacer view.
     */
    public void setEnableSaleSort(boolean enable) {
        enableSaleSort = enable;
        btnSaleSort.setVisibility(enable ? VISIBLE : GONE);
        saleDivider.setVisibility(enable ? VISIBLE : GONE);
        useLess.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setAbtConfig(String config) {
        // Sale sorting is enabled exactly when the start-up configuration's A/B check for config
        // passes.
        setEnableSaleSort(StartUpInfoConfiguration.getInstance().abTestCheck(config));
    }


    public void setEnableFilterNoStock(boolean visible) {
        // After either container changes, the second row is re-evaluated.
        noStockContainer.setVisibility(visible ? VISIBLE : GONE);
        updateSecondRowVisibility();
    }

    public void setEnableTagPms(boolean visible) {
        tagPmsContainer.setVisibility(visible ? VISIBLE : GONE);
        updateSecondRowVisibility();
    }

    private void updateSecondRowVisibility() {
        // Both GONE and INVISIBLE count as hidden, so the row collapses only when neither
        // container is VISIBLE.
        boolean invisible = noStockContainer.getVisibility() != VISIBLE &&
                tagPmsContainer.getVisibility() != VISIBLE;
        secondRow.setVisibility(invisible ? GONE : VISIBLE);
    }

    /**
     * Stored flags; the category flag is also forwarded to the view model.
     */
    private boolean enableSaleSort = false;
    private boolean enableCategory = true;

    public void setEnableCategory(boolean enable) {
        enableCategory = enable;
        viewModel.setEnableCategory(enable);
    }

    public void setEnableTopSection(boolean enable) {
        viewModel.setEnableTopSection(enable);
    }

    public void setBrandListSize(int size) {
        // With 0 or 1 brand, the entry becomes INVISIBLE and keeps its space in the layout. With 2
        // or more brands, it is shown.
        if (size <= 1) {
            btnBrand.setVisibility(INVISIBLE);
        } else {
            btnBrand.setVisibility(VISIBLE);
        }
    }

    /**
     * The list the brand drawer shows; it is filled only by setBrandListData and emptied by
     * resetAllState.
     */
    private final List<BrandListModel> brandListData = new ArrayList<>();//品牌数据
    public void setBrandListData(List<BrandListModel> brandList) {
        final List<String> brandSns = new ArrayList<>();
        // The sns of the incoming list are collected so selected brands can be checked against
        // them.
        for (BrandListModel brandListModel : brandList) {
            brandSns.add(brandListModel.brandStoreSn);
        }
        // Selected brands that are missing from the new list are put back at the front so they can
        // still be deselected. With A then B missing, the list starts B, A.
        for (BrandListModel brandListModel : state.selectBrandMap.values()) {
            if (!brandSns.contains(brandListModel.brandStoreSn)) {
                // This inserts into the caller's list itself, not a copy.
                brandList.add(0, brandListModel);
            }
        }
        brandListData.clear();
        brandListData.addAll(brandList);
        // The button's visibility counts the re-added selected brands as well.
        setBrandListSize(brandListData.size());
    }

    /** 加载品牌数据，结果自动设置 */
    public void loadBrandData(V2OnSaleBrandListParam param) {
        if (param != null) {
            // The current ptpTagId is written into the caller's param before the request; a null
            // param is sent as is.
            param.ptpTagId = viewModel.getPtpTagId();
        }
        CategoryNetworks.getBrandListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                List<BrandListModel> brandlist = new ArrayList<>();
                // A result of another type, or a null list, becomes an empty list. That still
                // keeps the selected brands and hides the entry if one or none remain.
                if (result instanceof BrandListResponse) {
                    BrandListResponse response = (BrandListResponse) result;
                    if (response.list != null) {
                        brandlist.addAll(response.list);
                    }
                }
                setBrandListData(brandlist);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // On failure the existing brand data and button visibility stay as they are.
                super.onFailed(error);
            }
        });
    }

    // ---- 数据接口 ----
    public void setAdId(String adId) { viewModel.setAdId(adId); }
    /**
     * These setters only forward to the view model; none of them redraws or notifies.
     */
    public void setSearchKeyword(String searchKeyword) { viewModel.setSearchKeyword(searchKeyword); }
    public void setTagSupplier(String tagSupplier) { viewModel.setTagSupplier(tagSupplier); }
    public void setCateOneId(String cateOneId) { viewModel.setCateOneId(cateOneId); }
    public void setCateThreeId(String cateThreeId) { viewModel.setCateThreeId(cateThreeId); }
    public void setPtpTagId(String ptpTagId) { viewModel.setPtpTagId(ptpTagId); }
    public void setGoodsSource(V2GoodsSource goodsSource) { viewModel.setGoodsSource(goodsSource); }
    public void setGoodsBaseParam(V2GoodsBaseParam param) { viewModel.setGoodsBaseParam(param); }

    public void setSelectRecommendCategory(CategoryModel model) {
        viewModel.setSelectRecommendCategory(model);
        // Redraws because the recommended category affects the checkbox's active look.
        refreshViews();
    }

    public void setSelectRecommendBrandSn(String brandSn) { viewModel.setSelectRecommendBrandSn(brandSn); }

    public void setGoodsListParam(V2ProductListParam param) { goodsListParam = param; }

    // ---- 公开操作接口 ----

    /** 设置价格标签列表 */
    public void setPriceList(List<PmsGoodCategoryResponse.PriceTag> priceList) {
        // The list is copied into the state; null leaves it empty.
        state.priceList.clear();
        if (priceList != null) {
            state.priceList.addAll(priceList);
        }
    }

    /** 仅重置排序状态 */
    public void resetSortState() {
        // Clears only the sorts and redraws; the listener is not called.
        state.priceSort = 0;
        state.discountSort = 0;
        state.saleSortSelected = false;
        refreshViews();
    }

    /** 重置所有状态 */
    public void resetAllState() {
        // Clears every selection, both toggles and the cached brand data. The listener is not
        // called, and the brand drawer stays closed until brand data is set again.
        AIVerifyLog.p("[筛选条] 全部重置");
        state.priceSort = 0;
        state.discountSort = 0;
        state.saleSortSelected = false;
        state.filterNoStock = false;
        state.tagPms = false;
        state.maxPrice = null;
        state.minPrice = null;
        state.selectedPriceTag = null;
        state.priceList.clear();
        state.selectedCategory.clear();
        state.selectedSizes.clear();
        state.selectedBrandSns.clear();
        state.selectedBrandNames.clear();
        state.selectBrandMap.clear();
        state.attrItems = null;;
        state.selectedAttrOptionMap.clear();
        brandListData.clear();
        refreshViews();
    }

    // ------ 内部工具 ------
    private Activity getActivity() {
        // Walks the chain of wrapped contexts until it finds an Activity, and returns null when
        // the chain ends without one.
        Context ctx = getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) return (Activity) ctx;
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    // ------ 视图引用 ------
    private void findView() {
        // Ids refer to the filter_view layout inflated in the constructor.
        btnSaleSort = findViewById(R.id.fv_sale_layout);
        useLess = findViewById(R.id.fv_tag_useless);
        ivSale = findViewById(R.id.fv_iv_sale);
        ivPrice = findViewById(R.id.fv_iv_price);
        ivDiscount = findViewById(R.id.fv_iv_discount);
        btnBrand = findViewById(R.id.fv_brand_layout);
        brandDivider = findViewById(R.id.fv_brand_divider);
        cbSubcategory = findViewById(R.id.fv_cb_subcategory);
        tvFilterNoStock = findViewById(R.id.fv_filter_no_stock);
        tvTagPms = findViewById(R.id.fv_tag_pms);
        saleDivider = findViewById(R.id.fv_sale_divider);
        noStockContainer = findViewById(R.id.fv_no_stock_container);
        tagPmsContainer = findViewById(R.id.fv_tag_pms_container);
        secondRow = findViewById(R.id.fv_second_row);

        // Every click handler ends in notifyChange, directly or through the drawer or panel
        // callback.
        findViewById(R.id.fv_price_layout).setOnClickListener(v -> onClickPriceSort());
        findViewById(R.id.fv_discount_layout).setOnClickListener(v -> onClickDiscount());
        btnSaleSort.setOnClickListener(v -> onClickSaleSort());
        btnBrand.setOnClickListener(v -> onClickBrand());
        findViewById(R.id.fv_subcategory_layout).setOnClickListener(this::onClickCategory);
        tvTagPms.setOnClickListener(v -> onClickTagPms());
        tvFilterNoStock.setOnClickListener(v -> onClickFilterNoStock());
    }

    private int sortIcon(int sortState) {
        switch (sortState) {
            // -1 maps to the down arrow and 1 to the up arrow; 0 or any other value shows the
            // neutral background.
            case -1: return R.drawable.goodlist_sort_down;
            case  1: return R.drawable.goodlist_sort_up;
            default: return R.drawable.goodlist_sort_bg;
        }
    }
}
