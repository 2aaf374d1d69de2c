package com.jalsalia.vshhc.sdk.order.model;

import com.synerel.sdk.api.BaseResult;

/**
 * 物流公司table
 */
public class GetLogisticsListResult extends BaseResult<Carriers>{

}
