/*
 * Transport details of one return: carrier name, tracking number and a remark.
 */
package com.jalsalia.vshhc.sdk.order.model;

public class ReturnTransportDetail {
    /**
     * 返回物流名称
     */
    public String carriersName;

    /**
     * 返回物流号码
     */
    public String transportNo;

    /**
     * 备注
     */
    public String remark;
}
