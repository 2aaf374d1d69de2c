/*
 * Response type whose payload is a FeedbackList with the history and the new-reply count.
 */
package com.jalsalia.vshhc.mine.feedback.result;

import com.synerel.sdk.api.BaseResult;

public class FeedbackListResult extends BaseResult<FeedbackList> {
}
