/*
 * Declares how the help pages are opened: the main page, the question list of a subcategory, and
 * the detail of a single question.
 */
package com.synerel.sdk.acs.control;

import android.content.Context;

import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;
import com.synerel.sdk.acs.model.entity.AcsQuestionSubCateInfo;

/**
 * 客服页面的跳转流程
 */
public interface IAcsServiceFlow {
    void enterAcsServiceMain(Context context);

    void enterAcsQuestionList(Context context, AcsQuestionSubCateInfo cateInfo);

    void enterAcsQuestionDetail(Context context, AcsQuestionInfo questionInfo);
}
