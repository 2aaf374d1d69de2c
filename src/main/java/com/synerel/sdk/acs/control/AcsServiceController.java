/*
 * Requests the help center's question categories and question lists for the current warehouse. The
 * warehouse is read from the context through AcsServiceSupport, and each call is passed to the
 * manager that AcsServiceCreator supplies.
 */
package com.synerel.sdk.acs.control;

import android.content.Context;

import com.synerel.sdk.acs.AcsServiceCreator;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.custom.AcsServiceSupport;

/**
 * 客服（帮助中心）的功能控制器：按当前仓库请求常见问题。
 */
public class AcsServiceController {

    /**
     * Can be overridden, so a subclass can supply a different manager.
     */
    protected AcsServiceManager getAcsServiceManager() {
        return AcsServiceCreator.getAcsServiceManager();
    }

    /**
     * 请求常见问题的类目；成功时回调 List&lt;AcsQuestionCateInfo&gt;
     */
    public void requestAcsQuestionCates(Context context, VipAPICallback callback) {
        getAcsServiceManager().requestAcsQuestionCates(AcsServiceSupport.getWarehouse(context), callback);
    }

    /**
     * 请求子类下的问题列表；成功时回调 List&lt;AcsQuestionInfo&gt;
     */
    public void requestAcsQuestionList(Context context, String cateId, VipAPICallback callback) {
        getAcsServiceManager().requestAcsQuestionList(cateId, AcsServiceSupport.getWarehouse(context), callback);
    }
}
