/*
 * Builds a warehouse-related checkout request in which only addressId is left for the caller to
 * set. Field initializers first take appId and appName from CartSupport. The constructor then
 * fills warehouse from SDKSupport and copies userSecret and userToken from the session's user
 * entity.
 */
package com.synerel.sdk.checkout.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.SDKSupport;
import com.synerel.sdk.module.InternalModuleRegister;

public class CheckoutWarehouseInfoParam extends VipBaseSecretParam {
	public String addressId;
	public String warehouse;
	public String appId = CartSupport.getAppId();
	public String appName = CartSupport.getAppName();

	public CheckoutWarehouseInfoParam() {
		// Warehouse comes from SDKSupport here, whereas CheckoutHaitaoInfoParam reads it from
		// CartSupport with the app context.
		warehouse = SDKSupport.getWarehouse();
		userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
		userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
	}
}
