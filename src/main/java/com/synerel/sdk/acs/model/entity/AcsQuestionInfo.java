/*
 * Serializable question record passed between screens as an intent extra. Its helpers turn the
 * string flags into booleans: a flag counts only when it equals "1", and serviceStyle picks the
 * recommended channel.
 */
package com.synerel.sdk.acs.model.entity;

import java.io.Serializable;

/**
 * 常见问题（列表）中的问题信息
 */

public class AcsQuestionInfo implements Serializable {
    /**
     * 问题的ID
     */
    public String id;
    /**
     * 父级常见问题子类的ID
     */
    public String pid;
    /**
     * 是否显示电话客服
     */
    public String dhFlag;
    /**
     * 是否显示留言
     */
    public String lyFlag;
    /**
     * 是否显示在线客服
     */
    public String zxFlag;
    /**
     * 推荐的联系方式：2=电话，1=在线，0=留言
     */
    public String serviceStyle;
    /**
     * 问题内容
     */
    public String content;
    /**
     * 问题解答
     */
    public String answer;

    /**
     * 是否显示任何联系方式。
     * @return
     */
    public boolean showContactService() {
        return showLy() || showDh() || showZx();
    }

    public boolean showLy() {
        return "1".equals(lyFlag);
    }

    /**
     * Returns true whatever dhFlag holds, so showContactService is also true for every instance.
     */
    public boolean showDh() {
        return true;
    }

    public boolean showZx() {
        return "1".equals(zxFlag);
    }

    /**
     * True when serviceStyle is "0", "1" or "2". A null or any other value yields false.
     */
    public boolean hasRecommend() {
        return isLyRecommend() || isDhRecommend() || isZxRecommend();
    }

    public boolean isLyRecommend() {
        return "0".equals(serviceStyle);
    }

    public boolean isDhRecommend() {
        return "2".equals(serviceStyle);
    }

    public boolean isZxRecommend() {
        return "1".equals(serviceStyle);
    }
}
