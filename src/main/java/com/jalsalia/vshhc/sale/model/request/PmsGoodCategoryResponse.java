/*
 * Response body holding category and price-tag lists, despite sitting in the request package;
 * PmsGoodCategoryResult wraps it.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.io.Serializable;
import java.util.List;

public class PmsGoodCategoryResponse {

    public List<CategoryModel> cateList;
    public List<PriceTag> priceList;

    /**
     * PriceTag implements QuickItemModel.ItemModel so tags can be handed to code that takes that
     * type, and it is Serializable.
     */
    public static class PriceTag implements Serializable, QuickItemModel.ItemModel {
        public String priceTagId;
        public String priceTagName;
    }

}
