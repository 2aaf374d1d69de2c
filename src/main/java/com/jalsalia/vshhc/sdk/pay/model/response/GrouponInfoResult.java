/*
 * Typed response for the group-buy lookup, carrying a GrouponInfo as data.
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

public class GrouponInfoResult extends BaseResult<GrouponInfo> {

}
