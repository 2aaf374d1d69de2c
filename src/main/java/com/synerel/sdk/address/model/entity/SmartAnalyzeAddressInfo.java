/*
 * Receives the result of parsing a pasted address: the recipient name, the mobile number and the
 * parsed region and detail fields.
 */
package com.synerel.sdk.address.model.entity;

/**
 * 粘贴地址解析结果
 */
public class SmartAnalyzeAddressInfo {
    public String name;

    public AddressInfo addressInfo;

    public String mobile;


    /**
     * Non-static inner class that shadows the entity AddressInfo within this file. Creating one
     * needs an enclosing SmartAnalyzeAddressInfo instance.
     */
    public class AddressInfo {

        public String areaName;

        public String cityCode;

        public String townName;

        public String addressDetail;

        public String cityName;

        public String townCode;
        public String warehouse;

        public String areaCode;

        public String provinceName;

        /**
         * Boxed, so an absent postcode stays null instead of 0.
         */
        public Integer postCode;

        public String provinceCode;

        public String fourAddressIsBlank;
    }


}
