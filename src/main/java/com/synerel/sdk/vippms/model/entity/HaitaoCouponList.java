/*
 * Serializable pair of usable and unusable coupon lists; both are null until set.
 */
package com.synerel.sdk.vippms.model.entity;

import com.synerel.sdk.vippms.model.CouponItem;

import java.io.Serializable;
import java.util.List;

/**
 * 国际站优惠券列表：可用与不可用分开返回
 */
public class HaitaoCouponList implements Serializable {

    public List<CouponItem> usableCouponList;

    public List<CouponItem> unusableCouponList;
}
