/*
 * Cart flow contract: open the cart, or confirm an add-to-cart from an Intent and report the
 * outcome through a callback.
 */
package com.synerel.sdk.cart.control;

import android.content.Context;
import android.content.Intent;

public interface ICartFlow {
    /**
     * String keys for size extras.
     */
    public static final String EXTRA_SIZE_ID = "sizeId";
    public static final String EXTRA_SIZE_NUMBER = "sizeNum";

    /**
     * 购物车
     */
    void enterCart(Context context);

    /**
     * 使用购物车添加商品.
     * 
     * @param callback
     */
    void confirmAddToCart(Context context, Intent intent,
            ConfirmAddToCardCallback callback);
}
