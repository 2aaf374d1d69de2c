/*
 * Flattens a list of feedback items into row models for the feedback list adapter, appending to
 * the caller's list. Each feedback adds a header row (type 0) and then its own row (type 1). When
 * it has replies, it also adds a reply header (type 3) followed by one row per reply (type 2).
 */
package com.jalsalia.vshhc.mine.feedback;

import com.jalsalia.vshhc.mine.feedback.adapter.FeedbackListAdapter;
import com.jalsalia.vshhc.mine.feedback.result.Feedback;

import java.util.ArrayList;

/**
 * 将反馈数据转换为列表项
 */
public class FeedbackDataTransformer {
    private FeedbackDataTransformer() {

    }

    /**
     * Appends without clearing ret, so a feedback with two replies adds five rows of types 0, 1,
     * 3, 2, 2. If either argument is null, ret is left unchanged.
     */
    public static void transform(ArrayList<FeedbackListAdapter.FeedbackListModel> ret, ArrayList<Feedback> feedBacks) {
        if (ret == null || feedBacks == null) {
            return;
        }
        for (Feedback feedback : feedBacks) {
            //----------典型数据；头部
            FeedbackListAdapter.FeedbackListModel model = new FeedbackListAdapter.FeedbackListModel();
            model.type = 0;
            ret.add(model);
            //----------典型数据；feedback
            model = new FeedbackListAdapter.FeedbackListModel();
            model.type = 1;
            model.data = feedback;
            ret.add(model);
            //----------典型数据；回复处理
            if (feedback.replyList != null && feedback.replyList.size() > 0) {
                //----------典型数据；回复头
                model = new FeedbackListAdapter.FeedbackListModel();
                model.type = 3;
                ret.add(model);
                //----------典型数据；内容处理
                for (Feedback.Reply reply : feedback.replyList) {
                    model = new FeedbackListAdapter.FeedbackListModel();
                    model.type = 2;
                    model.data = reply;
                    ret.add(model);
                }
            }
        }

    }


}
