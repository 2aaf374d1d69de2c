/*
 * Lists the situations in which the delivery region is chosen or changed, each carrying a readable
 * Chinese description in a public field.
 */
package com.synerel.sdk.warehouse;

/**
 * 收货区域场景
 */
public enum WareHouseScene {
    INIT("首次安装"),
    USERCENTER("个人中心页用户选择收货区域"),
    STARTUP("startup接口检查到有变更，弹出界面用户选择收货区域"),
    CART_SWITCH("购物车页面，用户切换收货区域"),
    CART_ADDRESS_SWITCH("购物车页面，用户切换收货地址"),
    ORDER_SWITCH("创建订单时，收货区域与收货地址不匹配，用户点击查看变化");

    public String description;

    WareHouseScene(String description) {
        this.description = description;
    }
}
