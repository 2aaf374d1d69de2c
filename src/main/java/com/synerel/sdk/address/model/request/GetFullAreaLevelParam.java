/*
 * Request parameter for the full area hierarchy under a given country code and area code.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 地址级别-全部的地址分级
 */
public class GetFullAreaLevelParam extends NewApiParam {

    public String countryCode; // 地址级别：分级编码
    public String areaCode;    // 区域地址编码
    private int showSAR ; // 是否有二级行政区
}
