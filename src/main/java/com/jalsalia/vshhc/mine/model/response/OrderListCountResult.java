/*
 * Result wrapper whose payload is an OrderCount of three counters.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.model.OrderCount;

public class OrderListCountResult extends BaseResult<OrderCount> {
}
