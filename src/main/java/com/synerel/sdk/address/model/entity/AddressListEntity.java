/*
 * Wraps the list of shipping addresses returned by the address-list result.
 */
package com.synerel.sdk.address.model.entity;

import java.util.List;

/**
 * 地址列表结果集
 */
public class AddressListEntity {
    public List<AddressInfo> addressList;

}
