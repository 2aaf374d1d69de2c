package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

// 创建售后单

public class ReturnCreateParam extends NewApiParam {
	
	/**
	 * goodsList below is a String, so items of this type must be serialized into it by the caller.
	 */
	public static class ReturnGoodsList {
	
		// 商品SKU
		public String sizeId;
		
		// 退货数量
		public int goodsNum;

	    public int returnReasonId;
	}

    //订单SN
    public String orderSn;

    //退货方式:
    //5：快递
    //12：上门取件
    public int goodsBackWay;

    //退货商品列表
    public String goodsList;

    //地址ID(可不填)
    public String addressId;

    //预约退货日期
    //格式：2008-08-08 12:00:00
    //退货方式为上门取件goods_back_way=12时此字段为必填项
    public String returnsVisitTime;

    //预约退货时间
    public String returnsVisitHour;
}
