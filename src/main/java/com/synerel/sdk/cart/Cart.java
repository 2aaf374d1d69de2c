/*
 * Static cart facade whose methods each fetch the current controller from CartCreator and pass
 * their arguments through unchanged. Because the lookup happens on every call, a controller
 * installed with CartCreator.setCartController is used by all later calls. Asynchronous operations
 * report their results through the VipAPICallback argument, and the getters return whatever the
 * controller holds at that moment.
 */
package com.synerel.sdk.cart;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.result.CartInfo;

import java.util.List;

/**
 * 购物车(兼容购物车提供得方法)
 */
public class Cart {

    /**
     * 进入购物车
     */

    public static void enterCart(Context context) {
        // The controller is looked up here rather than cached in this class.
        CartCreator.getCartController().enterCart(context);

    }

    /**
     * 购物车是否为空
     */

    public static boolean isCartEmpty() {
        return CartCreator.getCartController().isCartEmpty();
    }

    /**
     * CartInfo
     */

    public static CartInfo getCartInfo() {
        return CartCreator.getCartController().getCartInfo();
    }

    /**
     * CartDetail
     */
    public static CartDetail getCartDetail() {
        return CartCreator.getCartController().getCartDetail();
    }

    /**
     * cartId
     */
    public static String getCartId() {
        return CartCreator.getCartController().getCartId();
    }

    /**
     * userCartId
     */
    public static String getUserCartId() {
        return CartCreator.getCartController().getUserCartId();
    }

    /**
     * 商品列表
     */
    public static List<SupplierInfo> getSuppliers() {
        return CartCreator.getCartController().getSuppliers();
    }

    /**
     * 购物车剩余时间
     */

    public static long getRemainingTime() {
        return CartCreator.getCartController().getRemainingTime();
    }

    /**
     * 请求购物车商品数据
     */

    public static void requestCartProducts(Context content, VipAPICallback callback) {
        // The parameter named content is the Context passed straight to the controller.
        CartCreator.getCartController().requestCartProducts(content, callback);
    }

    /**
     * 加入购物车
     */
    public static void addToCart(Context context, String product_id, String size_id,
            VipAPICallback callback) {
        CartCreator.getCartController().addToCart(context, product_id, size_id, callback);
    }

    /**
     * 将未付款商品重新加入购物车
     *
     * @param order_id
     * @param order_goods_id
     */
    public static void addOrderGoodsToCart(String order_id, String order_goods_id,
            VipAPICallback callback) {
        // Unlike the other request methods, this one passes no Context to the controller.
        CartCreator.getCartController().addOrderGoodsToCart(order_id, order_goods_id, callback);
    }

    /**
     * 请求验证码 检测到风控后需要验证码，才能加入购物车
     */

    public static void requestCaptcha(Context mContext, VipAPICallback callback) {
        CartCreator.getCartController().requestCaptcha(mContext, callback);

    }

    /**
     * 移除购物车商品
     */
    public static void deleteProduct(Context context, String cart_detail_id, VipAPICallback callback) {
        // The item is identified by its cart detail id, not by the product id used when adding.
        CartCreator.getCartController().deleteProduct(context, cart_detail_id, callback);
    }

    /**
     * 请求延长购物车时间
     */
    public static void extendCartTime(Context mContext, VipAPICallback callback) {
        CartCreator.getCartController().extendCartTime(mContext, callback);
    }

    /**
     * 历史购买商品
     */
    public static List<IGoods> getHistoryGoods() {
        return CartCreator.getCartController().getHistoryGoods();
    }

    /**
     * 清空购物车
     */
    public static void clearCart() {
        // Returns nothing, so callers get no result from this call.
        CartCreator.getCartController().clearCart();
    }


}
