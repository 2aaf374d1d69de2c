/*
 * Goods-detail request fields on BaseRequest that keep gid and gids as separate strings; every
 * field starts null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class GoodDetailParam extends BaseRequest {
	
	public String gid;
	public String brandId;
    public String warehouse;
    public String userType;
    public String gids;
    public String device;
}
