/*
 * Sends HTTP GET and POST requests through the configured network API, parses each response into a
 * requested type, and reports the outcome to a VipAPICallback, the API log and route statistics.
 * Request overloads convert their parameters to ParametersUtils, rewrite the URL with
 * DomainTransformer and hand the call to sConfig.getNetApi(). The asynchronous IHttpCallBack then
 * runs processResponse or processCommonResponse, which parse with transformer, attach request
 * details from packageRequestInfo, close the response and post result handling to the UI thread.
 * BaseResult-based calls also check a business code in processDataResult, while the common
 * variants only look at the HTTP status. Synchronous variants return the parsed value directly.
 * Shared static state is the current ManagerConfig plus a ten-slot table that samples route
 * statistics for successful calls.
 */
package com.synerel.sdk.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.androidquery.util.AQUtility;
import com.androidquery.util.AQueryTransformer;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.file.FileManagerUtils;
import com.synerel.sdk.base.utils.FWLog;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.SessionInterface;
import com.synerel.sdk.statistics.CpAplLog;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * aquery 通信辅助类
 */

public class AQueryCallbackUtil {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    // 请求超时时间
    private static final int REQUEST_TIMEOUT  = 15 * 1000;
    /**
     * Built once at class initialization from the external storage root and the app package name,
     * so BaseApplication.getAppContext() must already return a context when this class is first
     * touched; decodeFile writes downloaded files under this directory.
     */
    public static String CACHEDIR = Environment.getExternalStorageDirectory()
            + "/Android/data/" + BaseApplication.getAppContext().getPackageName() + "/fileCache";
    /**
     * Fallback parser for any target type that transformer does not handle itself; it is tried on
     * the response reader first, then on the raw bytes.
     */
    private static Transformer sTransformer = new AQueryTransformer();
    /**
     * 是否跳过智能路由服务
     */
    public static boolean skipSmartRoute = false;
    /**
     * Current configuration supplying the network API, API logging and error handling; starts as a
     * default ManagerConfig and is only replaced through setConfig.
     */
    private static ManagerConfig sConfig = new ManagerConfig();

    /**
     * Position within the current sampling cycle of ten, used by hitApiLog together with
     * mSampleData, whose single true entry makes one call in ten hit; both are only changed inside
     * the synchronized hitApiLog.
     */
    private static volatile int mRequestTimes = 0;

    //10 次只有一次打log
    private static boolean mSampleData[] = new boolean[]{
            true,false,false,false,false,
            false,false,false,false,false,
    };

    /**
     * Protected, so the class is used through its static members while subclasses remain possible.
     */
    protected AQueryCallbackUtil() {
    }


    /**
     * 初始化配置,空参数不设置
     *
     * @param config config
     */
    public static void setConfig(ManagerConfig config) {
        // A null config is ignored, so sConfig never becomes null through this setter and the
        // previous configuration stays active.
        if (config == null) {
            return;
        }
        // The assignment is made under the class lock, the same lock getConfig reads with.
        synchronized (AQueryCallbackUtil.class) {
            sConfig = config;
        }
    }


    public static ManagerConfig getConfig() {
        synchronized (AQueryCallbackUtil.class) {
            return sConfig;
        }
    }


    /**
     * 以Map参数发起get请求
     *
     * @param url      url
     * @param params   params
     * @param cls      cls
     * @param callBack callBack
     * @param <T>      t
     * @param <R>      R
     */
    public static <T, R extends BaseResult<T>> void get(final String url, final Map<String, String> params, final Class<R> cls, final VipAPICallback callBack) {
        get(url, new ParametersUtils(params), cls, callBack);
    }


    public static <T, R extends BaseResult<T>> void get(final String url, final BaseParam params, final Class<R> cls, final VipAPICallback callBack) {
        get(url, new ParametersUtils(params), cls, callBack);
    }

    /**
     * NewApiParam requests are signed under the key api_sign, while the BaseParam overload passes
     * no sign key.
     */
    public static <T, R extends BaseResult<T>> void get(final String url, final NewApiParam params, final Class<R> cls, final VipAPICallback callBack) {
        get(url, new ParametersUtils(params, "api_sign"), cls, callBack);
    }


