/*
 * Wraps the payment HTTP calls made through AQueryCallbackUtil: fetching supported pay types,
 * fetching the bank list, and posting WeChat and Alipay pay requests. A successful pay-type fetch
 * is turned into a PayTypeSupportModel for the caller, and the raw list is cached in the payTypes
 * field that getPayIdByType reads, so that lookup returns null until a fetch has succeeded. Both
 * pay methods force skipSmartRoute to true around their post, pass results straight to the caller,
 * and then report failures to the CpPay and CpPage statistics.
 */
package com.synerel.sdk.pay.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.pay.manager.api.PayApi;
import com.synerel.sdk.pay.model.entity.PayTypeSupportModel;
import com.synerel.sdk.pay.model.request.GetBankListRequest;
import com.synerel.sdk.pay.model.request.GetPayTypeRequest;
import com.synerel.sdk.pay.model.request.PayRequest;
import com.synerel.sdk.pay.model.response.GetBankListResponse;
import com.synerel.sdk.pay.model.response.GetPayTypeResponse;
import com.synerel.sdk.pay.model.response.V2PayResponseResult;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.CpPay;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 与支付相关的接口管理.
 */
public class PayManager {

    /**
     * Raw payment list from the latest successful pay-type fetch; null until then, and replaced on
     * each success.
     */
    private ArrayList<GetPayTypeResponse.Payment> payTypes;

    /**
     * Linear scan that returns the payId of the first entry whose payType equals the argument, or
     * null when nothing has been fetched or nothing matches. Example: entries ("137","a") then
     * ("137","b") give "a" for "137".
     */
    public String getPayIdByType(String payType) {
        if (payTypes == null) {
            return null;
        }
        String payId = null;
        for (GetPayTypeResponse.Payment payment : payTypes) {
            if (payment.payType.equals(payType)) {
                payId = payment.payId;
                break;
            }
        }
        return payId;
    }

