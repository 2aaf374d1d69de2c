/*
 * Default after-sales support that takes the current city from shared preferences and falls back
 * to the inherited warehouse when the stored value is null or empty.
 */
package com.synerel.sdk.custom;

import android.content.Context;

import com.synerel.sdk.base.utils.PreferenceUtils;

public class DefaultAcsServiceSupport extends DefaultModuleSupport {

	@Override
	public String getWarehouse() {
		return super.getWarehouse();
	}
	
	/**
	 * 获取当前城市
	 */
	public String getWarehouse(Context context) {
		String warehouse = PreferenceUtils.getValue(context, "warehouse_preference_name_v2", "warehouse_preference_warehouse_key", "");
		if(warehouse ==null || warehouse.length() ==0){
			warehouse = super.getWarehouse();
		}
		return warehouse;
	}

}
