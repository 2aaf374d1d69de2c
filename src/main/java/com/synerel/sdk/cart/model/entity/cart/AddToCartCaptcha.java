/*
 * An add-to-cart captcha: its Base64 picture and the uuid returned with the answer.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.io.Serializable;

/**
 * 加购验证码：图片（Base64）及其 uuid
 */
public class AddToCartCaptcha implements Serializable {
    public String uuid;
    public String picString;
}
