/*
 * Endpoint addresses: the area/warehouse lookup sits under WareHouseConfig.API_ROOT and address
 * analysis under BaseConfig.DOMAIN.
 */
package com.synerel.sdk.warehouse.control.api;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.warehouse.WareHouseConfig;

public class WareApi {
    /**
     * 获取地址对应的仓库
     */
    public static final String GET_AREA_WARE_HOUSE = WareHouseConfig.API_ROOT + "/common/area_warehouse/v1";

    /**
     * Analyze address
     */
    public static final String ANALYZE_ADDRESS = BaseConfig.DOMAIN + "/hhc/address/analyzeAddress";
}
