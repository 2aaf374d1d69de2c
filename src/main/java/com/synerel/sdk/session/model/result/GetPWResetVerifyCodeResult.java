/*
 * Typed result carrying a GetPWResetVerifyCodeEntity payload from BaseResult.
 */
package com.synerel.sdk.session.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.session.model.entity.GetPWResetVerifyCodeEntity;

public class GetPWResetVerifyCodeResult extends BaseResult<GetPWResetVerifyCodeEntity> {

    /**
     * Only delegates to the BaseResult no-argument constructor.
     */
    public GetPWResetVerifyCodeResult() {
        super();
    }
}
