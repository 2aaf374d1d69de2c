/*
 * A page extra carrying one GoodListCacheBean, alongside the inherited mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;

public class BoxCategoryExtra extends BaseExtra {
    public GoodListCacheBean mGoodListCacheBean;
}
