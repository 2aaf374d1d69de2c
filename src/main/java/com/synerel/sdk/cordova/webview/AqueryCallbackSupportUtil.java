package com.synerel.sdk.cordova.webview;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.ManagerConfig;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAjaxCallback;

import java.util.Map;

/**
 * GET and POST helpers on AQuery; every response goes through processDataResult to the given
 * VipAPICallback.
 */
public class AqueryCallbackSupportUtil extends AQueryCallbackUtil {

    private static ManagerConfig sConfig = new ManagerConfig();


    /**
     * 设置ManagerConfig.
     *
     * @param config (ManagerConfig)
     */
    @SuppressWarnings("rawtypes")
    public static void setConfig(ManagerConfig config) {
        // The parent is updated even with null; the local sConfig keeps the last non-null config.
        AQueryCallbackUtil.setConfig(config);
        if (config == null) {
            return;
        }
        // Class lock so concurrent setConfig calls swap sConfig one at a time.
        synchronized (AqueryCallbackSupportUtil.class) {
            sConfig = config;
        }
    }


    /**
     * @param url
     * @param params
     * @param headerMap
     * @param classType
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void get(final String url, Map<String, String> params, Map<String, String> headerMap,
                                                        Class<R> classType, final VipAPICallback callBack) {
        final ParametersUtils urlProxy = new ParametersUtils(params, headerMap, "apiSign");
        // Through the net API the Application installs, as the app's other API calls go; GET puts
        // the parameters into the URL and sends the headers built by ParametersUtils.
        get(url, urlProxy, classType, callBack);
    }


    /**
     * @param url
     * @param baseParam
     * @param classType
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void get(final String url, BaseParam baseParam,
                                                        Class<R> classType, final VipAPICallback callBack) {
        AQuery aQuery = new AQuery();
        final ParametersUtils urlProxy = new ParametersUtils(baseParam, "apiSign");
        final AjaxCallback<R> aQueryCallback = new VipAjaxCallback<R>(urlProxy.getHeaderMap()) {
            @Override
            public void callback(String url, R result, AjaxStatus status) {
                processDataResult(result, status, callBack);
            }
        };
        aQuery.ajax(urlProxy.getReqURL(url), classType, aQueryCallback);
    }


    /**
     * @param url
     * @param params
     * @param headerMap
     * @param classType
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void post(final String url, Map<String, String> params, Map<String, String> headerMap,
                                                         Class<R> classType, final VipAPICallback callBack) {
        final ParametersUtils urlProxy = new ParametersUtils(params, headerMap, "apiSign");
        // POST sends the url with the parameters as the body map, through the app's net API.
        post(url, urlProxy, classType, callBack);
    }


    /**
     * @param url
     * @param baseParam
     * @param classType
     * @param callBack
     */
    public static <T, R extends BaseResult<T>> void post(final String url, BaseParam baseParam,
                                                         Class<R> classType, final VipAPICallback callBack) {
        AQuery aQuery = new AQuery();
        final ParametersUtils urlProxy = new ParametersUtils(baseParam, "apiSign");
        final AjaxCallback<R> aQueryCallback = new VipAjaxCallback<R>(urlProxy.getHeaderMap()) {
            @Override
            public void callback(String url, R result, AjaxStatus status) {
                processDataResult(result, status, callBack);
            }
        };
        aQuery.ajax(url, urlProxy.getReqMap(), classType, aQueryCallback);
    }
}
