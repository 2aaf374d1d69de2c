/*
 * A page extra carrying a V2Goods with its ids. pageFrom defaults to 0 and makeUp to false.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.V2Goods;

public class V2GoodDetailExtra extends BaseExtra {
    public V2Goods goods;
    public int pageFrom ;
    public String goodsId;
    public String sizeId;
    public String adId;
    // 标识是否从补货页(限时购页)进详情，人为最低价促销
    public boolean makeUp;
}
