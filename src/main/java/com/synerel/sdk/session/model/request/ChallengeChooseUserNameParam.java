/*
 * Holds the fields of a request that picks a user name, with the device model, manufacturer and OS
 * version filled from android.os.Build when the object is created. initExtendParam packs did,
 * device model, manufacturer, networkType, OS version and imei into one JSON string in
 * extendParam.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.NewApiParam;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeChooseUserNameParam extends NewApiParam {
	public String userId;
	public String userName;
	public String phoneModelId = android.os.Build.MODEL;  //设备型号
	public String manufacturer = android.os.Build.MANUFACTURER;  //品牌
	public String networkType;  //连接方式
	public String osVersion = android.os.Build.VERSION.RELEASE;  //系统版本号
	public String imei;
	public String pid;
	public String source;
	public String extendParam;  //扩展字段
	
	/**
	 * Reads Build directly rather than the fields, so changing phoneModelId or osVersion does not
	 * change the JSON. Set networkType and imei before calling, because a null value leaves its
	 * key out of the JSON.
	 */
	public void initExtendParam()
	{
		JSONObject json = new JSONObject();
		
		try {
			json.put("did", did);
			json.put("phoneModelId", android.os.Build.MODEL);
			json.put("manufacturer", android.os.Build.MANUFACTURER);
			json.put("networkType", networkType);
			json.put("osVersion", android.os.Build.VERSION.RELEASE);
			json.put("imei", imei);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.extendParam = json.toString();		
	}
}
