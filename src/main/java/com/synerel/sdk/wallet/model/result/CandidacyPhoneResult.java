package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.CandidacyPhoneResultInfo;

import java.util.List;

/**
 * 接口返回绑定 待选手机结果
 */
public class CandidacyPhoneResult extends BaseResult<List<CandidacyPhoneResultInfo>> {

}
