package com.synerel.sdk.address.control;

import com.synerel.sdk.address.model.entity.AddressInfo;

/**
 * 新增地址回调接口
 *
 */
public interface AddAddressCallback {
    /**
     * 用户取消新增
     *
     */
    public void onUserCanceled();

    /**
     * 新增收货地址成功
     *
     * @param addressInfo 新增加的收货地址
     */
    public void onAddressAdded(AddressInfo addressInfo);
}
