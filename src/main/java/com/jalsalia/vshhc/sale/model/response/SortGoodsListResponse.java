/*
 * Adds a private list of goods id holders, exposed only as plain id strings.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.ArrayList;
import java.util.List;

public class SortGoodsListResponse extends V2GoodsListResponse {

    private List<GoodsIdList> goodsIdList;

    //商品id数据
    public List<String> getGoodsIdList(){
        // The list is built fresh on each call and is never null: a null field yields an empty
        // list, and null goodsId values are skipped.
        ArrayList<String> goodsIdListNew = new ArrayList<String>();
        if (goodsIdList!= null){
            for(GoodsIdList goodsIdItem: goodsIdList){
                if (goodsIdItem.goodsId != null){
                    goodsIdListNew.add(goodsIdItem.goodsId);
                }
            }
        }
        return  goodsIdListNew;

    }

    public class GoodsIdList{
        public String goodsId ;
    }
}
