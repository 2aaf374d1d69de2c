/*
 * Hosts the main screen in one tagged fragment and routes incoming intents to other pages. On a
 * fresh create it dispatches a saved boot ad and handles any scheme extra. It then reuses or adds
 * the fragment and registers itself with the application. onNewIntent forwards the intent to the
 * fragment and runs the same scheme handling. Back asks for a second press within two seconds,
 * then resets the shared flags and ends the process.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.base.utils.StringUtils;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.synerel.sdk.statistics.CpFrontBack;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.BootADHelper;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.DetailScheme;
import com.jalsalia.vshhc.base.model.Scheme;
import com.jalsalia.vshhc.base.model.WebScheme;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.fragment.MainFragmentV2;
import com.jalsalia.vshhc.sale.help.EmployeeAdvertManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;

public class V2MainActivity extends BaseActivity{

    /**
     * The tag lets onCreate find the fragment the fragment manager restored after recreation, so
     * no duplicate is added.
     */
    private static String MainTag = "MainFragment";

    private MainFragmentV2 mFragment;

    public static void startMe(Context context){

        Intent intent = new Intent(context, V2MainActivity.class);
        // CLEAR_TOP removes activities above an existing instance in the task. NEW_TASK allows
        // starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent goes to the fragment only while it is attached. The scheme is then handled as
        // in onCreate.
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.onNewIntent(intent);
        }
        handleScheme(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On restore from saved state, the ad and scheme from the original intent are not run
        // again.
        if (savedInstanceState == null) {
            handleFromAD();
            handleScheme(getIntent());
        }
        // Static flag readable from other classes. It stays true until appExit clears it.
        isHomeAlive = true;

        mFragment = (MainFragmentV2) getSupportFragmentManager().findFragmentByTag(MainTag);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mFragment == null){
            mFragment = MainFragmentV2.newInstance();
            ft.add(R.id.root_container, mFragment, MainTag).commit();
        }else {
            ft.show(mFragment);
        }

        FlowerApplication.getFlowerApplication().setMainActivity(this);

        // 员工权益
        EmployeeAdvertManager.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Double press to exit. With exitTime 0, a press at 10000 ms shows the tip and records
            // the time. A press at 11500 ms (1500 ≤ 2000) exits. A press at 13000 ms would show
            // the tip again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                FLowerSupport.showTip(this,
                        getResources().getString(R.string.main_exit));
                exitTime = System.currentTimeMillis();
                return false;
            } else {
                appExit();
                return true;
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void appExit() {
        // Shared static state is reset before finishing so it does not carry over into a later
        // launch.
        CpFrontBack.isWake = false;
        CpFrontBack.num = 1;
        isHomeAlive = false;
        finish();
        exit();
    }

    /**
     *
     * do application exit
     */
    public void exit() {
        System.exit(0);
        System.gc();
        ActivityManager activityMgr = (ActivityManager) V2MainActivity.this
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityMgr.killBackgroundProcesses(getPackageName());
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    public static boolean isHomeAlive = false;
    @Override
    protected String getStatisticsPageName() {
        // The page name reported for statistics.
        return "channel";
    }


    private void handleFromAD() {
        // This extra marks a launch from the boot ad. The saved ad is dispatched only if one is
        // stored.
        boolean isFromAd = getIntent().getBooleanExtra("key_intent_data", false);
        if (isFromAd) {
            SalesADDataItemV2 ad = BootADHelper.getInstance().getSavedAdItem();
            if (ad != null) {
                AdDispatchManager.dispatchAd(this, ad);
            }
        }
    }

    private void handleScheme(Intent intent){
        if(intent == null){
            return;
        }
        // The extra must be a Scheme or absent. Any other serializable type makes this cast throw
        // ClassCastException.
        Scheme scheme = (Scheme) intent.getSerializableExtra("key_intent_scheme");
        if (scheme instanceof DetailScheme) {
            String goodsId = ((DetailScheme) scheme).goodsId;
            // A detail scheme with an empty goods id does nothing.
            if (!TextUtils.isEmpty(goodsId)) {
                V2GoodDetailExtra extra = new V2GoodDetailExtra();
                extra.pageFrom = MineController.PAGE_FROM_GOOD_CART;
                extra.goodsId = goodsId;
                MineController.gotoGoodDetailPage(this, extra);
            }

        } else if (scheme instanceof WebScheme) {
            WebScheme webScheme = (WebScheme) scheme;
            // Links that AdDispatchManager.isNova accepts get common parameters appended and open
            // in the Cordova web view. Other links open in the common web activity. Both use the
            // app name as the title.
            if (AdDispatchManager.isNova(webScheme.link)) {
                String url = StringUtils.appendCommonPairs(webScheme.link);
                HHCCordovaWebViewActivity.startMe(this,url,getString(R.string.app_name));
            } else {
                HHCCommonWebActivity.startCommonWebActivity(this, webScheme.link, getString(R.string.app_name));
            }
        }

        // This is checked on its own, separately from the scheme, so one intent can open both a
        // target page and the comment dialog.
        PaySuccessActivity.CommentDialog dialog = (PaySuccessActivity.CommentDialog) intent.getSerializableExtra("sdk_page_extra_data");
        if (dialog != null && dialog.shown) {
            HighCommentDialogActivity.startMe(this);
        }
    }

}
