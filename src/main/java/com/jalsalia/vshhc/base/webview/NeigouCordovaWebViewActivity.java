/*
 * Opens the neigou variant of the web view activity, which adds a bind button bar below the page.
 * startMe launches it only for whitelisted URLs, always with setCookies off and isNova on, and by
 * default uses the current statistics page as the origin. The bottom button opens a common web
 * page with common parameters appended and uploads a click event. uploadPageCpPage pushes the
 * binding page onto the statistics stack and then reports it with the origin page.
 */
package com.jalsalia.vshhc.base.webview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.StringUtil;

@StatisticsPage(CpPageV2.personnel_sale_binding)
public class NeigouCordovaWebViewActivity extends HHCCordovaWebViewActivity
{

    public static void startMe(Context context, String url)
    {
        // Uses the context's current statistics page as the origin page.
        startMe(context, url, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(Context context, String url, CpPageV2 originPage)
    {
        // A URL outside the white list starts nothing and gives no feedback.
        if (CordovaWebConfig.isInWhiteList(url))
        {
            Intent intent = new Intent();
            intent.setClass(context, NeigouCordovaWebViewActivity.class);
            intent.putExtra("intent_origin_page_key_v2", originPage);
            intent.putExtra("url", url);
            intent.putExtra("setCookies", false);
            intent.putExtra("isNova", true);
            context.startActivity(intent);
        }
    }

    @Override
    protected void addBottomView(LinearLayout ll_right_container)
    {
        // The layout is attached straight into the right-side container, so findViewById searches
        // that container for the bind button.
        LayoutInflater.from(this).inflate(R.layout.layout_neigou_bottom_view, ll_right_container, true).findViewById(R.id.neigou_btn_bind).setOnClickListener(v -> {
            HHCCommonWebActivity.startCommonWebActivity(NeigouCordovaWebViewActivity.this, StringUtil.appendCommonParam("https://bind.example/bind/index?neigou_source=1"), getString(R.string.app_name));
            StatisticsV2.getInstance().uploadCpEventV2(NeigouCordovaWebViewActivity.this, CpEventV2.personnel_sale_binding_join_now);

        });
        // Skipped when either view is missing. Otherwise the web view area's height becomes the
        // display height minus 50 dp and 48 dp converted to pixels.
        if (webview_rl != null && cordovaBaseWebView != null)
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webview_rl.getLayoutParams();
            layoutParams.height = AndroidUtils.getDisplayHeight() - AndroidUtils.dip2px(NeigouCordovaWebViewActivity.this, 50) - AndroidUtils.dip2px(NeigouCordovaWebViewActivity.this, 48);
            webview_rl.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void uploadPageCpPage()
    {
        CpPageV2 nova = CpPageV2.personnel_sale_binding;
        // put2StackTime keys the stack entry, so lookups by that time find the binding page.
        StatisticsV2.getInstance().putToStack(put2StackTime, nova);
        CpPageV2 cpPageV2 = (CpPageV2) getIntent().getSerializableExtra("intent_origin_page_key_v2");
        StatisticsV2.getInstance().uploadCpPageV2(nova, cpPageV2);
    }

}
