/*
 * Parameterless category request; only the inherited NewApiParam fields are sent.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class V2CategoryListParam extends NewApiParam {
}
