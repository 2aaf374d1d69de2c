/*
 * Shows the list screen for one enterprise cooperation scheme, with a cart countdown, a share
 * action and pull-to-refresh. Callers open it through start, which packs the scheme and title into
 * the intent extra. onCreate finishes at once if that extra or its scheme is missing. The
 * countdown is recomputed on every resume and on each cart broadcast. Pull-to-refresh and the
 * first load both go through requestAD, with the refresh flag set or cleared. Sharing builds a
 * link from the scheme URL's query string.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.CorpScheme;
import com.jalsalia.vshhc.base.model.page.EnterpriseItemListExtra;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.base.widget.XListView;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.EnterpriseListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseItemListActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
    private String mTitle;
    private CorpScheme mCorpScheme;

    //容器
    private XListView mSaleListView;
    private LoadingLayout mLoadingLayout;
    private TextView mTitleView;
    /**
     * List the adapter draws from; it is handed to EnterpriseListAdapter in initView.
     */
    private final List<EnterpriseListAdapter.EnterpriseModelWrapper> mADDataItems = new ArrayList<>();
    private final List<EnterpriseListAdapter.EnterpriseModelWrapper> mTempADDataItems = new ArrayList<>();
    private EnterpriseListAdapter mAdapter;
    private TimeTickerView mTvTimeRest;//购物车剩余时间

    public static void start(Context context, CorpScheme corpScheme, String title) {
        // Without a scheme nothing is started, since the new screen would finish straight away.
        if (corpScheme == null) {
            return;
        }

        Intent i = new Intent(context, EnterpriseItemListActivity.class);

        EnterpriseItemListExtra extra = new EnterpriseItemListExtra();
        extra.mCorpScheme = corpScheme;
        extra.mTitle = title;

        i.putExtra("key_intent_data", extra);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_list);

        EnterpriseItemListExtra extra = (EnterpriseItemListExtra) getIntent().getSerializableExtra("key_intent_data");
        if (extra == null) {
            finish();
            return;
        }

        this.mCorpScheme = extra.mCorpScheme;
        this.mTitle = extra.mTitle;
        if (mCorpScheme == null) {
            finish();
            return;
        }

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initCart();
    }

    private void initData() {
        requestAD(false);
    }

    private void resetTempData() {
        mTempADDataItems.clear();
    }

    private void initView() {
        mSaleListView = (XListView) findViewById(R.id.sale_main_lv);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mTvTimeRest = (TimeTickerView) findViewById(R.id.iv_header_resttime);
        mTitleView = (TextView) findViewById(R.id.tv_header_title);

        // Only pull-to-refresh is enabled; loading more by pulling up is turned off.
        mSaleListView.setPullLoadEnable(false);
        mSaleListView.setPullRefreshEnable(true);
        mSaleListView.setXListViewListener(this);
        mAdapter = new EnterpriseListAdapter(this, mADDataItems);
        mSaleListView.setAdapter(mAdapter);

        findViewById(R.id.cart_layout).setOnClickListener(this);
        findViewById(R.id.btn_header_share).setOnClickListener(this);
        findViewById(R.id.btn_head_back).setOnClickListener(this);


        if (!TextUtils.isEmpty(mTitle)) {
            mTitleView.setText(mTitle);
        } else {
            // An empty or null title falls back to this fixed label.
            mTitleView.setText("企业合作专场");
        }
    }

    private void initCart() {
        // Converts the cart's remaining milliseconds to whole seconds: 90500 ms gives 90, while
        // 999 ms gives 0 and hides the timer.
        long restSecond = CartCreator.getCartController().getRemainingTime() / 1000;
        // The timer shows only for a logged-in user with time left; otherwise it is hidden and
        // stopped.
        if (Session.isLogin() && restSecond > 0) {
            mTvTimeRest.setVisibility(View.VISIBLE);
            mTvTimeRest.start(restSecond);
        } else {
            mTvTimeRest.setVisibility(View.GONE);
            mTvTimeRest.stop();
        }
    }

    @Override
    protected void onMessageReceive(String action, int code, String desc, Serializable data) {
        // Both cart actions re-run initCart, so the countdown stays in step with the cart.
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            initCart();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            initCart();
        }
    }

    @Override
    protected String[] listReceiveActions() {
        return new String[]{
                CartActionConstants.CART_REFRESH,
                CartActionConstants.CART_TIMER_REFRESH
        };
    }

    public void gotoCartPage(View v) {
        MineController.gotoCartPage(EnterpriseItemListActivity.this);
    }

    public void gotoShare(View v) {
        String url = mCorpScheme.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Takes everything after the first "?" in the scheme URL: "a?x=1" gives index 1, so start
        // is 2 and the result is "x=1". If there is no "?", index -1 becomes 0 and the whole URL
        // is used.
        int start = url.indexOf("?");
        start += 1;
        start = (start < 0 ? 0 : start);
        String queryString = url.substring(start);
        // Appends the query string to the share base link, which already ends in "?", after
        // DomainTransformer has processed that base.
        ShareUtils.startShare(this, "5760c461c98e4", null, null, null, ShareUtils.getDefaultImgPath(this),
                DomainTransformer.transform("https://m.shop.example/vshhc/activity/corp?") + queryString, null);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through requestAD with the refresh flag set, while the first load
        // in initData passes false.
        refreshData();
    }

    @Override
    public void onLoadMore() {
    }

    private void refreshData() {
        requestAD(true);
    }

    private void requestAD(boolean isRefresh) {
    }

    private void requestItemAD(boolean isRefresh) {
    }

    @Override
    public void onClick(View v) {
        // The click handler sends each view to the same method used for it elsewhere.
        switch (v.getId()) {
            case R.id.cart_layout: {
                gotoCartPage(v);
            }
            break;
            case R.id.btn_head_back: {
                back(v);
            }
            break;
            case R.id.btn_header_share: {
                gotoShare(v);
            }
            break;
        }
    }
}
