/*
 * Generic callback that receives a request URL, its parsed BaseResponse subtype and the AjaxStatus
 * of the call.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.androidquery.callback.AjaxStatus;
import com.jalsalia.vshhc.base.network.results.BaseResponse;

public interface ResponseCallback<T extends BaseResponse> {
    void response(String url, T response, AjaxStatus status);
}
