/*
 * Update notice from the start-up answer: version code, text, two addresses and an update type of
 * 0, 1 or 2.
 */
package com.synerel.sdk.startup;

public class VersionUpdateInfo {
	public static final int VERSION_TYPE_NONE_NOTIFY = 0;  //非强制更新，不通知
	public static final int VERSION_TYPE_NONE_FORCE_UPDATE = 1;  //非强制更新，通知
	public static final int VERSION_TYPE_FORCE_UPDATE = 2;   //强制更新


	public String versionCode;
	public String updateInfo;
	// {0:非升级版本,1:非强更信息，2:强更信息}
	public int updateType;
	public String officialAddress;
	public String downloadAddress;

	/**
	 * Only type 2 forces; type 1, or any unlisted number, makes both checks false.
	 */
	public boolean forceUpgrade() {
		return updateType == VERSION_TYPE_FORCE_UPDATE;
	}

	public boolean noneUpgrade() {
		return updateType == VERSION_TYPE_NONE_NOTIFY;
	}
}
