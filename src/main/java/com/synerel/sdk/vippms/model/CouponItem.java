/*
 * Describes one coupon as sent by the server, with string status, amount and threshold fields plus
 * client-side flags. Helpers read the status codes and compare a goods total with the use
 * threshold. They also default an empty amount or threshold to "0", join brand IDs with commas,
 * and decide whether the coupon can join a combined order. Two items are equal when couponSn,
 * pmsCouponType, couponType and useLimit all match, and hashCode hashes the same four fields, so
 * equal items behave the same in sets and maps.
 */
package com.synerel.sdk.vippms.model;

import android.text.TextUtils;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CouponItem {
    public String couponName; //优惠券名称
    public String couponType; //优惠券类型
    public String couponTypeName; //优惠券类型名称
    public String endTime;     //失效结束时间
    public String couponSn; //券号
    public String couponFav; //金额
    public String couponFavDesc; //金额描述
    public String status; // 券的状态 2已使用 4已过期
    public String statusDesc;
    public String beginTime;
    public long betweenDays;
    public String brandId;
    public ArrayList<String> brands; //码包

    public String useLimit;//使用门槛金额
    public String couponField;//使用范围类型，3为单品券
    public String couponFieldName;//使用范围

    public boolean usable;// 可使用
    public boolean infoExpanding;

    public boolean showCustemerGuide;
    public String couponId;

    public int saleMode;            // 售卖模式
    public int advanceTicket;       // 1=预约出票

    public boolean isUsable() {
        return usable;
    }

    public boolean isUsedStatus() {
        return "2".equals(status);
    }

    public boolean isExpiredStatus() {
        return "4".equals(status);
    }

    /**
     * isVips compares brandId with this shared static value, so a change to it affects every item.
     */
    public static String VIPS_BRAND_ID = "0";

    /**
     * 判断当前商品价格是是否达到满减门槛
     */
    public boolean reachMinMoney(double goodsTotal) {
        // Example: with useLimit "100", a goods total of 99.5 fails and 100 passes, because the
        // check is greater-or-equal.
        return goodsTotal >= NumberUtils.getDouble(this.useLimit);
    }

    public String getCouponFav() {
        return TextUtils.isEmpty(couponFav) ? "0" : couponFav;
    }

    public String getUseLimit() {
        return TextUtils.isEmpty(useLimit) ? "0" : useLimit;
    }

    /**
     * Returns null for a null or empty list; otherwise ["12","34"] becomes "12,34", since a comma
     * is added before every entry after the first.
     */
    public String getBrands() {
        if (brands != null && brands.size() > 0) {
            StringBuffer brandList = new StringBuffer();

            for (String id : brands) {
                if (brandList.length() > 0) {
                    brandList.append(",");
                }
                brandList.append(id);
            }
            return brandList.toString();
        }

        return null;
    }

    public boolean isVips() {
        return VIPS_BRAND_ID.equals(this.brandId);
    }

    /**
     * 是否可以进合并购
     */
    public boolean canComplexOrder() {
        // Requires the usable flag, saleMode 1 or 2, and advanceTicket other than 1; for example,
        // saleMode 3 or an advanceTicket of 1 rules the coupon out.
        return isUsable() && (saleMode == 1 || saleMode == 2) && advanceTicket != 1;
    }

    /**
     * 如果对应的优惠券的couponSn、pmsCouponType、couponType、useLimit相同即认为是同一项
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CouponItem)) {
            return false;
        }

        CouponItem right = (CouponItem) o;

        return ObjectUtils.equals(this.couponSn, right.couponSn)
                && ObjectUtils.equals(this.pmsCouponType, right.pmsCouponType)
                && ObjectUtils.equals(this.couponType, right.couponType)
                && ObjectUtils.equals(this.useLimit, right.useLimit);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{couponSn, pmsCouponType, couponType, useLimit});
    }

    public String pmsCouponType; //couponType的类型
}
