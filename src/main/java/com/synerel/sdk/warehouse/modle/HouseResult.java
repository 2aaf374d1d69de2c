package com.synerel.sdk.warehouse.modle;

import java.io.Serializable;

/**
 * A province and the warehouse that delivers to it, as province.json and the area/warehouse list
 * give them.
 */
public class HouseResult implements Serializable {
    private String province_id;
    private String province_name;
    private String short_name;
    private String area_name;
    private String warehouse;

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getWarehouse() {
        return warehouse;
    }
}
