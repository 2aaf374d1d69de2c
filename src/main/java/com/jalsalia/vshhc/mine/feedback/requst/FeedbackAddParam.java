/*
 * Request fields for submitting one feedback entry: its text, the first- and second-level category
 * codes and contact info, on top of VipBaseSecretParam.
 */
package com.jalsalia.vshhc.mine.feedback.requst;

import com.synerel.sdk.api.VipBaseSecretParam;

public class FeedbackAddParam extends VipBaseSecretParam {

    /**
     * 意见反馈
     */
    public String content;

    /**
     * 一级分类编码
     */
    public String kind;

    /**
     * 二级分类编码
     */
    public String childKind;

    /**
     * 用户信息
     */
    public String linkman;
}
