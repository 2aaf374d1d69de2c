/*
 * Process-wide static store for app configuration, identity and user values, filled by setters and
 * read by getters. Several getters derive their values lazily from the application Context that
 * setContext stores. These cover the app version from the package manager, screen metrics from the
 * default display, the mid, and a session id built from the mid. The mid is resolved from app info
 * first, then from SharedPreferences, and is otherwise generated and saved. User token and token
 * secret come from VCSPIAppInfo unless it marks its token as temporary; in that case they come
 * from values persisted by the setters. getMid, the screen getters and the token getters
 * dereference sContext or iAppInfo outside any try, so setContext and setAppInfo are expected to
 * run first.
 */
package com.synerel.vcsp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.synerel.vcsp.common.event.VCSPIMultiProcessEventPost;
import com.synerel.vcsp.common.mid.VCSPDeviceUuidFactory;

import java.util.UUID;

/**
 * 公用配置
 */

public class VCSPCommonsConfig {

    private static boolean isDebug;

    /**
     * Holds only the application context, because setContext unwraps whatever context it receives.
     */
    private static Context sContext;

    private static boolean isNetworkPicCheck;

    /**
     * Cache for a locally resolved mid; a mid from app info is never stored here.
     */
    private static String mid;

    private static String lvid;

    /**
     * Built once on first getSessionId call and then reused for the life of the process.
     */
    private static String session_id;

    private static String appName;

    /**
     * Filled lazily from the package manager when empty.
     */
    private static String appVersion;

    private static String api_key;

    private static String skey;

    private static String did;

    private static String appKey;

    private static VCSPIMultiProcessEventPost multiProcessEventPost;

    private static VCSPIAppInfo iAppInfo;

    /**
     * Defaults are empty strings, so these getters return "" rather than null before any setter
     * runs.
     */
    private static String standByID = "";

    private static String userType = "";

    private static String userName = "";

    private static String tokenSecret = "";

    private static String userToken = "";

    /**
     * Holds "x,y,z" as built by setAngle.
     */
    private static String angle = "";

    /**
     * A value of zero means not measured yet, which makes the getters call init.
     */
    private static float screenDensity;

    private static int screenWidth;

    private static int screenHeight;

    /**
     * Holds "lat,lng" as built by setLocation.
     */
    private static String location = "";

    private static boolean enablePreviewMode; // 预览模式开关

    private static int previewTime; // 预览时间

    private static String pageId = ""; // 页面 id

