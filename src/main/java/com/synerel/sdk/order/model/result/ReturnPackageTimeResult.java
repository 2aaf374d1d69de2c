/*
 * Response wrapper whose payload is a list of return pickup dates, each with its time slots.
 */
package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.ReturnPackageTime;

import java.util.List;

public class ReturnPackageTimeResult extends BaseResult<List<ReturnPackageTime>> {

}
