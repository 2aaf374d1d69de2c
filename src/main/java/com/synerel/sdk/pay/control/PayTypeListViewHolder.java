package com.synerel.sdk.pay.control;

import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;

/**
 * 支付方式面板接口
 */
public interface PayTypeListViewHolder {
    /**
     * 请求支付方式列表
     */
    public void requestPayTypes();

    /**
     * 是否已经加载了支付方式列表
     *
     * @return true 表示加载了， false表示未加载
     */
    public boolean checkWhetherPayTypeLoaded();

    /**
     * 获取选择的支付方式
     */
    public SelectedPayTypeInfo getSelectedPayType();

    /**
     * 是否有选择的支付方式
     *
     * @return true有选择，false为无选择
     */
    public boolean hasSelectPayType();

    /**
     * 根据最终支付金额实时更新UI上显示的支付金额
     *
     * @param finalPayAmount 最终支付的金额
     */
    public void updateUIByPayAmount(double finalPayAmount);
}
