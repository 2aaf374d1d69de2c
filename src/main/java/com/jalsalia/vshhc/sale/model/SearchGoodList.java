/*
 * Serializable search result: total count, result type code, brand info, product rows and
 * promotion tags, with brand ids and store numbers each kept in one String.
 */
package com.jalsalia.vshhc.sale.model;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.jalsalia.vshhc.sale.model.response.BrandInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchGoodList implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total;
    public BrandInfoModel searchBrandInfo;
    public int searchType; //搜索结果类型(1. 品牌列表 2. 商品列表 3. 品牌与商品的复合列表)
    public ArrayList<GoodList> goodsDtoList ;
    public String brandIds;
    public String brandStoreSns;
    public ArrayList<PMSModel> activeTipList;//商品营销活动标签
}
