/*
 * Plain holder of three public strings for the user's invoice defaults and id.
 */
package com.synerel.sdk.checkout.model;

public class UserInfo {

    // 设置默认发票抬头
    public String invoiceTitle;
    public String invoiceCode;
    public String miniOpenId;
}
