/*
 * Static entry point for VIP deduction features. enterBonus and enterPMS open screens through the
 * flow from VipPMSCreator; every other method forwards its arguments unchanged to the controller
 * from VipPMSCreator, looked up on each call. The class keeps no state, so a flow or controller
 * installed through VipPMSCreator's setters is used from the next call on. Coupon-level queries
 * here, such as isCurrentUsed, go to the VipPMS controller rather than to CouponController.
 */
package com.synerel.sdk.vippms;

import android.content.Context;

import com.synerel.sdk.vippms.control.callback.CheckFilterPMSCallback;
import com.synerel.sdk.vippms.control.callback.CheckUsablePMSCallback;
import com.synerel.sdk.vippms.control.callback.CheckUsablePMSCountCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.CouponItem;

/**
 * VIP 抵用金相关接口类，包含优惠券，奖励金等等
 * 
 */
public class VipPMS {
    /**
     * Private so the class is used only through its static methods.
     */
    private VipPMS() {
    }

    /**
     * 进入奖励金界面
     */
    public static void enterBonus(Context context) {
        // Navigation calls use the flow; the remaining methods use the controller.
        VipPMSCreator.getVipPMSFlow().enterBonus(context);
    }

    /**
     * 进入抵用金界面
     */
    public static void enterPMS(Context context) {
        VipPMSCreator.getVipPMSFlow().enterPMS(context);
    }

    /**
     * 进入选择使用抵用金界面
     *
     * @param selectParam
     *            选择抵用金的参数
     * @param callback
     */
    public static void enterSelectPMS(Context context, final UsablePMSParam selectParam, final SelectPMSCallback callback) {
        // CouponController.checkActivatedCouponForCart reads the selection parameter back from
        // this same controller through getSelectPMSParam, and treats a null parameter as a pass.
        VipPMSCreator.getVipPMSController().enterSelectPMS(context, selectParam, callback);
    }

    /**
     * 检查是否有可用抵用金
     *
     * @param param
     *            检查的参数
     * @param callback
     */
    public static void checkUsablePMS(Context context, UsablePMSParam param, CheckUsablePMSCallback callback) {
        VipPMSCreator.getVipPMSController().checkUsablePMS(context, param, callback);
    }

    /**
     * 检查可用抵用金的数量
     *
     * @param param
     *            检查的参数
     * @param callback
     */
    public static void checkUsablePMSCount(Context context, UsablePMSParam param, CheckUsablePMSCountCallback callback) {
        VipPMSCreator.getVipPMSController().checkUsablePMSCount(context, param, callback);
    }

    /**
     * 校验是否可以使用
     * @param goodsSubTotal
     *            商品总金额
     * @return 返回对应的抵用金 是否可用
     */
    @Deprecated
    public static boolean canUse(double goodsSubTotal) {
        // Takes only a goods subtotal, with no coupon argument, unlike Coupon.canUse, which also
        // takes the coupon item.
        return VipPMSCreator.getVipPMSController().canUse(goodsSubTotal);
    }

    /**
     * 返回当前使用的选择抵用金信息
     */
    public static SelectPMSInfo getCurrentUsedSelectPMSInfo() {
        return VipPMSCreator.getVipPMSController().getCurrentUsedSelectPMSInfo();
    }

    /**
     * 静默取消使用抵用金
     */
    public static void cancelUseQuietly(Context context) {
        // The quiet and normal cancels are separate controller calls, and how each one differs is
        // decided in the controller.
        VipPMSCreator.getVipPMSController().cancelUseQuietly(context);
    }

    /**
     * 取消使用抵用金
     */
    public static void cancelUse(Context context) {
        VipPMSCreator.getVipPMSController().cancelUse(context);
    }

    public static void cancelUseCoupon(Context context, CouponItem coupon) {
        VipPMSCreator.getVipPMSController().cancelUseCoupon(context, coupon);
    }

    /**
     * Returns the boolean from the controller's quiet per-coupon cancel unchanged.
     */
    public static boolean cancelUseCouponQuietly(Context context, CouponItem coupon) {
        return VipPMSCreator.getVipPMSController().cancelUseCouponQuietly(context, coupon);
    }

    /**
     * 判断优惠券是否为当前使用的
     *
     * @param coupon 判断的优惠券
     * @return true - 是
     */
    public static boolean isCurrentUsed(CouponItem coupon) {
        return VipPMSCreator.getVipPMSController().isCurrentUsed(coupon);
    }

    /**
     * 检查当前使用的抵用金是否需要过滤
     */
    public static void checkMayFilterCurrentUsed(final Context context, final UsablePMSParam selectParam, final CheckFilterPMSCallback callback) {
        // selectParam and callback reach the controller exactly as given.
        VipPMSCreator.getVipPMSController().checkMayFilterCurrentUsed(context, selectParam, callback);
    }

}
