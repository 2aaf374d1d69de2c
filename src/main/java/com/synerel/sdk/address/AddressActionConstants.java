/*
 * Action names for address-module pages; the refresh action is prefixed with this class's fully
 * qualified name.
 */
package com.synerel.sdk.address;

/**
 * 页面Action常量
 */
public class AddressActionConstants {
    private static final String PREFIX = AddressActionConstants.class.getName() + ".";
    /** 地址列表刷新 */
    public static final String ADDRESS_LIST_REFRESH = PREFIX + "ADDRESS_LIST_REFRESH";
    /** 请求返回选择结果 */
    public static final String ADDRESS_RETURN_PACKAGE_SELECTED = "address_return_package_selected";
}
