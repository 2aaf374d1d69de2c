/*
 * Holds the values that wrapWapParameters turns into query parameters. Size, area, network, user,
 * zone and preload flag are set by the caller. source and client keep fixed defaults. The
 * warehouse, app version, mars_cid and app name are not stored: each getter call reads them anew,
 * so the URL reflects the app state at the moment it is built.
 */
package com.jalsalia.vshhc.base.webview.supportadvert;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.custom.CartSupport;
import com.jalsalia.vshhc.base.constants.AppConfig;

public class WapParam {
	/**
	 * Both dimensions stay zero until wrapWapUrl sets them from AndroidUtils.
	 */
	int width;
	int height;
	String area_id;
	String net;
	String user_id;
	String zone_id;
	/**
	 * Defaults to empty, so a WapParam whose flag is never set returns "" rather than null.
	 */
	String is_preload = "";
	String source = "app";
	String client = "android";

	public String getZone_id() {
		return zone_id;
	}

	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getNet() {
		return net;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getIs_preload() {
		return is_preload;
	}

	public void setIs_preload(String is_preload) {
		this.is_preload = is_preload;
	}

	public String getSource() {
		return source;
	}

	/**
	 * Looked up from the application context on each call; nothing is cached.
	 */
	public String getWarehouse() {
		return CartSupport.getWarehouse(BaseApplication.getAppContext());
	}

	public String getApp_version() {
		return AppConfig.getAppVersionName();
	}

	public String getClient() {
		return client;
	}

	public String getMars_cid() {
		return BaseConfig.MARSCID;
	}

	public String getApp_name() {
		return "huahaicang_android";
	}

}
