/*
 * Final bundle of the bank, province and city the user picked, handed to the branch selection page
 * as its query conditions.
 */
package com.synerel.sdk.wallet.control.callback;

import com.synerel.sdk.wallet.withdrawals.entity.AreaListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CityListResultInfo;

/**
 * 选择支行页的查询条件
 */
public class BindWithdrawChooseBranchParam {

    public final BankListResultInfo bankType;

    public final AreaListResultInfo province;

    public final CityListResultInfo city;

    /**
     * No argument is checked, so a null passed in stays null in its field.
     */
    public BindWithdrawChooseBranchParam(BankListResultInfo bankType, AreaListResultInfo province, CityListResultInfo city) {
        this.bankType = bankType;
        this.province = province;
        this.city = city;
    }
}
