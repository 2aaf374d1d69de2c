/*
 * Keeps at most one ISDKAdapterCreator per module in a static SparseArray keyed by the int module
 * constants. Each module has a set/get pair over that one array. A later set for the same module
 * replaces the earlier creator. A get for a module never set returns null, so callers must supply
 * their own default. The pay and cart pairs go through the private helpers, while the other pairs
 * touch the array directly; both paths use the same key and the same array, so the effect is
 * identical.
 */
package com.synerel.sdk.custom;

import android.util.SparseArray;

/**
 *
 * 通过工厂模式管理 Adapter 创建.
 * 自定义添加的Adapter: 让开发者能把他们的样式定义 Adapter,并添加到工厂中进行管理.
 * 按模块保存, 未设置时返回 null.
 */
public class SDKAdapterFactory {

    // session - 专用模块
    private static final int MODULE_TYPE_SESSION = 2;
    // 支付模块
    private static final int MODULE_TYPE_PAY     = 3;
    // 仓库模块
    private static final int MODULE_TYPE_WAREHOUSE = 4;
    /**
     * Key for the setAcsServiceAdapterCreator/getAcsServiceAdapterCreator pair; every key must
     * differ, or two modules would overwrite each other's creator.
     */
    private static final int MODULE_TYPE_ACSSERVICE = 5;
    //分类
    private static final int MODULE_TYPE_CATEGORY = 6;
    // 品牌
    private static final int MODULE_TYPE_BRAND = 7;
    // 积分
    private static final int MODULE_TYPE_POINT = 8;
    // cart
    private static final int MODULE_TYPE_CART = 1;

    /**
     * Shared by all modules; the integer keys are the MODULE_TYPE constants, which need not be
     * contiguous for a SparseArray.
     */
    private static SparseArray<ISDKAdapterCreator> adapterCreatorSparseArray = new SparseArray<>();

    /**
     * SparseArray.get returns null for a key that was never put, which gives the documented null
     * when nothing is set.
     */
    private static ISDKAdapterCreator getCustomAdapterCreator(int moduleType) {
        return adapterCreatorSparseArray.get(moduleType);
    }

    private static void setCustomAdapterCreator(int moduleType, ISDKAdapterCreator creator) {
        // Putting a key again overwrites the old creator; putting null stores null, so the next
        // get also returns null.
        adapterCreatorSparseArray.put(moduleType, creator);
    }

    /**
     * 获取自定义的支付模块创建工厂
     * @return  工厂，如果没有返回null
     */
    public static ISDKAdapterCreator getPayCustomAdapterCreator() {
        return getCustomAdapterCreator(MODULE_TYPE_PAY);
    }

    /**
     * For example, setting creator A and then creator B leaves only B, and
     * getPayCustomAdapterCreator returns B.
     */
    public static void setPayCustomAdapterCreator(ISDKAdapterCreator creator) {
        setCustomAdapterCreator(MODULE_TYPE_PAY, creator);
    }

    /**
     * 设置购物车自定义的工厂
     */
    public static void setCartCustomAdapterCreator(ISDKAdapterCreator creator) {
        setCustomAdapterCreator(MODULE_TYPE_CART, creator);
    }

    public static ISDKAdapterCreator getCartCustomAdapterCreator() {
        return getCustomAdapterCreator(MODULE_TYPE_CART);
    }

    /**
     * Direct array access with the warehouse key; the result is the same as going through
     * getCustomAdapterCreator.
     */
    public static ISDKAdapterCreator getWareHouseAdapterCreator() {
        return adapterCreatorSparseArray.get(MODULE_TYPE_WAREHOUSE);
    }

    public static void setWareHouseAdapterCreator(ISDKAdapterCreator creator) {
        adapterCreatorSparseArray.put(MODULE_TYPE_WAREHOUSE, creator);
    }

    /**
     * Each remaining setter follows the same replace-on-repeat rule under its own key.
     */
    public static void setAcsServiceAdapterCreator(ISDKAdapterCreator creator) {
        adapterCreatorSparseArray.put(MODULE_TYPE_ACSSERVICE, creator);
    }

    public static ISDKAdapterCreator getAcsServiceAdapterCreator() {
        return adapterCreatorSparseArray.get(MODULE_TYPE_ACSSERVICE);
    }

    public static void setCategoryAdapterCreator(ISDKAdapterCreator creator) {
        adapterCreatorSparseArray.put(MODULE_TYPE_CATEGORY, creator);
    }

    public static ISDKAdapterCreator getCategoryAdapterCreator() {
        return adapterCreatorSparseArray.get(MODULE_TYPE_CATEGORY);
    }

    public static void setBrandAdapterCreator(ISDKAdapterCreator creator) {
        adapterCreatorSparseArray.put(MODULE_TYPE_BRAND, creator);
    }

    public static ISDKAdapterCreator getBrandAdapterCreator() {
        return adapterCreatorSparseArray.get(MODULE_TYPE_BRAND);
    }

    /**
     * 设置积分模块的样式
     */
    public static void setPointAdapterCreator(ISDKAdapterCreator creator) {
        adapterCreatorSparseArray.put(MODULE_TYPE_POINT, creator);
    }
    /**
     * Returns null until setPointAdapterCreator has stored a creator under the point key.
     */
    public static ISDKAdapterCreator getPointAdapterCreator() {
        return adapterCreatorSparseArray.get(MODULE_TYPE_POINT);
    }


}
