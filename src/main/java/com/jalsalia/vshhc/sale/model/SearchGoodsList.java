/*
 * Serializable result of a goods search. It holds the total count, the matched brand IDs and store
 * sns, brand info, the search type, the goods list and active tips.
 */
package com.jalsalia.vshhc.sale.model;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.jalsalia.vshhc.sale.model.response.BrandInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchGoodsList implements Serializable {
    private static final long serialVersionUID = 1L;

    public int total;
    public String brandIds;
    public String brandStoreSns;
    public BrandInfoModel searchBrandInfo;
    public int searchType;
    public ArrayList<GoodsList> goodsDtoList;
    public ArrayList<PMSModel> activeTipList;
}
