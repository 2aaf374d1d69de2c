/*
 * Analysis response: the matched warehouse, the province, city and area codes, and the town-level
 * items.
 */
package com.synerel.sdk.warehouse.modle;

import com.synerel.sdk.address.model.entity.AreaLevelItem;

import java.util.ArrayList;

public class AnalyzeAddressResult {
    public String warehouse;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public ArrayList<AreaLevelItem> townInfos;
}