    public static <T, R extends BaseResult<T>> void get(final String url, final ParametersUtils params, final Class<R> cls, final VipAPICallback callBack) {
        // The domain is rewritten first, then params.getReqURL builds the final GET URL from it;
        // processResponse records this originUrl as the redirect used for logging and route
        // statistics.
        final String originUrl = params.getReqURL(DomainTransformer.transform(url));
        // Headers come from params, while initHeader lets the caller's callback add its own
        // headers; with no callback it returns null.
        sConfig.getNetApi().get(originUrl, params.getHeaderMap(), new IHttpCallBack() {
            @Override
            public void onResponse(IResponse response) {
                // Parsing, logging and closing all happen in processResponse; only the final
                // callback dispatch moves to the UI thread.
                processResponse(originUrl, params, METHOD_GET, response, cls, callBack);
            }

            @Override
            public Map<String, String> initHeader() {
                if (callBack != null) {
                    return callBack.initHeader();
                }
                return null;
            }
        });
    }


    /**
     * Same as the BaseParam overload, but the caller chooses the key under which the signature is
     * added.
     */
    public static <T, R extends BaseResult<T>> void get(final String url, final BaseParam params, final String signKey, final Class<R> cls, final VipAPICallback callBack) {
        get(url, new ParametersUtils(params, signKey), cls, callBack);
    }

    public static <T, R extends BaseResult<T>> void post(final String url, final Map<String, ?> params, final Class<R> cls, final VipAPICallback callBack) {
        post(url, new ParametersUtils(params), cls, callBack);
    }

    public static <T, R extends BaseResult<T>> void post(final String url, final ParametersUtils params, final Class<R> cls, final VipAPICallback callBack) {
        // For POST the parameters are not put into the URL; the domain-rewritten URL is used as is
        // and params.getReqMap() travels as the request body.
        final String originUrl = DomainTransformer.transform(url);
        sConfig.getNetApi().post(originUrl, params.getHeaderMap(), params.getReqMap(), new IHttpCallBack() {
            @Override
            public void onResponse(IResponse response) {
                processResponse(originUrl, params, METHOD_POST, response, cls, callBack);
            }

            @Override
            public Map<String, String> initHeader() {
                if (callBack != null) {
                    return callBack.initHeader();
                }
                return null;
            }
        });
    }



