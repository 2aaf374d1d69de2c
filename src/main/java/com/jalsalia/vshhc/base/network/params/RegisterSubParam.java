/*
 * Parameters for registering a subscription on one goods size for a user and device.
 */
package com.jalsalia.vshhc.base.network.params;

public class RegisterSubParam extends BaseRequest {
    public String sizeId;
    public String userId;
    public String device;
    public String goodsId;
    public String deviceToken;
}
