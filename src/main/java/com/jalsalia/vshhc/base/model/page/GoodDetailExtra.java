/*
 * A page extra for opening goods detail, holding flags, ids, a share model, a category property
 * and a goods list. It has no logic.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.cp.CategoryProperty;

public class GoodDetailExtra extends BaseExtra {
    // 是否通知商品列表页回来立即刷新
    public boolean fromGood;
    public boolean isGift;
    public String goodsRank;
    public String originPageName;
    public ShareUrlModel shareUrlModel;
    public CategoryProperty categoryProperty;
    /**
     * pageFrom defaults to 0 when it is not set. Like every boolean here, makeUp defaults to
     * false.
     */
    public int pageFrom ;
    public GoodList goodList;
    public boolean fromHasStockPush;
    public String brandId;
    public String adId;
    public String pageCpSuffix;

    // 标识是否从补货页(限时购页)进详情，人为最低价促销
    public boolean makeUp;
}
