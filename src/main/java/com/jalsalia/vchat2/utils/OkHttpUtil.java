package com.jalsalia.vchat2.utils;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP calls of the chat. A call that fails answers {@link Constant#HTTP_FAILED}; a 202
 * answers {@link Constant#HTTP_ACCEPTED}; otherwise the body.
 */
public class OkHttpUtil {

    public static OkHttpClient getClient(boolean isSSL, int timeOut) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .build();
    }

    public static String httpGet(String url, Map<String, String> params, int timeOut, Map<String, String> headers, Context context) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return Constant.HTTP_FAILED;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return execute(new Request.Builder().url(builder.build()), timeOut, headers);
    }

    public static String httpPost(String url, Map<String, String> params, int timeOut, Map<String, String> headers, Context context) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        try {
            return execute(new Request.Builder().url(url).post(body.build()), timeOut, headers);
        } catch (IllegalArgumentException e) {
            LogUtils.e("OkHttpUtil", "bad url " + url, e);
            return Constant.HTTP_FAILED;
        }
    }

    private static String execute(Request.Builder request, int timeOut, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
        }
        try (Response response = getClient(true, timeOut).newCall(request.build()).execute()) {
            if (response.code() == 202) {
                return Constant.HTTP_ACCEPTED;
            }
            if (!response.isSuccessful() || response.body() == null) {
                return Constant.HTTP_FAILED;
            }
            return response.body().string();
        } catch (Exception e) {
            LogUtils.e("OkHttpUtil", "request failed", e);
            return Constant.HTTP_FAILED;
        }
    }
}
