/*
 * Reuses the repay page with its own layout after a failed payment. It records the failure source
 * from an intent extra and reports it as a page property. On a further failure it reloads the pay
 * types instead of leaving.
 */
package com.synerel.sdk.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.statistics.CpEvent;

/**
 * <p>支付失败后跳转的界面（重写此界面，可定制特殊需求界面UI）
 */
public class OrderPayFailedActivity extends OrderPayActivity {

    public static final String KEY_PAGE_SOURCE = "key_page_source";

    /**
     * Values for KEY_PAGE_SOURCE; OrderPayActivity passes PAGE_SOURCE_SECOND_PAY.
     */
    public static final String PAGE_SOURCE_CHECKOUT = "0";
    public static final String PAGE_SOURCE_HAITAO_CHECKOUT = "1";
    public static final String PAGE_SOURCE_SECOND_PAY = "2";

    private String mPageSource;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_pay_failed_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Read after super.initView, which may already have called finish(); a missing extra
        // leaves this null.
        mPageSource = getIntent().getStringExtra(KEY_PAGE_SOURCE);
    }

    @Override
    protected void onExecutePayFailed(Context context, VipAPIStatus status, boolean fromChooseOtherPayWay) {
        // A failed retry keeps the page open and refreshes the list; with no pay view, nothing is
        // refreshed.
        if (mPayTypeFragment != null) {
            mPayTypeFragment.requestPayTypes();
        }
    }

    @Override
    protected String getPageProperty() {
        if (!TextUtils.isEmpty(mPageSource)) {
            return CpEvent.JsonKeyValuePairToString("pay_failure_source", mPageSource);
        }
        return null;
    }

    @Override
    protected String getStatisticsPageName() {
        return null;
    }

    @Override
    protected String getPageName() {
        return "pay_failure";
    }
}
