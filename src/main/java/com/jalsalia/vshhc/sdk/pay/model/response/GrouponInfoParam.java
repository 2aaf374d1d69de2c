/*
 * Request parameters for the group-buy lookup: the group id and the warehouse.
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class GrouponInfoParam extends BaseRequest{
    public String grouponId;
    public String warehouse;
}
