/*
 * Holds a product list's sort and filter choices and writes them into a V2ProductListParam
 * request. Callers set the public fields directly. applyTo turns them into the param's fields,
 * joining multiple ids with commas and formatting attribute options with toAttrOptionString. The
 * two emptiness checks tell callers whether any narrowing filter is active.
 */
package com.jalsalia.vshhc.base.widget;

import android.text.TextUtils;

import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.SearchPropResponse;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class FilterState {

    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = -1;
    public static final int SORT_DEFAULT = 0;

    public int priceSort = SORT_DEFAULT; // 价格排序， -1倒序，1正序， 0默认
    public int discountSort = SORT_DEFAULT; // 折扣排序，-1倒序， 1正序，0默认
    public boolean saleSortSelected = false; // 销量排序
    public boolean filterNoStock = false; // 仅显示有货
    public boolean tagPms = false; // 显示特卖商品
    public String maxPrice = null; // 最高价
    public String minPrice = null; // 最低价
    public PmsGoodCategoryResponse.PriceTag selectedPriceTag = null;
    public List<PmsGoodCategoryResponse.PriceTag> priceList = new ArrayList<>();

    public LinkedHashMap<String, CategoryModel> selectedCategory = new LinkedHashMap<>(); // 三级目录
    public LinkedHashMap<String, V2CategorySize> selectedSizes = new LinkedHashMap<>(); // 尺寸
    public List<SearchPropResponse.AttrItem> attrItems;
    /**
     * Maps an attribute id to its chosen option ids; the insertion order at both levels sets the
     * order of the attribute string.
     */
    public LinkedHashMap<Long, LinkedHashSet<Long>> selectedAttrOptionMap = new LinkedHashMap<>();


    public List<String> selectedBrandSns = new ArrayList<>();
    public List<String> selectedBrandNames = new ArrayList<>();
    public Map<String, BrandListModel> selectBrandMap = new HashMap<>();
    public String paramBrandStoreSn = null;
    // 跳转页面带入品牌之后是否需要走记录埋点
    public boolean recordTotalEvent = true;

    /**
     * 是否选择了特卖频道筛选
     */
    public boolean isTagPmsChange = false;

    /**
     * Checks category, size, price and attribute choices, but not brands or sort; a map that holds
     * an attribute key with an empty option set still counts as non-empty.
     */
    public boolean isSubFilterEmpty() {
        return selectedCategory.isEmpty() && selectedSizes.isEmpty() && selectedPriceTag == null && TextUtils.isEmpty(maxPrice) && TextUtils.isEmpty(minPrice) && (selectedAttrOptionMap == null || selectedAttrOptionMap.isEmpty());
    }

    public boolean isFilterEmpty() {
        return isSubFilterEmpty() && !filterNoStock && !tagPms;
    }


    public void applyTo(V2ProductListParam param) {

        // Only one sort key is sent, chosen in a fixed priority: price, then discount, then sales.
        // For example, priceSort SORT_DESC with discountSort SORT_ASC yields price_d.
        if (priceSort == SORT_ASC) {
            param.sort = "price_a";
        } else if (priceSort == SORT_DESC) {
            param.sort = "price_d";
        } else if (discountSort == SORT_ASC) {
            param.sort = "agio_a";
        } else if (discountSort == SORT_DESC) {
            param.sort = "agio_d";
        } else if (saleSortSelected) {
            param.sort = "sale_d";
        } else {
            param.sort = null;
        }

        // A brand store sn passed in from outside overrides the brands picked in the filter.
        if (!TextUtils.isEmpty(paramBrandStoreSn)) {
            param.brandStoreSn = paramBrandStoreSn;
        } else {
            param.brandStoreSn = selectedBrandSns.isEmpty() ? null : TextUtils.join(",", selectedBrandSns);
        }

        // A price tag takes precedence over typed bounds, and the bounds are cleared so the
        // request never carries both.
        if (selectedPriceTag != null) {
            param.priceTagId = selectedPriceTag.priceTagId;
            param.priceStart = null;
            param.priceEnd = null;
        } else {
            param.priceTagId = null;
            param.priceStart = TextUtils.isEmpty(minPrice) ? null : minPrice;
            param.priceEnd = TextUtils.isEmpty(maxPrice) ? null : maxPrice;
        }

        if (selectedCategory.isEmpty()) {
            param.cateIdThree = null;
        } else {
            param.cateIdThree = TextUtils.join(",", selectedCategory.keySet());
            param.cateIdOne = null;
        }

        param.sizeIds = selectedSizes.isEmpty() ? null : TextUtils.join(",", selectedSizes.keySet());

        param.filterNoStock = filterNoStock ? 1 : 0;
        param.tagPms = tagPms ? 1 : 0;

        String attrString = toAttrOptionString(selectedAttrOptionMap);
        // A map whose option sets are all empty yields an empty string, which is sent as null.
        param.attrId2OptionIds = TextUtils.isEmpty(attrString) ? null : attrString;
    }

    /**
     * Flattens the map into attrId:optionId pairs joined by semicolons, e.g. {5=[7,9], 6=[2]}
     * gives 5:7;5:9;6:2.
     */
    public static String toAttrOptionString(Map<Long, LinkedHashSet<Long>> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (Map.Entry<Long, LinkedHashSet<Long>> entry : map.entrySet()) {
            for (Long optionId : entry.getValue()) {
                if (result.length() > 0) {
                    result.append(";");
                }
                result.append(entry.getKey()).append(":").append(optionId);
            }
        }
        return result.toString();
    }

}
