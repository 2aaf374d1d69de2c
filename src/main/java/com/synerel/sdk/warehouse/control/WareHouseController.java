package com.synerel.sdk.warehouse.control;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.warehouse.modle.AnalyzeAddressParam;

public class WareHouseController {
    /**
     * 根据省市区名分析地址数据
     */
    public void analyzeAddress(final String provinceName, final String cityName, String blockName, VipAPICallback callback) {
        AnalyzeAddressParam param = new AnalyzeAddressParam();
        param.provinceName = provinceName;
        param.cityName = cityName;
        param.areaName = blockName;
        WareHouseManager manager = WareHouseCreator.getWareHouseManager();
        manager.analyzeAddress(param, callback);
    }
}
