/*
 * Result wrapper whose payload is a boxed Long, which can be null.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class ServerTimeResponse extends BaseResult<Long> {
}
