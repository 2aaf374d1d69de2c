/*
 * Drives payment in three steps: choosing a pay type, running the payment for that type, and
 * fetching the server data those steps need. enterSelectPayType stores the order and callback,
 * then either resolves a free order at once or hands off to the IPayFlow selection UI.
 * dispatchSelectPayType reports the choice and clears that state, so each selection round serves
 * one callback. executePay reads the choice from the PayTypeSelectCacheBean singleton and routes
 * to the matching IPayFlow entry. The bank list and Weixin parameter fetches write into singleton
 * caches before sending a local broadcast, so receivers read the data from the cache.
 */
package com.synerel.sdk.pay.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.pay.PayConfig;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.common.PayConstants;
import com.synerel.sdk.pay.common.PayUtils;
import com.synerel.sdk.pay.control.flow.IPayFlow;
import com.synerel.sdk.pay.manager.PayManager;
import com.synerel.sdk.pay.model.entity.BankListCacheBean;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.PayTypeSelectCacheBean;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.entity.WeixinPayParamsCacheBean;
import com.synerel.sdk.pay.model.request.GetBankListRequest;
import com.synerel.sdk.pay.model.request.GetPayTypeRequest;
import com.synerel.sdk.pay.model.request.PayRequest;
import com.synerel.sdk.pay.model.response.GetBankListResponse;
import com.synerel.sdk.pay.model.response.V2PayResponse;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付模块业务控制类
 */
public class PayController {
    /**
     * enterSelectPayType sets both fields and dispatchSelectPayType resets them to null, so they
     * hold values only while a selection is in progress.
     */
    protected SelectPayTypeCallback mSelectPayTypeCallback;
    protected OrderModelForPay mOrderModelForPay;

    /**
     * The manager and flow are fetched from PayCreator on each call. These getters are protected,
     * so a subclass can supply its own.
     */
    protected PayManager getPayManager() {
        return PayCreator.getPayManager();
    }

    protected IPayFlow getPayFlow() {
        return PayCreator.getPayFlow();
    }

    /**
     * 进入支付流程
     *
     * @param context
     * @param orderModelForPay
     */
    public void enterSelectPayType(Context context, OrderModelForPay orderModelForPay, SelectPayTypeCallback callback) {
        this.mOrderModelForPay = orderModelForPay;
        this.mSelectPayTypeCallback = callback;

        // A free order skips the selection UI: the shared cached model is stamped with
        // payType4FreeFee and dispatched at once, so the callback fires before this method
        // returns. Otherwise the callback fires only when dispatchSelectPayType is called later.
        if (mOrderModelForPay.isFreeFee()) {
            PayTypeSelectModel payTypeSelectCacheModel = PayTypeSelectCacheBean.getInstance().payTypeSelectModel;
            payTypeSelectCacheModel.selectPayType = PayConfig.payType4FreeFee;
            dispatchSelectPayType(payTypeSelectCacheModel);
        } else {
            // This calls PayCreator directly rather than getPayFlow(), so an override of
            // getPayFlow does not affect this step.
            PayCreator.getPayFlow().enterSelectPayType(context);
        }
    }

    /**
     * Returns null once dispatchSelectPayType has run.
     */
    public OrderModelForPay getSelectPayTypeOrderModelForPay() {
        return this.mOrderModelForPay;
    }

    /**
     * 选择支付结果的回调
     * @param payTypeSelectCacheModel 如果没有选择却要走支付流程，model为null，或者payType没有设置
     */
    public void dispatchSelectPayType(PayTypeSelectModel payTypeSelectCacheModel) {
        // With no stored callback nothing is reported, but the stored order and callback are still
        // cleared below.
        if (mSelectPayTypeCallback != null) {
            if (payTypeSelectCacheModel != null && payTypeSelectCacheModel.hasSelectedPayType()) {
                mSelectPayTypeCallback.onPayTypeSelected(payTypeSelectCacheModel);
            } else {
                mSelectPayTypeCallback.onUserCanceled();
            }
        }
        // Clearing both fields after reporting means a repeated dispatch finds no callback and
        // reports nothing.
        this.mOrderModelForPay = null;
        this.mSelectPayTypeCallback = null;
    }

    public void executePay(Context context, ExecutePayModel executePayModel, ExecutePayCallback callback) {
        // The choice is read from the shared cache, not from executePayModel, so a selection must
        // already be stored there.
        PayTypeSelectModel selectModel = PayTypeSelectCacheBean.getInstance().payTypeSelectModel;
        if (selectModel.selectPayType == PayConstants.PAY_TYPE.PAY_TYPE_NONE) {
            PaySupport.showTip(context, context.getString(R.string.walletPayType));
            return;
        }

        // A free order needs no network call and succeeds at once. Because this check comes before
        // the statistics event and the preference write, free orders record neither.
        if (selectModel.selectPayType == PayConfig.payType4FreeFee) {
            callback.onPaySuccess();
            return;
        }

        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "choose_pay_type", PayConstants.PAY_TYPE.PAY_TYPE_KEY, selectModel.getPayTypeForNetwork());


