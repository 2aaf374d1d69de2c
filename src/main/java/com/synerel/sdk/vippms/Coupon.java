/*
 * Static facade for coupon features. Every method forwards to the controller returned by
 * CouponCreator.getCouponController() at call time, so a controller installed with
 * CouponCreator.setCouponController takes effect on the next call. The class holds no state of its
 * own: lists, the current selection and network requests are handled by that controller and its
 * CouponManager.
 */
package com.synerel.sdk.vippms;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.vippms.control.callback.CheckUsableCouponCallback;
import com.synerel.sdk.vippms.control.callback.UsableCouponParam;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.request.GetHaitaoCouponParam;

import java.util.List;

/**
 * 提供与抵用券相关的功能
 * 
 */
public class Coupon {
    /**
     * Private so the class is used only through its static methods.
     */
    private Coupon() {}

    /**
     * 返回抵用券列表
     */
    public static List<CouponItem> getCouponList() {
        return CouponCreator.getCouponController().getCouponList();
    }

    /**
     * 返回可用抵用券列表
     */
    public static List<CouponItem> getUseableCouponList() {
        return CouponCreator.getCouponController().getUseableCouponList();
    }

    /**
     * 返回不可用抵用券列表
     */
    public static List<CouponItem> getUselessCouponList() {
        return CouponCreator.getCouponController().getUselessCouponList();
    }

    /**
     * 要确保决策参数正确
     * 
     * @param subTotalAmount
     *            购物车商品总金额
     * @return 返回对应的抵用券是否可用
     */
    public static boolean canUse(CouponItem item, double subTotalAmount) {
        return CouponCreator.getCouponController().canUse(item, subTotalAmount);
    }

    /**
     * 选择优惠券
     * 
     * @param item
     *            需要使用的优惠券
     */
    public static void useCoupon(Context context, CouponItem item) {
        // The controller broadcasts COUPON_USE_STATE_CHANGED only when the manager's useCoupon
        // returns true.
        CouponCreator.getCouponController().useCoupon(context, item);
    }

    /**
     * 获取当前已选择的优惠券
     */
    public static CouponItem getCurrentUsedCoupon() {
        return CouponCreator.getCouponController().getCurrentUsedCoupon();
    }

    /**
     * 取消使用优惠券
     */
    public static void cancelUse(Context context) {
        // As with useCoupon, COUPON_USE_STATE_CHANGED is broadcast only when the manager's
        // cancelUse returns true.
        CouponCreator.getCouponController().cancelUse(context);
    }

    /**
     * 判断优惠券是否在使用
     */
    public static boolean isUsed(CouponItem item) {
        return CouponCreator.getCouponController().isUsed(item);
    }

    /**
     * 检查是否有可用的优惠券
     * 
     * @param param
     *            参数中包含专场id
     * @param callback
     *            回调参数中是否有可用优惠券，或者携带可用优惠券列表
     */
    public static void checkUsableCoupon(Context context, UsableCouponParam param, CheckUsableCouponCallback callback) {
        // param must be non-null because its supplierId is read before the request; the callback
        // gets (true, usable list) only when usable coupons come back, and (false, null) for an
        // empty result or any failure.
        CouponCreator.getCouponController().checkUsableCoupon(context, param, callback);
    }

    /**
     * 获取优惠券列表
     */
    public static void requestCouponList(Context context, VipAPICallback callback) {
        // The controller fills the token and secret from the session user and the warehouse from
        // the cart, then on success calls back before broadcasting COUPON_LIST_REFRESH.
        CouponCreator.getCouponController().requestCouponList(context, callback);
    }

    /**
     * 获取每个品牌可用的优惠券列表
     */
    public static void requestUsableCoupon(Context context, String supplierId, VipAPICallback callback) {
        CouponCreator.getCouponController().requestUsableCoupon(context, supplierId, callback);
    }

    /**
     * 获取每个品牌可用的优惠券列表
     */
    public static void requestUsableCouponV2(Context context, String supplierId, VipAPICallback callback) {
        CouponCreator.getCouponController().requestUsableCouponV2(context, supplierId, callback);
    }

    /**
     * 激活兑换券
     */
    public static void requestActivateCoupon(Context context, String couponSn, VipAPICallback callback) {
        CouponCreator.getCouponController().requestActivateCoupon(context, couponSn, callback);
    }

    /**
     * 重置优惠券相关
     */
    public static void resetCoupon() {
        // COUPON_LIST_REFRESH is broadcast after every reset.
        CouponCreator.getCouponController().resetCoupon();
    }
    
    /**
     * 获取用户的优惠券列表
     *
     */
    public static void requestCouponList(GetHaitaoCouponParam param, VipAPICallback callback) {
        // Unlike the Context overload, the caller's param is sent as given, with no session or
        // warehouse fields filled in.
        CouponCreator.getCouponController().requestCouponList(param, callback);
    }
}
