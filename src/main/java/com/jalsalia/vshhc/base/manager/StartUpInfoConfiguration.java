/*
 * Process-wide singleton holding the latest VersionResp and exposing its flags and timings through
 * null-safe getters. Until setVersionResp receives a non-null response, every boolean getter
 * returns false and the two timing getters return their default constants. setVersionResp also
 * copies payCutPointSwitch into a static switch on ApacheRedirectHandlerSwitch.
 */
package com.jalsalia.vshhc.base.manager;

import com.androidquery.util.ApacheRedirectHandlerSwitch;
import com.jalsalia.vshhc.mine.model.model.VersionResp;

public class StartUpInfoConfiguration {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static StartUpInfoConfiguration mInstance = new StartUpInfoConfiguration();
    private VersionResp mVersionResp;
    private StartUpInfoConfiguration() {

    }
    /**
     * Fallback that getCartClearTimeAfterExitBackend returns while no response is stored; 1 * 60
     * evaluates to 60.
     */
    private static final int DEFAULT_TRIGGER_MILLIS_DELAY = 1 * 60;
    private static final int DEFAULT_NOTIFY_MILLIS_DELAY = 5;

    public static StartUpInfoConfiguration getInstance() {
        return mInstance;
    }

    public void setVersionResp(VersionResp resp) {
        // A null resp clears the stored response, so the getters go back to their defaults, but
        // the static redirect switch keeps its last value.
        mVersionResp = resp;
        if (mVersionResp != null) {
            ApacheRedirectHandlerSwitch.sRedirectHandlerSwitch = mVersionResp.payCutPointSwitch;
        }
    }

    public boolean isFriendPaySwitchOpen() {
        // The flag is a string, and only exactly "1" counts as open; any other value, including
        // null, gives false.
        return mVersionResp != null ? "1".equals(mVersionResp.isFriendPaySwitchOpen) : false;
    }

    public boolean isUseNewCallCenterSystem() {
        return mVersionResp != null ? mVersionResp.isUseNewCallCenterSystem : false;
    }

    public boolean isCartClearNotBuyProduct() {
        return mVersionResp != null ? mVersionResp.isCartClearNotBuyProduct : false;
    }

    public boolean isOpenDeliveryReturnPackage() {
        // Ignores the stored response and returns false in every case.
        return false;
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

    public boolean isWalletPaytypeSwitchOn() {
        return mVersionResp != null ? mVersionResp.isWalletPaytypeSwitchOn : false;
    }

    public boolean isVipPointPaytypeSwitchOn() {
        return mVersionResp != null ? mVersionResp.isVipPointPaytypeSwitchOn : false;
    }

    public boolean isShowVipPoint() {
        return  mVersionResp != null ? mVersionResp.isShowVipPoint : false;
    }
}
