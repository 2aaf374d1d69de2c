/*
 * Holds two mutable static flags that are shared process-wide.
 */
package com.synerel.sdk.order;

public class OrderConfig {
    /**
     * 在订单列表显示取消按钮，默认为true。
     */
    public static boolean sShowCancelBtnInList = true;
    public static boolean sEnableDelete = true;

}
