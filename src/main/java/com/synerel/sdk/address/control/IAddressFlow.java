package com.synerel.sdk.address.control;

import android.content.Context;

/**
 * 地址流程管理接口
 */
public interface IAddressFlow {

    /**
     * 进入选取地址页面
     * 
     * @param context 上下文
     */
    public void enterSelectAddress(Context context);

    /**
     * 进入新增地址页面
     * 
     * @param context 上下文
     */
    public void enterAddAddress(Context context);

    /**
     * 进入修改地址页面
     * 
     * @param context 上下文
     */
    public void enterModifyAddress(Context context);

    /**
     * 进入回访新增地址页面
     * 
     * @param context
     */
    public void enterReturnVisitAddAddress(Context context);

    /**
     * 进入回访地址列表页面
     * 
     * @param context
     */
    public void enterReturnVisitAddressList(Context context);

    /**
     * 进入地址管理页
     * 
     * @param context 上下文
     */
    public void enterManageAddress(Context context);

}
