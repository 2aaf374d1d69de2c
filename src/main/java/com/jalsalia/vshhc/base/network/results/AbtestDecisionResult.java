/*
 * Result wrapper whose payload is an AbtestDecision.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class AbtestDecisionResult extends BaseResult<AbtestDecision> {
}
