/*
 * Request carrying only the mobile number for a registration verification code.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.BaseParam;

public class MobileRegVerificationParam extends BaseParam {
    public String mobile;
}
