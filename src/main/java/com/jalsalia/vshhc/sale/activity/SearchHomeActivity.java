/*
 * Hosts SearchHomeFragment for the search home page at route "/app/activity/search/home". The
 * startMe variants put an ad item, hotkey data, a hotkey, a goods type and a tag id into the
 * route. onCreate injects them and passes them with originPageV2 to the fragment. The activity
 * sends touch and back events on to the fragment.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.sale.fragment.SearchHomeFragment;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

public class SearchHomeActivity extends BaseActivity {
    SearchHomeFragment fragment;

    /**
     * The context only supplies the origin page; navigation runs without it.
     */
    public static void startMe(Context context, HotkeyDataWrapper hotkeyAdData, String hotkey) {
        startMe(null, StatisticsV2.getInstance().getCpPageV2(context), hotkeyAdData, hotkey, "0");
    }

    public static void startWithBoomGoods(Context context) {
        // goodsType becomes "2" when the GOODS_SEARCH_BOOM_GOODS test passes, otherwise "0".
        String goodsType = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_SEARCH_BOOM_GOODS) ? "2" : "0";
        startMe(null, StatisticsV2.getInstance().getCpPageV2(context), null, null, goodsType, null);
    }

    public static void startWithEdlp(Context context, String ptpTagId) {
        boolean isAbTestTag = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_SEARCH_BOOM_GOODS);
        // Under the same test, ptpTagId is forwarded only when it passes; goodsType is null here.
        startMe(null, StatisticsV2.getInstance().getCpPageV2(context), null, null, null, isAbTestTag ? ptpTagId : null);
    }

    public static void startMe(CpPageV2 cpPageV2, HotkeyDataWrapper hotkeyAdData, String hotkey) {
        startMe(null, cpPageV2, hotkeyAdData, hotkey, "0");
    }

    /**
     * Sends no "ptpTagId" extra, so the injected ptpTagId is null on this path.
     */
    public static void startMe(SalesADDataItemV2 neigouAd, CpPageV2 cpPageV2, HotkeyDataWrapper hotkeyAdData, String hotkey, String goodsType) {
        ARouter.getInstance().build("/app/activity/search/home")
                .withSerializable("neigouAd", neigouAd)
                .withSerializable("hotkeyAdData", hotkeyAdData)
                .withString("hotkey", hotkey)
                .withString("goodsType", goodsType)
                .withSerializable("intent_origin_page_key_v2", cpPageV2)
                .navigation();
    }

    private static void startMe(SalesADDataItemV2 neigouAd, CpPageV2 cpPageV2, HotkeyDataWrapper hotkeyAdData, String hotkey, String goodsType,
                                String ptpTagId) {
        ARouter.getInstance().build("/app/activity/search/home")
                .withSerializable("neigouAd", neigouAd)
                .withSerializable("hotkeyAdData", hotkeyAdData)
                .withString("hotkey", hotkey)
                .withString("goodsType", goodsType)
                .withString("ptpTagId", ptpTagId)
                .withSerializable("intent_origin_page_key_v2", cpPageV2)
                .navigation();
    }

    @Autowired
    SalesADDataItemV2 neigouAd;

    @Autowired
    HotkeyDataWrapper hotkeyAdData;

    @Autowired
    String hotkey;

    @Autowired
    String goodsType;
    
    @Autowired
    String ptpTagId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be filled before the fragment is created from them below.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.sdk_activity_fragment_container);

        // After recreation the fragment manager restores the old fragment; reusing it by tag
        // avoids adding a second copy.
        if (savedInstanceState != null) {
            fragment = (SearchHomeFragment) getSupportFragmentManager().findFragmentByTag("content");
        }
        if (fragment == null) {
            // originPageV2 is inherited from the base activity and used as the fragment's origin
            // page.
            fragment = SearchHomeFragment.startMe(originPageV2, neigouAd, hotkeyAdData, hotkey, null, goodsType, ptpTagId);

            getSupportFragmentManager().beginTransaction().add(R.id.sdk_activity_fragment_container, fragment, "content").commit();
        }
    }

    @Override
    protected void put2Stack() {

    }

    @Override
    protected void popPageStack() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fragment != null) {
            // The fragment sees each touch first, then default handling still runs.
            fragment.onActivityTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // When a fragment exists, super is not called, so the fragment alone decides whether the
        // page closes.
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
