package com.synerel.sdk.warehouse.modle;

/**
 * The delivery place the user chose and its warehouse, as WareHouseDataManager stores it.
 */
public class WarehouseSavedInfo {
    public String wareHouse;
    public String develiryAreaId;
    public String provinceId;
    public String lbsProvinceName;
    public String shortName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;
    public String streetId;
    public String streetName;
}
