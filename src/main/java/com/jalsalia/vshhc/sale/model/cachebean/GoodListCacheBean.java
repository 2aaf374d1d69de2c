/*
 * Serializable cache for a product list screen. It holds the loaded rows and paging flags, the
 * request param, and the filter state built up by the filter panel. Chosen subcategories live in a
 * private map keyed by category id. cleanParams empties that map together with the price range,
 * price tag and sizes, which is exactly the set isFilterEmpty checks. restoreByBackup rolls
 * pending choices back to the confirmed copies (selectName, nowSizeList, selectSizeList). Brand
 * and price-tag lists are cleared and refilled in place rather than replaced.
 */
package com.jalsalia.vshhc.sale.model.cachebean;

import android.text.TextUtils;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.cart.model.entity.cart.WithPurchaseInfo;
import com.jalsalia.vshhc.base.model.CacheBean;
import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.sale.model.DoubleProductDataItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.request.GoodListParam;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.BoxCategoryModel;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodListCacheBean extends CacheBean implements Serializable {

    public class SWITCH_TYPES{
        public static final int DEFAULT = 0;
        public static final int UP = 2;
        public static final int DOWN = 3;
    }
    public String actId;
    public String adId;
    public ShareUrlModel shareUrlModel;
    public boolean hasMore;
    public ArrayList<DoubleProductDataItem> totalList;
    public int goodItemTotal;

    public String minPrice;
    public String maxPrice;
    // 分类品牌信息
    public ArrayList<CategoryModel> categoryLists;

    /**
     * Keyed by categoryId, so adding a model whose id is already present replaces the earlier
     * entry. The field itself is never reassigned in this class.
     */
    private Map<String,CategoryModel> selectedSubcategoryMode = new HashMap<>();

    public ArrayList<V2CategorySize> selectedSize;
    /**
     * 当前分类下的尺码（第一个为“全部”）
     */
    public ArrayList<V2CategorySize> sizeList = new ArrayList<>();
    public String brandStoreSn;
    public GoodListParam param;
    public boolean hasGoodStatus;

    //折扣
    public int discountStatus;
    //价格
    public int priceStatus;

    public List<PmsGoodCategoryResponse.PriceTag> priceList;
    public PmsGoodCategoryResponse.PriceTag selectedPriceTag;
    public SalesADDataItem priceCacheBean;
    /**
     * Final, so setSelectedBrandSn and setSelectedBrandSns clear and refill it, and a reference
     * taken earlier keeps seeing the current choice.
     */
    public final List<String> selectedBrandSns = new ArrayList<>();

    // 筛选盒子：盒子集合、待确认的子分类名，及确认后的子分类名和尺码
    public ArrayList<BoxCategoryModel> boxLists = new ArrayList<>();
    public String selectedSubcategoryName;
    public String selectName;
    public ArrayList<V2CategorySize> nowSizeList = new ArrayList<>();
    public ArrayList<V2CategorySize> selectSizeList = new ArrayList<>();
    // 列表的营销活动标签
    public ArrayList<PMSModel> pmsList;
    // 搭配购（加价购）信息，请求列表时带上捆绑状态
    public WithPurchaseInfo withPurchaseInfo;
    // 子分类名，与 categoryLists 同序
    public ArrayList<String> subCategoryNames = new ArrayList<>();
    private boolean hasCommit;
    // The header strip's state: sale sort on, the only-in-stock and sale-goods switches (1 = on), the brands on sale
    public boolean saleSortStatus;
    public int filterNoStock;
    public int tagPms;
    public List<BrandListModel> brandListData;

    /**
     * Returns filterNoStock unchanged as an int, not a boolean, so the on/off test is left to the
     * caller.
     */
    public int isFilterNoStock() {
        return filterNoStock;
    }

    public int getTagPms() {
        return tagPms;
    }

    public List<BrandListModel> getBrandListData() {
        return brandListData;
    }

    /**
     * No price range, category, price tag or size chosen (what cleanParams resets).
     */
    public boolean isFilterEmpty() {
        // Example: right after cleanParams this returns true, since TextUtils.isEmpty treats the
        // null prices as empty. A minPrice of "100" alone makes it false. Selected brands, sort
        // states and the header switches are not checked.
        return TextUtils.isEmpty(maxPrice) && TextUtils.isEmpty(minPrice) && selectedSubcategoryMode.isEmpty()
                && selectedPriceTag == null && selectedSize.isEmpty();
    }

    public boolean isHasCommit() {
        return hasCommit;
    }

    public void setHasCommit(boolean hasCommit) {
        this.hasCommit = hasCommit;
    }

    /**
     * Puts back the last committed choice (selectName, selectSizeList, nowSizeList) in place of
     * the pending one.
     */
    public void restoreByBackup() {
        // selectedSize and sizeList are refilled in place rather than reassigned. This keeps the
        // backup lists as separate list objects, so a later edit to the pending lists doesn't
        // change them.
        selectedSubcategoryName = selectName;
        selectedSize.clear();
        selectedSize.addAll(selectSizeList);
        sizeList.clear();
        sizeList.addAll(nowSizeList);
    }

    public void addSelectCategory(CategoryModel model) {
        // Reading model.categoryId means a null model throws NullPointerException. A repeated id
        // overwrites the stored model.
        selectedSubcategoryMode.put(model.categoryId, model);
    }

    public void removeSelectedCategory(String categoryId) {
        selectedSubcategoryMode.remove(categoryId);
    }

    public boolean isCategorySelected(String categoryId){
        return selectedSubcategoryMode!=null && selectedSubcategoryMode.containsKey(categoryId);
    }

    public Map<String,CategoryModel> getSelectedCategoryMap(){
        // Hands out the live map, so changes made through it also count for isFilterEmpty and the
        // id getters.
        return selectedSubcategoryMode;
    }

    public List<CategoryModel> getSelectedCategorys(){
        // Returns a fresh list in HashMap order, or null (not an empty list) when nothing is
        // selected, so callers must check for null.
        if (selectedSubcategoryMode!=null && selectedSubcategoryMode.size()!=0){
            return new ArrayList<>(selectedSubcategoryMode.values());
        }
        return null;
    }

    public String getSelectedCategoryIds(){
        // Joins the selected ids with commas; for example, selected ids 12 and 15 give "12,15", in
        // HashMap order. The contains check drops a repeated id, which can only arise when
        // setSelectedCategory copied a map whose keys differ from the models' ids.
        List<String> idList = new ArrayList<>();
        if (selectedSubcategoryMode!=null){
            for(CategoryModel model : selectedSubcategoryMode.values()){
                if (!idList.contains(model.categoryId))
                    idList.add(model.categoryId);
            }
        }
        return TextUtils.join(",",idList);
    }

    public void setSelectedCategory(Map<String,CategoryModel> map){
        // Copies the entries, so later changes to the caller's map don't reach this bean. Null
        // just clears the selection.
        selectedSubcategoryMode.clear();
        if (map!=null){
            selectedSubcategoryMode.putAll(map);
        }
    }

    public void setSelectedSubCategory(CategoryModel model){
        selectedSubcategoryMode.clear();
        if (model!=null){
            selectedSubcategoryMode.put(model.categoryId,model);
        }
    }

    public void setPriceListCacheBean(SalesADDataItem priceCacheBean) {
        this.priceCacheBean = priceCacheBean;
    }

    public void setPriceTag(List<PmsGoodCategoryResponse.PriceTag> response){
        // Fills priceList in place, and a null response empties it. selectedPriceTag is left as it
        // is.
        priceList.clear();
        if (response!=null)
            priceList.addAll(response);
    }

    public void setSelectedBrandSn(String brandSn){
        // Replaces any earlier brands with this one; null clears them.
        selectedBrandSns.clear();
        if (brandSn!=null){
            selectedBrandSns.add(brandSn);
        }
    }

    public void setSelectedBrandSns(List<String> brandSns){
        selectedBrandSns.clear();
        // Null or empty clears the selection. Otherwise the given sns are copied in order,
        // duplicates included.
        if (brandSns != null && !brandSns.isEmpty()){
            selectedBrandSns.addAll(brandSns);
        }
    }

    public GoodListCacheBean() {
        // These fields are made non-null here because isFilterEmpty, restoreByBackup and
        // setPriceTag dereference them without further checks.
        totalList = new ArrayList<DoubleProductDataItem>();
        goodItemTotal = 0;
        categoryLists = new ArrayList<CategoryModel>();
        selectedSize = new ArrayList<V2CategorySize>();
        param = new GoodListParam();
        hasGoodStatus = false;
        priceList = new ArrayList<>();
    }

    /**
     * Replaces categoryLists with the given models, and subCategoryNames with their names; null or
     * empty leaves both empty.
     */
    public void setSubCategoryNames(List<CategoryModel> list ) {
        categoryLists.clear();
        subCategoryNames.clear();
        if (list!=null && list.size() > 0) {
            categoryLists.addAll(list);
            for (CategoryModel model : list) {
                subCategoryNames.add(model.name);
            }
        }
    }

    public ShareUrlModel getShareModel(){
        // Builds a new ShareUrlModel on each call, overwriting the field and taking only brandId
        // from param. Any share data stored there before is dropped.
        shareUrlModel = new ShareUrlModel();
        shareUrlModel.brandId = param.brandId;
        return shareUrlModel;
    }

    public void clear(){
        // Empties only the loaded rows and the category list. Filter choices, subCategoryNames and
        // goodItemTotal are kept; cleanParams resets the filters.
        if (totalList != null) {
            totalList.clear();
        }
        if (categoryLists != null) {
            categoryLists.clear();
        }
    }

    public void cleanParams(){
        // Resets exactly the fields isFilterEmpty checks. Selected brands, sizeList, the backup
        // lists and the header switches are not touched.
        maxPrice = null;
        minPrice = null;
        selectedSubcategoryMode.clear();
        selectedPriceTag =null;
        selectedSize.clear();
    }
}
