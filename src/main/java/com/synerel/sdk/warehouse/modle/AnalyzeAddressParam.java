/*
 * Request fields for address analysis, filled by WareHouseController.analyzeAddress.
 */
package com.synerel.sdk.warehouse.modle;

import com.synerel.sdk.api.BaseParam;

/**
 * 分析地址的参数
 */
public class AnalyzeAddressParam extends BaseParam {
    public String provinceName;
    public String cityName;
    public String areaName;
}
