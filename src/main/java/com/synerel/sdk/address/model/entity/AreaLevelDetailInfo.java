/*
 * Carries the detail for the last area level, such as a region or street, with its flags, carrier
 * and shipping data. It is Serializable so it can travel inside AreaLevelInfo.
 */
package com.synerel.sdk.address.model.entity;

import java.io.Serializable;

/**
 * 最后一级区域信息
 */
public class AreaLevelDetailInfo implements Serializable {
    public String code; // 编码(大区或者街道)
    public String name;
    public String isPos;
    public String fullName;
    public String isApp;
    public String isDirectly;
    public String isBig;
    public String bigMoney;
    public String isService;
    public String warehouse;
    public String addrType;
    public String delivery; // 是否可以自提
    public String areaType;
    public String parentCode; // 父级code
    public String addTime;
    public String countryCode;
    public String countryShortCode;
    public String postage;//运费
    public String isEms;//是否支持Ems
    public String isCod;//是否支持货到付款
    public String carrierName;//物流商
    public String postCode;// 邮编
    public String moreCarrier;
    public String codFee;// 货到付款手续费
    public String isSupportAirEmbargo;
    public String hasChildren; // 含有下级
    /**
     * The only numeric field; every other value here, flags and amounts included, is held as a
     * string.
     */
    public int validateStatus; 

}
