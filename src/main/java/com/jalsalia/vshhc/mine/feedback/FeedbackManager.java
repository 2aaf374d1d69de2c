/*
 * Calls the feedback endpoints and keeps the last fetched feedback list in memory. A successful
 * list request stores the result and passes it to the caller. On the first success ever, it also
 * saves the reply count in shared preferences as a baseline, and getNewFeedbackNums later reports
 * replies beyond that baseline. The counters and getters read only the cached list, so they give
 * zero or null until requestFeedBackList has succeeded.
 */
package com.jalsalia.vshhc.mine.feedback;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.module.InternalModuleRegister;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.mine.feedback.requst.FeedbackAddParam;
import com.jalsalia.vshhc.mine.feedback.requst.FeedbackListParam;
import com.jalsalia.vshhc.mine.feedback.result.Feedback;
import com.jalsalia.vshhc.mine.feedback.result.FeedbackKindResult;
import com.jalsalia.vshhc.mine.feedback.result.FeedbackList;
import com.jalsalia.vshhc.mine.feedback.result.FeedbackListResult;

import java.util.ArrayList;

public class FeedbackManager {

    /**
     * Holds the last list returned by requestFeedBackList; it is null until a request succeeds and
     * is never cleared here.
     */
    private FeedbackList mFeedbackList;

    public FeedbackManager() {

    }

    /**
     * 请求反馈意见接口
     *
     * @param callback
     */
    public void requestFeedBackList(final VipAPICallback callback) {
        // Without a login the method returns at once, and the callback is never called.
        if (!InternalModuleRegister.getSession().isLogin()) {
            return;
        }
        FeedbackListParam param = new FeedbackListParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        AQueryCallbackUtil.get("https://api.shop.example/neptune/user/get_all_feedbacks/v1", param, FeedbackListResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to FeedbackList and stored before the caller's onSuccess, so
                // getters called from that callback already see the new list.
                FeedbackManager.this.mFeedbackList = (FeedbackList) o;
                callback.onSuccess(o);
                onFeedbackListSuccessResponse(o);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                callback.onFailed(vipAPIStatus);
            }
        });
    }

    private void onFeedbackListSuccessResponse(Object o) {
        if (mFeedbackList == null) {
            return;
        }
        int oldNums = SharePreferencesUtil.getInt("feedback_response_old_count",-1);
        // The baseline is written only while none exists (-1), so later responses never move it;
        // for example, a first fetch with 4 replies stores 4.
        if (oldNums == -1) {
            SharePreferencesUtil.saveInt("feedback_response_old_count", mFeedbackList.responseNum);
        }
    }

    /**
     * 添加意见反馈接口
     *
     * @param param
     * @param callback
     */
    public void addFeedback(FeedbackAddParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.shop.example/neptune/user/add_feedback/v1", param, BaseResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(o);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                callback.onFailed(vipAPIStatus);
            }
        });
    }

    /**
     * 请求意见反馈种类
     *
     * @param callback
     */
    public void getFeedbackClassfy(VipAPICallback callback) {
        // The caller's callback is passed straight through, with an empty BaseParam.
        AQueryCallbackUtil.get("https://api.shop.example/neptune/user/get_feedback_classify/v1", new BaseParam(), FeedbackKindResult.class, callback);
    }

    /**
     * 获取反馈列表中的回复总数
     */
    public int getFeedbackReplyTotal() {
        if (mFeedbackList != null) {
            return mFeedbackList.responseNum;
        }
        return 0;
    }

    public ArrayList<Feedback> getFeedbacks() {
        if (mFeedbackList != null) {
            return mFeedbackList.feedBacks;
        }
        return null;
    }

    public int getNewFeedbackNums() {
        int nums = 0;
        if (mFeedbackList != null) {
            int oldNums = SharePreferencesUtil.getInt("feedback_response_old_count", -1);
            if(oldNums > -1){
                // With a baseline of 4 and a current count of 10, this gives 6, and anything above
                // 99 is capped at 99. A current count below the baseline gives a negative number.
                nums = mFeedbackList.responseNum-oldNums;
                // 最多显示 99 条
                if(nums>99){
                    nums = 99;
                }
            }
        }
        return nums;
    }
}
