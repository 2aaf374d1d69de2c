/*
 * Request parameter for first- and second-level area lists, selected by country code and area
 * code.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 获取一、二级地址列表
 */
public class GetAreaListParam extends NewApiParam {

    public String countryCode;
    public String areaCode;
    private int showSAR ; // 是否有二级行政区
}
