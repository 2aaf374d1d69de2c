package com.synerel.sdk.address.model.result;

import com.synerel.sdk.address.model.entity.SmartAnalyzeAddressInfo;
import com.synerel.sdk.api.BaseResult;

/**
 * 智能识别地址
 */
public class SmartAnalyzeAddressResult  extends BaseResult<SmartAnalyzeAddressInfo> {
}
