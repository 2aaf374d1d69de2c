package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

import java.util.HashMap;

/**
 * 服务器返回结果
 */
public class DomainResult extends BaseResult<HashMap<String, String>> {
}
