package com.synerel.vcsp.basesdk.base.token;

import com.synerel.vcsp.common.model.VCSPKeepProguardModel;

/**
 * The token service's payload: the vcsp token the SDK's requests carry.
 */
public class TokenModelVCSP extends VCSPKeepProguardModel {
    public String vcspToken;
}
