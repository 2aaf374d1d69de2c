/*
 * Request parameter carrying the id of the shipping address to delete; the no-argument constructor
 * leaves it null.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 删除收货地址
 */
public class DeleteAddressParam extends NewApiParam {
    public String addressId;


    public DeleteAddressParam(String addressId){
        this.addressId = addressId;

    }

    public DeleteAddressParam(){

    }
}
