/*
 * Holds the pay module's shared constants: app identity values copied from PayConfig, the API
 * root, preference keys, pay type codes, result codes and local broadcast action names. The int
 * codes in PAY_TYPE are what the selection model holds, what PayController switches on and what it
 * saves to preferences. The TAG_ strings are payType values sent in requests, as when the Weixin
 * request is built with TAG_PAY_TYPE_WEIXIN. Result codes come in two separate sets, and 200 is
 * RESULT_OK in one but PAY_RESULT_FAIL in the other, so they must not be mixed.
 */
package com.synerel.sdk.pay.common;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.pay.PayConfig;

public class PayConstants {

    /**
     * app名称
     */
    public static final String APPNAME = PayConfig.APP_NAME;

    /**
     * app版本
     */
    public static final String APP_VERSION = PayConfig.APP_VERSION;

    /**
     * PayController copies client type and operate into both PayRequest objects it builds; client
     * type also goes into the bank list request.
     */
    public static final String CLIENTTYPE = PayConfig.CLIENT_TYPE;
    public static final String SYSTEMTYPE = PayConfig.SYSTEM_TYPE;
    public static final String OPERATE = PayConfig.OPERATE;


    /**
     * The two parts are joined by plain concatenation with no separator added, so any slash
     * between them must come from the values themselves.
     */
    public static final String API_ROOT = BaseConfig.DOMAIN + APIConfig.NEPTURE;


    /**
     * 用于存储数据
     */
    public static final String PAY_SHARE_KEY = PayConfig.PAY_SHARE_KEY;


    /**
     * app_id
     */
    public static final String APP_ID = PayConfig.WX_APP_DI;

    /**
     * <p>
     * 支付类型：
     * <li/><li/>微信支付 - 1
     * <li/>货到付款 直接付现金 - 2
     * <li/>货到付款 刷卡 - 3
     * <li/>支付宝支付 - 4
     * <li/>支付宝 - Android SDK支付 - 5
     * <li/>支付宝 - WAP 网站支付 - 6
     * <li/>银行卡支付 - 7
     * <li/>钱包余额支付 - 8
     * </p>
     */
    public interface PAY_TYPE {

        /**
         * Used as the statistics key when executePay logs the chosen type. It is also the
         * preference key, under PAY_SHARE_KEY, that stores the last selected int type.
         */
        String PAY_TYPE_KEY = "pay_type";

        /**
         * Means nothing was chosen: executePay shows the walletPayType tip and returns without
         * calling its callback.
         */
        int PAY_TYPE_NONE = -1;
        /**
         * 微信支付
         */
        int PAY_TYPE_WEIXIN = 1;

        /**
         * 货到付款 直接付现金
         */
        int PAY_TYPE_COD_CASH = 2;
        /**
         * 货到付款 刷卡
         */
        int PAY_TYPE_COD_CARD = 3;
        /**
         * 支付宝支付
         */
        int PAY_TYPE_ALIPAY = 4;
        /**
         * 支付宝 - Android SDK支付
         */
        int PAY_TYPE_ALIPAY_SDK = 5;
        /**
         * 支付宝 - WAP 网站支付
         */
        int PAY_TYPE_ALIPAY_WEB = 6;
        /**
         * 银行卡支付
         */
        int PAY_TYPE_CARD = 7;
        /**
         * 钱包余额支付
         */
        int PAY_TYPE_WALLET = 8;

        /**
         * （达人）微保支付
         */
        int PAY_TYPE_WEIBAO = 9;


        int PAY_TYPE_WEIBAO_CREDIT = 10;

        /**
         * executePay has no case for this code, nor for the cash-on-delivery or wallet codes, so
         * choosing any of them starts no flow.
         */
        int PAY_TYPE_FRIEND = 11;
    }


    /**
     * 银行卡信息
     */
    public interface BANK {


        /**
         * These are preference keys under PAY_SHARE_KEY for the card last chosen. changeCard
         * writes all three, and loadLastBankPayInfo reads them back, defaulting each to an empty
         * string.
         */
        String BANK_TYPE = "bankPayType";
        String BANK_ID = "bankId";
        String BANK_NAME = "bankName";

    }


    /**
     * 微信                    - 137
     */
    public static final String TAG_PAY_TYPE_WEIXIN = "137";
    /**
     * 微信信用支付             - 138
     */
    public static final String TAG_PAY_TYPE_FRIEND = "138";
    /**
     * 支付宝客户端-SDK支付     - 108
     */
    public static final String TAG_PAY_TYPE_ALIPAY_SDK = "108";

    /**
     * 支付宝-WAP网站支付        - 33
     */
    public static final String TAG_PAY_TYPE_ALIPAY = "33";

    /**
     * （达人）微保              - 142
     */
    public static final String TAG_PAY_TYPE_WEIBAO = "142";

    /**
     * 信用支付                 - 143
     */
    public static final String TAG_PAY_TYPE_WEIBAO_CREDIT = "143";

    /**
     * 钱包余额                  - -1
     */
    public static final String TAG_PAY_TYPE_WALLET = "-1";

    /**
     * 货到付款                  - 8
     */
    public static final String TAG_PAY_TYPE_COD = "8";

    /**
     * 银行卡                    - -2
     */
    public static final String TAG_PAY_TYPE_CARD = "-2";


    /**
     * 支付结果返回码CODE
     */
    public static final String PAY_RESULT_CODE = "pay_result_code";

    /**
     * 支付结果返回码MSG
     * 直接拿来作为提示即可，此外也可以拿到 {@link PayConstants#PAY_RESULT_CODE}进行不同的UI处理
     */
    public static final String PAY_RESULT_MSG = "pay_result_msg";

    /**
     * PayUtils writes these under PAY_RESULT_CODE: RESULT_OK when the business code is 200,
     * otherwise RESULT_FAIL together with a message.
     */
    public static final int RESULT_OK = 200;

    public static final int RESULT_FAIL = 300;


    /**
     * 支付成功
     */
    public static final int PAY_RESULT_SUCCESS = 100;

    /**
     * 支付失败
     */
    public static final int PAY_RESULT_FAIL = 200;

    /**
     * 取消支付
     */
    public static final int PAY_RESULT_CANCEL = 300;

    /**
     * PayController sends ACTION_GET_BANKLIST_RESULT and ACTION_GET_WEIXIN_PAY_PARAMS through
     * LocalBroadcastManager, so receivers must register with that same local manager.
     */
    public interface ACTIONS {

        //获取支付方式结果通知
        String ACTION_GET_PAYTYPE_RESULT = "action_get_paytype_result";

        //通知支付页面加载支付方式
        String ACTION_PAYTYPE_LOAD_COMPLETE = "action_paytype_load_complete";

        //支付结果通知
        String ACTION_PAY_RESULT = "action_pay_result";

        String ACTION_PAY_CHANGE_CARD = "action_pay_change_card";

        // 微信支付
        String ACTION_WEIXIN_PAY = "vip.weixin.pay";

        // 获取微信支付参数的本地广播
        String ACTION_GET_WEIXIN_PAY_PARAMS = "action_get_weixin_pay_params";
        // 获取银行列表的本地广播
        String ACTION_GET_BANKLIST_RESULT = "action_get_banklist_result";


    }

}
