/*
 * Thin layer over the feedback manager. Every method fetches the current FeedbackManager from
 * FeedbackCreator at call time and forwards to it, so a manager installed through
 * FeedbackCreator.setFeedbackManager takes effect on the next call. The getters only read state
 * left by the last successful list request.
 */
package com.jalsalia.vshhc.mine.feedback;

import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.mine.feedback.requst.FeedbackAddParam;
import com.jalsalia.vshhc.mine.feedback.result.Feedback;

import java.util.ArrayList;

public class FeedbackController {

    /**
     * Looked up on every call rather than cached, so a replaced manager is picked up at once.
     */
    private FeedbackManager getFeedbackManager() {
        return FeedbackCreator.getFeedbackManager();
    }

    /**
     * 请求反馈意见接口
     *
     * @param callback
     */
    public void requestFeedbacks(VipAPICallback callback) {
        getFeedbackManager().requestFeedBackList(callback);
    }

    /**
     * 添加意见反馈接口
     *
     * @param param
     * @param callback
     */
    public void addFeedback(FeedbackAddParam param, VipAPICallback callback) {
        getFeedbackManager().addFeedback(param, callback);
    }

    /**
     * 请求意见反馈种类
     *
     * @param callback
     */
    public void getFeedbackClassfy(VipAPICallback callback) {
        getFeedbackManager().getFeedbackClassfy(callback);
    }

    /**
     * 获取反馈列表中的回复总数
     */
    public int getFeedbackReplyTotal() {
        return getFeedbackManager().getFeedbackReplyTotal();
    }

    /**
     * Returns null until a list request has succeeded.
     */
    public ArrayList<Feedback> getFeedbacks() {
        return getFeedbackManager().getFeedbacks();
    }

    public int getNewFeedbackNums() {
        return getFeedbackManager().getNewFeedbackNums();
    }
}
