package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * goodsBackWay defaults to 0, which is neither 5 nor 12, so it must be set. A pick-up (12) also
 * needs both visit fields.
 */
public class ReturnUpdateParam extends NewApiParam {

    /**
     * 地址ID
     * 不填则创建单据时默认的地址id
     */
    public String addressId;

    /**
     * 订单SN
     */
    public String orderSn;

    /**
     * 退货单ID
     */
    public String returnId;

    /**
     * 退货方式
     * 5：快递
     * 12：上门取件
     */
    public int goodsBackWay;

    /**
     * 预约退货日期
     * 退货方式为上门取件goods_back_way=12时必填
     * 格式：2008-08-08
     */
    public String returnsVisitTime;
	
	/**
     * 预约退货时间
     * 退货方式为上门取件goods_back_way=12时必填
     * 格式：09:00-12:00
     */
    public String returnsVisitHour;
}
