/*
 * Typed API result whose payload is the Bonus returned by activation.
 */
package com.synerel.sdk.vippms.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.vippms.model.Bonus;

public class PostActivateBonusResult extends BaseResult<Bonus> {

}
