/*
 * Reports to a Cordova bridge which modules, APIs, events and device or user details the native
 * side supports. A static registry maps module names to classes whose public static String fields
 * list that module's API names. It starts with base, ui and security, and addPluginMap can extend
 * it. getSupportModule lists the registered names, and getModuleSupportApi reads each class's
 * fields by reflection. getModuleParams turns a request's JSON into key/value-list params,
 * isHasEvent checks a name against the CordovaEvent constants, and getAppBaseInfo answers the info
 * keys a caller asks for.
 */
package com.synerel.sdk.cordova3.base;

import android.content.Context;
import android.os.Build;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaActionConstants;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.sdk.module.InternalModuleRegister;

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
     * Shared by every static method here; the value class is only ever read through reflection
     * over its declared public fields, so it should hold public static String constants.
     */
    private static Map<String,Class> pluginMap = new HashMap<String,Class>();

    //底层可处理的事件类型
    public static class CordovaEvent {
        /**
         * isHasEvent finds events by reflecting over this class's public fields, so adding another
         * public static String here makes that event recognised without further changes.
         */
        public static final String event_type_open_camera_result = "event_type_open_camera_result";
    }

    static{
        pluginMap.put("base", VCSPCordovaActionConstants.base.class);
        pluginMap.put("ui", VCSPCordovaActionConstants.ui.class);
        pluginMap.put("security", VCSPCordovaActionConstants.security.class);
    }

    /**
     * Putting a name that is already registered replaces the earlier class, which changes what
     * getSupportModule and getModuleSupportApi report.
     */
    public static void addPluginMap(String moduleName,Class pluginClass){
        pluginMap.put(moduleName, pluginClass);
    }

    /**
     * 获取App版本号
     */
    public static String getAppVersion(){
        return BaseConfig.APP_VERSION;
    }

    /**
     * Names come back in HashMap iteration order, which is not fixed, and an empty list is
     * returned on any failure.
     */
    public static List<String> getSupportModule(){
        List<String> moduleList = new ArrayList<String>();
        try {
            if(pluginMap == null){
                return moduleList;
            }
            for(Map.Entry<String, Class> entry : pluginMap.entrySet()){
                VSLog.info(VCSPCordovaUtils.class, "对应的模块名称: "+entry.getKey());
                moduleList.add(entry.getKey());
            }
        }catch (Exception e){
            VSLog.error(VCSPCordovaUtils.class,"getSupportModule fail");
            return moduleList;
        }
        return  moduleList;
    }

    /**
     * 只解析数组中的第一个对象，每个键对应一个字符串数组
     * @param jsonArray：[{"base": ["jslatest","appInfo","netInfo"]}]
     */
    public static List<VCSPCordovaParam> getModuleParams(JSONArray jsonArray) throws JSONException {

        List<VCSPCordovaParam> mainList = new ArrayList<VCSPCordovaParam>();
        if(jsonArray.length() == 0){
            return mainList;
        }

        // Only index 0 is read, so later array elements are ignored; a non-object first element
        // fails the cast with ClassCastException rather than JSONException.
        JSONObject jsonObj = (JSONObject) jsonArray.get(0);

        // One VCSPCordovaParam is produced per key, in the order keys() yields them, and its
        // valueList keeps the array's element order.
        Iterator<String> iterator =  jsonObj.keys();
        while(iterator.hasNext()){
            VCSPCordovaParam cordovaParams = new VCSPCordovaParam();
            cordovaParams.key = iterator.next();
            // Each value must be a JSON array of strings; any other value type fails one of the
            // casts here or below.
            JSONArray jsonValues = (JSONArray)jsonObj.get(cordovaParams.key);
            List<String> paramsList = new ArrayList<String>();
            for(int i=0;i<jsonValues.length();i++){
                paramsList.add((String)jsonValues.get(i));
            }
            cordovaParams.valueList = paramsList;
            mainList.add(cordovaParams);
        }

        return mainList;
    }

    /**
     * 获取对应模块的API
     */
    public static Map<String,List<String>> getModuleSupportApi(List<String> moduleList){
        Map<String,List<String>> moduleApiMap = new HashMap<String,List<String>>();
        // A name missing from pluginMap gets no entry at all in the result, while a registered one
        // always gets an entry, possibly an empty list.
        for(String moduleName:moduleList){
            if(pluginMap.get(moduleName)!=null){
                List<String> apiList = new ArrayList<String>();
                try {
                    Class apiUtils = pluginMap.get(moduleName);
                    // getDeclaredFields covers only fields declared on that class itself, not
                    // inherited ones.
                    Field[] fields = apiUtils.getDeclaredFields();
                    for (Field f : fields) {
                        if (Modifier.isPublic(f.getModifiers())) {
                            String fieldName = f.getName();
                            // Passing the Class object as the receiver works only because static
                            // fields ignore it; an instance field or a null value throws, and the
                            // catch below then keeps whatever API names were gathered before that
                            // field.
                            String fieldValue =f.get(apiUtils).toString();
                            VSLog.info(VCSPCordovaUtils.class, "该类的内部变量有:" + fieldName + " 值是： " + fieldValue);

                            if (VCSPSDKUtils.notNull(fieldValue)) {
                                apiList.add(f.get(apiUtils).toString());
                            }
                        }
                    }
                }catch (Exception e){
                    VSLog.error(VCSPCordovaUtils.class, "checkSupportApi fail");
                }
                moduleApiMap.put(moduleName, apiList);
            }
        }
        return moduleApiMap;
    }

    public static boolean isHasEvent(String eventName){
        // Names rejected by VCSPSDKUtils.isNull are answered false without touching reflection.
        if(VCSPSDKUtils.isNull(eventName)){
            return false;
        }

        try {
            Field[] fields = VCSPCordovaUtils.CordovaEvent.class.getDeclaredFields();
            for (Field f : fields) {
                if (Modifier.isPublic(f.getModifiers())) {
                    String fieldName = f.getName();
                    String fieldValue =f.get(CordovaEvent.class).toString();
                    VSLog.info(VCSPCordovaUtils.class, "CordovaEvent的内部变量有:" + fieldName + " 值是： " + fieldValue);
                    // The match is exact and case-sensitive against the constant's value, not its
                    // field name.
                    if(eventName.equals(f.get(CordovaEvent.class).toString())){
                        return true;
                    }
                }
            }
        }catch(Exception e){
            VSLog.error(VCSPCordovaUtils.class,"isHasEvent fail");
            return false;
        }

        return false;
    }

    /**
     * These are the request keys for getAppBaseInfo; only the ones it tests produce output, so
     * types such as ANGLE, BATTERY, WIFI, CHANNEL or the preview, page and manufacturer keys yield
     * no entry.
     */
    private static final String BASEINFO_TYPE_PLATFROM = "BASEINFO_TYPE_PLATFROM";
    private static final String BASEINFO_TYPE_RESOLUTION ="BASEINFO_TYPE_RESOLUTION";
    private static final String BASEINFO_TYPE_ANGLE = "BASEINFO_TYPE_ANGLE";
    private static final String BASEINFO_TYPE_MODEL = "BASEINFO_TYPE_MODEL";
    private static final String BASEINFO_TYPE_BATTERY= "BASEINFO_TYPE_BATTERY";
    public static final String BASEINFO_TYPE_LOCATION= "BASEINFO_TYPE_LOCATION";
    private static final String BASEINFO_TYPE_WIFI= "BASEINFO_TYPE_WIFI";
    private static final String BASEINFO_TYPE_NETWORK= "BASEINFO_TYPE_NETWORK";
    private static final String BASEINFO_TYPE_CHANNEL= "BASEINFO_TYPE_CHANNEL";
    private static final String BASEINFO_TYPE_USERNAME= "BASEINFO_TYPE_USERNAME";
    private static final String BASEINFO_TYPE_USERID= "BASEINFO_TYPE_USERID";
    private static final String BASEINFO_TYPE_USERTYPE= "BASEINFO_TYPE_USERTYPE";
    private static final String BASEINFO_TYPE_CANUSETOUCHID = "BASEINFO_TYPE_CANUSETOUCHID";
    private static final String BASEINFO_TYPE_USERTOKEN = "BASEINFO_TYPE_USERTOKEN";
    public static final String BASEINFO_APP_PREVIEW_MODE = "BASEINFO_APP_PREVIEW_MODE";//是否预览模式
    public static final String BASEINFO_APP_PREVIEW_TIME = "BASEINFO_APP_PREVIEW_TIME";//预览时间
    public static final String BASEINFO_APP_PAGE_ID = "BASEINFO_APP_PAGE_ID";//当前的pageid
    public static final String BASEINFO_APP_DEBUG_MODE = "BASEINFO_APP_DEBUG_MODE";//是否调试模式
    private static final String BASEINFO_TYPE_DISK_USAGE = "BASEINFO_TYPE_DISK_USAGE";//磁盘使用比率
    public static final String BASEINFO_TYPE_MANUFACTURER_LVID = "BASEINFO_TYPE_MANUFACTURER_LVID";//厂商LVID
    public static final String BASEINFO_TYPE_MANUFACTURER = "BASEINFO_TYPE_MANUFACTURER";//厂商名
    public static final String BASEINFO_TYPE_VENDOR_UUID = "BASEINFO_TYPE_VENDOR_UUID";//厂商唯一标示id
    private static final String BASEINFO_TYPE_DID = "BASEINFO_TYPE_DID";//设备唯一标示id

    /**
     * Each requested type that matches a branch adds one entry keyed by that same type string;
     * unknown types are skipped, and a repeated type just overwrites its own entry.
     */
    public static Map<String,String> getAppBaseInfo(Context context,List<String> baseInfoList){

        Map<String, String> detailInfo = new HashMap<String, String>();
        Map<String, String> params = new HashMap<String, String>();

        if(VCSPSDKUtils.isNull(baseInfoList)){
            return detailInfo;
        }
        for(String type : baseInfoList){
            if(BASEINFO_TYPE_PLATFROM.equals(type)){
                detailInfo.put(type,"android");
            }else if(BASEINFO_TYPE_RESOLUTION.equals(type)){
                // Width and height are joined with an asterisk, giving a value such as 1080*1920.
                detailInfo.put(type,String.valueOf(AndroidUtils.getDisplayWidth())
                        + "*"
                        + String.valueOf(AndroidUtils.getDisplayHeight()));
            }else if(BASEINFO_TYPE_MODEL.equals(type)){
                detailInfo.put(type,Build.MODEL);
            }else if(BASEINFO_TYPE_NETWORK.equals(type)){
                detailInfo.put(type,NetworkUtils.getNetWorkType());
            }else if(BASEINFO_TYPE_USERNAME.equals(type)){
                // These three branches expect InternalModuleRegister to hold a session with a user
                // entity, since the calls are chained with no check in between.
                detailInfo.put(type,InternalModuleRegister.getSession().getUserEntity().getUserName());
            }else if(BASEINFO_TYPE_USERID.equals(type)){
                detailInfo.put(type, InternalModuleRegister.getSession().getUserEntity().getUserId());
            }else if(BASEINFO_TYPE_USERTOKEN.equals(type)){
                detailInfo.put(type, InternalModuleRegister.getSession().getUserEntity().getUserToken());
            }else if(BASEINFO_TYPE_CANUSETOUCHID.equals(type)){
                detailInfo.put(type,"0");
            }else if(BASEINFO_TYPE_DISK_USAGE.equals(type)){
                try {
                    // The cast to float keeps this from being integer division; with 30 units free
                    // of 120 total, usage is 0.25.
                    float usage = (float)VCSPSDKUtils.getRomAvailableSize() / VCSPSDKUtils.getRomTotalSize();
                    // The free fraction is truncated to a whole percent and subtracted from 100,
                    // so 0.257 free becomes 25 and reports 75 percent used.
                    int usePercentage = (100 - (int)(usage * 100));
                    detailInfo.put(type,usePercentage + "");
                } catch (Throwable e) {
                    // A failure in either size lookup is only printed, and the disk usage key is
                    // then left out of the result.
                    e.printStackTrace();
                }
            }
            else if(BASEINFO_TYPE_DID.equals(type)){
                detailInfo.put(type,BaseConfig.did);
            }
        }

        return detailInfo;
    }
}
