/*
 * Abstract filter-check callback; subclasses implement only the changed and removed-type result.
 */
package com.synerel.sdk.vippms.control.callback;

/**
 * 检查已选优惠是否被过滤的结果回调；未使用优惠时随后还会收到可用优惠数量
 */
public abstract class CheckFilterPMSCallback implements CheckUsablePMSCountCallback {

    /**
     * @param changed    已选优惠是否被去除
     * @param vipPMSType 被去除的优惠类型
     */
    public abstract void callback(boolean changed, VipPMSType vipPMSType);

    /**
     * Empty by default, so subclasses that ignore the usable count need not override it.
     */
    @Override
    public void callback(UsablePMSInfo usablePMSInfo) {
    }
}
