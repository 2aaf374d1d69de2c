/*
 * Request parameter object that adds only a token string.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetRevokeTokenParam extends NewApiParam {
	public String token;
}