    /**
     * 获取支付方式
     *
     * @param request
     * @param callback
     */
    public void getPayTypes(final GetPayTypeRequest request, final VipAPICallback callback) {
        // The success path does not hand the raw response to the caller; it is first converted
        // into a PayTypeSupportModel. Failures go to the caller unchanged.
        AQueryCallbackUtil.get(PayApi.getPayTypeUrl(), request, GetPayTypeResponse.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                onGetPayTypesSuccess(request, callback, response);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                callback.onFailed(status);
            }
        });
    }

    /**
     * Builds the support flags from the fetched list. A null response yields a model with every
     * flag false and its payTypes map left null. Any exception, including a failed cast of the
     * response, is rethrown wrapped, and the callback is then not called.
     */
    @SuppressWarnings("unchecked")
    protected void onGetPayTypesSuccess(GetPayTypeRequest request, VipAPICallback callback, Object response) {
        PayTypeSupportModel paySupportInfo = new PayTypeSupportModel();
        if (response != null) {
            try {
                GetPayTypeResponse.Result data = (GetPayTypeResponse.Result) response;
                final List<GetPayTypeResponse.Payment> payTypes = data.payTypes;
                // The list is cached before the loop runs, so getPayIdByType already sees it even
                // if the conversion below throws.
                this.payTypes = data.payTypes;
                int payCount = payTypes.size();
                paySupportInfo.payTypes = new HashMap<String, String>();
                for (int i = 0; i < payCount; i++) {
                    GetPayTypeResponse.Payment info = payTypes.get(i);
                    // Maps each server code to its display name; a repeated code keeps the name
                    // from its last occurrence.
                    paySupportInfo.payTypes.put(info.payType, info.payName);
                    // These codes match the ones produced by
                    // PayTypeSelectModel.getPayTypeForNetwork: "33" native Alipay, "108" Alipay
                    // SDK, "137" WeChat, "-2" bank card, "8" cash on delivery. Other codes, such
                    // as "138", appear only in the map.
                    if (info.payType.equals("33")) {
                        paySupportInfo.isAliPayEnable = true;
                    } else if (info.payType.equals("108")) {
                        paySupportInfo.isAliPaySDKEnable = true;
                    } else if (info.payType.equals("137")) {
                        paySupportInfo.isWeiXinEnable = true;
                    } else if (info.payType.equals("-2")) {
                        paySupportInfo.isCardEnable = true;
                    } else if (info.payType.equals("8")) {
                        paySupportInfo.isCODEnable = true;
                        // The POS and cash sub-flags are set only inside the "8" branch, so they
                        // stay false when cash on delivery itself is not offered.
                        if (info.isCODPos()) {
                            paySupportInfo.isCODPosEnable = true;
                        }

                        if (info.isCODCash()) {
                            paySupportInfo.isCODCashEnable = true;
                        }
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }


        callback.onSuccess(paySupportInfo);
    }

    /**
     * 获取银行列表
     *
     * @param request
     * @param callback
     */
    public void getBankList(GetBankListRequest request, VipAPICallback callback) {
        // The caller's callback is passed through directly here, so it receives the unconverted
        // response.
        AQueryCallbackUtil.get(PayApi.getBankListUrl(), request, GetBankListResponse.class, callback);
    }

    /**
     * 微信支付
     *
     * @param request
     * @param callback
     */
    public void weixinPay(PayRequest request, final VipAPICallback callback) {

        //直接走原服务器
        boolean isAbsSkipSmartRoute = AQueryCallbackUtil.skipSmartRoute;
        // skipSmartRoute is a static field. Its previous value is saved in a local and written
        // back once post returns, so later calls keep their earlier setting.
        AQueryCallbackUtil.skipSmartRoute = true;

        AQueryCallbackUtil.post(PayApi.getPayUrl(), request, V2PayResponseResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object content) {
                callback.onSuccess(content);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                // The caller is notified first. Each statistics block that follows has its own
                // catch-all, so a logging error cannot reach the caller or stop the second report
                // from running.
                callback.onFailed(apiStatus);
                try {
                    if (apiStatus != null) {
                        CpPay.trig("weixinPay status = " + new Gson().toJson(apiStatus).toString());
                    } else {
                        CpPay.trig("weixinPay status = null");
                    }
                } catch (Throwable e) {
                }

                try {
                    CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                    String reason = "微信支付请求中间层接口返回失败";
                    // A null status, or one with a non-empty message, records the fixed reason
                    // text. Only an empty message records the serialized status. Example: a status
                    // that serializes to {"code":1} is written as the string value "{\"code\":1}".
                    if (apiStatus == null || !TextUtils.isEmpty(apiStatus.getMessage()))
                        CpPage.property(page, "{\"pay_failure_reason\":\"" + reason + "\"}");
                    else {
                        // 状态序列化后作为 JSON 字符串值写入，需转义
                        CpPage.property(page, "{\"pay_failure_reason\":" + new Gson().toJson(new Gson().toJson(apiStatus)) + "}");
                    }
                    CpPage.enter(page);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onNetWorkError(VipAPIStatus apiStatus) {
                // The base handler runs first, then a fixed reason is logged; unlike onFailed, no
                // CpPay trigger is sent here.
                super.onNetWorkError(apiStatus);
                try {
                    CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                    String reason = "微信支付请求中间层接口网络出现错误";
                    CpPage.property(page, "{\"pay_failure_reason\":\"" + reason + "\"}");
                    CpPage.enter(page);
                } catch (Throwable e) {
                }
            }
        });
        //还原
        AQueryCallbackUtil.skipSmartRoute = isAbsSkipSmartRoute;
    }

    /**
     * 阿里支付
     *
     * @param request
     * @param callback
     */
    public void aliPay(PayRequest request, final VipAPICallback callback) {

        //直接走原服务器
        boolean isAbsSkipSmartRoute = AQueryCallbackUtil.skipSmartRoute;
        // Same save, force and restore of the static routing flag as in weixinPay.
        AQueryCallbackUtil.skipSmartRoute = true;

        // Same URL and response class as weixinPay; only the trigger prefix and the logged reason
        // texts differ.
        AQueryCallbackUtil.post(PayApi.getPayUrl(), request, V2PayResponseResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object content) {
                callback.onSuccess(content);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                callback.onFailed(apiStatus);
                try {
                    if (apiStatus != null) {
                        CpPay.trig("alipay status = " + new Gson().toJson(apiStatus).toString());
                    } else {
                        CpPay.trig("alipay status = null");
                    }
                } catch (Throwable e) {
                }
                try {
                    CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                    String reason = "阿里支付请求中间层接口返回失败";
                    if (apiStatus == null || !TextUtils.isEmpty(apiStatus.getMessage()))
                        CpPage.property(page, "{\"pay_failure_reason\":\"" + reason + "\"}");
                    else {
                        // 状态序列化后作为 JSON 字符串值写入，需转义
                        CpPage.property(page, "{\"pay_failure_reason\":" + new Gson().toJson(new Gson().toJson(apiStatus)) + "}");
                    }
                    CpPage.enter(page);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onNetWorkError(VipAPIStatus apiStatus) {
                super.onNetWorkError(apiStatus);
                try {
                    CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                    String reason = "阿里支付中间层请求redirect_to_payment接口网络出现错误";
                    CpPage.property(page, "{\"pay_failure_reason\":\"" + reason + "\"}");
                    CpPage.enter(page);
                } catch (Throwable e) {
                }
            }
        });


        //恢复
        AQueryCallbackUtil.skipSmartRoute = isAbsSkipSmartRoute;
    }

}
