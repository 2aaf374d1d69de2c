/*
 * Default navigation for the customer-service screens: each method starts one activity and hands
 * it the category or question to display. The list fragment reaches the detail screen through
 * enterAcsQuestionDetail on the flow obtained from AcsServiceCreator.
 */
package com.synerel.sdk.acs.control;

import android.content.Context;

import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;
import com.synerel.sdk.acs.model.entity.AcsQuestionSubCateInfo;
import com.synerel.sdk.acs.ui.activity.AcsQuestionDetailActivity;
import com.synerel.sdk.acs.ui.activity.AcsQuestionListActivity;
import com.synerel.sdk.acs.ui.activity.AcsServiceMainActivity;

public class AcsServiceFlow implements IAcsServiceFlow {

    @Override
    public void enterAcsServiceMain(Context context) {
        AcsServiceMainActivity.startMe(context);
    }

    @Override
    public void enterAcsQuestionList(Context context, AcsQuestionSubCateInfo cateInfo) {
        AcsQuestionListActivity.startMe(context, cateInfo);
    }

    @Override
    public void enterAcsQuestionDetail(Context context, AcsQuestionInfo questionInfo) {
        AcsQuestionDetailActivity.startMe(context, questionInfo);
    }
}
