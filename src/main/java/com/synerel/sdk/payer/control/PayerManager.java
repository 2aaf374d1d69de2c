/*
 * Network calls for payer records: list, add, delete, and rebinding an order to a payer. Each
 * method sends its param object through AQueryCallbackUtil, GET for the list and POST otherwise,
 * names the result class to parse into, and forwards success and failure unchanged to the caller's
 * callback, which therefore must not be null. Only deletePayer transforms its input before
 * sending; the others expect the caller to have filled and, where needed, encrypted the param
 * fields.
 */
package com.synerel.sdk.payer.control;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.secure.encode.MD5;
import com.synerel.sdk.payer.model.PayerAddResult;
import com.synerel.sdk.payer.model.PayerListResult;
import com.synerel.sdk.payer.model.params.PayerAddParam;
import com.synerel.sdk.payer.model.params.PayerDeleteParam;
import com.synerel.sdk.payer.model.params.PayerListParam;
import com.synerel.sdk.payer.model.params.PayerModifyParam;
import com.synerel.sdk.utils.RSA2048Utils;

public class PayerManager {
    /**
     * 获取支付人列表
     */
    public void getPayerList(PayerListParam payerListParam, VipAPICallback callback) {
        // The response is parsed as PayerListResult, whose payload type holds payIdcardList.
        AQueryCallbackUtil.get("https://api.store.example/app/user/pay_idcard/list/v1", payerListParam,
                PayerListResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 添加新的支付人
     */
    public void addPayer(PayerAddParam payerAddParam, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.store.example/app/user/pay_idcard/add/v1", payerAddParam,
                PayerAddResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 修改订单绑定的支付人
     */
    public void modifyPayer(PayerModifyParam payerModifyParam, VipAPICallback callback) {
        // The response is parsed as a bare BaseResult with no payload type.
        AQueryCallbackUtil.post("https://api.store.example/app/order/modify_orderpayer/v1", payerModifyParam,
                BaseResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 删除支付人
     *
     * @param payerUniqueCode 支付人id
     * @param name            姓名，先做MD5再用公钥加密
     * @param publicKey       RSA公钥
     * @param callback        回调
     */
    public void deletePayer(String payerUniqueCode, String name, String publicKey, VipAPICallback callback) {
        // The name is hashed with MD5 first and that digest string is RSA-encrypted with the given
        // key, unlike the add call, where PayerAddActivity encrypts the plain name.
        PayerDeleteParam paramater = new PayerDeleteParam();
        paramater.payerUniqueCode = payerUniqueCode;
        try {
            paramater.name = RSA2048Utils.encrypt(MD5.digest2Str(name), publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response is parsed as PayerAddResult, the same type the add call uses.
        AQueryCallbackUtil.post("https://api.store.example/app/user/pay_idcard/delete/v1", paramater,
                PayerAddResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus result) {
                        callback.onFailed(result);
                    }
                });
    }
}
