/*
 * Response type whose payload is a list of FeedbackKind categories.
 */
package com.jalsalia.vshhc.mine.feedback.result;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class FeedbackKindResult extends BaseResult<ArrayList<FeedbackKind>> {
}
