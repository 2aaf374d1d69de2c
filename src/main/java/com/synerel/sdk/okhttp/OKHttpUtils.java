/*
 * Static helpers used when building SDK HTTP calls. buildClient makes a client with 15-second
 * timeouts and two interceptors: the caller's runs first, then a rewrite that can send every
 * request to another server. initHeader copies a header map onto a Request.Builder, and initBody
 * turns a parameter map into a POST body. CACHEDIR is fixed when the class loads.
 */
package com.synerel.sdk.okhttp;

import com.synerel.sdk.base.BaseApplication;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the SDK's OkHttp client and its requests: headers, and for a POST a form body (a
 * multipart body when a parameter is a file).
 */
public class OKHttpUtils {

    /**
     * Computed during class initialisation, so BaseApplication must already hold its context the
     * first time any member of this class is used.
     */
    public static String CACHEDIR = BaseApplication.getAppContext().getCacheDir().getAbsolutePath() + "/okhttp";

    public static OkHttpClient buildClient(Interceptor interceptor) {
        // Interceptors run in the order added, so the caller's interceptor sees the original URL
        // before the host rewrite.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    // The system property vshhc.backend ("http://127.0.0.1:8080") sends every
                    // request to that server instead of its host, which goes along in X-Backend-Host.
                    Request request = chain.request();
                    // When the property is unset or is not an http or https URL, parse gives null
                    // and the request passes through unchanged.
                    HttpUrl backend = HttpUrl.parse(System.getProperty("vshhc.backend", ""));
                    if (backend == null) {
                        return chain.proceed(request);
                    }
                    HttpUrl url = request.url().newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
                    return chain.proceed(request.newBuilder().url(url).header("X-Backend-Host", request.url().host()).build());
                });
        return builder.build();
    }

    public static void initHeader(Request.Builder builder, Map<String, String> header) {
        if (header == null) {
            return;
        }
        for (Map.Entry<String, String> entry : header.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // header() replaces any value already set under that name; entries with a null key
                // or value are skipped.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * No parameters: the request stays a GET.
     */
    public static void initBody(Request.Builder builder, Map<String, ?> params) {
        if (params == null) {
            return;
        }
        // An empty map is not null, so it still becomes a POST, with an empty form body.
        boolean hasFile = false;
        for (Object value : params.values()) {
            // One File value anywhere switches the whole body to multipart.
            hasFile |= value instanceof File;
        }
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    // Sent as a binary part under the map key, using the file's own name, and read
                    // when OkHttp writes the body.
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else if (value != null) {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values are dropped here and in the multipart branch; others go through
                // String.valueOf, so Integer 5 becomes "5".
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = form.build();
        }
        // post() also sets the method, so a builder left as GET becomes a POST.
        builder.post(body);
    }
}
