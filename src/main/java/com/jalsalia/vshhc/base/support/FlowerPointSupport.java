/*
 * Customizes the point SDK's help entry to open the app's common web page, taking the URL and
 * title from string resources, and records a statistics event; getting more points keeps the base
 * behaviour.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;

import com.synerel.sdk.point.custom.PointDefaultSupport;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;

public class FlowerPointSupport extends PointDefaultSupport {
    @Override
    public void enterPointHelp(Context context) {
        HHCCommonWebActivity.startCommonWebActivity(context,
                context.getString(R.string.point_help_url), context.getString(R.string.point_entry_title_right_text));
        CpEvent.trig(CpBaseDefine.EVENT_PEANUT_USINGHELP);
    }

    @Override
    public void enterGetMore(Context context) {
        // Delegates unchanged to PointDefaultSupport.
        super.enterGetMore(context);
    }
}
