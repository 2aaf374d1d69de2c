/*
 * Holds the user-facing checkout actions. The three gotoCheckout overloads first run the session's
 * login, then open the checkout screen through the current CheckoutFlow only if the session
 * reports a logged-in user when the login callback fires; otherwise nothing happens. The request
 * methods either build amount parameters from cart, point and coupon state, or pass ready-made
 * parameters straight to the current CheckoutManager. The pay methods hand order creation to the
 * order module's controller, and results reach the caller through its VipAPICallback.
 */
package com.synerel.sdk.checkout.control;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.checkout.model.FastOrdersInfo;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.checkout.model.request.CheckoutBuyNowInfoParam;
import com.synerel.sdk.checkout.model.request.CheckoutHaitaoInfoParam;
import com.synerel.sdk.checkout.model.request.CheckoutWarehouseInfoParam;
import com.synerel.sdk.checkout.model.request.V2CheckoutInfoParam;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.request.CreateOrderParam;
import com.synerel.sdk.order.model.request.V2CreateOrderParam;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;

/**
 * 结算相关Controller
 */
public class CheckoutController
{
    public void gotoCheckout(final Context context)
    {
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback()
        {
            @Override
            public void callback(UserEntity userEntity)
            {
                // isLogin is re-checked here rather than trusting userEntity, so a login that ends
                // without a session opens nothing.
                if (InternalModuleRegister.getSession().isLogin())
                {
                    // The flow is looked up at callback time, so a flow set after this call began
                    // still takes effect.
                    CheckoutCreator.getCheckoutFlow().enterCheckout(context);
                }
            }
        });
    }

    /**
     * 跳转结算
     *
     * @param context
     * @param checkoutInfo
     */
    public void gotoCheckout(final Context context, final HaitaoGoodsInfo checkoutInfo)
    {
        // Same login gate as above, carrying the Haitao goods through to the checkout screen.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback()
        {
            @Override
            public void callback(UserEntity userEntity)
            {
                if (InternalModuleRegister.getSession().isLogin())
                {
                    CheckoutCreator.getCheckoutFlow().enterCheckout(context, checkoutInfo);
                }
            }
        });
    }

    /**
     * 快速下单的方式，商品详情的购买的流程
     *
     * @param context
     * @param checkoutInfo
     */
    public void gotoCheckout(final Context context, final FastOrdersInfo checkoutInfo)
    {
        // Buy-now from a goods detail page; identical gate, with FastOrdersInfo as the payload.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback()
        {
            @Override
            public void callback(UserEntity userEntity)
            {
                if (InternalModuleRegister.getSession().isLogin())
                {
                    CheckoutCreator.getCheckoutFlow().enterCheckout(context, checkoutInfo);
                }
            }
        });
    }

    /**
     * 结算
     *
     * @param callback
     */
    public void requestCheckoutInfo(Context context, String areaId, VipAPICallback callback)
    {
        // Builds the cart checkout amount request: warehouse and source come from CartSupport,
        // areaId is passed through unchanged, and the coupon fields come from the current PMS
        // selection.
        V2CheckoutInfoParam param = new V2CheckoutInfoParam();
        param.warehouse = CartSupport.getWarehouse(context);
        param.source = CartSupport.getSource();
        param.areaId = areaId;
        // 1 when points are enabled, else 0.
        param.vmoney = InternalModuleRegister.getPoint().isEnablePoint() ? 1 : 0;
        // Null when no coupon selection exists; then couponType, favourableId and brandCoupon all
        // stay null.
        SelectPMSInfo result = VipPMSCreator.getVipPMSController().getCurrentUsedSelectPMSInfo();
        param.couponType = result == null ? null : result.couponType;
        param.favourableId = result == null ? null : result.favourableId;
        param.brandCoupon = result == null ? null : result.brandCoupon;
        // Goes to the V2 endpoint; in debug mode the manager answers with sample amounts instead.
        CheckoutCreator.getCheckoutManager().requestCheckoutInfoV2(param, callback);
    }

    /**
     * 立即购买（海淘商品）的结算信息
     */
    public void requestCheckoutInfo(CheckoutHaitaoInfoParam param, VipAPICallback callback)
    {
        // Java picks the manager overload from the parameter's static type, so which endpoint is
        // hit depends on CheckoutHaitaoInfoParam's superclass.
        CheckoutCreator.getCheckoutManager().requestCheckoutInfo(param, callback);
    }

    /**
     * 立即购买的结算信息
     */
    public void requestBuyNowCheckoutInfo(CheckoutBuyNowInfoParam param, VipAPICallback callback)
    {
        // Same as above for buy-now parameters: the manager overload is chosen at compile time by
        // CheckoutBuyNowInfoParam's type.
        CheckoutCreator.getCheckoutManager().requestCheckoutInfo(param, callback);
    }

    /**
     * 是否支持跨仓
     *
     * @param param
     *            跨仓中下单所需的参数
     * @param callback
     */
    public void requestOrderWarehouseInfo(CheckoutWarehouseInfoParam param, VipAPICallback callback)
    {
        // The manager has no debug short-cut for this query; it always goes to the network.
        CheckoutCreator.getCheckoutManager().requestOrderWarehouseInfo(param, callback);
    }

    /**
     * 去支付
     *
     * @param createOrderParam
     * @param callback
     */
    public void gotoPay(Context context, CreateOrderParam createOrderParam, boolean isCross, VipAPICallback callback)
    {
        // Order creation is owned by the order module; isCross is forwarded unchanged.
        OrderCreator.getOrderController().createOrder(context, createOrderParam, isCross, callback);
    }

    /**
     * 2.0去支付
     *
     * @param createOrderParam
     * @param callback
     */
    public void gotoPayV2(Context context, V2CreateOrderParam createOrderParam, boolean isCross,
            VipAPICallback callback)
    {
        // V2 parameter variant of the above, routed to createOrderV2.
        OrderCreator.getOrderController().createOrderV2(context, createOrderParam, isCross, callback);
    }
}
