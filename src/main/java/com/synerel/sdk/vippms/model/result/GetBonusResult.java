/*
 * Typed API result whose payload is a Bonus.
 */
package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.Bonus;

public class GetBonusResult extends BaseResult<Bonus> {

}
