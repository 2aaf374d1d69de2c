/*
 * Callbacks telling the caller how an add-to-cart confirmation ended.
 */
package com.synerel.sdk.cart.control;

import com.synerel.sdk.api.VipAPIStatus;

public interface ConfirmAddToCardCallback {
    void onAddToCartSuccess(Object result);

    void onCanceled(VipAPIStatus status);
}
