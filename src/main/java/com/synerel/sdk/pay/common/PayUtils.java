/*
 * Helpers for the pay module that check whether the Weixin client is installed and new enough, and
 * that fill a result Intent with the PAY_RESULT_CODE and PAY_RESULT_MSG extras. A third helper
 * splits a URL's query string into a map. analysisResponse handles the transport status and passes
 * only status 200 on to analysisSuccessResponse, which then checks the business code inside the
 * result.
 */
package com.synerel.sdk.pay.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.model.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {

    /**
     * These are the return values of checkWeixinPayClientState, in order: not installed, installed
     * but below the required API level, and installed and supported.
     */
    public static final int CLIENT_STATE_NOT_EXIST = 0;

    public static final int CLIENT_STATE_EXIST_NOT_SUPPORT = 1;

    public static final int CLIENT_STATE_EXIST_SUPPORT = 2;

    public static int checkWeixinPayClientState(Context context) {
        // A new IWXAPI is created and registered with APP_ID on every call, so no client state is
        // kept between checks.
        IWXAPI api = WXAPIFactory.createWXAPI(context, PayConstants.APP_ID);
        api.registerApp(PayConstants.APP_ID);
        boolean hasClient = api.isWXAppInstalled();
        if (!hasClient) {
            return CLIENT_STATE_NOT_EXIST;
        } else {
            int supported = api.getWXAppSupportAPI();
            if (supported < 0x22000001) {
                //不支持
                return CLIENT_STATE_EXIST_NOT_SUPPORT;
            } else {
                //已支持，需要取消注册
                api.unregisterApp();
                return CLIENT_STATE_EXIST_SUPPORT;
            }
        }
    }


    /**
     * The context is not used, and the id always comes from BaseConfig.MARSCID. Every request
     * builder in PayController fills marsCid through this method.
     */
    public static String getMid(Context context) {
        return BaseConfig.MARSCID;
    }

    /**
     * 分析返回Response解析后的结果，成功给予特定的提示，
     * 其他提示可以拿到{@link PayConstants#PAY_RESULT_MSG}直接提示，
     * 也可以拿到{@link PayConstants#PAY_RESULT_CODE}统一处理提示
     *
     * @param result
     * @param intent
     */
    public static void analysisSuccessResponse(BaseResult result, Intent intent) {

        // A business code of 200 sets RESULT_OK, which is also 200, and no message. Any other code
        // sets RESULT_FAIL (300) and passes result.msg through as the message.
        if (result.code == 200) {
            addSuccessResult(intent);
        } else {
            intent.putExtra(PayConstants.PAY_RESULT_CODE, PayConstants.RESULT_FAIL);
            intent.putExtra(PayConstants.PAY_RESULT_MSG, result.msg);
        }

    }

    /**
     * 添加可靠地支付成功的code到intent
     *
     * @param intent
     */
    public static void addSuccessResult(Intent intent) {
        intent.putExtra(PayConstants.PAY_RESULT_CODE, PayConstants.RESULT_OK);
    }


    /**
     * Maps the API status onto the Intent. -104 and -101 each set RESULT_FAIL with their own
     * localized string, and any status not listed sets RESULT_FAIL with the unknown-error string.
     * Status 200 defers to analysisSuccessResponse, so the response body's code decides.
     */
    public static void analysisResponse(BaseResponse response, Intent intent, VipAPIStatus status) {
        switch (status.getCode()) {
            case -104:
                intent.putExtra(PayConstants.PAY_RESULT_CODE, PayConstants.RESULT_FAIL);
                intent.putExtra(PayConstants.PAY_RESULT_MSG, BaseApplication.getAppContext().getString(R.string.pay_net_serialion_exception));
                break;
            case -101:
                intent.putExtra(PayConstants.PAY_RESULT_CODE, PayConstants.RESULT_FAIL);
                intent.putExtra(PayConstants.PAY_RESULT_MSG, BaseApplication.getAppContext().getString(R.string.pay_net_exception));
                break;
            case 200:
                analysisSuccessResponse(response, intent);
                break;
            default:
                intent.putExtra(PayConstants.PAY_RESULT_CODE, PayConstants.RESULT_FAIL);
                intent.putExtra(PayConstants.PAY_RESULT_MSG, BaseApplication.getAppContext().getString(R.string.pay_net_unknown_error));
        }
    }

    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        strURL = strURL.trim();

        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }


    /**
     * 解析URL中的参数，放置到Map里
     *
     * @param URL
     * @return
     */
    public static Map<String, String> URLRequest(String URL) {
        // Returns an empty map when the URL has no query. Values are not URL-decoded, and a later
        // duplicate key overwrites an earlier one. Example: "h?a=1&b&c=&&k=v=w" gives a=1, b="",
        // c="" and k=v. The empty piece between "&&" is skipped, and the text after a second '='
        // is dropped.
        Map<String, String> mapRequest = new HashMap<>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {

            String[] arrSplitEqual = strSplit.split("[=]");
            //解析出键值
            if (arrSplitEqual.length > 1) {
                // A piece such as "=v" is stored under an empty key, because only the no-value
                // branch checks for an empty key.
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
