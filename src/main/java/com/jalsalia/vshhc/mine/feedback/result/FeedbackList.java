/*
 * Feedback history payload: the past submissions plus a count of new support replies.
 */
package com.jalsalia.vshhc.mine.feedback.result;

import java.util.ArrayList;

public class FeedbackList {

    /**
     * 客服新回复的信息数量
     */
    public int responseNum;

    /**
     * 历史反馈列表
     */
    public ArrayList<Feedback> feedBacks;
}
