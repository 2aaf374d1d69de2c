/*
 * Keeps a lazily created, process-wide count of stacked WebView pages, starting at one, and
 * reports whether another may open below a limit of three.
 */
package com.synerel.vcsp.commons.cordova.base;

import com.synerel.vcsp.common.utils.VCSPMyLog;

public class VCSPWebViewCountHelper {
    private static final int MAX_WEBVIEW_NUM = 3;
    private static VCSPWebViewCountHelper instance;
    private int count = 1;

    private VCSPWebViewCountHelper(){
        init();
    }

    public static VCSPWebViewCountHelper getInstance(){
        if(instance == null){
            instance = new VCSPWebViewCountHelper();
        }
        return instance;
    }

    public void init(){
        count = 1;
    }

    public void increase(){
        count++;
    }

    public void decrease(){
        count--;
        // Clamped at one, so extra decrements never drop it below the starting level.
        if(count<1){
            count=1;
        }
    }

    public boolean isCanOpenWebView(){
        // Logs once the limit is reached; with count 3, 3 >= 3 logs and returns false.
        if(count>=MAX_WEBVIEW_NUM){
            VCSPMyLog.error(VCSPWebViewCountHelper.class, "Webview连续开启已超过三层限制");
        }
        return count < MAX_WEBVIEW_NUM;
    }
}
