/*
 * Opens the web page activity for a given URL or a local HTML file, and routes scheme URLs through
 * RouterWebViewClient.detachUrl, starting the returned intent only when it has no action.
 */
package com.synerel.sdk.cordova;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.cordova.utils.H5FileDirManager;
import com.synerel.sdk.cordova.webview.RouterWebViewClient;

/**
 * 携带参数启动html页
 */
public class Cordova {

    public static final String ROUTERDATA_TYPE = "router_type";
    public static final String ROUTERDATA_URL = "router_url";
    public static final String ROUTERDATA_DATA = "router_vipData";


    public static void startCommonWebActivity(Context c, String url, String title) {
        Intent intent = new Intent(c, CommonWebActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(c instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);

        c.startActivity(intent);
    }

    /*
        指定本地h5 名字
    */
    public static void startNativeH5WebActivity(Context context, String htmlName,String title) {
        String url = "file://" + H5FileDirManager.getHtmlPath() + "/" + htmlName + ".html";
        startCommonWebActivity(context, url,title);
    }

    public static boolean handleSchemeUrl(Context c, String url) {
        return handleSchemeUrlAddFrom(c, url, null, null, 0);
    }

    //带来源信息的路由调用
    public static boolean handleSchemeUrlAddFrom(Context c, String url, String origin_id, String ad_id, int frame) {
        Intent intentInfo = null;
        intentInfo = RouterWebViewClient.detachUrl(url, c);
        // A null intent still returns true, so the URL counts as handled though nothing starts.
        if (intentInfo == null) {
            return true;
        } else if (intentInfo != null && intentInfo.getAction() == null) {
            // The source extras are added only when origin_id is non-null; otherwise ad_id and
            // frame are dropped.
            if (origin_id != null) {
                intentInfo.putExtra("origin_id", origin_id);
                intentInfo.putExtra("ad_id", ad_id);
                intentInfo.putExtra("frame", frame);
            }
            c.startActivity(intentInfo);
            return true;
        }
        return false;
    }

}
