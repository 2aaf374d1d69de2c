package com.synerel.sdk.api;

import android.text.TextUtils;

import java.net.URI;
import java.util.Map;

/**
 *
 * @desc 做https切流使用
 */
public class HttpsConvertUtil {

    private static final String TAG = "https_controller";

    private static HttpsConvertUtil mHttpsController;
    private Map<String, HttpsConfig> httpsConfigMap;
    private String mid;
    private int midPercent = 0;

    /**
     * Lazily creates one shared instance; later calls return the same object.
     */
    public static HttpsConvertUtil getInstance() {
        if (mHttpsController == null) {
            mHttpsController = new HttpsConvertUtil();
        }
        return mHttpsController;
    }

    public void init(Map<String, HttpsConfig> map, String mid){
        this.httpsConfigMap = map;
        this.mid = mid;
    }

    public String convertUrl(String url) {
        if (url.startsWith("https")) {// url is https
            return url;
        } else if (httpsConfigMap == null) {
            return url;
        }
        try {
            String protocol = "http";
            String host = URI.create(url).getHost();
            String httpHost = protocol + "://" + host;
            int urlPercent = getUrlPercent(httpHost);
            // Example: abtest "0.3" gives a share of 30, and a mid whose hash magnitude is 1234
            // gives bucket 35, so 35 < 31 fails and the URL stays http.
            if (isNeedOpenHttps(urlPercent)) {// change url to https
                url = url.replaceAll(httpHost, httpsConfigMap.get(httpHost).secured);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    private int getUrlPercent(String url) {
        HttpsConfig config = httpsConfigMap.get(url);
        if (config == null) return 0;
        try {
            if(config.abtestint != -1) return config.abtestint;
            // The parsed share is cached in abtestint, so the abtest string is read once per
            // config; -1 marks it as not yet computed.
            config.abtestint = (int) (Float.valueOf(config.abtest)*100);
            return config.abtestint;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isNeedOpenHttps(int urlPercent) {
        if (urlPercent == 100) {
            return true;
        } else if (urlPercent == 0) {
            return false;
        }
        try {
            if (midPercent == 0) {
                int mcd = getHashCode(mid);
                // The bucket is always in 1..100 and is kept for the life of the instance; init
                // does not reset it.
                midPercent = mcd % 100 +1;
            }
            return midPercent < urlPercent + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private int getHashCode(String mcd) {
        if (TextUtils.isEmpty(mcd)) {
            return 0;
        }
        return Math.abs(mcd.hashCode());
    }
}
