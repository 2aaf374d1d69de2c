/*
 * Lists the hooks through which the SDK asks the host app to navigate, show progress, tips, errors
 * and choice lists, and react to payment results. The app also supplies the device, warehouse,
 * channel, source and app identifiers through it. DefaultSDKSupport gives fallback behavior for
 * each hook, and DefaultModuleSupport forwards each one to SDKSupport.getSDKSupport(). Several
 * defaults ignore the Context they are given.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * SDK交互钩子
 */
public interface ISDKSupport {
    /**
     * 商品详情页促发条件
     */
    public void showProductDetail(Context context, String productId);
    /**
     * This overload also carries an extra Object. DefaultSDKSupport treats both overloads the
     * same, and DefaultModuleSupport passes the object on unchanged.
     */
    public void showProductDetail(Context context, String productId, Object obj);
    /**
     * 返回APP指定页面
     */
    public void goHome(Context context);
    /**
     * 返回APP指定页面
     */
    public <T extends ISDKPageExtra> void goHome(Context context,T extra);
    /**
     * 显示ProgressDialog
     */
    public void showProgress(Context context);
    /**
     * 关闭ProgressDialog
     */
    public void hideProgress(Context context);
    /**
     * 显示提示信息
     */
    public void showTip(Context context, String msg);
    /**
     * 显示错误信息
     */
    void showError(Context context, String msg);
    /**
     * 显示选择器(例如:性别选择,地区选择)
     */
    void showSelect(Context context, CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener);
    /**
     * 获取deviceToken
     */
    public String getDeviceToken();
    /**
     * 获取仓库名称
     */
    public String getWarehouse();
    /**
     * 获取当前渠道
     */
    public String getVipChannel();
    /**
     * 获取当前来源
     */
    public String getSource();
    /**
     * 支付成功
     */
    void onPaySuccess(Context context);
    /**
     * 支付失败
     */
    void onPayFailed(Context context);
    /**
     * 重新选择地址
     */
    void goResetCity(Context context);
    /**
     * 返回个人中心
     */
    void backPersonalCenter(Context context);

    /**
     * APP的名称
     */
    String getAppName();
    /**
     * APPID
     */
    String getAppId();
}
