/*
 * Sends the two help-center requests as GET calls through AQueryCallbackUtil. Each call builds a
 * fresh parameter map and passes along the result class meant for its response.
 */
package com.synerel.sdk.acs.control;

import com.synerel.sdk.acs.model.result.AcsQuestionCateResult;
import com.synerel.sdk.acs.model.result.AcsQuestionListResult;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 客服（帮助中心）的接口请求；结果只通过回调返回。
 */
public class AcsServiceManager {

    /**
     * Full addresses, not paths built from a shared prefix.
     */
    public static final String GET_ACS_QUESTION_CATES = "https://shop-api.example/app/help/question_cates/v1";
    public static final String GET_ACS_QUESTION_LIST = "https://shop-api.example/app/help/question_list/v1";

    /**
     * 常见问题的类目（大类目及其子类）
     */
    public void requestAcsQuestionCates(String warehouse, VipAPICallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // A null warehouse still goes into the map as a null value; AQueryCallbackUtil decides
        // what is then sent.
        params.put("warehouse", warehouse);
        AQueryCallbackUtil.get(GET_ACS_QUESTION_CATES, params, AcsQuestionCateResult.class, callback);
    }

    /**
     * 子类下的问题列表
     */
    public void requestAcsQuestionList(String cateId, String warehouse, VipAPICallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Both the subcategory and the warehouse are needed; the list request takes one more key
        // than the category request.
        params.put("cateId", cateId);
        params.put("warehouse", warehouse);
        AQueryCallbackUtil.get(GET_ACS_QUESTION_LIST, params, AcsQuestionListResult.class, callback);
    }
}
