/*
 * Shared wallet constants: the API root taken from BaseConfig, the currency symbol shown before
 * amounts, the password-setup page address, and the type codes for wallet detail records.
 */
package com.synerel.sdk.wallet;

import com.synerel.sdk.base.utils.BaseConfig;

public interface WalletConstants {

    String API_ROOT = BaseConfig.WALLET_DOMAIN;

    String RMB = "¥";

    String WALLET_SET_PASSWORD_URL = "https://wallet.example/h5/paypass";

    interface WALLET_DETAIL_TYPE {
        String ALL = "";
        String RECHARGE = "recharge";
        String BUY = "buy";
        String WITHDRAW = "withdraw";
        String RETURN = "return";
    }
}
