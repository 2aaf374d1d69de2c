/*
 * Cache bean holding three public strings for a submitted checkout: a product image, the amount
 * saved and a share URL.
 */
package com.jalsalia.vshhc.sdk.cart.model.cachebean;

import com.jalsalia.vshhc.base.model.CacheBean;

public class CheckoutCachebean extends CacheBean {
    /**
     * 提交的商品图片
     */
    public String image;
    /**
     * 提交订单省下的钱
     */
    public String savingGoodsTotal;
    /**
     * 商品分享地址
     */
    public String shareUrl;

}
