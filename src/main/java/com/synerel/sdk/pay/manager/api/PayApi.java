/*
 * Builds the payment endpoint URLs. The pay-type and bank-list paths are appended to API_ROOT
 * after DomainTransformer maps it, while the pay URL is a fixed absolute address that skips that
 * mapping.
 */
package com.synerel.sdk.pay.manager.api;

import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.pay.common.PayConstants;

/**
 * 与支付相关的接口
 */

public class PayApi {

    /**
     * 获取支付方式请求url
     *
     * @return
     */
    public static String getPayTypeUrl() {
        return DomainTransformer.transform(PayConstants.API_ROOT) + "pay/get_payment_type/v2";
    }

    /**
     * 获取银行列表
     *
     * @return
     */
    public static String getBankListUrl() {
        return DomainTransformer.transform(PayConstants.API_ROOT) + "pay/get_bank_list/v1";
    }

    /**
     * 获取支付参数
     * @return
     */
    public static String getPayUrl() {
        //走中间层
        return "https://api.shop.example/app/pay/redirect_to_payment/v1";
    }

}
