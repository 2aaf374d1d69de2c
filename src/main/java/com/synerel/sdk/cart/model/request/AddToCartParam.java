/*
 * Add-to-cart request parameters, plus the captcha answer and its uuid.
 */
package com.synerel.sdk.cart.model.request;

import android.text.TextUtils;

/**
 * 加入购物车参数（带加购验证码）
 */
public class AddToCartParam extends V2AddToCartParam {
	// 验证码
	public String captcha;
	// 验证码 uuid
	public String uuid;

	/**
	 * Both must be non-empty; either one alone counts as no captcha.
	 */
	public boolean hasCaptcha() {
		return !TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(uuid);
	}
}
