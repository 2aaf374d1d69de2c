package com.jalsalia.vshhc.base.push;

public class PushRegisterModel {
	public String getReqUrl(String host){
		return "";
	}
	//app_name		应用名称
	public String app_name;
	
	//user_id		用户id
	public String user_id;
	
	//app_version	app 版本
	public String app_version;
	
	//warehouse		仓库
	public String warehouse;
	
	//device_token	设备标识
	public String device_token;
	
	//状态
	public String status;
}
