/*
 * Abstract base of the network classes; it holds a private helper that picks a toast message for a
 * failed request.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.androidquery.callback.AjaxStatus;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.network.results.BaseResponse;
import com.jalsalia.vshhc.base.utils.ToastUtils;

public abstract class NetworkBase {

    /**
     * 处理网络错误
     */
    private static <T extends BaseResponse> void handleError(T baseResult, AjaxStatus status) {
        // Three cases in order: a NETWORK_ERROR status shows the network-error string; otherwise a
        // parsed body shows the server's own code and msg; with no body, a general error string is
        // shown.
        int statusCode = status.getCode();
        if (statusCode == AjaxStatus.NETWORK_ERROR) {
            ToastUtils.showToast(FlowerApplication.getInstance().getResources().getString(R.string.network_error));
        } else if (baseResult != null) {
            ToastUtils.showToast(baseResult.code, baseResult.msg);
        } else {
            ToastUtils.showToast(FlowerApplication.getInstance().getResources().getString(R.string.toast_error_normal));
        }
    }

}
