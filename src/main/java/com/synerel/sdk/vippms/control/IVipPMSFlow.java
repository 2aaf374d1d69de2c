package com.synerel.sdk.vippms.control;

import android.content.Context;

import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;

/**
 * 优惠模块的页面跳转
 */
public interface IVipPMSFlow {

    /** 激活红包界面 */
    void enterBonus(Context context);

    /** 我的优惠界面 */
    void enterPMS(Context context);

    /** 选择优惠界面 */
    void enterSelectPMS(Context context);

    /** 国际站选择优惠界面 */
    void enterSelectHaitaoPMS(Context context, HaitaoGoodsInfo itemInfo);
}
