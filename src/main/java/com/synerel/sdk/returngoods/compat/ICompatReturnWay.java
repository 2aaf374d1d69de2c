package com.synerel.sdk.returngoods.compat;

/**
 * 退货方式与退货补偿的界面回调
 */
public interface ICompatReturnWay {

    /**
     * 退货方式是否可用
     *
     * @param way1 第一种退货方式（上门揽件）
     * @param way2 第二种退货方式（自行寄回）
     */
    void returnWayEnable(boolean way1, boolean way2);

    /**
     * 退货方式重新全部可用
     */
    default void returnWayEnable() {
        returnWayEnable(true, true);
    }

    /**
     * 退货预估返回的补偿金额，界面不展示时不用处理
     *
     * @param returnFee 补偿金额，预估失败时为null
     */
    default void recompensePoint(String returnFee) {
    }
}
