/*
 * Request parameter type adding no fields beyond those inherited from NewApiParam.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetPersonalityDataRequest extends NewApiParam {
}
