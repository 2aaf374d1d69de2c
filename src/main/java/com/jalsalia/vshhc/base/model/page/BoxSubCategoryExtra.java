/*
 * Holds public fields, on top of BaseExtra, for selected sizes, a category list model, a stock
 * flag and a category name.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.List;

public class BoxSubCategoryExtra extends BaseExtra {
    public List<V2CategorySize> selectedSizes;  // 玩法选中的尺寸
    public CategoryListModel categoryListModel;
    public boolean hasStock;
    public String categoryOneName;
}
