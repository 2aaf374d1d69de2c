package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取加购验证码参数
 */
public class GetAddToCartCaptchaParam extends VipBaseSecretParam {
}
