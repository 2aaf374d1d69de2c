/*
 * Carries one public flag, needVerifyIdCard, into address management, starting from
 * AddressConfig.defaultShowVerifyIdCard.
 */
package com.synerel.sdk.address.control;

import com.synerel.sdk.address.AddressConfig;

public class ManageAddressParam {
    /**选取地址后是否需要验证身份证*/
    public boolean needVerifyIdCard = AddressConfig.defaultShowVerifyIdCard;
    
    public ManageAddressParam(){}
    
    
    /**
     * The field initializer runs first; the argument then replaces that default.
     */
    public ManageAddressParam(boolean needVerifyIdCard){
        this.needVerifyIdCard = needVerifyIdCard;
    }
}
