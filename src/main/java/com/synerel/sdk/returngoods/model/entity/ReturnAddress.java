/*
 * Holds the address and contact data for sending goods back, plus the chosen return method as an
 * int and a fetch-time string. All fields are public and unchecked, so any string may be null.
 */
package com.synerel.sdk.returngoods.model.entity;

/**
 * 
 * 退货退款_退货地址
 */
public class ReturnAddress {

    // 省份城市
    public String city;
    // 收货人
    public String consignee;
    // 地址
    public String address;
    // 邮编
    public String postCode;
    // 手机号码
    public String telephone;
    // 电子邮箱
    public String email;
    // 备用手机号码
    public String phone;

    public String returnAddress;

    public String returnsBuyer;

    public int returnWay;

    public String returnFetchTime;

    /**
     * Prints only six fields: city, consignee, address, postCode, telephone and email. phone,
     * returnAddress, returnsBuyer, returnWay and returnFetchTime are left out, so objects
     * differing only in those print the same.
     */
    @Override public String toString() {
        return "ReturnAddress{" + "city='" + city + '\'' + ", consignee='" + consignee + '\'' + ", address='"
                + address + '\'' + ", postCode='" + postCode + '\'' + ", telephone='" + telephone + '\'' + ", email='"
                + email + '\'' + '}';
    }
}
