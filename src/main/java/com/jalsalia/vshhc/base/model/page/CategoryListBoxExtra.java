/*
 * Page extra that carries a cached goods category list along with the base extra data.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;

public class CategoryListBoxExtra extends BaseExtra {
    public GoodCategoryListCacheBean goodCategoryListCacheBean;
}
