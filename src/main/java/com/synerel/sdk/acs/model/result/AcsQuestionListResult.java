package com.synerel.sdk.acs.model.result;

import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;
import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

/**
 * 常见问题子类下问题列表的返回
 */
public class AcsQuestionListResult extends BaseResult<ArrayList<AcsQuestionInfo>> {
}
