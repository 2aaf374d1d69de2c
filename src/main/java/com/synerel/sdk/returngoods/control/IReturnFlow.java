package com.synerel.sdk.returngoods.control;

import android.content.Context;

/**
 * 退货模块的页面跳转
 */
public interface IReturnFlow {

    /** 申请退货 */
    void showReturnApply(Context context);

    /** 退货说明 */
    void showReturnExplain(Context context);

    /** 退货申请成功 */
    void showReturnSuccess(Context context, int subType);

    /** 退货详情 */
    void showReturnInfo(Context context, String orderCode);

    /** 退款详情 */
    void showReturnMoneyInfo(Context context, String orderCode);

    /** 上门揽件：填写信息 */
    void showReturnVisitInput(Context context, Object extra);
}
