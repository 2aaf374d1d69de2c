/*
 * Builds a JSON string of device attributes under short keys, including hardware identifiers, MAC
 * addresses, network type, screen size, CPU and memory figures, model, sensors, ROM and kernel
 * versions and Android ID, plus the caller's deviceId under ac1; getDID sends this string to the
 * server.
 */
package com.synerel.vcsp.security.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synerel.vcsp.common.utils.VCSPDeviceUtil;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPNetworkHelper;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;

public class VCSPSecurityUtils {
    public static String getDeviceInfo(Context cxt, String deviceId) {
        JsonObject object = new JsonObject();
        String blueTooth = VCSPSDKUtils.getBluetoothAddress(cxt);
        String wifiMac = VCSPNetworkHelper.getMacAddress(cxt);
        VCSPMyLog.debug(SecurityManager.class, "wifi mac:" + wifiMac);
        // If a getter throws, the properties added so far are kept and the partial object is still
        // serialised, so the method always returns a string.
        try {
            object.addProperty("ah1", toResult(VCSPDeviceUtil.getImei(cxt)));
            object.addProperty("ah2", toResult(wifiMac));
            object.addProperty("ah3", toResult(blueTooth));
            object.addProperty("ah4", toResult(VCSPDeviceUtil.getNetworkType(cxt)));
            object.addProperty("ah5", toResult(VCSPDeviceUtil.getScreenWidthHeight(cxt)));
            // These three values bypass toResult and are stored with the type the getters return.
            object.addProperty("ah6", VCSPDeviceUtil.getCpuFrequence());
            object.addProperty("ah7", VCSPDeviceUtil.getCpuCoreNum());
            object.addProperty("ah8", VCSPDeviceUtil.getMemorySize(cxt));
            object.addProperty("ah9", toResult(VCSPDeviceUtil.getPhoneModel()));
            object.addProperty("ah10", toResult(VCSPDeviceUtil.getImsi(cxt)));
            object.addProperty("ah11", toResult(VCSPDeviceUtil.getGyroscopeInfo(cxt)));
            object.addProperty("ah12", toResult(VCSPDeviceUtil.getGravityInfo(cxt)));
            object.addProperty("ah13", toResult(VCSPDeviceUtil.getCcid(cxt)));
            object.addProperty("as1", toResult(VCSPDeviceUtil.getRomVersion()));
            object.addProperty("as2", toResult(VCSPDeviceUtil.getCoreVersion()));
            object.addProperty("as3", toResult(VCSPDeviceUtil.getBandVersion()));
            object.addProperty("as4", toResult(VCSPDeviceUtil.getAndroidID(cxt)));
            // as5 and as6 are always sent as empty strings.
            object.addProperty("as5", toResult(""));
            object.addProperty("as6", toResult(""));
            object.addProperty("as7", toResult(VCSPDeviceUtil.getSdkVersion()));
            object.addProperty("ac1", toResult(deviceId));
        } catch (Exception e) {
            VCSPMyLog.error(SecurityManager.class, "getSecurityDid error", e);
        }
        return object.toString();
    }

    /**
     * Maps null to an empty string, so every field passed through it appears in the JSON as a
     * string.
     */
    private static String toResult(String s) {
        return s != null ? s : "";
    }
}
