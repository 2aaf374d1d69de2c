/*
 * Serializable bundle of the filter screen's state: price range and tags, the category tree with
 * selected categories, selected sizes and attribute options, flags for which sections show, and
 * the list's context such as keyword, brand, category and tag ids and goods source. Selections sit
 * in LinkedHashMaps, so they iterate in the order chosen and putting an existing key again
 * replaces its value without adding an entry.
 */
package com.jalsalia.vshhc.sale.subcategory;

import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.SearchPropResponse;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The filter state handed to the filter screen (V2BoxCategoryActivity) and back to the list that opened it.
 * Selected categories and sizes are keyed by their ids.
 */
public class CategoryFilterValue implements Serializable {

    public String maxPrice;
    public String minPrice;
    public List<PmsGoodCategoryResponse.PriceTag> priceList;
    public PmsGoodCategoryResponse.PriceTag selectedPriceTag;

    public List<CategoryModel> categoryModels = new ArrayList<>();
    public LinkedHashMap<String, CategoryModel> selectedCategory = new LinkedHashMap<>();
    public LinkedHashMap<String, V2CategorySize> selectedSizes = new LinkedHashMap<>();

    public boolean enableCategory;
    public boolean enableSize;
    public boolean enableTopSection;

    public String adId;
    public String searchKeyword;
    public String brandStoreSn;
    public String cateIdOne;
    public String cateThreeId;
    public String tagSupplier;
    public String ptpTagId;
    public int tagPms;
    public int filterNoStock;
    public V2GoodsSource goodsSource;
    public V2GoodsBaseParam goodsBaseParam;
    public CategoryModel selectRecommendCategory;

    public List<SearchPropResponse.AttrItem> attrItems;
    /**
     * Each Long key maps to a set of Long option ids; the LinkedHashSet keeps their order and
     * drops repeats.
     */
    public LinkedHashMap<Long, LinkedHashSet<Long>> selectedAttrOptionMap = new LinkedHashMap<>();

    /**
     * Replaces rather than merges: the old selection is cleared first, and a null map leaves it
     * empty.
     */
    public void setSelectedCategory(Map<String, CategoryModel> map) {
        selectedCategory.clear();
        if (map != null) {
            selectedCategory.putAll(map);
        }
    }

    public void setSelectedSize(Map<String, V2CategorySize> map) {
        selectedSizes.clear();
        if (map != null) {
            selectedSizes.putAll(map);
        }
    }

    /**
     * Each size is keyed by its sizeId, so for [A (sizeId 5), B (sizeId 5)] only B remains, at the
     * place A was put.
     */
    public void setSelectedSize(List<V2CategorySize> sizes) {
        selectedSizes.clear();
        if (sizes != null) {
            for (V2CategorySize size : sizes) {
                selectedSizes.put(size.sizeId, size);
            }
        }
    }
}
