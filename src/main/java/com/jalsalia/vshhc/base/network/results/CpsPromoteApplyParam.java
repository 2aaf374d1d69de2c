/*
 * Request parameters for a promoter application. They carry only the promoter id passed to the
 * constructor.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.NewApiParam;

/**
 * A promoter application.
 */
public class CpsPromoteApplyParam extends NewApiParam {
    String promoteId;

    public CpsPromoteApplyParam(String promoteId) {
        this.promoteId = promoteId;
    }
}
