package com.synerel.sdk.logistics.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.logistics.model.entity.Logistics;

import java.util.ArrayList;

/**
 * 物流信息接口返回：订单（及拆分包裹）的物流列表
 */
public class LogisticsResult extends BaseResult<ArrayList<Logistics>> {
}
