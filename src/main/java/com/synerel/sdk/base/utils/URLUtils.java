/*
 * URL helpers: suffixTime appends a minute-resolution timestamp built by minuteTimer, the two
 * prefix checks combine into isNetworkUrl, getDomain drops the query string, and openBrowser hands
 * an address to the system viewer.
 */
package com.synerel.sdk.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class URLUtils {
    
    private static final String MINUTE_FORMAT = "yyyyMMddHHmm";
    
    /**
     * Null or empty input comes back unchanged; otherwise adds ? if missing, then h5time, so calls
     * within the same minute produce the same string.
     */
    public static String suffixTime(String url){
        if(url == null || url.length() == 0){
            return url;
        }
        StringBuffer buffer = new StringBuffer(url);
        if(!url.contains("?")){
            buffer.append("?");
        }
        buffer.append("&").append("h5time=").append(minuteTimer());
        return buffer.toString();
    }
        
    /**
     * Gives a 12-digit local-time value down to the minute; if formatting throws, the raw
     * millisecond count is returned instead.
     */
    public static String minuteTimer(){
        long currentTimeMillis = System.currentTimeMillis();
        try{
            return new SimpleDateFormat(MINUTE_FORMAT).format(new Date(currentTimeMillis));
        }catch(Exception e){
            return String.valueOf(currentTimeMillis);
        }
    }
    
    public static boolean isHttpUrl(String url) {
        boolean isHttpUrl = false;
        if (null != url && url.length() > 6) {
            String header = url.substring(0, 7);
            isHttpUrl = header.equalsIgnoreCase("http://");
        }
        return isHttpUrl;
    }

    public static boolean isHttpsUrl(String url) {
        boolean isHttpsUrl = false;
        if (null != url && url.length() > 7) {
            String header = url.substring(0, 8);
            isHttpsUrl = header.equalsIgnoreCase("https://");
        }
        return isHttpsUrl;
    }

    public static boolean isNetworkUrl(String url) {
        boolean isNetworkUrl = false;
        if (null != url && url.length() != 0) {
            if (isHttpUrl(url) || isHttpsUrl(url)) {
                isNetworkUrl = true;
            }
        }
        return isNetworkUrl;
    }
    
    /**
     * Removes everything from the first ? onward but keeps the path; a ? at index 0 leaves the
     * string whole, and null or empty input gives an empty string.
     */
    public static String getDomain(String url) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            int index = url.indexOf("?");
            if (index > 0) {
                url = url.substring(0, index);
            }
        } catch (Exception e) {
            // keep the url unchanged
        }
        return url;
    }

    /**
     * Opens the address in the phone's browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
