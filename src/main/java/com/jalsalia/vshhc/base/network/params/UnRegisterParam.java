/*
 * Cancels a subscription identified by size, user and goods ids.
 */
package com.jalsalia.vshhc.base.network.params;

public class UnRegisterParam extends BaseRequest {

    public String sizeId;
    public String userId;
    public String goodsId;
}
