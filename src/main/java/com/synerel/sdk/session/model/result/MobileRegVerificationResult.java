/*
 * Typed result whose BaseResult payload is a MobileRegVerCodeEntity, adding no members.
 */
package com.synerel.sdk.session.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.MobileRegVerCodeEntity;

public class MobileRegVerificationResult extends BaseResult<MobileRegVerCodeEntity>{
   
}
