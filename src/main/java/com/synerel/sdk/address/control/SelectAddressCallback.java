package com.synerel.sdk.address.control;

import com.synerel.sdk.address.model.entity.AddressInfo;

/**
 * 选地址结果回调接口 
 *
 */
public interface SelectAddressCallback {
    
    /**
     * 用户取消选取地址
     * 
     */
    public void onUserCanceled();
    
    /**
     * 选取收货地址成功
     * 
     * @param addressInfo 选中的地址
     */
    public void onAddressSelected(AddressInfo addressInfo);
    

}
