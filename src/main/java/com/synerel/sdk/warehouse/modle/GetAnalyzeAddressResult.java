/*
 * Types BaseResult's payload as AnalyzeAddressResult for analyzeAddress.
 */
package com.synerel.sdk.warehouse.modle;

import com.synerel.sdk.api.BaseResult;

public class GetAnalyzeAddressResult extends BaseResult<AnalyzeAddressResult>{
}
