/*
 * Holds a list of CategoryModel entries and a list of PriceTag entries. Each PriceTag pairs an id
 * with a name, is serializable and works as a quick list item model.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.List;

public class PmsGoodCategoryResponse {
    public List<CategoryModel> cateList;
    public List<PriceTag> priceList;

    public static class PriceTag implements Serializable , QuickItemModel.ItemModel {
        public String priceTagId;
        public String priceTagName;
    }
}
