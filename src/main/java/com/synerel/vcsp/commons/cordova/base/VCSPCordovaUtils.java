/*
 * Static helpers that tell web pages what the native side supports and report device, user and app
 * values. pluginMap links a module name to a constants class; getSupportModule lists the names,
 * and getModuleSupportApi reads each class's public field values by reflection as that module's
 * API names. getModuleParams parses a module request array, isHasEvent checks a name against
 * CordovaEvent's public fields, and getAppBaseInfo maps requested BASEINFO_* keys to string
 * values, packing some into a separate encoded block. pluginMap is static, so addPluginMap changes
 * what every later call sees.
 */
package com.synerel.vcsp.commons.cordova.base;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.ralvevo.jalsalia.openbds.StartInit;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPJsonUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.security.sign.VCSPSecurityConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VCSPCordovaUtils {

    /**
     * Each key's value equals its own name; the public ones can be used by callers, the private
     * ones are matched only inside getAppBaseInfo.
     */
    public static final String BASEINFO_APP_DEBUG_MODE = "BASEINFO_APP_DEBUG_MODE";

    public static final String BASEINFO_APP_PREVIEW_MODE = "BASEINFO_APP_PREVIEW_MODE";

    public static final String BASEINFO_APP_PREVIEW_TIME = "BASEINFO_APP_PREVIEW_TIME";

    public static final String BASEINFO_TYPE_LOCATION = "BASEINFO_TYPE_LOCATION";

    public static final String BASEINFO_TYPE_VENDOR_UUID = "BASEINFO_TYPE_VENDOR_UUID";

    public static final String BASEINFO_APP_PAGE_ID = "BASEINFO_APP_PAGE_ID";

    public static final String BASEINFO_TYPE_MANUFACTURER = "BASEINFO_TYPE_MANUFACTURER";

    public static final String BASEINFO_TYPE_MANUFACTURER_LVID = "BASEINFO_TYPE_MANUFACTURER_LVID";

    private static final String BASEINFO_TYPE_ANGLE = "BASEINFO_TYPE_ANGLE";

    private static final String BASEINFO_TYPE_BATTERY = "BASEINFO_TYPE_BATTERY";

    private static final String BASEINFO_TYPE_CANUSETOUCHID = "BASEINFO_TYPE_CANUSETOUCHID";

    private static final String BASEINFO_TYPE_CHANNEL = "BASEINFO_TYPE_CHANNEL";

    private static final String BASEINFO_TYPE_DID = "BASEINFO_TYPE_DID";

    private static final String BASEINFO_TYPE_DISK_USAGE = "BASEINFO_TYPE_DISK_USAGE";

    private static final String BASEINFO_TYPE_MODEL = "BASEINFO_TYPE_MODEL";

    private static final String BASEINFO_TYPE_NETWORK = "BASEINFO_TYPE_NETWORK";

    private static final String BASEINFO_TYPE_PLATFROM = "BASEINFO_TYPE_PLATFROM";

    private static final String BASEINFO_TYPE_RESOLUTION = "BASEINFO_TYPE_RESOLUTION";

    private static final String BASEINFO_TYPE_USERID = "BASEINFO_TYPE_USERID";

    private static final String BASEINFO_TYPE_USERNAME = "BASEINFO_TYPE_USERNAME";

    private static final String BASEINFO_TYPE_USERTOKEN = "BASEINFO_TYPE_USERTOKEN";

    private static final String BASEINFO_TYPE_USERTYPE = "BASEINFO_TYPE_USERTYPE";

    private static final String BASEINFO_TYPE_WIFI = "BASEINFO_TYPE_WIFI";

    /**
     * isHasEvent reads this class's public fields by reflection, so an event name is recognised
     * only if it is the value of a public field here.
     */
    public static class CordovaEvent {
        public static final String event_type_open_camera_result = "event_type_open_camera_result";

    }

    /**
     * Keys are what getSupportModule returns; the classes are what getModuleSupportApi reflects
     * over.
     */
    private static Map<String,Class> pluginMap = new HashMap<>();

    // 默认支持的插件模块
    static {
       // Three modules are registered when the class loads; addPluginMap can add more.
       pluginMap.put("base", VCSPCordovaActionConstants.base.class);
       pluginMap.put("ui", VCSPCordovaActionConstants.ui.class);
       pluginMap.put("security", VCSPCordovaActionConstants.security.class);
    }

    public static void addPluginMap(String plugin, Class action){
        // HashMap.put overwrites, so registering an existing module name replaces its class.
        pluginMap.put(plugin,action);
    }

    public static String getAppVersion() {
        return VCSPCommonsConfig.getAppVersion();
    }

    // 获取支持的插件
    public static List<String> getSupportModule() {
        // Order follows HashMap iteration, so callers should not rely on it.
        List<String> supportModuleList = new ArrayList<>();
        try {
            if (pluginMap != null) {
                for (Map.Entry<String, Class> entry : pluginMap.entrySet()) {
                    String mapKey = entry.getKey();
                    VCSPMyLog.info(VCSPCordovaUtils.class, "对应的模块名称: " + mapKey);
                    supportModuleList.add(entry.getKey());
                }
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPCordovaUtils.class, "getSupportModule fail");
        }

        return supportModuleList;
    }

    /**
     * 参数格式：[{模块名:[api, ...]}]，只读取第一个元素
     */
    public static List<VCSPCordovaParam> getModuleParams(JSONArray moduleParams) throws JSONException {
        List<VCSPCordovaParam> paramsList = new ArrayList<>();

        // Empty input gives an empty list; otherwise only element 0 is read. Example:
        // [{"ui":["a","b"]}] gives one param with key "ui" and valueList ["a","b"].
        if(moduleParams.length() == 0){
            return paramsList;
        }

        // The casts here and below throw ClassCastException to the caller if element 0 is not an
        // object, a value is not an array, or an entry is not a string.
        JSONObject moduleParam = (JSONObject) moduleParams.get(0);
        Iterator<String>   moduleIterator = moduleParam.keys();
        while (moduleIterator.hasNext()) {
            VCSPCordovaParam cordovaParam = new VCSPCordovaParam();
            cordovaParam.key = moduleIterator.next();
            JSONArray moduleParamSent = (JSONArray) moduleParam.get(cordovaParam.key);
            List<String> diyActions = new ArrayList<>();
            for (int i = 0; i < moduleParamSent.length(); i++) {
                diyActions.add((String) moduleParamSent.get(i));
            }
            cordovaParam.valueList = diyActions;
          paramsList.add(cordovaParam);
        }

        return paramsList;
    }

    /**
     * Maps each requested module found in pluginMap to the string values of its class's public
     * fields; modules not in pluginMap are left out of the result rather than mapped to an empty
     * list.
     */
    public static Map<String,List<String>> getModuleSupportApi(List<String> data){
        Map<String,List<String>> result = new HashMap<>();
        for (String moudule:data) {
            if(pluginMap.get(moudule) != null){
                List<String> tempData = new ArrayList<>();
                try {

                    Class plugin = pluginMap.get(moudule);
                    Field[] fields = plugin.getDeclaredFields();
                    //遍历所有字段
                    for (Field field:fields) {
                        //只处理访问修饰符为public的字段
                        if (Modifier.isPublic(field.getModifiers())){
                            String name = field.getName();

                            // The Class object is passed as receiver, which Field.get ignores for
                            // static fields; a non-static field or a null value throws, the catch
                            // ends this module's scan, and the values gathered so far are still
                            // stored.
                            String value = field.get(plugin).toString();
                            VCSPMyLog.info(VCSPCordovaUtils.class,"该类的内部变量有:" + name + " 值是： "+value);
                            if(VCSPSDKUtils.notNull(field.get(plugin).toString())){
                                tempData.add(field.get(plugin).toString());
                            }
                        }
                    }

                } catch (Exception e) {
                    VCSPMyLog.error(VCSPCordovaUtils.class,"checkSupportApi fail");
                }
                result.put(moudule,tempData);
            }
        }
        return result;
    }

    /**
     * True when key equals the value of some public field of CordovaEvent; a key rejected by
     * VCSPSDKUtils.isNull, or a reflection failure before a match, gives false.
     */
    public static boolean isHasEvent(String key){
        if(VCSPSDKUtils.isNull(key)){
            return false;
        }
        boolean isHas =  false;
        try {
            Field[] fields = CordovaEvent.class.getDeclaredFields();

            //遍历所有字段
            for (Field field:fields) {
                //只处理访问修饰符为public的字段
                if (Modifier.isPublic(field.getModifiers())){
                    String name = field.getName();
                    String value = field.get(CordovaEvent.class).toString();
                    VCSPMyLog.info(VCSPCordovaUtils.class,"CordovaEvent的内部变量有:" + name + " 值是： "+value);

                    // Field[] 只要有一个满足就返回
                    if(key.equals(field.get(CordovaEvent.class).toString())){
                            isHas =  true;
                            break;
                    }

                }
            }
        } catch (Exception e){
            VCSPMyLog.error(VCSPCordovaUtils.class,"isHasEvent fail");
        }
        return isHas;
    }

    /**
     * 基础信息接口
     */
    public static Map<String , String> getAppBaseInfo(Context context, List<String> tempSourceData){
        // Unknown keys are skipped, a repeated key is simply written again, and a list rejected by
        // VCSPSDKUtils.isNull yields an empty map. For the preview time key, preview mode on with
        // time 30 gives "30", while preview off or a time of 0 or less gives "0".
        Map<String , String> result = new HashMap<>();
        // Holds keys whose values are not returned directly but packed into the encoded edata
        // entry after the loop.
        Map<String,String> param1 = new HashMap<String,String>();
        if(VCSPSDKUtils.isNull(tempSourceData)){
            return result;
        }
        Iterator<String> infoIterator = tempSourceData.iterator();
        while (infoIterator.hasNext()) {
            String key = infoIterator.next();
            if (BASEINFO_TYPE_PLATFROM.equals(key)) {
                result.put(key, "android");
            }else if (BASEINFO_TYPE_RESOLUTION.equals(key)) {
                // Example: a 1080 by 1920 screen gives "1080*1920".
                result.put(key, VCSPCommonsConfig.getScreenWidth() + "*"+VCSPCommonsConfig.getScreenHeight());
            }else if (BASEINFO_TYPE_MODEL.equals(key)) {
                result.put(key, Build.MODEL);
            }else if (BASEINFO_TYPE_NETWORK.equals(key)) {
                result.put(key, VCSPSDKUtils.getNetWorkType(context));
            }else if (BASEINFO_TYPE_CHANNEL.equals(key)) {
                result.put(key, VCSPCommonsConfig.getStandByID());
            }else if (BASEINFO_TYPE_USERTYPE.equals(key)) {
                result.put(key, VCSPCommonsConfig.getUserType());
            }else if (BASEINFO_TYPE_USERNAME.equals(key)) {
                result.put(key, VCSPCommonsConfig.getUserName());
            }else if (BASEINFO_TYPE_USERID.equals(key)) {
                result.put(key, VCSPCommonsConfig.getUserID());
            }else if (BASEINFO_TYPE_USERTOKEN.equals(key)) {
                result.put(key, VCSPCommonsConfig.getUserToken());
            }else if (BASEINFO_TYPE_VENDOR_UUID.equals(key)) {
                // Goes into param1, so this key never appears in result itself; see the block
                // after the loop.
                param1.put(key, VCSPSDKUtils.getIMEI(context));
            }else if (BASEINFO_TYPE_CANUSETOUCHID.equals(key)) {
                result.put(key, "0");
            }else if (BASEINFO_TYPE_BATTERY.equals(key)) {
                result.put(key, "" + VCSPSDKUtils.getBatteryLevel());
            }else if (BASEINFO_TYPE_ANGLE.equals(key)) {
                result.put(key, VCSPCommonsConfig.getAngle());
            }else if(BASEINFO_TYPE_DISK_USAGE.equals(key)){
                try {
                    // Percent used: the free percentage is truncated before subtracting, so 25
                    // free of 100 total gives 25 and then 100 - 25 = 75. Float division means a
                    // zero total yields infinity or NaN instead of throwing; the catch covers
                    // failures in the size getters.
                    result.put(key,""+ (100 - (int)(((float)VCSPSDKUtils.getRomAvailableSize() / (float)VCSPSDKUtils.getRomTotalSize()) * 100)));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }else if(BASEINFO_TYPE_DID.equals(key)){
                result.put(key, VCSPCommonsConfig.getDid());
            }else if (BASEINFO_TYPE_WIFI.equals(key)) {
                // Reads Wi-Fi details through the stored app context rather than the context
                // argument; when no info is returned the key is left out.
                WifiInfo wifiInfo = VCSPSDKUtils.getWifiInfo(VCSPCommonsConfig.getContext());
                if(wifiInfo != null) {
                    Map<String, String> wifiResult = new HashMap<String, String>();
                    if (wifiInfo != null) {
                        // Surrounding double quotes are removed from the SSID; SSID and signal
                        // strength are stored together as one JSON string value.
                        wifiResult.put("wifi_ssid", wifiInfo.getSSID().replace("\"",""));
                        wifiResult.put("wifi_strength", "" + wifiInfo.getRssi());
                    }
                    result.put(key, VCSPJsonUtils.parseObj2Json(wifiResult));
                }
            } else if (BASEINFO_TYPE_LOCATION.equals(key)) {
                result.put(key, VCSPCommonsConfig.getLocation());
            } else if (BASEINFO_TYPE_MANUFACTURER.equals(key)) {

                // The key is added only when StartInit.Init returns a non-empty string.
                String openbdsLvid = StartInit.Init(context);
                if (!TextUtils.isEmpty(openbdsLvid)) {
                    result.put(key, openbdsLvid);
                }
            } else if (BASEINFO_TYPE_MANUFACTURER_LVID.equals(key)) {
                // Like the key above, this one is left out when the stored value is empty.
                String mLvid = VCSPCommonsConfig.getLvid();
                if (!TextUtils.isEmpty(mLvid)) {
                    result.put(key, mLvid);
                }
            } else if (BASEINFO_APP_DEBUG_MODE.equals(key)) {
                // app debug模式标识
                result.put(key, String.valueOf(VCSPCommonsConfig.isDebug()));

            }else if (BASEINFO_APP_PREVIEW_MODE.equals(key)) {
                // app 预览模式标识，开启为1，否则为0
                result.put(key, VCSPCommonsConfig.getEnablePreviewMode() ? "1" :"0");

            }else if (BASEINFO_APP_PREVIEW_TIME.equals(key)) {
                // app 预览模式开启时，预览功能可用的时间，未开启为0
                result.put(key, (VCSPCommonsConfig.getEnablePreviewMode() && VCSPCommonsConfig.getPreviewTime() > 0) ? String.valueOf(VCSPCommonsConfig.getPreviewTime()) : "0");

            }else if (BASEINFO_APP_PAGE_ID.equals(key)) {
                // app当前页面id
                result.put(key, VCSPCommonsConfig.getPageId());

            }
        }

        // Runs only when the vendor UUID key was requested, since only that branch fills param1.
        // Entries are joined as key=value pairs separated by & with the trailing & cut off, e.g.
        // "BASEINFO_TYPE_VENDOR_UUID=v"; result then gains skey, eversion "0" and edata, which is
        // that string passed through VCSPSecurityConfig.encodeStr with version 0.
        if (!param1.isEmpty()) {
            String sKey = VCSPCommonsConfig.getSKey();
            int evsersion = 0;
            String value = "";
            for (Map.Entry<String, String> tmp : param1.entrySet()) {
                value += tmp.getKey() + "=" + tmp.getValue() + "&";
            }
            if (value.length() > 0)
                value = value.substring(0, value.length() - 1);
            result.put("skey", sKey);
            result.put("eversion", String.valueOf(evsersion));
            result.put("edata", VCSPSecurityConfig.encodeStr(context, value,evsersion));
        }
        return result;
    }
}
