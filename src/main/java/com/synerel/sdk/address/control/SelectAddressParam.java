/*
 * Carries one public flag, needVerifyIdCard, into address selection, starting from
 * AddressConfig.defaultShowVerifyIdCard.
 */
package com.synerel.sdk.address.control;

import com.synerel.sdk.address.AddressConfig;

/**
 * 选取地址参数
 */
public class SelectAddressParam {
    /**选取地址后是否需要验证身份证*/
    public boolean needVerifyIdCard = AddressConfig.defaultShowVerifyIdCard;
    
    
    public SelectAddressParam(){}
    
    /**
     * The field initializer runs first; the argument then replaces that default.
     */
    public SelectAddressParam(boolean needVerifyIdCard){
        this.needVerifyIdCard = needVerifyIdCard;
    }
}
