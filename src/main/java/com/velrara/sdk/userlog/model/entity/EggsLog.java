/*
 * Holds one log record as public fields: type, service and both URLs start with fixed values, app
 * name, version and mars_cid are copied from BaseConfig and model and OS release from Build when
 * an instance is created, and the rest stay null until set.
 */
package com.velrara.sdk.userlog.model.entity;

import android.os.Build;

import com.synerel.sdk.base.utils.BaseConfig;

public class EggsLog {
	public String logType = "hhc_eggs";

	public String service = "mobile.api.auto.logger";//默认
	public String request_url = "hhc-api.synerel.com";//默认固定
	public String app_name = BaseConfig.APP_NAME;
	public String app_version = BaseConfig.APP_VERSION;
	public String warehouse;//仓库名 需要配置
	public String error_code;
	public String message;
	public String mars_cid = BaseConfig.MARSCID;
	public String userId;
	public String network;
	public String userToken;
	public String userName;
	public String level;
	public String category;
	public String model = Build.MODEL;
	public String os = Build.VERSION.RELEASE;
	public String url = "hhc-api.synerel.com"; //默认固定
}
