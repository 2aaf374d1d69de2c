package com.synerel.sdk.vippms.control.callback;

/**
 * 选择优惠信息的结果回调
 */
public interface SelectPMSCallback {

    /** 用户选择了优惠信息 */
    void onSelected(SelectPMSInfo selectPMSInfo);

    /** 用户取消选择 */
    void onUserCancel();
}
