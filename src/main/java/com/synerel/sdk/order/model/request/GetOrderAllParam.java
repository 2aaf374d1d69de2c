/*
 * Paging and filter fields for the order-list request; the page size defaults to
 * OrderConstants.ORDER_LIST_PAGE.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.order.OrderConstants;

/**
 * 订单首页请求参数
 *
 */
public class GetOrderAllParam extends VipBaseSecretParam{

    /**
     * Page index to fetch; it stays at Java's default of zero unless set.
     */
    public int page;
    public int pageSize = OrderConstants.ORDER_LIST_PAGE;

    /**
     * 搜索关键字，仅在搜索时使用
     */
    public String queryKey;

    /** 订单类型 */
    public String orderTypeList;
    /** 订单状态 */
    public String statusList;
    /** 订单状态(不含) */
    public String statusNotIn;
    /** 支付类型 */
    public String payType;
    /** 支付状态 */
    public String payStatus;
    public String ordersnList;

    public String date;
}
