package com.jalsalia.purchase.shareagent.model.request;

import com.synerel.sdk.api.BaseParam;

/**
 * The common fields of every share request.
 */
public class ShareBaseParam extends BaseParam {
}
