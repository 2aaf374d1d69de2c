/*
 * Holds one GoodListCacheBean, set once in the constructor, to be passed around as an event
 * payload.
 */
package com.jalsalia.vshhc.base.event;

import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;

public class SubmitCategoryEvent {

    public GoodListCacheBean goodListCacheBean;

    public SubmitCategoryEvent(GoodListCacheBean goodListCacheBean) {
        this.goodListCacheBean = goodListCacheBean;
    }
}
