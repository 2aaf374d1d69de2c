/*
 * A serializable entry with cate3Id, cate3Name and a single goodsIds string, usable as a quick
 * list item model. DefaultCate3Id is a fixed id constant.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;

public class RecommendCategoryModel implements Serializable , QuickItemModel.ItemModel {
    public static final String DefaultCate3Id  = "HHC_DEFAULT_RECOMMEND_CATEGORY_ID";
    public String cate3Id;
    public String cate3Name;
    public String goodsIds;
}