    /**
     * 是否为debug模式
     *
     * @return
     */
    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 设置是否debug 默认为false
     *
     * @param debug
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        // The context must be non-null, because getApplicationContext is called on it directly.
        sContext = context.getApplicationContext();
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        VCSPCommonsConfig.appName = appName;
    }

    public static String getAppVersion() {
        // Once a non-empty version is cached it is reused. If lookup fails, the error is logged
        // and null is returned, so the next call tries again.
        if (TextUtils.isEmpty(appVersion)) {
            try {
                PackageInfo packageInfo = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
                if (packageInfo != null && !TextUtils.isEmpty(packageInfo.versionName)) {
                    // An empty versionName is not cached, so later calls look it up again.
                    appVersion = packageInfo.versionName;
                }
            } catch (Exception e) {
                VCSPMyLog.error(VCSPCommonsConfig.class, "getVersionName error", e);
            }
        }
        return appVersion;
    }


    public static boolean isNetworkPicCheck() {
        return isNetworkPicCheck;
    }

    public static void setNetworkPicCheck(boolean isNetworkPicCheck) {
        VCSPCommonsConfig.isNetworkPicCheck = isNetworkPicCheck;
    }

    /**
     * Reads density and pixel size from the default display in one pass and fills all three cached
     * metrics.
     */
    private static void init() {
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        VCSPCommonsConfig.screenDensity = displayMetrics.density;
        VCSPCommonsConfig.screenWidth = displayMetrics.widthPixels;
        VCSPCommonsConfig.screenHeight = displayMetrics.heightPixels;
    }

    public static float getScreenDensity() {
        // Measured only while the cached density is zero or negative.
        if (screenDensity <= 0)
            init();
        return screenDensity;
    }

    public static int getScreenWidth() {
        // Either dimension unset re-measures both, so width and height come from the same pass.
        if (screenWidth <= 0 || screenHeight <= 0)
            init();
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenWidth <= 0 || screenHeight <= 0)
            init();
        return screenHeight;
    }


    /**
     * 设置应用信息
     *
     * @param info
     */
    public static void setAppInfo(VCSPIAppInfo info) {
        iAppInfo = info;
    }

    public static VCSPIAppInfo getIAppInfo() {
        return iAppInfo;
    }


    /**
     * Mid获取 优先取应用信息中的Mid，其次取本地缓存，否则生成并缓存
     *
     * @return String
     */
    public static String getMid() {
        // An app-info mid wins and is read on every call without caching, so a later change in app
        // info is picked up.
        if (iAppInfo != null && !TextUtils.isEmpty(iAppInfo.getMid())) {
            return iAppInfo.getMid();
        }

        if (TextUtils.isEmpty(mid)) {

            final String MID_KEY = "MidKey";
            String name = "VcspMid";
            // The mid persists in a private preferences file, so the same value returns after a
            // restart.
            SharedPreferences sharedPreferences = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            mid = sharedPreferences.getString(MID_KEY, null);
            if (TextUtils.isEmpty(mid)) {
                // The device UUID is tried first; a random UUID is used only if that string is
                // empty.
                mid = VCSPDeviceUuidFactory.getDeviceUuid(sContext).toString();
                if (TextUtils.isEmpty(mid)) {
                    mid = UUID.randomUUID().toString();
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(MID_KEY, mid);
                // apply writes asynchronously, but the in-memory mid is already set for this
                // process.
                editor.apply();
            }

        }

        return mid;
    }

    private static void initSessionId() {
        // The mid comes from getMid, so a mid supplied only by app info is used as well.
        if (getMid() != null) {
            StringBuilder tempBuilder = new StringBuilder();
            // The template is "%s_%s_%d". For example, mid "abc", app name "shop" and time 12345
            // give "abc_shop_12345"; a null app name is formatted as "null".
            tempBuilder.append("%s").append("_").append("%s").append("_").append("%d");
            session_id = String.format(tempBuilder.toString(), getMid(), getAppName(), System.currentTimeMillis());
        }
    }


    public static String getSessionId() {
        // If getMid gives null, session_id stays null and the next call tries again.
        if (session_id == null) {
            initSessionId();
        }
        return session_id;
    }

    /**
     * Api_Key
     *
     * @param key Api_Key
     */
    public static void setApi_Key(String key) {
        api_key = key;
    }

    public static String getApi_Key() {
        return api_key;
    }

    public static void setSKey(String key) {
        skey = key;
    }

    public static String getSKey() {
        return skey;
    }


    /**
     * appKey
     *
     * @param appkey appKey
     */
    public static void setAppKey(String appkey) {
        appKey = appkey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getDid() {
        return did;
    }

    public static void setDid(String did) {
        VCSPCommonsConfig.did = did;
    }

    public static VCSPIMultiProcessEventPost getMultiProcessEventPost() {
        return multiProcessEventPost;
    }

    /**
     * 设置多进程 IPCEventPost 接口
     *
     * @param post IPCEventPost
     */
    public static void setMultiProcessEventPost(VCSPIMultiProcessEventPost post) {
        multiProcessEventPost = post;
    }


    /**
     * standByID
     *
     * @param id standByID
     */
    public static void setStandByID(String id) {

    }

    public static String getStandByID() {
        return standByID;
    }

    public static String getUserType() {
        return userType;

    }

    public static void setUserType(String userType) {
        VCSPCommonsConfig.userType = userType;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        VCSPCommonsConfig.userName = userName;
    }

    public static String getUserID() {
        // Returns "" rather than null when there is no app info or its user id is empty.
        if (VCSPCommonsConfig.getIAppInfo() != null
                && !TextUtils.isEmpty(VCSPCommonsConfig.getIAppInfo().getUserID())) {
            return VCSPCommonsConfig.getIAppInfo().getUserID();
        }
        return "";
    }

    public static String getUserToken() {
        // A temporary token from app info is skipped in favour of the one saved through
        // setUserToken; "" is returned if neither exists.
        String user_token = iAppInfo.getUser_token();
        if (!TextUtils.isEmpty(user_token) && !iAppInfo.isTempUser_token()) {
            return user_token;
        }
        String getUser_token = VCSPCommonPreferencesUtils.getStringByKey(getContext(), "vcsp_get_user_token");
        if (!TextUtils.isEmpty(getUser_token)) {
            return getUser_token;
        }
        return "";
    }

    public static void setUserToken(String userToken) {
        // The token is saved in preferences, not in the userToken field, and getUserToken reads it
        // back from there.
        VCSPCommonPreferencesUtils.addConfigInfo(getContext(), "vcsp_get_user_token", userToken);
    }

    public static String getTokenSecret() {
        // Same precedence as getUserToken: a non-temporary app-info secret, then the stored one,
        // then "".
        String userTokenSecret = iAppInfo.getUserTokenSecret();
        if (!TextUtils.isEmpty(userTokenSecret) && !iAppInfo.isTempUser_token()) {
            return userTokenSecret;
        }
        String getUserToken = VCSPCommonPreferencesUtils.getStringByKey(getContext(), "vcsp_get_token_secret");
        if (!TextUtils.isEmpty(getUserToken)) {
            return getUserToken;
        }
        return "";
    }

    public static void setTokenSecret(String tokenSecret) {
        VCSPCommonPreferencesUtils.addConfigInfo(getContext(), "vcsp_get_token_secret", tokenSecret);
    }

    public static String getAngle() {
        return angle;
    }

    public static void setAngle(float x, float y, float z) {
        // Floats use Java's default string form; setAngle(1.5f, 0f, -2f) stores "1.5,0.0,-2.0".
        VCSPCommonsConfig.angle = x + "," + y + "," + z;
    }

    public static String getLocation() {
        return location;
    }

    public static void setLocation(String lat, String lng) {
        // Plain concatenation; ("31.2", "121.5") gives "31.2,121.5", and null parts appear as
        // "null".
        VCSPCommonsConfig.location = lat + "," + lng;
    }

    public static boolean getEnablePreviewMode() {
        return enablePreviewMode;
    }

    public static void setEnablePreviewMode(boolean enablePreviewMode) {
        VCSPCommonsConfig.enablePreviewMode = enablePreviewMode;
    }

    public static int getPreviewTime() {
        return previewTime;
    }

    public static void setPreviewTime(int previewTime) {
        VCSPCommonsConfig.previewTime = previewTime;
    }

    public static String getPageId() {
        return pageId;
    }

    public static void setPageId(String pageId) {
        VCSPCommonsConfig.pageId = pageId;
    }

    public static void setLvid(String lvid) {
        VCSPCommonsConfig.lvid = lvid;
    }

    public static String getLvid() {
        return lvid;
    }
}
