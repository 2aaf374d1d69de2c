/*
 * Holds filter context supplied through setters and merges it with a FilterState into a new
 * CategoryFilterValue. buildCategoryFilterValue copies the price, category, size, attribute and
 * brand selections from the state, then adds the stored context fields, so setters must run before
 * building for their values to appear. When the state has no price list, the price tags from the
 * startup configuration are converted and used instead. nextSortState steps a sort indicator
 * through a fixed three-value cycle.
 */
package com.jalsalia.vshhc.base.widget;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FilterViewModel {

    private String adId;
    private String searchKeyword;
    private String tagSupplier;
    private String cateOneId;
    private String cateThreeId;
    private String ptpTagId;
    private V2GoodsSource goodsSource;
    private V2GoodsBaseParam goodsBaseParam;
    private CategoryModel selectRecommendCategory;
    private String selectRecommendBrandSn;
    /**
     * Both flags default to true and are copied into every built value, so they stay true unless a
     * setter turns them off.
     */
    private boolean enableCategory = true;
    private boolean enableTopSection = true;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setTagSupplier(String tagSupplier) {
        this.tagSupplier = tagSupplier;
    }

    public void setCateOneId(String cateOneId) {
        this.cateOneId = cateOneId;
    }

    public void setCateThreeId(String cateThreeId) {
        this.cateThreeId = cateThreeId;
    }

    public void setPtpTagId(String ptpTagId) {
        this.ptpTagId = ptpTagId;
    }

    public String getPtpTagId() {
        return ptpTagId;
    }

    public void setGoodsSource(V2GoodsSource goodsSource) {
        this.goodsSource = goodsSource;
    }

    public void setGoodsBaseParam(V2GoodsBaseParam goodsBaseParam) {
        this.goodsBaseParam = goodsBaseParam;
    }

    public void setSelectRecommendCategory(CategoryModel selectRecommendCategory) {
        this.selectRecommendCategory = selectRecommendCategory;
    }

    public CategoryModel getSelectRecommendCategory() {
        return selectRecommendCategory;
    }

    public void setSelectRecommendBrandSn(String selectRecommendBrandSn) {
        this.selectRecommendBrandSn = selectRecommendBrandSn;
    }

    public void setEnableCategory(boolean enableCategory) {
        this.enableCategory = enableCategory;
    }

    public void setEnableTopSection(boolean enableTopSection) {
        this.enableTopSection = enableTopSection;
    }

    /**
     * Builds a fresh value on each call. f and its priceList, selectedSizes and selectedBrandSns
     * must be non-null because they are dereferenced without checks. priceList and attrItems are
     * shared by reference, while the sizes and the attribute option map are copied.
     */
    public CategoryFilterValue buildCategoryFilterValue(FilterState f) {

        CategoryFilterValue value = new CategoryFilterValue();
        value.maxPrice = f.maxPrice;
        value.minPrice = f.minPrice;
        // An empty price list in the state falls back to the global tags, and a non-empty one is
        // used as is.
        if (!f.priceList.isEmpty()) {
            value.priceList = f.priceList;
        } else {
            value.priceList = loadGlobalPriceTagList();
        }
        value.selectedPriceTag = f.selectedPriceTag;
        value.setSelectedCategory(f.selectedCategory);
        // Copies the size map's values into a new list in the map's iteration order, so later
        // changes to the state's map do not reach the value.
        value.setSelectedSize(new ArrayList<>(f.selectedSizes.values()));
        value.enableCategory = this.enableCategory;
        value.adId = adId;
        value.searchKeyword = searchKeyword;
        value.goodsSource = this.goodsSource;

        value.goodsBaseParam = this.goodsBaseParam;
        value.selectRecommendCategory = this.selectRecommendCategory;
        value.tagSupplier = this.tagSupplier;
        value.cateThreeId = this.cateThreeId;
        value.cateIdOne = this.cateOneId;
        // Booleans are encoded as 1 for true and 0 for false.
        value.tagPms = f.tagPms ? 1 : 0;
        value.filterNoStock = f.filterNoStock ? 1 : 0;
        value.ptpTagId = this.ptpTagId;
        value.enableTopSection = enableTopSection;

        value.attrItems = f.attrItems;
        // The shallow copy keeps insertion order and separates the value from later edits to the
        // state's map; a null map becomes an empty one.
        value.selectedAttrOptionMap = f.selectedAttrOptionMap != null ? new LinkedHashMap<>(f.selectedAttrOptionMap) : new LinkedHashMap<>();

        // The brand takes the first non-empty of the state's paramBrandStoreSn, then the
        // recommended brand set here, then the selected brands joined by commas, e.g. [a, b] gives
        // "a,b". With no selected brands the field is null.
        if (!TextUtils.isEmpty(f.paramBrandStoreSn)) {
            value.brandStoreSn = f.paramBrandStoreSn;
        } else if (!TextUtils.isEmpty(selectRecommendBrandSn)) {
            value.brandStoreSn = selectRecommendBrandSn;
        } else {
            value.brandStoreSn = f.selectedBrandSns.isEmpty() ? null : TextUtils.join(",", f.selectedBrandSns);
        }

        return value;
    }

    /**
     * Returns the startup configuration's price tags as typed PriceTag objects, matched by JSON
     * field names. A null or empty source list, or any exception while reading or converting,
     * yields a new empty list.
     */
    private List<PmsGoodCategoryResponse.PriceTag> loadGlobalPriceTagList() {

        try {
            List list = StartUpInfoConfiguration.getInstance().getPriceTagList();

            if (list != null && !list.isEmpty()) {
                // convert the startup price tags into the PMS price tag model via JSON
                String json = new Gson().toJson(list);

                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would otherwise lose, so Gson builds PriceTag objects rather than maps.
                Type listType = new TypeToken<List<PmsGoodCategoryResponse.PriceTag>>() {
                }.getType();
                return new Gson().fromJson(json, listType);
            }
        } catch (Exception e) {
        }

        return new ArrayList<>();
    }

    /**
     * Maps 0 to 1, 1 to -1, and anything else, including -1, back to 0, so repeated calls starting
     * from 0 give 1, -1, 0, 1.
     */
    public int nextSortState(int sortState) {
        switch (sortState) {
            case 0:
                return 1;
            case 1:
                return -1;
            default:
                return 0;
        }
    }

}
