/*
 * Holds the user's chosen payment option as a local integer code and translates it into the values
 * sent to the server: the server pay-type code, the bank id, and the payment way for cash on
 * delivery. The same code also selects the localized display name. Calling isCod with a
 * cash-on-delivery code saves that code to preferences as a side effect, and
 * getPaymentWayForNetwork triggers this through its own call to isCod.
 */
package com.synerel.sdk.pay.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.pay.PayConfig;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.common.PayConstants;

/**
 * 用户选择的支付方式实体类.
 * @see SelectedPayTypeInfo
 */
public class PayTypeSelectModel implements SelectedPayTypeInfo {

    /**
     * -1 means nothing has been chosen yet; hasSelectedPayType tests for this sentinel.
     */
    public int selectPayType = -1;
    public boolean isUseWallet;
    /**
     * Starts as an empty, non-null bank, so isBankCardSelected is false until bankName is filled
     * in.
     */
    public BankListCacheBean.Bank bank = new BankListCacheBean.Bank();

    public boolean hasSelectedPayType() {
        return selectPayType != -1;
    }

    public boolean isCodCard() {
        return selectPayType == 3;
    }

    public boolean isCodCash() {
        return selectPayType == 2;
    }

    public boolean isBankCard() {
        return selectPayType == 7;
    }

    public boolean isWeiBao() {
        return selectPayType == 9 || selectPayType == 10;
    }

    public boolean isBankCardSelected() {
        return bank != null && !TextUtils.isEmpty(bank.bankName);
    }

    /**
     * 网络请求传给服务器的bankId,微宝支付时为null
     * @return
     */
    public String getPayIdForNetwork() {
        String payId = null;
        // The two WeiBao codes, 9 and 10, send no bank id. Every other code sends bank.bankId,
        // which is null if the bank is null or its id is unset.
        if (!isWeiBao()) {
            payId = bank == null ? null : bank.bankId;
        }

        return payId;
    }

    /**
     * 网络请求传给服务器的paymentWay,只有在货到付款的时候需要传(1-现金，2-pos机)
     * @return
     */
    public String getPaymentWayForNetwork() {
        String paymentWay = null;
        // Only codes 2 and 3 produce a value: 3 gives "2" and 2 gives "1". Every other code gives
        // null.
        if (isCod()) {
            if (isCodCard()) {

                paymentWay = "2";
            } else if (isCodCash()) {
                paymentWay = "1";
            }
        }
        return paymentWay;
    }

    /**
     * 网络请求传给服务器的 payType
     * @return
     */
    public String getPayTypeForNetwork() {
        // The free-fee code is checked before the switch, so it wins even if it equals one of the
        // case values. A code with no case, for example 6, returns "".
        if (selectPayType == PayConfig.payType4FreeFee) {
            return String.valueOf(PayConfig.payType4FreeFee);
        } else {
            String payType = "";
            switch (selectPayType) {
                case 1: // 微信
                    payType = "137";
                    break;
                case 2: // 货到付款-现金
                case 3: // 货到付款-POS
                    payType = "8";
                    break;
                case 4: // 支付宝 Native
                    payType = "33";
                    break;
                case 5: // 支付宝 SDK
                    payType = "108";
                    break;
                case 11: // 银联
                    payType = "138";
                    break;
                case 7: // 银行卡
                    payType = "-2";
                    break;
                case 9: // 微宝
                    payType = "142";
                    break;
                case 10: // 微宝银行卡
                    payType = "143";
                    break;

            }
            return payType;
        }
    }

    public String getDisplayName(Context context) {
        String name = null;
        // Codes 10 and 11, and any code without a case, return null; codes 4 and 5 share the
        // Alipay name.
        switch (selectPayType) {
            case 3:
                name = context.getString(R.string.pay_type_cod_card);
                break;
            case 7:
                name = context.getString(R.string.pay_type_card);
                break;
            case 2:
                name = context.getString(R.string.pay_type_cod_cash);
                break;
            case 1:
                name = context.getString(R.string.pay_type_weixin);
                break;
            case 4:
            case 5:
                name = context.getString(R.string.pay_type_alipay);
                break;
            case 9:
                name = context.getString(R.string.pay_type_weibao);
                break;
        }

        return name;
    }

    @Override
    public int getPayType() {
        return selectPayType;
    }

    @Override
    public String getPayTypeName(Context context) {
        return getDisplayName(context);
    }

    @Override
    public boolean isCod() {
        boolean isCod = selectPayType == 3 || selectPayType == 2;
        if (isCod) {
            // This write happens on every cash-on-delivery check, not only when the choice is
            // confirmed. It is stored under key "pay_type" in the PAY_SHARE_KEY preferences.
            PreferenceUtils.saveValue(BaseApplication.getAppContext(), PayConstants.PAY_SHARE_KEY, "pay_type", selectPayType);
        }
        return isCod;
    }
}
