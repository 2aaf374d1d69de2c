/*
 * One feedback submission as it comes back in the history list, with id, text, time, title and
 * user name. Support answers arrive in replyList, and each Reply holds an agent id, its text and
 * its time; the list adapter shows the date and content of both.
 */
package com.jalsalia.vshhc.mine.feedback.result;

import java.util.ArrayList;

public class Feedback {

    /**
     * 反馈id
     */
    public String id;

    /**
     * 反馈内容
     */
    public String content;

    /**
     * 反馈时间
     */
    public String date;

    /**
     * 客服回复信息
     */
    public ArrayList<Reply> replyList;

    /**
     * 标题
     */
    public String title;

    /**
     * 用户名
     */
    public String userName;

    public static class Reply {

        /**
         * 客服ID
         */
        public String agentId;

        /**
         * 回复内容
         */
        public String content;

        /**
         * 回复时间
         */
        public String date;
    }
}
