package com.synerel.sdk.address.control;

import com.synerel.sdk.address.model.entity.AddressInfo;

/**
 * 修改地址回调接口 
 *
 */
public interface ModifyAddressCallback {
    
    /**
     * 用户取消修改
     * 
     */
    public void onUserCanceled();
    
    /**
     * 修改收货地址成功
     * 
     * @param addressInfo 新增加或者修改的收货地址
     */
    public void onAddressModified(AddressInfo addressInfo);
}
