package com.synerel.sdk.startup;

import com.androidquery.util.ApacheRedirectHandlerSwitch;

import java.util.List;

public class StartUpInfoConfiguration {
	private static StartUpInfoConfiguration mInstance = new StartUpInfoConfiguration();

	protected StartUpInfoConfiguration () {
	}

	public static StartUpInfoConfiguration getInstance() {
		return mInstance;
	}

	private VersionResp mVersionResp;

	public void setVersionResp(VersionResp resp) {
		mVersionResp = resp;

		if (resp != null) {
			ApacheRedirectHandlerSwitch.sRedirectHandlerSwitch = resp.payCutPointSwitch;
		}
	}

	public boolean isUseNewCallCenterSystem() {
		if (mVersionResp == null) {
			return false;
		}
		return mVersionResp.isUseNewCallCenterSystem;
	}

	public boolean isWalletPaytypeSwitchOn() {
		if (mVersionResp == null) {
			return false;
		}

		return mVersionResp.isWalletPaytypeSwitchOn;
	}

	public boolean isVipPointPaytypeSwitchOn() {
		if (mVersionResp == null) {
			return false;
		}

		return mVersionResp.isVipPointPaytypeSwitchOn;
	}

	public boolean isShowVipPoint() {
		if (mVersionResp == null) {
			return false;
		}

		return mVersionResp.isShowVipPoint;
	}
	/*
	 * 离退货逆向物流开关
	 */
	public boolean isOpenDeliveryReturnPackage() {
		if (mVersionResp == null) {
			return false;
		}

		return mVersionResp.isOpenDeliveryReturnPackage;
	}
	// 扫码抽奖开关和抽奖提示语
	public boolean isCodeBonusSwitch() {
		if (mVersionResp == null)
			return false;
		return mVersionResp.isCodeBonusSwitch;
	}

	public String getCodeText() {
		if (mVersionResp == null)
			return null;
		return mVersionResp.codeText;
	}

	public int getWarehouseInfoVersion() {
		int version = -1;
		if (mVersionResp != null && mVersionResp.warehouseInfo != null) {
			version = mVersionResp.warehouseInfo.version;
		}

		return version;
	}

	public boolean isSearchSwitchOn(){
		if (mVersionResp == null) {
			return false;
		}

		return mVersionResp.searchSwitch;
	}
	/**
	 * H5 分享白名单
	 */
	public List<String> getWhiteList() {
		if(mVersionResp != null){
			return mVersionResp.h5ShareWhitelist;
		}
		return null;
	}

    public boolean isShowPayerDelSwitch(){
        if(mVersionResp == null){
            return false;
        }
        return mVersionResp.isShowPayerDelSwitch;
    }

    /**
     * 退货手续费
     */
    public String getReturnFee(){
        if(mVersionResp != null){
            return mVersionResp.returnFee;
        }
        return "5";
    }

    /**
     * 预约服务费
     */
    public String getReserveFee(){
        if(mVersionResp != null){
            return mVersionResp.reserveFee;
        }
        return "5";
    }

	/**
	 * 获取注销账户的URL
	 */
	public String getCloseAccountUrl(){
		if(mVersionResp != null){
			return mVersionResp.closeAccountUrl;
		}
		return null;
	}
}
