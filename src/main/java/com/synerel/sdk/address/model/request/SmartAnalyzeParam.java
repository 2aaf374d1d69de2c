/*
 * Request parameter carrying the raw pasted address text to be parsed.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 粘贴地址解析
 */
public class SmartAnalyzeParam extends NewApiParam{

    public String addressValue;

}
