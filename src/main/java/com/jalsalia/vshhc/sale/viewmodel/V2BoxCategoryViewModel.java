/*
 * Holds the state of a filter screen over price range, price tag, categories and sizes, and
 * mirrors each change into the activity's priceRangeView, gridView and sizeView. setData loads the
 * current filter values, and init then fetches the size options. Changing the category selection
 * drops the chosen sizes and fetches sizes again, because the request is scoped by the selected
 * categories. Every setter of a price, tag or selection recomputes cleanAble, which tells whether
 * anything is set to clear. setEnableSize(true) must come before init, or no size request is sent.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.databinding.ActivityBoxcategoryV2Binding;
import com.jalsalia.vshhc.sale.activity.V2BoxCategoryActivity;
import com.jalsalia.vshhc.sale.fragment.BoxCategoryPopFragment;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.request.V2CategorySizeParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2SubCategorySizeResponse;
import com.jalsalia.vshhc.sale.model.response.V2SubCategorySizeResult;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class V2BoxCategoryViewModel extends BaseObservable {
    private String searchKeyword;//搜索关键字
    private V2BoxCategoryActivity activity;
    private String brandStoreSn;
    private String adId;
    private String minPrice;
    private String maxPrice;
    private PmsGoodCategoryResponse.PriceTag selectPriceTag;
    private boolean cleanAble;
    private boolean enableCategory;
    private boolean enableSize;
    private List<CategoryModel> categoryModels = new ArrayList<>();
    private List<V2CategorySize> sizes = new ArrayList<>();
    private LinkedHashMap<String,CategoryModel> selectCategoryMap = new LinkedHashMap<>();
    private LinkedHashMap<String,V2CategorySize> selectSizeMap = new LinkedHashMap<>();
    /**
     * Scopes the size request only while no category is selected.
     */
    private String cateOneId;

    public V2BoxCategoryViewModel(V2BoxCategoryActivity activity, ActivityBoxcategoryV2Binding binding) {
        this.activity = activity;
        binding.setViewModel(this);
    }

    /**
     * Call after setData and setEnableSize(true): the request reads the keyword, ids and selection
     * set there, and it returns at once while size filtering is disabled.
     */
    public void init() {
        requestSize();
    }

    public void setData(CategoryFilterValue value) {
        if(value == null){
            return;
        }

        setSearchKeyword(value.searchKeyword);
        setAdId(value.adId);
        setBrandStoreSn(value.brandStoreSn);
        setMinPrice(value.minPrice);
        setMaxPrice(value.maxPrice);
        setCategoryModels(value.categoryModels);

        // Selections are re-keyed by each model's categoryId, whatever keys the incoming map used,
        // so the toggles in onCategorySelect find them.
        selectCategoryMap.clear();
        if(value.selectedCategory != null){
            for (CategoryModel model : value.selectedCategory.values()) {
                selectCategoryMap.put(model.categoryId,model);
            }
            setSelectCategoryMap(getSelectCategoryMap());
        }
        selectSizeMap.clear();
        if(value.selectedSizes != null){
            selectSizeMap.putAll(value.selectedSizes);
            setSelectSizeMap(getSelectSizeMap());
        }
        this.cateOneId = value.cateIdOne;

        // priceRangeView takes max before min, the same order onPriceChange(max, min) receives
        // them in.
        activity.priceRangeView.setData(value.maxPrice,value.minPrice);
        activity.priceRangeView.setTagData(value.priceList);
        activity.priceRangeView.setSelectPriceTag(value.selectedPriceTag);
        activity.sizeView.setSelectSizes(selectSizeMap);
        activity.gridView.setData(getCategoryModels());
        activity.gridView.setSelectCategory(getSelectCategoryMap());
    }

    public void onPriceChange(String max, String min) {
        setMaxPrice(max);
        setMinPrice(min);
    }

    public void onPriceTagChange(PmsGoodCategoryResponse.PriceTag tag) {
        // Compares by priceTagId: with tag "A" selected, tapping "A" again clears it, tapping "B"
        // selects "B", and a null tag clears the selection.
        if(tag != null && selectPriceTag != null && tag.priceTagId != null && tag.priceTagId.equals(selectPriceTag.priceTagId)){
            //点击tag已选择的则反选
            setSelectPriceTag(null);
        }else{
            setSelectPriceTag(tag);
        }
    }
    public void onClickCategoryMore() {
        // The callback runs only when the popup confirms. It adopts the returned map and drops the
        // chosen sizes, because the size options are fetched for the old categories.
        BoxCategoryPopFragment.startMe(activity, categoryModels, selectCategoryMap, map -> {
            setSelectCategoryMap(map);
            activity.gridView.setSelectCategory(map);
            setSelectSizeMap(new LinkedHashMap<>());
            activity.sizeView.setSelectSizes(new LinkedHashMap<>());
            requestSize();
        });
    }

    public void onCategorySelect(CategoryModel model) {
        if(selectCategoryMap.containsKey(model.categoryId)){
            selectCategoryMap.remove(model.categoryId);
        }else{
            selectCategoryMap.put(model.categoryId,model);
        }
        setSelectCategoryMap(getSelectCategoryMap());
        // Uses fresh empty maps for the sizes, then sends a new size request for the changed
        // categories.
        setSelectSizeMap(new LinkedHashMap<>());
        activity.sizeView.setSelectSizes(new LinkedHashMap<>());
        requestSize();
    }

    public void onSizeSelect(V2CategorySize size) {
        // Toggles by sizeId; unlike a category change, this does not refetch sizes.
        if(selectSizeMap.containsKey(size.sizeId)){
            selectSizeMap.remove(size.sizeId);
        }else{
            selectSizeMap.put(size.sizeId,size);
        }
        setSelectSizeMap(getSelectSizeMap());
    }

    private void requestSize() {
        if(!enableSize){
            return;
        }
        // Empties the size list and view first so stale options are not shown while the request
        // runs; if the request fails or returns no list, they stay empty.
        setSizes(new ArrayList<>());
        activity.sizeView.setData(new ArrayList<>());
        V2CategorySizeParam param = new V2CategorySizeParam();
        // With no category chosen, the request is scoped by cateOneId if it is set. Otherwise it
        // uses the selected category ids joined in selection order, e.g. ids "12" then "34" give
        // "12,34".
        if(selectCategoryMap.size() == 0){
            //如果是一级类目搜索
            if(!TextUtils.isEmpty(cateOneId)){
                param.cateIdOne = cateOneId;
            }
        }else{
            //三级类目搜索
            List<String> list = new ArrayList<>();
            for (CategoryModel categoryModel : selectCategoryMap.values()) {
                list.add(categoryModel.categoryId);
            }
            if(list.size() != 0){
                param.cateIdThree = TextUtils.join(",",list);
            }
        }
        // Optional fields are sent only when non-empty; the warehouse is always sent.
        if(!TextUtils.isEmpty(adId)){
            param.adId = adId;
        }
        if(!TextUtils.isEmpty(brandStoreSn)){
            param.brandStoreSn = brandStoreSn;
        }
        if(!TextUtils.isEmpty(searchKeyword)){
            param.keyword = searchKeyword;
        }
        param.warehouse = AppConfig.getWareHouse();

        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/search/size/v1", param, V2SubCategorySizeResult.class,new VipAPICallback(){
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                V2SubCategorySizeResponse data = (V2SubCategorySizeResponse) result;
                // A null response or list keeps the empty list set before the request.
                if(data == null || data.list == null){
                    return;
                }
                setSizes(data.list);
                activity.sizeView.setData(data.list);
            }
            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    @Bindable
    public String getMinPrice() {
        return minPrice;
    }
    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
        notifyPropertyChanged(6);
        refreshCleanAble();
    }

    @Bindable
    public String getMaxPrice() {
        return maxPrice;
    }
    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
        notifyPropertyChanged(5);
        refreshCleanAble();
    }

    public void reset() {
        setMaxPrice(null);
        setMinPrice(null);
        setSelectPriceTag(null);
        activity.priceRangeView.setData(getMaxPrice(),getMinPrice());
        activity.priceRangeView.setSelectPriceTag(null);
        // Categories are cleared only while category filtering is enabled, and sizes only while
        // size filtering is enabled.
        if(enableCategory){
            selectCategoryMap.clear();
            setSelectCategoryMap(getSelectCategoryMap());
            activity.gridView.setSelectCategory(getSelectCategoryMap());
        }
        if(enableSize){
            if(enableCategory){
                // The size options are cleared here only when categories were reset too;
                // requestSize then fetches options for the cleared filters.
                sizes.clear();
                setSizes(getSizes());
            }
            selectSizeMap.clear();
            setSelectSizeMap(getSelectSizeMap());
            activity.sizeView.setSelectSizes(getSelectSizeMap());

            requestSize();
        }
    }

    private void refreshCleanAble(){
        // True when any filter is set. For example, only minPrice "100" gives true, while selected
        // categories with enableCategory false and nothing else set give false. setEnableCategory
        // and setEnableSize do not call this, so the flag catches up on the next price, tag or
        // selection change.
        setCleanAble(!(TextUtils.isEmpty(maxPrice)
                && TextUtils.isEmpty(minPrice)
                && selectPriceTag == null
                && !(enableCategory && selectCategoryMap.size() != 0)
                && !(enableSize && selectSizeMap.size() != 0)));
    }
    @Bindable
    public boolean isCleanAble() {
        return cleanAble;
    }
    public void setCleanAble(boolean cleanAble) {
        this.cleanAble = cleanAble;
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean isEnableCategory() {
        return enableCategory;
    }
    public void setEnableCategory(boolean enableCategory) {
        this.enableCategory = enableCategory;
        notifyPropertyChanged(3);
    }
    @Bindable
    public boolean isEnableSize() {
        return enableSize;
    }
    public void setEnableSize(boolean enableSize) {
        this.enableSize = enableSize;
        notifyPropertyChanged(4);
    }

    public void setSelectPriceTag(PmsGoodCategoryResponse.PriceTag selectPriceTag) {
        this.selectPriceTag = selectPriceTag;
        notifyPropertyChanged(9);
        refreshCleanAble();
    }

    @Bindable
    public PmsGoodCategoryResponse.PriceTag getSelectPriceTag() {
        return selectPriceTag;
    }
    @Bindable
    public List<CategoryModel> getCategoryModels() {
        return categoryModels;
    }
    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
        notifyPropertyChanged(1);
    }

    @Bindable
    public List<V2CategorySize> getSizes() {
        return sizes;
    }

    public void setSizes(List<V2CategorySize> sizes) {
        this.sizes = sizes;
        notifyPropertyChanged(11);
    }
    @Bindable
    public LinkedHashMap<String, CategoryModel> getSelectCategoryMap() {
        return selectCategoryMap;
    }
    public void setSelectCategoryMap(LinkedHashMap<String, CategoryModel> selectCategoryMap) {
        // Adopts the given map instance; after the popup confirms, this is the map the popup
        // returned.
        this.selectCategoryMap = selectCategoryMap;
        notifyPropertyChanged(8);
        refreshCleanAble();
    }
    public void setSelectSizeMap(LinkedHashMap<String, V2CategorySize> selectSizeMap) {
        this.selectSizeMap = selectSizeMap;
        notifyPropertyChanged(10);
        refreshCleanAble();
    }
    @Bindable
    public LinkedHashMap<String, V2CategorySize> getSelectSizeMap() {
        return selectSizeMap;
    }

    /**
     * The keyword, brandStoreSn and adId are not bindable; they only feed the size request.
     */
    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getBrandStoreSn() {
        return brandStoreSn;
    }

    public void setBrandStoreSn(String brandStoreSn) {
        this.brandStoreSn = brandStoreSn;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
