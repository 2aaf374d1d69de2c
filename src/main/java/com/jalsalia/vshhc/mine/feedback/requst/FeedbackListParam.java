package com.jalsalia.vshhc.mine.feedback.requst;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 历史意见反馈
 */
public class FeedbackListParam extends VipBaseSecretParam {
}
