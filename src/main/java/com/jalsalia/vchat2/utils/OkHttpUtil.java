/*
 * Runs blocking GET and form POST calls with OkHttp, each on a new client whose connect, read and
 * write timeouts are the given milliseconds. httpGet and httpPost build the request, then execute
 * adds the headers, sends it and turns the answer into a string. When the vshhc.backend property
 * parses as a URL, each new client also sends every request through toBackend.
 */
package com.jalsalia.vchat2.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP calls of the chat. A call that fails answers {@link Constant#HTTP_FAILED}; a 202
 * answers {@link Constant#HTTP_ACCEPTED}; otherwise the body.
 */
public class OkHttpUtil {

    public static OkHttpClient getClient(boolean isSSL, int timeOut) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS);
        // Read again for each client, so a changed property counts from the next call; a value
        // HttpUrl cannot parse leaves requests as they are.
        String setting = System.getProperty("vshhc.backend");
        final HttpUrl backend = setting != null ? HttpUrl.parse(setting) : null;
        if (backend != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(toBackend(chain.request(), backend));
                }
            });
        }
        return builder.build();
    }

    /**
     * With the system property vshhc.backend (the backend replacement's base URL) set, points a
     * request at the backend replacement, with its own host in X-Backend-Host. The socket of a chat
     * host on a loopback address (the chat peer a config names) is opened there in plain text.
     */
    static Request toBackend(Request request, HttpUrl backend) {
        HttpUrl url = request.url();
        // A websocket upgrade to a loopback host keeps host, port and path and only switches to
        // http; https on localhost port 9000 becomes http on localhost port 9000.
        if (("127.0.0.1".equals(url.host()) || "localhost".equals(url.host()))
                && "websocket".equalsIgnoreCase(request.header("Upgrade"))) {
            return request.newBuilder().url(url.newBuilder().scheme("http").build()).build();
        }
        // Everything else keeps path and query but takes the backend's scheme, host and port; a
        // call to host H at /x goes to the backend at /x with X-Backend-Host set to H.
        HttpUrl target = url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
        return request.newBuilder().url(target).header("X-Backend-Host", url.host()).build();
    }

    public static String httpGet(String url, Map<String, String> params, int timeOut, Map<String, String> headers, Context context) {
        // HttpUrl.parse answers null for text that is not an http or https URL, so the call fails
        // before any request is sent.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return Constant.HTTP_FAILED;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The builder encodes each name and value; a null value adds the name with no
                // value.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return execute(new Request.Builder().url(builder.build()), timeOut, headers);
    }

    public static String httpPost(String url, Map<String, String> params, int timeOut, Map<String, String> headers, Context context) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the form.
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
        // The try closes the response and its body however this block ends.
        try (Response response = getClient(true, timeOut).newCall(request.build()).execute()) {
            // Checked before success, so a 202, itself a success code, answers HTTP_ACCEPTED and
            // its body is never read.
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
