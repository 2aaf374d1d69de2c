package com.jalsalia.vshhc.base.constants;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.warehouse.WareHouseScene;
import com.velrara.sdk.userlog.manager.UserOperatorManager;

/**
 * App-wide settings: version, channel, the current warehouse and delivery area.
 */
public class AppConfig {
    /** Distribution channel of this build. */
    public static final String CHANNEL = "official";
    /** CPS campaign of this build's channel; the official channel has none. */
    public static final String CAMPAIN_ID = "";
    /** Crash-report (Bugly) app id: this build registers none. */
    public static final String BUGLY_APP_ID = "";

    private static final String KEY_DELIVERY_AREA_ID = "app_config_delivery_area_id";
    private static final String KEY_DELIVERY_AREA_NAME = "app_config_delivery_area_name";
    private static final String KEY_WARE_HOUSE = "app_config_ware_house";

    private static String wareHouse;
    private static String deliveryAreaId;

    public static String getAppVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The warehouse the requests name: the one set last (kept across starts). */
    public static String getWareHouse() {
        if (TextUtils.isEmpty(wareHouse)) {
            wareHouse = SharePreferencesUtil.getString(KEY_WARE_HOUSE, "");
        }
        return wareHouse;
    }

    public static void setWareHouse(String wareHouse) {
        AppConfig.wareHouse = wareHouse;
        SharePreferencesUtil.saveString(KEY_WARE_HOUSE, wareHouse);
    }

    public static String getDeliveryAreaId() {
        if (TextUtils.isEmpty(deliveryAreaId)) {
            deliveryAreaId = SharePreferencesUtil.getString(KEY_DELIVERY_AREA_ID, "");
        }
        return deliveryAreaId;
    }

    public static void setDeliveryAreaId(String areaId) {
        deliveryAreaId = areaId;
        SharePreferencesUtil.saveString(KEY_DELIVERY_AREA_ID, areaId);
    }

    /** Sets the delivery area chosen in the given scene and logs the change with the user's steps. */
    public static void setDeliveryInfo(String areaId, String areaName, WareHouseScene scene, UserOperatorManager operatorManager) {
        setDeliveryAreaId(areaId);
        SharePreferencesUtil.saveString(KEY_DELIVERY_AREA_NAME, areaName);
        LogUtils.debug("deliveryArea", scene.description + " " + areaId + " " + areaName
                + (operatorManager != null ? " " + operatorManager.makeLog() : ""));
    }

    /** Clears the cached area settings, so they are read again (a new version's first start). */
    public static void resetAppData(Context context) {
        wareHouse = null;
        deliveryAreaId = null;
    }

    public static String getWxAppId(Context context) {
        return BaseConfig.WX_APP_ID;
    }
}
