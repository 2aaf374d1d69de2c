/*
 * Default implementations of the point module's outward actions. Order detail is delegated to the
 * order module obtained from InternalModuleRegister. The help and get-more pages are opened with
 * AndroidUtils.callHTTPDownload, using a title and URL read from string resources.
 */
package com.synerel.sdk.point.custom;

import android.content.Context;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.custom.DefaultModuleSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.pay.R;

/**
 * 积分模块调用其他模块时所需要的默认接口
 *
 */
public class PointDefaultSupport extends DefaultModuleSupport {
    public void enterOrderDetail(Context context, String orderId) {
        InternalModuleRegister.getOrder().enterOrderDetail(context, orderId);
    }

    public void enterPointHelp(Context context) {
        AndroidUtils.callHTTPDownload(context, context.getString(R.string.point_entry_title_right_text), context.getString(R.string.point_help_url));
    }

    public void enterGetMore(Context context) {
        AndroidUtils.callHTTPDownload(context, context.getString(R.string.point_entry_title_right_text), context.getString(R.string.point_get_more_url));
    }
}
