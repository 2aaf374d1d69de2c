/*
 * Builds the add-address request from an AddressInfo, encrypting the recipient and contact fields
 * before they are sent.
 */
package com.synerel.sdk.address.model.request;

import android.content.Context;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.utils.RSA2048Utils;

/**
 * 添加收货地址
 */
public class PostAddAddressParam extends NewApiParam {
	
    public String userId;
	public String consignee;
	public String mobile;
	public String telephone;
	public String address;
	public String transportDay;
	public String countryId;
	public String areaId;
	public String areaName;
	public String postCode;
	public String remark;
	public boolean isDefault;
	public String idcard; 

	
	public PostAddAddressParam(){
		
	}

	/**
	 * 收货人、手机号、电话和详细地址加密后传递
	 */
	public PostAddAddressParam(Context context, AddressInfo data){
		// The data argument is read directly, so it must not be null. userId is not taken from it
		// and stays unset until assigned.
		this.consignee = RSA2048Utils.encrypt(context, data.consignee);
        this.mobile = RSA2048Utils.encrypt(context, data.mobile);
        this.telephone = RSA2048Utils.encrypt(context, data.telephone);
        this.address = RSA2048Utils.encrypt(context, data.address);
		// The remaining fields, region ids and idcard included, are copied without encryption.
		this.transportDay = data.transportDay;
		this.countryId = data.countryId;
        this.areaId = data.areaId;
        this.areaName = data.areaName;
		this.postCode = data.postCode;
		this.remark = data.remark;
		this.isDefault = data.isDefault;
		this.idcard = data.idcard;
	}


}
