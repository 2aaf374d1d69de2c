/*
 * Implements INetApi on OkHttp for asynchronous and synchronous GET and POST. Every request gets a
 * fresh OKResponse as its tag, and an interceptor installed in the constructor starts and stops
 * that tag's timer around the network call. Asynchronous results are completed on the tag and
 * handed to the caller's IHttpCallBack. Synchronous calls return their own OKResponse. Failures
 * become code -1001 with a timeout message for socket timeouts, or -101 for other I/O errors. The
 * User-Agent and gzip settings are static, so setting them on any instance affects the headers of
 * requests from every instance.
 */
package com.synerel.sdk.okhttp;

import android.text.TextUtils;

import com.androidquery.callback.Transformer;
import com.androidquery.util.AQueryTransformer;
import com.synerel.sdk.api.IHttpCallBack;
import com.synerel.sdk.api.INetApi;
import com.synerel.sdk.api.IResponse;

import java.io.IOException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpCallback implements INetApi {

    /**
     * Static and non-final, so any code can change this shared cache path at runtime.
     */
    public static String FILE_CACHE_DIR  = OKHttpUtils.CACHEDIR + "/file";
    private static final String ENCODING = "UTF-8";

    private OkHttpClient mClient;
    /**
     * Shared by all instances. When set, it is sent as the User-Agent header on every request.
     */
    private static String AGENT;
    private static boolean GZIP = false;
    private static boolean sPrintDuration = false;
    private boolean mDev;

    private static Transformer sTransformer = new AQueryTransformer();

    public OkHttpCallback() {
        super();
        // The interceptor times only the network call it wraps. Its OKResponse is the tag set by
        // buildRequest.
        mClient = OKHttpUtils.buildClient(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        OKResponse response = null;
                        Object tag = request.tag();
                        if (tag!=null && tag instanceof OKResponse){
                            response = (OKResponse) tag;
                            response.start();
                        }
                        // If proceed throws, done() is skipped here. For async calls, onFailure
                        // calls done() on the same tag instead.
                        Response res = chain.proceed(request);
                        if (response!=null){
                            response.done();
                        }
                        return res;
                    }
                }
        );
    }

    public void setClient(OkHttpClient client) {
        mClient = client;
    }

    public void setAgent(String agent) {
        AGENT = agent;
    }

    public void enableGZip(boolean isOpen) {
        GZIP = isOpen;
    }

    /**
     * Dev mode sets 20-second connect, read and write timeouts, installs the debug socket factory,
     * and makes getClient pin a proxy for each request.
     */
    public void debug(boolean isDev) {
        mDev = isDev;
        if (isDev){
            mClient = mClient.newBuilder()
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20,TimeUnit.SECONDS)
                    .build();
            useDebugSSLSocketFactory();
        }
    }

    /**
     * All three values are in seconds. The client is rebuilt, so only calls made after this use
     * the new timeouts.
     */
    public void timeOut(int con,int read,int write){
        mClient = mClient.newBuilder()
                .connectTimeout(con, TimeUnit.SECONDS)
                .writeTimeout(write,TimeUnit.SECONDS)
                .readTimeout(read,TimeUnit.SECONDS)
                .build();
    }

    public static void printDuration(boolean isDebug){
        sPrintDuration = isDebug;
    }

    public void useDebugSSLSocketFactory() {
        OkHttpClient.Builder builder = mClient.newBuilder();
        KeyStore keyStore = null;
        try {
            // An empty KeyStore of the default type is created and loaded with no stream and no
            // password before being given to DebugSSLSocketFactory.
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            builder.sslSocketFactory(new DebugSSLSocketFactory(keyStore).getSSLSocketFactory());
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession sslSession) {
                    // Host names are still checked by the platform's default HttpsURLConnection
                    // verifier.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built even when a step above threw, so the client keeps whichever settings were applied
        // before the failure.
        mClient = builder.build();
    }

    private  Request buildRequest(final String url, final Map<String, String> header, Map<String, ?> params,IHttpCallBack back) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        OKResponse okResponse = new OKResponse(url);
        requestBuilder.tag(okResponse);
        Map<String, String> finalHeader = header;
        if (back != null) {
            Map<String, String> backHeader = back.initHeader();
            if (backHeader != null) {
                if(finalHeader!=null) {
                    // The callback's headers are copied into the caller's own map, changing that
                    // map, and they override caller entries that have the same key.
                    finalHeader.putAll(backHeader);
                } else {
                    // With no caller headers, the callback's map is used as it is.
                    finalHeader = backHeader;
                }
            }
        }

        initHeader(requestBuilder, finalHeader);
        OKHttpUtils.initBody(requestBuilder,params);
        return requestBuilder.build();
    }

    @Override
    public void post(final String url,final Map<String,String> header,Map<String,?> params,final IHttpCallBack back){
        Request request = buildRequest(url, header, params, back);
        call(request,back);
    }

    @Override
    public void get(final String url,final Map<String,String> header,final IHttpCallBack back) {
        Request request = buildRequest(url, header, null, back);
        call(request,back);
    }

    @Override
    public IResponse syncGet(String url, Map<String, String> header) {
        Request request = buildRequest(url, header, null, null);
        return syncCall(request);
    }
    @Override
    public IResponse syncPost(String url, Map<String, String> header, Map<String, ?> body) {
        Request request = buildRequest(url, header, body, null);
        return syncCall(request);
    }
    /**
     * Callbacks from enqueue run on OkHttp's dispatcher threads, not the main thread.
     */
    private void call(Request request,final IHttpCallBack back){
        Call call = getClient(request).newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                String msg;
                int code;
                if(e != null && e instanceof SocketTimeoutException){
                    msg = "网络超时！";
                    code = -1001;
                    // For timeouts the exception is dropped, so exception() returns null and only
                    // code -1001 marks the cause.
                    e = null;
                }else {
                    msg = "网络异常！";
                    code = -101;
                }
                Object tag = call.request().tag();
                OKResponse okRes = null;
                // The tag is always the OKResponse from buildRequest, so the fallback branch only
                // applies to requests built elsewhere.
                if (tag instanceof OKResponse){
                    okRes = (OKResponse) tag;
                    okRes.setCode(code);
                    okRes.setException(e);
                }else {
                    okRes = new OKResponse(call.request().url().toString(),code,e);
                }
                // Timing ends here for failures, since the interceptor did not reach its own
                // done().
                okRes.done();
                okRes.setMessage(msg);
                callback(okRes,back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Object tag = call.request().tag();
                OKResponse okRes = null;
                if (tag instanceof OKResponse){
                    okRes = (OKResponse) tag;
                    // Status and message are copied from the response. Its duration was already
                    // set by the interceptor.
                    okRes.setResponse(response);
                }else {
                    okRes = new OKResponse(call.request().url().toString(),response);
                }
                callback(okRes,back);
            }
        });
    }

    private IResponse syncCall(Request request){
        // This OKResponse is separate from the request's tag, so the duration it reports covers
        // the whole execute call measured here, not the interceptor's timing.
        OKResponse okRes =new OKResponse(request.url().toString());
        okRes.start();
        try{
            Response response = getClient(request).newCall(request).execute();
            // Runs only on success. After an IOException the duration stays 0 and there is no
            // wrapped response, so isSuccessful() is false.
            okRes.done();
            okRes.setResponse(response);
        }catch (IOException e){
            String message;
            int code;
            if ( e instanceof SocketTimeoutException){
                message = "网络超时！";
                code = -1001;
                e = null;
            }else {
                message = "网络异常！";
                code = -101;
            }
            okRes.setCode(code);
            okRes.setException(e);
            okRes.setMessage(message);
        }
        return okRes;
    }

    private static void initHeader(Request.Builder get, Map<String, String> header) {
        OKHttpUtils.initHeader(get,header);
        // A non-empty agent wins. Without one, enabling gzip sends the literal User-Agent value
        // "gzip".
        if (!TextUtils.isEmpty(AGENT)) {
            get.addHeader("User-Agent", AGENT);
        } else if (TextUtils.isEmpty(AGENT) && GZIP) {
            get.addHeader("User-Agent", "gzip");
        }
        // Every request asks the server to close the connection after the response.
        get.addHeader("Connection", "close");
    }

    private static void callback(OKResponse okRes, IHttpCallBack back) {
        if (okRes != null) {
            // Passes the result on only if it is non-null. The callback itself is used as given.
            back.onResponse(okRes);
        }
    }

    public Response request(final Request request){
        Response response = null;
        try {
            // Uses mClient directly rather than getClient, so the dev-mode proxy pinning does not
            // apply. Returns null if execution throws an IOException.
            response = mClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }


    public class RequestDurationTag {
        long startTime;
        long endTime;
    }


    /**
     * 获取okhttpclient 对象
     *
     * @param request okhttp{Request & RequestBody}
     * @return okhttpclient instance
     */
    private OkHttpClient getClient(Request request) {
        OkHttpClient client = mClient;
        if (mDev){
            OkHttpClient.Builder builder = client.newBuilder();
            // In dev mode the client's proxy selector is asked for this URL, and the first choice
            // is fixed as the client's proxy. For example, a selector returning an HTTP proxy then
            // DIRECT makes every attempt use that HTTP proxy.
            List<Proxy> proxies = mClient.proxySelector().select(request.url().uri());
            if (proxies != null && proxies.size() > 0){
                builder.proxy(proxies.get(0));
            }
            client = builder.build();
        }
        // A new client is built for every request. An OkHttp newBuilder client shares the
        // connection pool and dispatcher with the client it came from.
        return client.newBuilder().build();
    }
}
