package com.synerel.sdk.cordova.webview.jsmodel;

import com.synerel.sdk.api.BaseResult;

/**
 * An API answer handed to the page as it came: code and data.
 */
public class BaseResuktObj extends BaseResult<Object> {
}
