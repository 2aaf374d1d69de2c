/*
 * Request parameters for fetching an order list by POST, filtered by status, payment, order type,
 * date, keyword or order SN list. Paging defaults to the order list page size constant.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.order.OrderConstants;

public class GetOrderPostParam extends NewApiParam {

    public String statusList;

    public String statusNotIn;

    public String payType;

    public String payStatus;

//    订单类型：
//    取值1：普通商品订单（默认）
//    取值32：特卖秒杀单
//    取值256：机票单
//    取值512：酒店单
    public String orderTypeList;

    public String date;

    public String queryKey;

    public String ordersnList;

    public int page;

    /**
     * 获取页码
     */
    public int pageNum;

    /**
     * 返回条数，每页条数
     */
    public int pageSize = OrderConstants.ORDER_LIST_PAGE;
}
