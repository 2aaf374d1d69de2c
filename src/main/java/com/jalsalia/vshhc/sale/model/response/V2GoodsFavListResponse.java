/*
 * Holds favourite goods ids, a loaded-tips text and a total count. FavGoods is an inner non-static
 * class.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class V2GoodsFavListResponse {

    public List<FavGoods> list;
    public String loadedTips;
    public int totalCount;

    public class FavGoods {
        public String goodsId;  //商品Id
    }

}