    /**
     * 处理返回的response
     */
    private static <T, R extends BaseResult<T>> void processResponse(final String url, final ParametersUtils params, final String method, final IResponse response, final Class<R> cls, final VipAPICallback callBack) {

        try {
            // The status starts with the HTTP code and message; when a BaseResult is parsed, its
            // msg overwrites the message, so requestInfo and later error reports carry the
            // server's message instead of the HTTP reason phrase.
            final AjaxStatus status = new AjaxStatus(response.code(), response.message());
            // Stores the request URL in the status; sendRouteStatistics and newVipApiInstance read
            // it back through getRedirect.
            status.redirect(url);

            BaseResult<T> result = null;
            // The bodies of unsuccessful responses are never parsed, so result stays null and
            // processDataResult reacts to the HTTP code instead.
            if (response.isSuccessful()) {
                result = transformer(response, cls, status);
                if (result != null) {
                    status.message(result.msg);
                }
            }

            // Built after the message override, so this snapshot holds the business message
            // whenever one was parsed.
            JSONObject requestInfo = packageRequestInfo(method, params, status.getMessage(), response.exception(), response.duration());
            status.uploadMsg(requestInfo);

            // Copied to a final local because result is reassigned above, and the anonymous
            // Runnable can only capture final or effectively final variables.
            final BaseResult<T> baseResult = result;
            // 解析结果在主线程里面处理
            ThreadPoolUtil.runOnUiThread(new Runnable() {
                public void run() {
                    processDataResult(baseResult, status, callBack);
                }
            });

            // Route statistics are sent on the current thread, before the finally block closes the
            // response, because they read the response's timing and code.
            sendRouteStatistics(response, status);
        } finally {
            // The response is closed even when parsing or logging throws; the UI runnable only
            // uses the already parsed result, never the response.
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 处理返回的response
     */
    private static <R> void processCommonResponse(final String url, final ParametersUtils params, final String method, final IResponse response, final Class<R> cls, final VipAPICallback callBack) {
        try {
            // Same flow as processResponse, except that the parsed object may be of any type and
            // its message never replaces the HTTP message.
            final AjaxStatus status = new AjaxStatus(response.code(), response.message());
            status.redirect(url);

            // A successful response whose parsing fails also yields null, and processCommonResult
            // still passes that null to onSuccess when the code is 200.
            final R baseResult = (response != null && response.isSuccessful()) ? transformer(response, cls, status) : null;

            JSONObject requestInfo = packageRequestInfo(method, params, status.getMessage(), response.exception(), response.duration());
            status.uploadMsg(requestInfo);

            ThreadPoolUtil.runOnUiThread(new Runnable() {
                public void run() {
                    processCommonResult(baseResult, status, callBack);
                }
            });

            sendRouteStatistics(response, status);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reports timing for the request URL held in status; nothing is sent unless the config enables
     * route statistics.
     */
    private static void sendRouteStatistics(IResponse response, AjaxStatus status) {
        // 智能路由
        if (sConfig.isEnableRouteStatistics()) {
            try {
                // A redirect that is not a valid URL throws MalformedURLException, which is
                // printed, and no report is sent.
                URL redirectUrl = new URL(status.getRedirect());
                String videUrl = redirectUrl.getProtocol() + "://" + redirectUrl.getHost() + redirectUrl.getPath();
                // Successful calls are sampled so that one in every ten is reported, while failed
                // calls are reported every time with the same arguments.
                if (response.isSuccessful()) {
                    // 由于api接口多,使用采样策略,真正上传率x%以内
                    if (hitApiLog()) {
                        // End time is derived as start plus duration, so a start of 1000 and a
                        // duration of 250 ms give 1250; rpcStatus is always 0 and type is always 1
                        // here.
                        sendRouteStatistics(
                                redirectUrl.getHost(),
                                videUrl,
                                redirectUrl.getPath(),
                                response.startTimeStamp(),
                                response.startTimeStamp() + response.duration(),
                                response.code(),
                                0,
                                1
                        );
                    }
                } else {
                    sendRouteStatistics(
                            redirectUrl.getHost(),
                            videUrl,
                            redirectUrl.getPath(),
                            response.startTimeStamp(),
                            response.startTimeStamp() + response.duration(),
                            response.code(),
                            0,
                            1
                    );
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }


    public static <T, R extends BaseResult<T>> void post(final String url, final BaseParam params, final Class<R> cls, final VipAPICallback callBack) {
        post(url, new ParametersUtils(params), cls, callBack);
    }

    public static <T, R extends BaseResult<T>> void post(final String url, final NewApiParam params, final Class<R> cls, final VipAPICallback callBack) {
        post(url, new ParametersUtils(params, "api_sign"), cls, callBack);
    }


    /**
     * Blocks the calling thread until syncGet returns and hands back the parsed result instead of
     * calling a callback.
     */
    public static <T, R extends BaseResult<T>> R syncGet(final String url, final ParametersUtils params, final Class<R> cls) {
        String originUrl = params.getReqURL(DomainTransformer.transform(url));

        IResponse response = sConfig.getNetApi().syncGet(originUrl, params.getHeaderMap());
        final AjaxStatus status = new AjaxStatus(response.code(), response.message());
        status.redirect(originUrl);
        BaseResult<T> result = null;

        // Parsing and closing happen inside this block; result stays null when the response is
        // unsuccessful or transformer returns null.
        if (response != null) {
            try {
                if (response != null && response.isSuccessful()) {
                    result = transformer(response, cls, status);
                    if (result != null) {
                        status.message(result.msg);
                    }
                }
            } finally {
                try {
                    if (response != null) {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // Unlike the asynchronous path, the API log is sent for every synchronous call, successful
        // or not, and handleError is never called.
        JSONObject requestInfo = packageRequestInfo(METHOD_GET, params, status.getMessage(), response.exception(), response.duration());
        status.uploadMsg(requestInfo);
        sendApiLog(newVipApiInstance(status));

        sendRouteStatistics(response, status);

        // The cast is unchecked; result came from transformer with cls, so it is either an
        // instance of R or null.
        return (R) result;
    }


    /**
     * Runs on the UI thread from processResponse and chooses between success, business failure and
     * network failure; any Throwable, including one thrown by the callback, is logged and not
     * rethrown.
     */
    public static <T, R extends BaseResult<T>> void processDataResult(final R baseResult, final AjaxStatus status, final VipAPICallback callBack) {
        try {
            // Only an exact HTTP 200 reaches the business-code checks; every other code, including
            // other 2xx codes, takes the network-error branch.
            if (status.getCode() == HttpURLConnection.HTTP_OK) {
                boolean success = false;
                Object data = null;

                if (baseResult == null) {
                    // A 200 response that produced no parsed result is given the failure code -103
                    // and reported through processFailedData.
                    status.code(-103);
                } else if (callBack != null && callBack.isAPISuccessCode(baseResult.code) ||
                        ManagerConfig.isAPISuccessCode(baseResult.code)) {
                    // The test is (callBack != null && callBack.isAPISuccessCode(code)) ||
                    // ManagerConfig.isAPISuccessCode(code), so either the callback or the global
                    // rule can accept a code, and the global rule still applies when there is no
                    // callback.
                    success = true;
                    data = baseResult.data;
                } else {
                    // The business code, message and data replace the HTTP values in the status,
                    // so processFailedData and the callback see the server's code, for example
                    // 90003, which also triggers the token broadcast.
                    status.code(baseResult.code).message(baseResult.msg).resultData(baseResult.data);
                }

                if (success) {
                    if (callBack != null) {
                        // onSuccess receives baseResult.data rather than the whole BaseResult; the
                        // API log is sent only on success, while failures go to handleError
                        // instead.
                        callBack.onSuccess(data);
                    }
                    VipAPIStatus vipStatus = newVipApiInstance(status);
                    sConfig.sendApiLog(vipStatus);
                } else {
                    processFailedData(status, callBack);
                }

            } else {
                VipAPIStatus vipStatus = newVipApiInstance(status);
                // Network errors call onNetWorkError before handleError and never reach
                // customErrorMessage or onFailed.
                callBack.onNetWorkError(vipStatus);
                sConfig.handleError(vipStatus);
            }
        } catch (Throwable e) {
            FWLog.error("", e);
        }
    }

    public static <T> void commonGet(final String url, final BaseParam params, final Class<T> cls, final VipAPICallback callBack) {
        commonGet(url, new ParametersUtils(params), cls, callBack);
    }

    /**
     * Like get, but the body is parsed straight into cls without a BaseResult wrapper, and success
     * depends only on the HTTP status checked in processCommonResult.
     */
    public static <T> void commonGet(final String url, final ParametersUtils params, final Class<T> cls, final VipAPICallback callBack) {

        final String originUrl = params.getReqURL(DomainTransformer.transform(url));
        sConfig.getNetApi().get(originUrl, params.getHeaderMap(), new IHttpCallBack() {
            @Override
            public void onResponse(IResponse response) {
                processCommonResponse(originUrl, params, METHOD_GET, response, cls, callBack);
            }

            @Override
            public Map<String, String> initHeader() {
                if (callBack != null) {
                    return callBack.initHeader();
                }
                return null;
            }
        });
    }


    public static <T> T commonSyncGet(final String url, final BaseParam params, final Class<T> cls, final AjaxStatus status) {
        return commonSyncGet(url, new ParametersUtils(params), cls, status);
    }

    public static <T> T commonSyncGet(final String url, final Map<String, String> params, final Class<T> cls, final AjaxStatus status) {
        return commonSyncGet(url, new ParametersUtils(params), cls, status);
    }

    /**
     * The caller supplies and keeps the status, which receives the request URL and the HTTP code;
     * no API log, request info or route statistics are produced here.
     */
    public static <T> T commonSyncGet(final String url, final ParametersUtils params, final Class<T> cls, final AjaxStatus status) {
        String originUrl = params.getReqURL(DomainTransformer.transform(url));
        // Set before the request, so the caller's status holds the URL even when no response comes
        // back.
        status.redirect(originUrl);

        IResponse response = sConfig.getNetApi().syncGet(originUrl, params.getHeaderMap());
        T result = null;
        // A null response leaves the status code unchanged and returns null.
        if (response != null) {
            status.code(response.code());
            try {
                if (response != null && response.isSuccessful()) {
                    result = transformer(response, cls, status);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (response != null) {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return result;
    }

    public static <T> void commonGet(final String url, final BaseParam params, final String signKey, final Class<T> cls, final VipAPICallback callBack) {
        commonGet(url, new ParametersUtils(params, signKey), cls, callBack);
    }

    public static <T> void commonPost(final String url, final ParametersUtils params, final Class<T> cls, final VipAPICallback callBack) {
        final String originUrl = DomainTransformer.transform(url);
        sConfig.getNetApi().post(originUrl, params.getHeaderMap(), params.getReqMap(), new IHttpCallBack() {
            @Override
            public void onResponse(IResponse response) {
                processCommonResponse(originUrl, params, METHOD_POST, response, cls, callBack);
            }

            @Override
            public Map<String, String> initHeader() {
                if (callBack != null) {
                    return callBack.initHeader();
                }
                return null;
            }
        });
    }


    public static <T> void commonPost(final String url, final BaseParam params, final Class<T> cls, final VipAPICallback callBack) {
        commonPost(url, new ParametersUtils(params), cls, callBack);
    }

    /**
     * The same map is passed as both ParametersUtils arguments.
     */
    public static <R> R commonSyncPost(String url, Map<String, String> params, Class<R> cls) {
        return commonSyncPost(url, new ParametersUtils(params, params), cls);
    }


    /**
     * Synchronous POST that returns the parsed body, sends the API log for every call and reports
     * route statistics, but runs no callback and no handleError.
     */
    public static <R> R commonSyncPost(String url, ParametersUtils params, Class<R> cls) {
        String originUrl = DomainTransformer.transform(url);
        IResponse response = sConfig.getNetApi().syncPost(originUrl, params.getHeaderMap(), params.getReqMap());
        final AjaxStatus status = new AjaxStatus(response.code(), response.message());
        status.redirect(originUrl);
        R returnData = null;
        if (response != null) {
            status.code(response.code());
            try {
                if (response != null && response.isSuccessful()) {
                    returnData = transformer(response, cls, status);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (response != null) {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONObject requestInfo = packageRequestInfo(METHOD_POST, params, status.getMessage(), response.exception(), response.duration());
        if (requestInfo != null) {
            status.uploadMsg(requestInfo);
        }
        sendApiLog(newVipApiInstance(status));

        sendRouteStatistics(response, status);

        return returnData;
    }

    /**
     * 封装了androidquery 的ajax 方法 <br/>
     * 目前项目中需要使用中转接口， <br/>
     *
     * @param url      中转链接
     * @param params   http 参数
     * @param extra    追加的一些参数
     * @param cls      处理的json类
     * @param callBack 返回的结果回调
     * @param <T>      vipapibean
     * @param <R>      basemodel
     */
    public static <T, R extends BaseResult<T>> void get(final String url, final Map<String, String> params, final Map<String, String> extra, final Class<R> cls, final VipAPICallback callBack) {
        get(url, new ParametersUtils(params, extra, "apiSign"), cls, callBack);
    }

    /**
     * androidquery同步中转接口
     *
     * @param url    中转链接
     * @param params http 参数
     * @param cls    解析的basemodel
     * @param <T>    vipapibean
     * @param <R>    basemodel
     * @return 返回的basemodel
     */
    public static <T, R extends BaseResult<T>> R syncGet(final String url, final BaseParam params, final Class<R> cls) {
        return syncGet(url, new ParametersUtils(params), cls);
    }


    /**
     * android中转post
     *
     * @param url      中转链接
     * @param params   http 参数
     * @param extra    http 参数
     * @param cls      解析的basemodel
     * @param callBack 返回的结果回调
     * @param <T>      vipapibean
     * @param <R>      basemodel
     */
    public static <T, R extends BaseResult<T>> void post(final String url, final Map<String, String> params, final Map<String, String> extra, final Class<R> cls, final VipAPICallback callBack) {
        post(url, new ParametersUtils(params, extra, "apiSign"), cls, callBack);
    }


    public static <T> void commonPost(final String url, final Map<String, ?> params, final Class<T> cls, final VipAPICallback callBack) {
        commonPost(url, new ParametersUtils(params), cls, callBack);
    }


    /**
     * Plain HttpURLConnection GET that bypasses the configured network API, domain rewriting,
     * signing and all logging; it returns the body as a string, or an empty string for any status
     * other than 200, and lets connection errors propagate as exceptions.
     */
    public static String doGetDirectly(final String url) throws Exception {
        final URL getUrl = new URL(url);
        // 打开连接
        final HttpURLConnection conn = (HttpURLConnection) getUrl.openConnection();
        try {
            // 设置请求方式为"GET"
            conn.setRequestMethod("GET");
            // 超时响应时间为15秒
            conn.setDoOutput(false);
            // Caching is disabled, so every call reaches the server.
            conn.setUseCaches(false);
            conn.setConnectTimeout(REQUEST_TIMEOUT);
            conn.setReadTimeout(REQUEST_TIMEOUT);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Requesting gzip explicitly means the body may arrive compressed, which the
            // Content-Encoding check below handles.
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            conn.connect();
            // 判断请求是否成功
            String result = "";
            if (conn.getResponseCode() == 200) {
                // 获取返回的数据
                InputStream resultInputStream = conn.getInputStream();
                String contentEncoding = conn.getContentEncoding();
                // Only a Content-Encoding of exactly gzip is unwrapped with GZIPInputStream.
                if (contentEncoding != null && contentEncoding.equals("gzip")) {
                    resultInputStream = new GZIPInputStream(resultInputStream);
                }
                // An InputStreamReader built without a charset decodes with the platform default,
                // which is UTF-8 on Android.
                BufferedReader reader = new BufferedReader(new InputStreamReader(resultInputStream));
                try {
                    final StringBuilder sb = new StringBuilder();
                    while (true) {
                        // readLine strips line terminators, so a body with the two lines a and b
                        // comes back as ab.
                        final String str = reader.readLine();
                        if (str == null) {
                            break;
                        }
                        sb.append(str);
                    }
                    result = sb.toString();
                } finally {
                    reader.close();
                }
            }
            return result;
        } finally {
            // Disconnect runs even when reading throws, releasing the connection.
            conn.disconnect();
        }
    }


    /**
     * process Result
     * @param result   result
     * @param status   status
     * @param callBack callBack
     * @param <T>      t
     */
    public static <T> void processCommonResult(T result, AjaxStatus status, VipAPICallback callBack) {
        // Any HTTP 200 counts as success whatever the parsed value is, even null; other codes go
        // to processFailedData rather than onNetWorkError, unlike in processDataResult.
        try {
            if (status.getCode() == HttpURLConnection.HTTP_OK) {
                callBack.onSuccess(result);

                VipAPIStatus vipStatus = newVipApiInstance(status);
                sConfig.sendApiLog(vipStatus);
            } else {
                processFailedData(status, callBack);
            }

        } catch (Throwable e) {
            FWLog.error("", e);
        }
    }


    /**
     * Shared failure path: handleError sees the status first, then customErrorMessage and onFailed
     * receive the same VipAPIStatus object, in that order.
     */
    public static void processFailedData(AjaxStatus status, VipAPICallback callBack) {
        VipAPIStatus vipStatus = newVipApiInstance(status);
        sConfig.handleError(vipStatus);
        callBack.customErrorMessage(vipStatus);
        callBack.onFailed(vipStatus);

        // A code of 90003, whether it came from HTTP or was copied from the result by
        // processDataResult, additionally sends the local broadcast api_token_error.
        if (status.getCode() == 90003) {
            LocalBroadcasts.sendLocalBroadcast("api_token_error");
        }
    }


    // 按目标类型解析响应
    @SuppressWarnings("unchecked")
    private static <T> T transformer(IResponse response, final Class<T> type, AjaxStatus status) {
        // Dispatch uses exact class equality, so a subclass of any listed type falls through to
        // the generic sTransformer branch.
        if (type.equals(Bitmap.class)) {
            return (T) decodeBitmap(response);
        } else if (type.equals(JSONObject.class)) {
            JSONObject json = null;
            try {
                // A body whose top-level value is not a JSONObject fails the cast and, like
                // malformed JSON, yields null.
                Object obj = new JSONTokener(response.string()).nextValue();
                json = (JSONObject) obj;
            } catch (Exception e) {

            }
            return (T) json;
        } else if (type.equals(JSONArray.class)) {
            JSONArray json = null;
            try {
                Object obj = new JSONTokener(response.string()).nextValue();
                json = (JSONArray) obj;
            } catch (Exception e) {
            }
            return (T) json;
        } else if (type.equals(String.class)) {
            String str = null;
            try {
                str = response.string();
            } catch (Exception e) {
            }
            return (T) str;
        } else if (type.equals(byte[].class)) {
            return (T) decodeBytes(response);
        } else if (type.equals(File.class)) {
            return (T) decodeFile(response);
        } else if (type.equals(InputStream.class)) {
            // Failures to obtain the stream are swallowed and give null.
            try {
                return (T) response.inputStream();
            } catch (Exception e) {

            }
            return null;

        } else {
            T result = null;
            try {
                // The generic path first parses from the response reader; any exception is printed
                // and treated as no result.
                result = sTransformer.transform(response.url().toString(), type,
                        response.reader(), status);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            if (result == null) {
                // 从stream解析失败时改用bytes解析
                try {
                    // Only when the reader attempt gave null is the body parsed again from
                    // response.bytes() as utf-8; if both attempts fail, null is returned.
                    result = sTransformer.transform(response.url().toString(), type, "utf-8",
                            response.bytes(), status);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
            }
            return result;
        }
    }

    private static Bitmap decodeBitmap(IResponse response) {

            Bitmap bmp = null;
        try {
            // Decoding errors are printed and give null, as does any body that BitmapFactory
            // cannot decode.
            bmp = BitmapFactory.decodeStream(response.inputStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    private static byte[] decodeBytes(IResponse response) {

        byte[] bmp = null;
        try {
            bmp = response.bytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    private static File decodeFile(IResponse response) {

        // The file is named by Md5Util.makeMD5 of the response URL, so repeated downloads of one
        // URL go to the path computed for that URL.
        File file = new File(CACHEDIR, Md5Util.makeMD5(response.url()));
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (file.exists()) {
            file.delete();
        }

        try {
            FileManagerUtils.copyToFile(response.inputStream(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The File is returned even when the copy failed, so it may be missing or incomplete.
        return file;
    }


    /**
     * 当前vip_api_status以 存储的_code,_message,resultdata 组成
     */
    public static VipAPIStatus newVipApiInstance(AjaxStatus status) {
        VipAPIStatus vipStatus = new VipAPIStatus(status.getCode(), status.getMessage());
        vipStatus.setResultData(status.getResultData());
        vipStatus.requestInfo(status.getRequestInfo());
        String url = status.getRedirect();
        // Only the domain of the redirect URL is kept, through URLUtils.getDomain, while code,
        // message, result data and request info are copied from the status.
        vipStatus.url(URLUtils.getDomain(url));
        return vipStatus;
    }


    /**
     * Builds the diagnostic JSON attached to a status; every failure inside is printed and
     * skipped, so a JSONObject, possibly empty, is always returned.
     */
    private static JSONObject packageRequestInfo(String method, ParametersUtils params, String msg, Exception exception, long duration) {
        JSONObject requestInfo = new JSONObject();
        try {
            // 包装userName
            try {
                // The user name is added only when a session exists and the name is non-empty; a
                // failure in the session lookup does not stop the rest.
                SessionInterface session = InternalModuleRegister.getSession();
                if (session != null) {
                    String userName = session.getUserEntity().getUserName();
                    if (!TextUtils.isEmpty(userName)) {
                        requestInfo.put("userName", userName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (!TextUtils.isEmpty(msg)) {
                requestInfo.put("msg", msg);
            }
            requestInfo.put("netWorkType", Utils.getNetWorkType(BaseApplication.getAppContext(),"packageRequestInfo"));
            requestInfo.put("duration", duration);
            //exception
            if (exception != null) {
                try {
                    String stackTrace = Log.getStackTraceString(exception);
                    // Stack traces are cut to their first 300 characters, so a 1200-character
                    // trace keeps only characters 0 to 299.
                    int maxLen = 3 * 100;
                    if (stackTrace.length() > maxLen) {
                        stackTrace = stackTrace.substring(0, maxLen);
                        requestInfo.put("exception", stackTrace);
                    } else {
                        requestInfo.put("exception", stackTrace);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            HashMap<String, String> headers = params.getHeaderMap();

            if (headers != null) {
                try {
                    JSONObject headerObject = new JSONObject();
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            //authorization
                            if (!"Authorization".equals(entry.getKey())) {
                                headerObject.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    requestInfo.put("header", headerObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            // Request parameters are recorded only for POST requests.
            if (method.equals(METHOD_POST)) {

                Map<String, ?> reqData = params.getReqMap();
                if (reqData != null) {

                    JSONObject paramsObject = new JSONObject();
                    Iterator<? extends Map.Entry<String, ?>> iter = reqData.entrySet().iterator();
                    try {
                        while (iter.hasNext()) {
                            Map.Entry<String, ?> entry = (Map.Entry<String, ?>) iter.next();
                            // Empty keys, the password field and empty values are skipped; a null
                            // value becomes the string null, passes the check, and is then dropped
                            // by putOpt, which ignores null values.
                            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(String.valueOf(entry.getValue())) && !"password".equals(entry.getKey())) {
                                paramsObject.putOpt(entry.getKey(), entry.getValue());
                            }
                        }
                        requestInfo.put("params", paramsObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestInfo;
    }


    /**
     * Logs one debug line with the cost endTime - startTime, for example 1250 - 1000 = 250 ms,
     * then submits the measurement with the current network type through CpAplLog.summit.
     */
    private static void sendRouteStatistics(String host, String interfaceApiName, String service, final long startTime, final long endTime, int status, final int rpcStatus, final int type) {
        String networkType = Utils.getNetWorkType(BaseApplication.getAppContext(), "sendRouteStatistics");

        FWLog.debug(String.format("service: %s, status: %s, cost: %s ms., network: %s, rpc_status： %s", service, status, endTime - startTime, networkType,
                rpcStatus));

        CpAplLog.summit(BaseApplication.getAppContext(), host, interfaceApiName, service, networkType, startTime, endTime, status, rpcStatus, type);
    }


    /**
     * @param vipapiStatus vipapiStatus
     */
    public static void sendApiLog(VipAPIStatus vipapiStatus) {
        // Hands the status to the sendApiLog method of the current ManagerConfig.
        sConfig.sendApiLog(vipapiStatus);
    }

    //随机打乱数组
    public static void shuffle(boolean[] param){
        // Swaps each position with a random index anywhere in the array, in place; values are only
        // moved, so the count of true entries stays the same, and an empty array is left
        // untouched.
        int length = param.length;
        Random rd = new Random();
        for(int pos = 0 ; pos < length; pos++ ) {
            int toBePosition = rd.nextInt(length);
            boolean temp = param[pos];
            param[pos] = param[toBePosition];
            param[toBePosition] = temp;
        }
    }

    //采样10次
    private synchronized static boolean hitApiLog(){
        // Wraps the counter into 0..9, so the sampling table has to keep exactly ten entries to
        // match this modulus.
        mRequestTimes %= 10;
        if(mRequestTimes == 0){
            // Each new cycle starts with a reshuffle, so the single true slot lands at a random
            // position; calls 1 to 10 read slots 0 to 9 and call 11 reshuffles again, giving
            // exactly one hit per ten calls.
            shuffle(mSampleData);
        }
        // Reading and incrementing happen under the class lock of this synchronized method, so
        // concurrent callers never read the same slot within one cycle.
        return mSampleData[mRequestTimes++];
    }




    /**
     * Loads an image with AQuery directly, not through the configured network API, after rewriting
     * the URL with DomainTransformer.transformImageUrl; file caching is turned on for the request.
     */
    public static void loadImage(String url, final VipAPICallback callBack) {
        String targetUrl = DomainTransformer.transformImageUrl(url);
        AQuery aQuery = new AQuery();
        aQuery.ajax(targetUrl, Bitmap.class, new AjaxCallback<Bitmap>() {
            @Override
            public void callback(String source, Bitmap bitmap, AjaxStatus status) {
                try {
                    if (status.getCode() == HttpURLConnection.HTTP_OK) {
                        boolean success = false;
                        if (bitmap == null) {
                            // A 200 response without a decoded bitmap is given code -103 and goes
                            // through processFailedData.
                            status.code(-103);
                        } else {
                            success = true;
                        }

                        if (success) {
                            callBack.onSuccess(bitmap);
                        } else {
                            processFailedData(status, callBack);
                        }
                    } else {
                        // Non-200 codes call only onNetWorkError, and handleError is not called
                        // here, unlike in processDataResult.
                        callBack.onNetWorkError(newVipApiInstance(status));
                    }
                } catch (Throwable e) {
                    // Unlike the other result handlers, an exception from the callback is rethrown
                    // wrapped in a RuntimeException instead of being logged.
                    throw new RuntimeException("VipAPICallback 's methods invoke error", e);
                }
            }

        }.fileCache(true));

    }


    public static String getImagePath(String url) {
        // The path comes from AQUtility.getCacheFile for this URL inside AQuery's cache directory;
        // a null file gives null.
        File file = AQUtility.getCacheFile(AQUtility.getCacheDir(BaseApplication.getAppContext()), url);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }
}
