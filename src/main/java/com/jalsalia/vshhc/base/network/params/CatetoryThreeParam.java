/*
 * Request for one first-level category id, built on NewApiParam.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class CatetoryThreeParam extends NewApiParam {

    public String categoryOneId;
}
