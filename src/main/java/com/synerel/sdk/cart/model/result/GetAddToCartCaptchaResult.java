package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.cart.model.entity.cart.AddToCartCaptcha;

/**
 * 获取添加购物车验证码结果
 *
 */
public class GetAddToCartCaptchaResult extends BaseResult<AddToCartCaptcha> {
}
