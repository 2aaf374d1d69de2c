/*
 * Fills the global statistics config with the app identity, stored coordinates, warehouse,
 * channel, session user and device id. It then starts the statistics client, after all fields are
 * set. The other two helpers check whether any location provider is enabled and store a time
 * offset in the same config.
 */
package com.jalsalia.vshhc.base;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statistics.CpClient;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

public class CpAppStart {
    /**
     * 初始化移动端打点
     */
    public static void enter(Context context) {
        CpConfig.setAppShort("huahaicang");
        CpConfig.app_name = "huahaicang_android";

        // Coordinates saved earlier in preferences; "0" when never saved.
        CpConfig.longitude = SharePreferencesUtil.getString(
                "longitude_key", "0");
        CpConfig.latitude = SharePreferencesUtil.getString(
                "latitude_key", "0");

        // Reads the warehouse id through the application context and uses the fixed default only
        // when the result is empty.
        CpConfig.location = WareHouse.getWareHouseId(FlowerApplication.getAppContext());
        if(TextUtils.isEmpty(CpConfig.location)){
            CpConfig.location = "104104";//默认值
        }
        CpConfig.app_source = AppConfig.CHANNEL;
        CpConfig.campain_id = AppConfig.CAMPAIN_ID;
        CpConfig.warehouse = WareHouse.getWarehouse(context);
        // User id and name come from the current session's user entity.
        CpConfig.vipruid =  Session.getUserEntity().getUserId();  // 用户ID
        CpConfig.userid =  Session.getUserEntity().getUserName(); // 用户名
        CpConfig.user_group =  ""; // 用户群体
        CpConfig.user_class =  ""; // 用户等级

        // Event ids the SDK uses when the app comes back to the front or goes to the background.
        CpConfig.active_backstage_wake = CpBaseDefine.ActionMonBackstageWake; // 设置app唤醒到前台的事件ID
        CpConfig.active_switching_back = CpBaseDefine.ActionMonSwitchingBack; // 设置app切换到后台的事件ID

        // 补充设备token
        CpConfig.device_token = AndroidUtils.getDeviceId();

        CpClient.start();
    }

    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either the GPS or the network provider is enabled, false only when both are off.
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Stores the offset in the global config, where the statistics client reads its settings.
     */
    public static final void setTimeDeviation(long time_deviation) {
        CpConfig.time_deviation = time_deviation;
    }
}
