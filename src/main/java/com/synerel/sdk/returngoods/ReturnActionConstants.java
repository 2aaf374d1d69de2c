/*
 * Defines local broadcast action strings for return events, each built from this class's fully
 * qualified name plus a dot.
 */
package com.synerel.sdk.returngoods;

/**
 * 退货相关Broadcast Action常量
 */
public class ReturnActionConstants {

    private static final String PREFIX = ReturnActionConstants.class.getName() + ".";

    /** 退货数据改变 */
    public static final String RETURN_DATA_CHANGED = PREFIX + "return_data_changed";

    /**
     * 提交退货申请成功
     */
    public static final String RETURN_COMMIT = PREFIX + "RETURN_COMMIT";
}
