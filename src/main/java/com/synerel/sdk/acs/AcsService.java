package com.synerel.sdk.acs;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;

/**
 * 客服入口。
 */

public class AcsService {
    /**@hide*/
    public static boolean DEBUG = false;

    /**
     * Static entry point only; the private constructor blocks instances.
     */
    private AcsService() {}

    /**
     * 进入客服主界面
     * @param context 需传入context去进行跳转。
     */
    public static void enterAcsService(Context context) {
        // Goes through the current flow, so a custom flow set on AcsServiceCreator changes which
        // screen opens.
        AcsServiceCreator.getAcsServiceFlow().enterAcsServiceMain(context);
    }

    /**
     * 请求常见问题子类
     * @param context
     * @param callback
     */
    public static void requestAcsQuestionCates(Context context, VipAPICallback callback) {
        AcsServiceCreator.getAcsServiceController().requestAcsQuestionCates(context, callback);
    }

    /**
     * 请求指定常见问题子类的详细问题。
     * @param context
     * @param cateId 子类ID
     * @param callback
     */
    public static void requestAcsQuestionDetail(Context context, String cateId, VipAPICallback callback) {
        // The detail request maps to the controller's question-list call, keyed by the
        // sub-category ID.
        AcsServiceCreator.getAcsServiceController().requestAcsQuestionList(context, cateId, callback);
    }
}
