/*
 * Shows a reduced home screen, ahead of policy consent, as a paged goods list of up to five pages
 * of 20. requestGoodList loads a page, appends it to the list view and switches the loading layout
 * between its content, error and end states. The cart and user buttons of the float view both open
 * the consent dialog. Agreeing initializes the SDK, opens the main home and finishes this screen
 * 300 ms later. The same delayed finish runs when a PrivacyPolicyAgreeEvent arrives over EventBus;
 * the screen registers for it in initView and unregisters in onDestroy. Pressing back twice within
 * two seconds ends the process.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.event.PrivacyPolicyAgreeEvent;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.permission.PermissionNotifierDialog;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.SimpleMainListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleMainActivity extends BaseActivity {
    CartFloatView floatView;
    SimpleMainListView mRecyclerView;
    LoadingLayout mLoadingLayout;

    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
     * the exit tip.
     */
    private long exitTime = 0;    





    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SimpleMainActivity.class));
    }



    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_main_simple;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findView();
        // The EventBus registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        floatView.setOnclickItemListener(new CartFloatView.OnClickItemListener() {
            @Override
            public void onClickCar() {

                showConfirmDialog();
            }

            @Override
            public void onClickUser() {

                showConfirmDialog();
            }
        });
        // Both the retry button and the back button of the error view reload from page 1.
        mLoadingLayout.setRefreshClickListener((v) -> {
            requestGoodList(1);
        });

        mLoadingLayout.setBackClickListener((v) -> {
            requestGoodList(1);

        });

        // Load-more asks for the page after the last one that loaded successfully.
        mRecyclerView.setOnLoadMoreListener(() -> {
            requestGoodList(mRecyclerView.getPageNum() + 1);
        });
    }


    private void showConfirmDialog() {
        PermissionNotifierDialog.confirm1(this, true, "1", new PermissionNotifierDialog.Callback() {

            @Override
            public void onAgree() {
                BaseConfig.setAgreePolicy(SimpleMainActivity.this);
                BaseConfig.setRejectPolicy(SimpleMainActivity.this, false);
                //初始化
                FlowerApplication.getInstance().initGlobalSDK();
                FlowerApplication.getInstance().gotoMainHome(SimpleMainActivity.this);
                // The handler is called directly rather than through EventBus, so this screen
                // still finishes 300 ms after main home opens.
                onAgreeEvent(new PrivacyPolicyAgreeEvent());
            }

            @Override
            public void onReject() {
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        requestGoodList(1);
    }

    public void requestGoodList(final int pageNum) {
        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.AD,null);
        VipAPICallback apiCallback = new VipAPICallback() {

            @Override
            public void onSuccess(Object object) {
                // The page number is stored only on success, so a failed load-more retries the
                // same page next time.
                mRecyclerView.setPageNum(pageNum);
                mRecyclerView.loadMoreComplete();
                SimpleProgressDialog.dismiss();

                if (object != null) {
                    V2GoodsListResponse goodListResponse = (V2GoodsListResponse) object;

                    List<V2Goods> goodList = goodListResponse.goodsList;
                    mRecyclerView.append(goodList);
                    // An empty page switches the loading layout to the error view with a retry
                    // button.
                    if (!goodList.isEmpty()) {
                        mLoadingLayout.showSuccess();

                    } else {
                        mLoadingLayout.showNoDataError(R.mipmap.img_product_wrong, "好像出了一点错误哦~", true, "再试试");
                    }

                    // Paging stops when the server has no more pages or after page 5. For example,
                    // page 5 of 8 turns load-more off and shows the end; page 3 of 3 does the
                    // same.
                    boolean hasMore = goodListResponse.pageNum < goodListResponse.pageTotal;
                    mRecyclerView.setLoadingMoreEnabled(hasMore && pageNum < 5);
                    if (!hasMore || pageNum >= 5) {
                        mRecyclerView.showEnd();
                    }
                }

                FLowerSupport.hideProgress(SimpleMainActivity.this);

                // After a first-page load, the scroll to the top is posted so it runs after the
                // list has taken in the new items.
                if (pageNum == 1) {
                    new Handler().post(() ->{
                        mRecyclerView.smoothScrollToPosition(0);
                    });
                }


            }

            @Override
            public void onFailed(VipAPIStatus apiResponseObj) {
                mRecyclerView.loadMoreComplete();

                ToastUtils.showToast(apiResponseObj.getCode(), apiResponseObj.getMessage());
                FLowerSupport.hideProgress(SimpleMainActivity.this);
                // Only a first-page failure replaces the list with the error view; a failed later
                // page keeps the items already shown.
                if (pageNum == 1) {
                    mLoadingLayout.showNoDataError(R.mipmap.img_product_wrong, "好像出了一点错误哦~", true, "再试试");
                }
            }
        };
        param.zoneIds="1028";

        param.pageNum = pageNum;
        param.pageSize = 20;
        // The full-screen progress is shown only for page 1; later pages use the list's own
        // load-more state.
        if (pageNum == 1) {
            FLowerSupport.showProgress(this);
        }
        GoodsListManager.requestProductListV2(param, apiCallback);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows a tip and records the time; a second press within 2000 ms
            // exits. For example, presses at t and t+1500 ms exit, while t+2500 ms shows the tip
            // again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                FLowerSupport.showTip(this, getResources()
                        .getString(R.string.main_exit));
                exitTime = System.currentTimeMillis();
                return false;
            } else {
                appExit();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);

    }

    private void appExit() {
        finish();
        exit();
    }

    public void exit() {
        // Ends the process with System.exit(0).
        System.exit(0);
        System.gc();
        ActivityManager actMgr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        actMgr.killBackgroundProcesses(getPackageName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeEvent(PrivacyPolicyAgreeEvent privacyPolicyAgreeEvent) {
        new Handler().postDelayed(() -> {
            finish();
        }, 300);
    }

    private void findView() {
        floatView = (CartFloatView) findViewById(R.id.mini_main_floatview);
        mRecyclerView = (SimpleMainListView) findViewById(R.id.mini_main_list);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.mini_main_loading_layout);
    }
}