        //保存paytype到sp
        PreferenceUtils.saveValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.PAY_TYPE.PAY_TYPE_KEY, selectModel.selectPayType);

        // Only the Weixin code, the three ALIPAY codes and the WEIBAO, WEIBAO_CREDIT and CARD
        // codes start a flow. Any other value is logged and saved, then falls out of the switch
        // without calling the callback.
        switch (selectModel.selectPayType) {
            case PayConstants.PAY_TYPE.PAY_TYPE_WEIXIN:
                getPayFlow().enterWeiXinPay(context, selectModel, executePayModel, callback);
                break;

            case PayConstants.PAY_TYPE.PAY_TYPE_ALIPAY:
            case PayConstants.PAY_TYPE.PAY_TYPE_ALIPAY_SDK:
            case PayConstants.PAY_TYPE.PAY_TYPE_ALIPAY_WEB:
                getPayFlow().enterAlipay(context, selectModel, executePayModel, callback);
                break;

            // Both WEIBAO codes share the bank card flow with PAY_TYPE_CARD.
            case PayConstants.PAY_TYPE.PAY_TYPE_WEIBAO:
            case PayConstants.PAY_TYPE.PAY_TYPE_WEIBAO_CREDIT:
            case PayConstants.PAY_TYPE.PAY_TYPE_CARD:
                getPayFlow().enterBankCardPay(context, selectModel, executePayModel, callback);
                break;
        }

    }


    /**
     * Fills the given bank in place from the values changeCard last saved. Each field becomes an
     * empty string when nothing was saved.
     */
    public void loadLastBankPayInfo(Context context, BankListCacheBean.Bank bank) {
        bank.payType = PreferenceUtils.getValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.BANK.BANK_TYPE, "");
        bank.bankId = PreferenceUtils.getValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.BANK.BANK_ID, "");
        bank.bankName = PreferenceUtils.getValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.BANK.BANK_NAME, "");
    }

    public void changeCard(Context context, boolean isCredit, int changeSelectIndex) {
        // The index refers to the cached credit or debit list filled by
        // generateBankListModelFromResult. An index outside that list makes ArrayList.get throw
        // IndexOutOfBoundsException.
        BankListCacheBean.Bank bank = isCredit ? BankListCacheBean.getInstance().creditList.get(changeSelectIndex) : BankListCacheBean.getInstance().debitList.get(changeSelectIndex);
        // Persisting these three fields lets loadLastBankPayInfo restore this card later. After
        // that, the shared selection model is pointed at the same Bank object.
        PreferenceUtils.saveValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.BANK.BANK_TYPE, bank.payType);
        PreferenceUtils.saveValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.BANK.BANK_ID, bank.bankId);
        PreferenceUtils.saveValue(context, PayConstants.PAY_SHARE_KEY, PayConstants.BANK.BANK_NAME, bank.bankName);
        PayTypeSelectCacheBean.getInstance().payTypeSelectModel.bank = bank;
    }


    /**
     * 获取支付类型
     */
    public void getPayTypes(Context context, OrderModelForPay orderModelForPay, VipAPICallback vipAPICallback) {

        // Builds the request from PayConfig and PayConstants values, the order's fields, and the
        // session user's token and secret, then hands it with the caller's callback to the
        // manager.
        GetPayTypeRequest getPayTypeRequest = new GetPayTypeRequest();
        getPayTypeRequest.appId = PayConfig.APP_ID;
        getPayTypeRequest.appName = PayConstants.APPNAME;
        getPayTypeRequest.warehouse = orderModelForPay.warehouse;
        getPayTypeRequest.marsCid = PayUtils.getMid(context);

        getPayTypeRequest.appVersion = PayConstants.APP_VERSION;
        getPayTypeRequest.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();

        getPayTypeRequest.areaId = orderModelForPay.areaId;
        getPayTypeRequest.addressId = orderModelForPay.addressId;
        getPayTypeRequest.filterCashOnDelivery = orderModelForPay.filterCashOnDelivery;
        getPayTypeRequest.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        getPayTypeRequest.orderSn = orderModelForPay.orderSn;
        getPayTypeRequest.goodsId = orderModelForPay.goodsId;
        getPayTypeRequest.brandId = orderModelForPay.brandId;
        getPayManager().getPayTypes(getPayTypeRequest, vipAPICallback);
    }


    /**
     * 支付宝支付
     */
    public void aliPay(Context context, PayTypeSelectModel payTypeSelectCacheModel, ExecutePayModel executePayModel, VipAPICallback vipAPICallback) {
        PayRequest payRequest = new PayRequest();

        payRequest.operate = PayConstants.OPERATE;
        // orderSn is taken from executePayModel.orders. payType must be set before payId, because
        // the manager looks the id up from that type string.
        payRequest.orderSn = executePayModel.orders;
        payRequest.payType = payTypeSelectCacheModel.getPayTypeForNetwork();
        payRequest.payId = getPayManager().getPayIdByType(payRequest.payType);

        payRequest.clientType = PayConstants.CLIENTTYPE;
        payRequest.appName = PayConstants.APPNAME;
        payRequest.appVersion = PayConstants.APP_VERSION;
        payRequest.marsCid = PayUtils.getMid(context);

        // Only this Alipay request sets this fixed extendBusiness value; the Weixin request leaves
        // it unset.
        payRequest.extendBusiness = "RN_CHECK";


        getPayManager().aliPay(payRequest, vipAPICallback);
    }

    /**
     * Carries the same identity and session fields as getPayTypes, without the order data. The
     * activity only supplies the context for getMid, which ignores it.
     */
    private GetBankListRequest genBankListRequest(Activity activity) {
        GetBankListRequest bankListRequest = new GetBankListRequest();
        bankListRequest.clientType = PayConstants.CLIENTTYPE;
        bankListRequest.appName = PayConstants.APPNAME;
        bankListRequest.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        bankListRequest.appVersion = PayConstants.APP_VERSION;
        bankListRequest.marsCid = PayUtils.getMid(activity);
        bankListRequest.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        return bankListRequest;
    }

    public void generateBankListModelFromResult(GetBankListResponse.Result result) {
        // Both cached lists are cleared first, so a null result leaves them empty and no entries
        // from an earlier fetch survive.
        ArrayList<BankListCacheBean.Bank> creditList = BankListCacheBean.getInstance().creditList;
        creditList.clear();

        ArrayList<BankListCacheBean.Bank> debitList = BankListCacheBean.getInstance().debitList;
        debitList.clear();

        if (result != null) {
            ArrayList<GetBankListResponse.Bank> credit = result.credit;
            ArrayList<GetBankListResponse.Bank> debit = result.debit;


            GetBankListResponse.Bank bank;
            BankListCacheBean.Bank bankModel;
            // credit and debit are read without null checks, so a non-null result must carry both
            // lists, even if they are empty. Each response Bank is copied field by field into a
            // new cache Bank, keeping the server's order.
            int length = credit.size();
            for (int i = 0; i < length; i++) {
                bank = credit.get(i);
                bankModel = new BankListCacheBean.Bank();
                bankModel.bankId = bank.bankId;
                bankModel.bankName = bank.bankName;
                bankModel.payName = bank.payName;
                bankModel.payType = bank.payType;
                bankModel.pmsPayId = bank.pmsPayId;
                bankModel.payUrl = bank.payUrl;
                bankModel.sort = bank.sort;
                creditList.add(bankModel);
            }

            length = debit.size();
            for (int i = 0; i < length; i++) {
                bank = debit.get(i);
                bankModel = new BankListCacheBean.Bank();
                bankModel.bankId = bank.bankId;
                bankModel.bankName = bank.bankName;
                bankModel.payName = bank.payName;
                bankModel.payType = bank.payType;
                bankModel.pmsPayId = bank.pmsPayId;
                bankModel.payUrl = bank.payUrl;
                bankModel.sort = bank.sort;
                debitList.add(bankModel);
            }


        }
    }


    /**
     * 获取银行卡列表
     *
     * @param activity
     */
    public void getBankList(Activity activity) {

        GetBankListRequest bankListRequest = genBankListRequest(activity);
        getPayManager().getBankList(bankListRequest, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                // The cast accepts null; generateBankListModelFromResult then just empties both
                // lists.
                GetBankListResponse.Result result = (GetBankListResponse.Result) o;
                Intent intent = new Intent(PayConstants.ACTIONS.ACTION_GET_BANKLIST_RESULT);
                // The success code is added and the cache is filled before the broadcast, so a
                // receiver sees the new lists. A null result is still broadcast as success with
                // empty lists, and is also logged as a pay_failure page below.
                PayUtils.addSuccessResult(intent);
                generateBankListModelFromResult(result);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                if (o == null) {
                    try {
                        CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                        CpPage.property(page, "{\"pay_failure_reason\":\"银行列表接口请求get_bank_list接口网络失败\"}");
                        CpPage.enter(page);
                    } catch (Throwable t) {

                    }

                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                // Any Throwable from the statistics calls is swallowed, so logging cannot
                // interrupt the callback. When a status is present, its Gson serialization is
                // appended to the reason text.
                try {
                    CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                    String property = "";
                    if (vipAPIStatus != null) {
                        property = "{\"pay_failure_reason\":\"银行列表接口请求get_bank_list接口网络失败" + new Gson().toJson(vipAPIStatus).toString() + "\"}";
                    } else {
                        property = "{\"pay_failure_reason\":\"银行列表接口请求get_bank_list接口网络失败\"}";
                    }
                    CpPage.property(page, property);
                    CpPage.enter(page);
                } catch (Throwable t) {

                }
            }

            @Override
            public void onNetWorkError(VipAPIStatus vipAPIStatus) {
                // The superclass handling runs first, and then the network error is logged as a
                // pay_failure page.
                super.onNetWorkError(vipAPIStatus);
                try {
                    CpPage page = new CpPage(CpConfig.page_prefix + "pay_failure");
                    CpPage.property(page, "{\"pay_failure_reason\":\"银行列表接口请求get_bank_list接口网络出现错误\"}");
                    CpPage.enter(page);
                } catch (Throwable t) {

                }
            }
        });
    }

    /**
     * Writes into the WeixinPayParamsCacheBean singleton. status becomes "-1" for a null response,
     * an empty jsonResult, a "-1" status, a missing content object or malformed JSON, and on those
     * paths the other fields keep whatever an earlier call left. An absent status reads as "",
     * which is not "-1", so it is stored if content is present. Example:
     * {"status":"1","content":{"appid":"a"}} sets status "1", appid "a" and the other six fields
     * to empty strings.
     */
    private void parseWeixinPayModel(V2PayResponse response) {
        WeixinPayParamsCacheBean model = WeixinPayParamsCacheBean.getInstance();

        if (null == response || TextUtils.isEmpty(response.jsonResult)) {
            model.status = "-1";
            return;
        }

        try {
            JSONObject json = new JSONObject(response.jsonResult);
            String status = json.optString("status");
            if (null == status || status.equals("-1")) {
                model.status = "-1";
                return;
            }

            // A body without a "content" object is treated as failed. optString
            // returns "" for absent keys.
            JSONObject jsonParams = json.optJSONObject("content");
            if (null == jsonParams) {
                model.status = "-1";
                return;
            }

            // Status is stored only after content is found, so a success status is never written
            // without the parameter fields being refreshed.
            model.status = status;

            model.appid = jsonParams.optString("appid");
            model.noncestr = jsonParams.optString("noncestr");
            model.packageValue = jsonParams.optString("package");
            model.partnerid = jsonParams.optString("partnerid");
            model.prepayid = jsonParams.optString("prepayid");
            model.timestamp = jsonParams.optString("timestamp");
            model.sign = jsonParams.optString("sign");

        } catch (JSONException e) {
            // A malformed body marks the cached model as failed with "-1".
            model.status = "-1";
            e.printStackTrace();
        }

    }

    /**
     * payType is fixed to TAG_PAY_TYPE_WEIXIN instead of coming from the selection model. orderSn
     * is read from WeixinPayParamsCacheBean.orders, which must be set before weixinPay is called.
     */
    private PayRequest genwWeixinPayRequest(Activity activity) {
        PayRequest request = new PayRequest();
        request.operate = PayConstants.OPERATE;
        request.orderSn = WeixinPayParamsCacheBean.getInstance().orders;
        request.payType = PayConstants.TAG_PAY_TYPE_WEIXIN;
        request.payId = getPayManager().getPayIdByType(request.payType);
        request.clientType = PayConstants.CLIENTTYPE;
        request.appName = PayConstants.APPNAME;
        request.appVersion = PayConstants.APP_VERSION;
        request.marsCid = PayUtils.getMid(activity);
        return request;
    }


    /**
     * On both success and failure, the response is parsed into the cache first and then
     * ACTION_GET_WEIXIN_PAY_PARAMS is sent with no extras. Receivers tell the outcomes apart by
     * the cached status, which onFailed always sets to "-1".
     */
    public void weixinPay(Activity activity) {
        PayRequest request = genwWeixinPayRequest(activity);
        getPayManager().weixinPay(request, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(PayConstants.ACTIONS.ACTION_GET_WEIXIN_PAY_PARAMS);
                V2PayResponse weixinPayResponse = (V2PayResponse) o;
                parseWeixinPayModel(weixinPayResponse);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                Intent intent = new Intent(PayConstants.ACTIONS.ACTION_GET_WEIXIN_PAY_PARAMS);
                parseWeixinPayModel(null);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });
    }

}
