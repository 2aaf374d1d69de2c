/*
 * Calls the Weibo shorten endpoint on a new background thread with the long link as url_long,
 * reads the reply's urls array with Gson and posts the outcome to the main thread, where the
 * callback gets the list or a -1 failure status.
 */
package com.jalsalia.purchase.shareagent.utils.share;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a long link into a Weibo short link; the callback gets the list of links, or onFailed.
 */
public class ShortURLManager {
    static String SHORTEN_URL = "https://api.weibo.com/2/short_url/shorten.json";

    /**
     * Gson fills urls from the reply's top-level "urls" array; other fields of the reply are
     * ignored.
     */
    private static class ShortenResult {
        ArrayList<ShortUrlEntity> urls;
    }

    public static void requestShoryUrlByWeibo(final String longUrl, final VipAPICallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // A new thread per call, because execute() blocks until the reply arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ShortUrlEntity> urls = null;
                try {
                    HttpUrl url = HttpUrl.parse(SHORTEN_URL).newBuilder().addQueryParameter("url_long", longUrl).build();
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            ShortenResult result = new Gson().fromJson(response.body().string(), ShortenResult.class);
                            // A reply without urls leaves the list null and counts as a failure;
                            // an empty array is passed to onSuccess as an empty list.
                            urls = result != null ? result.urls : null;
                        }
                    } finally {
                        // Closing the response releases its connection whether or not parsing
                        // succeeded.
                        response.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ArrayList<ShortUrlEntity> answer = urls;
                // Both outcomes are delivered on the main thread, so the callback may touch views.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailed(new VipAPIStatus(-1, "short url failed"));
                        }
                    }
                });
            }
        }).start();
    }
}
