/*
 * Builds the modify-address request from an existing AddressInfo, carrying its addressId so the
 * request names the record to change. updateTo writes the param's values back onto an AddressInfo.
 * The constructor encrypts four contact and address fields and copies the rest as they are.
 */
package com.synerel.sdk.address.model.request;

import android.content.Context;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.utils.RSA2048Utils;

/**
 * 修改收货地址
 */
public class PostModifyAddressParam extends NewApiParam {
    public String userId;
    public String addressId;	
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

	
	public PostModifyAddressParam(){
		
	}

	/**
	 * 收货人、手机号、电话和详细地址加密后传递
	 */
	public PostModifyAddressParam(Context context, AddressInfo data){
        // addressId is copied plainly, unlike the four encrypted fields after it; data must not be
        // null.
        this.addressId = data.addressId;
		this.consignee = RSA2048Utils.encrypt(context, data.consignee);
        this.mobile = RSA2048Utils.encrypt(context, data.mobile);
        this.telephone = RSA2048Utils.encrypt(context, data.telephone);
        this.address = RSA2048Utils.encrypt(context, data.address);
		this.transportDay = data.transportDay;
		this.countryId = data.countryId;
        this.areaId = data.areaId;
        this.areaName = data.areaName;
		this.postCode = data.postCode;
		this.remark = data.remark;
		this.isDefault = data.isDefault;
		this.idcard = data.idcard;
	}

    /**
     * 修改地址信息
     */
    public void updateTo(AddressInfo addressInfo) {
        // Overwrites fields on the given object in place. The province-to-street codes and names,
        // validateStatus and this param's userId are not transferred.
        addressInfo.consignee = consignee;
        addressInfo.mobile = mobile;
        addressInfo.telephone = telephone;

        addressInfo.transportDay = transportDay;

        addressInfo.countryId = countryId;
        addressInfo.areaId = areaId;
        addressInfo.areaName = areaName;
        addressInfo.address = address;

        addressInfo.postCode = postCode;
        addressInfo.remark = remark;
        addressInfo.isDefault = isDefault;
        addressInfo.idcard = idcard;

        // Notice: addressId和isCurrent、status均不用修改
    }


    @Override
    public String toString() {
        return "ModifyAddressParam{" +
                "userId='" + userId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", consignee='" + consignee + '\'' +
                ", mobile='" + mobile + '\'' +
                ", telephone='" + telephone + '\'' +
                ", countryId='" + countryId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", address='" + address + '\'' +
                ", transportDay='" + transportDay + '\'' +
                ", postCode='" + postCode + '\'' +
                ", remark='" + remark + '\'' +
                ", isDefault=" + isDefault +
                ", idcard=" + idcard +
                '}';
    }
}
