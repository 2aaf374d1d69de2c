/*
 * Receives usable-discount counts; CheckFilterPMSCallback extends it with a no-op default.
 */
package com.synerel.sdk.vippms.control.callback;

/**
 * 查询可用优惠数量的结果回调
 */
public interface CheckUsablePMSCountCallback {

    void callback(UsablePMSInfo usablePMSInfo);
}
