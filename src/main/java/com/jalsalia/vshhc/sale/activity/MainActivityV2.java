/*
 * Hosts the home screen in MainFragmentV2, reusing the instance stored under MainTag when one
 * exists. Incoming intents are routed here: on a fresh create it handles an ad launch and a
 * deep-link scheme, and on a new intent it forwards the intent to the fragment and handles the
 * scheme again. The back key needs two presses within 2 seconds to exit. If a logged-in user has
 * cart items with countdowns, it shows a dialog instead; confirming asks the server to clear those
 * items and logs them. Exiting resets shared statistics flags, finishes the activity and ends the
 * process.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.BootADHelper;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.DetailScheme;
import com.jalsalia.vshhc.base.model.Scheme;
import com.jalsalia.vshhc.base.model.WebScheme;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.networks.AgioActiveNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.fragment.MainFragmentV2;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cp.ClearAgioProperty;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivityV2 extends BaseActivity {


    /**
     * Tag used both to add the fragment and to find it again after recreation, so no duplicate is
     * added.
     */
    private static String MainTag = "MainFragment";

    /**
     * Set true in onCreate and false only in appExit.
     */
    public static boolean isHomeAlive;

    /**
     * @param context        如果是子线程，可以传入ApplicationContext
     */
    public static void startMe(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance.
        Intent intent = new Intent(context, MainActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private MainFragmentV2 mFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The intent reaches the fragment only once it is attached; handleScheme runs either way.
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.onNewIntent(intent);
        }
        handleScheme(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Skipped when the activity is rebuilt from saved state, so an ad or deep link is not
        // opened a second time.
        if (savedInstanceState == null) {
            handleFromAD();
            handleScheme(getIntent());
        }

        isHomeAlive = true;

        mFragment = (MainFragmentV2) getSupportFragmentManager().findFragmentByTag(MainTag);
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        if (mFragment == null) {
            mFragment = MainFragmentV2.newInstance();
            bt.add(R.id.root_container, mFragment, MainTag).commit();
        } else {
            bt.show(mFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getStatisticsPageName() {
        return "channel";
    }

    /**
     * Time of the last first back press. It starts at 0, so the first press always counts as more
     * than 2000 ms ago.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: a press at t=10000 shows the tip and stores 10000. A second press at 11500
            // gives 1500 and exits, while one at 12500 gives 2500 and shows the tip again. While
            // agio items exist, exitTime is never updated, so every press shows the dialog.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if (hasAgioProduct()) {
                    new CustomDialogBuilder(this)
                            .text(R.string.agio_logout_clear_notify)
                            .leftBtn(R.string.setting_cancel, null)
                            .rightBtn(R.string.setting_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both callbacks call appExit, so the app exits whether the
                                    // clear request succeeds or fails.
                                    AgioActiveNetworks.clearAgioInCart(new VipAPICallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            appExit();
                                        }

                                        @Override
                                        public void onFailed(VipAPIStatus exception) {
                                            appExit();
                                        }
                                    });
                                    // Runs on a pool thread next to the network call. It builds
                                    // one ClearAgioProperty per countdown entry, all with the same
                                    // clean_time and type 0, and sends the list as Gson JSON with
                                    // EVENT_CLEAN_GOODS. Any exception is swallowed.
                                    ThreadPoolUtil.execute(new ProvityRunnable() {
                                        @Override
                                        public void job() {
                                            try {
                                                List<CountDownTimeInfo> timeLists = CartCreator.getCartController().getTimeLists();
                                                if (timeLists != null  && timeLists.size() > 0) {
                                                    CartController controller = CartCreator.getCartController();
                                                    ArrayList<ClearAgioProperty> list = new ArrayList<>();
                                                    long cleanTime = System.currentTimeMillis();
                                                    for (CountDownTimeInfo info : timeLists) {
                                                        ClearAgioProperty property = new ClearAgioProperty();
                                                        property.clean_time = cleanTime;
                                                        property.size_id = info.sizeId;
                                                        // The L suffix makes the seconds-to-milliseconds
                                                        // product a long, for example 90 becomes 90000L.
                                                        property.left_time = controller.getElapsedRemainingTime(info.relativeCountDownTime * 1000L);
                                                        property.type = 0;
                                                        list.add(property);
                                                    }
                                                    CpEvent.trig(CpBaseDefine.EVENT_CLEAN_GOODS, new Gson().toJson(list));
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            })
                            .build()
                            .show();
                    // super.onKeyDown is not reached on this path, so the default back handling
                    // does not run while the dialog is open.
                    return false;
                }
                FLowerSupport.showTip(MainActivityV2.this, getResources().getString(R.string.main_exit));
                exitTime = System.currentTimeMillis();
                return false;
            } else {
                appExit();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True only for a logged-in session whose cart controller reports at least one countdown
     * entry.
     */
    private boolean hasAgioProduct() {
        boolean type = false;
        if (Session.isLogin()) {
            List<CountDownTimeInfo> timeLists = CartCreator.getCartController().getTimeLists();
            if (timeLists != null   && timeLists.size() > 0){
                type = true;
            }
        }
        return type;
    }


    private void appExit() {
        // Resets the static front/back statistics state before the process goes away.
        CpFrontBack.isWake = false;
        CpFrontBack.num = 1;
        isHomeAlive = false;

        finish();
        exit();
    }

    public void exit() {
        System.exit(0);
        System.gc();
        android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(getPackageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void handleFromAD() {
        // 检测是否从广告页跳转过来的
        boolean fromAD = getIntent().getBooleanExtra("key_intent_data", false);
        if (fromAD) {
            SalesADDataItem salesADDataItem = BootADHelper.getInstance().getSavedAdItem();
            if (salesADDataItem != null) {
                AdDispatchManager.dispatchAd(this, salesADDataItem);
            }
        }
    }

    /**
     * 处理scheme跳转过来的参数
     */
    private void handleScheme(Intent intent) {
        if (intent == null) {
            return;
        }
        // The gift flag is read from the same intent and applies only to the product-detail
        // branch.
        Scheme scheme = (Scheme) intent.getSerializableExtra("key_intent_scheme");
        boolean isGift = intent.getBooleanExtra("key_intent_isgift", false);
        if (scheme != null) {
            if (scheme instanceof DetailScheme) {
                String productId = ((DetailScheme) scheme).goodsId;
                String brandId = ((DetailScheme) scheme).brandId;
                // A DetailScheme is ignored unless both goodsId and brandId are non-empty.
                if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(brandId)) {
                    GoodList goodList = new GoodList();
                    goodList.brandId = brandId;
                    goodList.productId = productId;

                    GoodDetailExtra extra = new GoodDetailExtra();
                    extra.goodList = goodList;
                    extra.pageFrom = MineController.PAGE_FROM_GOOD_CART;
                    extra.isGift = isGift;
                    // Matches the name returned by getStatisticsPageName.
                    extra.originPageName = "channel";
                    MineController.gotoGoodDetailPage(this, extra);
                }
            } else if (scheme instanceof WebScheme) {
                // A WebScheme opens its link in the common web page, using the app name as the
                // title.
                HHCCommonWebActivity.startCommonWebActivity(this, ((WebScheme) scheme).link,
                        getString(R.string.app_name));
            }
        }

        // 评论
        PaySuccessActivity.CommentDialog commentDialog = (PaySuccessActivity.CommentDialog) intent.getSerializableExtra("sdk_page_extra_data");
        // Checked separately from the scheme, so one intent can open a product page and the
        // comment dialog activity.
        if (commentDialog != null && commentDialog.shown) {
            HighCommentDialogActivity.startMe(this);
        }
    }
}
