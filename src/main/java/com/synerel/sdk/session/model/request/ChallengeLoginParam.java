/*
 * Request fields for a login step that carries a challenge id and token, with source defaulting to
 * "hhc_android".
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.NewApiParam;

public class ChallengeLoginParam extends NewApiParam {
	public String userName;
	public String userId;
	public String challengeId;
	public String challengeToken;
	public String source = "hhc_android";
	public String pid;
}
