package com.synerel.sdk.acs.model.result;

import com.synerel.sdk.acs.model.entity.AcsQuestionCateInfo;
import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

/**
 * 常见问题类目列表的返回
 */
public class AcsQuestionCateResult extends BaseResult<ArrayList<AcsQuestionCateInfo>> {
}
