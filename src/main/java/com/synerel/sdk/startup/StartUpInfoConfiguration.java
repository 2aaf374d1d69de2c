/*
 * Holds the latest start-up configuration answer (VersionResp) in one shared instance and answers
 * feature switches and values from it. setVersionResp keeps the answer in memory, saves it as JSON
 * in private preferences and sets a redirect handler switch. initStoreData restores the saved JSON
 * only while nothing is in memory, so a fresh answer is never overwritten by the stored one. The
 * getters give fixed defaults while no answer is held. Once an answer is held they return its
 * fields as parsed, even fields it lacked.
 */
package com.synerel.sdk.startup;

import android.content.Context;

import com.androidquery.util.ApacheRedirectHandlerSwitch;
import com.google.gson.Gson;
import com.synerel.sdk.base.BaseApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StartUpInfoConfiguration {
	/**
	 * Created eagerly; the protected constructor still permits subclasses.
	 */
	private static StartUpInfoConfiguration mInstance = new StartUpInfoConfiguration();

	protected StartUpInfoConfiguration () {
	}

	public static StartUpInfoConfiguration getInstance() {
		return mInstance;
	}

	private VersionResp mVersionResp;

	private static final String PREF_NAME = "startup_config";
	private static final String PREF_KEY = "version_resp";
	/**
	 * Defaults for the two cart-clear getters while no answer is held: 60 and 5.
	 */
	private static final int DEFAULT_TRIGGER_MILLIS_DELAY = 1 * 60;
	private static final int DEFAULT_NOTIFY_MILLIS_DELAY = 5;

	/**
	 * Keeps the start-up answer and stores it, so the next start reads it before the new one comes.
	 */
	public void setVersionResp(VersionResp resp) {
		// Passing null clears the in-memory answer but leaves the stored JSON and the redirect
		// switch as they were.
		mVersionResp = resp;
		if (resp != null) {
			BaseApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
					.putString(PREF_KEY, new Gson().toJson(resp)).apply();
		}

		if (resp != null) {
			// Static switch in ApacheRedirectHandlerSwitch, copied from payCutPointSwitch on each
			// non-null answer.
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
		// -1 means there is no answer or no warehouse info.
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
        // The "5" default applies only with no answer; an answer that lacks returnFee yields null,
        // and the same holds for reserveFee.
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

	/**
	 * Reads the stored start-up answer when none has come in this run.
	 */
	public void initStoreData(Context context) {
		// Example: after setVersionResp in this run a later call does nothing; on a cold start it
		// restores the last saved answer, if there is one.
		if (mVersionResp == null) {
			String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY, null);
			if (json != null) {
				mVersionResp = new Gson().fromJson(json, VersionResp.class);
			}
		}
	}

	public boolean hasInit() {
		return mVersionResp != null;
	}

	/**
	 * The user's A/B tests by code.
	 */
	public Map<String, VersionResp.AbTestCfg> getAbTestConf() {
		// Built anew on each call in list order; a code listed twice keeps the later entry.
		Map<String, VersionResp.AbTestCfg> conf = new LinkedHashMap<String, VersionResp.AbTestCfg>();
		if (mVersionResp != null && mVersionResp.abTestCfg != null) {
			for (VersionResp.AbTestCfg cfg : mVersionResp.abTestCfg) {
				conf.put(cfg.abTestCode, cfg);
			}
		}
		return conf;
	}

	/**
	 * True when the user is in the tested group of the A/B test.
	 */
	public boolean abTestCheck(String abTestCode) {
		VersionResp.AbTestCfg cfg = getAbTestConf().get(abTestCode);
		// Unknown codes and a missing answer both give false.
		return cfg != null && cfg.isHit;
	}

	public List<VersionResp.PriceTag> getPriceTagList() {
		return mVersionResp != null ? mVersionResp.priceTagList : null;
	}

	public boolean isCopyWapLink() {
		return mVersionResp != null && mVersionResp.isCopyWapLink;
	}

	public boolean isShareMini() {
		return mVersionResp != null && mVersionResp.isShareMini;
	}

	public boolean uploadHeadSwitch() {
		return mVersionResp != null && mVersionResp.uploadHeadSwitch;
	}

	/**
	 * Only exactly "1" counts as open.
	 */
	public boolean isFriendPaySwitchOpen() {
		// For example "1" opens it, while "true", "01" or null do not.
		return mVersionResp != null ? "1".equals(mVersionResp.isFriendPaySwitchOpen) : false;
	}

	public boolean isCartClearNotBuyProduct() {
		return mVersionResp != null ? mVersionResp.isCartClearNotBuyProduct : false;
	}

	public boolean isUserAgioProductCleared() {
		return mVersionResp != null ? mVersionResp.isUserAgioProductCleared : false;
	}

	public int getCartClearTimeAfterExitBackend() {
		return mVersionResp != null ? mVersionResp.cartClearTimeAfterExitBackend : DEFAULT_TRIGGER_MILLIS_DELAY;
	}

	public int getCartClearPushAfterExitBackend() {
		return mVersionResp != null ? mVersionResp.cartClearPushAfterExitBackend : DEFAULT_NOTIFY_MILLIS_DELAY;
	}

	public boolean isAutoSendWeibo() {
		return mVersionResp != null ? mVersionResp.isAutoSendWeibo : false;
	}
}
