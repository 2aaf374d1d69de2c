/*
 * Lets the user pick a credit or debit card from two swipeable lists and hands the pick to the pay
 * controller. onCreate builds the title bar, both list pages and the pager, shows a loading layer
 * and asks the pay controller for the bank list. The result arrives as a broadcast, which either
 * fills both adapters from BankListCacheBean or offers a retry dialog. Tapping a list item passes
 * the list kind and row position to changeCard, which returns RESULT_OK and closes. The tab
 * buttons, the two selector bars and the pager page are kept in step, and each page shown is
 * reported as a statistics page.
 */
package com.synerel.sdk.pay.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.activity.NotificationActivity;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.titlebar.SimpleTitleBar;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.model.entity.BankListCacheBean;
import com.synerel.sdk.pay.ui.adapter.BankListAdapter;
import com.synerel.sdk.pay.ui.adapter.PayAdapterCreator;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

public class ChangeBankCardActivity extends NotificationActivity implements View.OnClickListener {

    protected SimpleTitleBar titleBar;

    protected FrameLayout mLoadingLayout;

    /**
     * The two list pages are inflated once and kept in these fields; the pager adapter adds and
     * removes these same views instead of inflating new ones.
     */
    protected View creditLayout;
    protected View debitLayout;

    protected BankListAdapter debitListAdapter;
    protected BankListAdapter creditListAdapter;

    protected View mLeftSelectorView;
    protected View mRightSelectorView;

    protected TextView creditButton;
    protected TextView debitButton;

    protected ViewPager mViewPager;

    protected ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_bankcard_layout);

        titleBar = SimpleTitleBar.from(this)
                .title(R.string.pay_type_card)
                .leftSide()
                .icon(R.drawable.titlebar_back)
                .click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();


        creditButton = (TextView) findViewById(R.id.credit_card);
        creditButton.setOnClickListener(this);
        // Credit is the starting tab (page 0), so it is marked selected and its page view is
        // recorded here; the page listener is attached later and only reacts to changes.
        creditButton.setSelected(true);
        cpCreditCard();

        mLeftSelectorView = findViewById(R.id.left_selector_view);

        mRightSelectorView = findViewById(R.id.right_selector_view);
        // Only the selector bar under the selected tab is visible, so the right one starts hidden
        // to match the credit tab.
        mRightSelectorView.setVisibility(View.INVISIBLE);

        debitButton = (TextView) findViewById(R.id.debit_card);
        debitButton.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.viewpage);

        // Inflated with a null parent because the pager adapter attaches the view itself in
        // instantiateItem.
        creditLayout = getLayoutInflater().inflate(R.layout.bankcard_list_layout, null);
        ListView creditListView = (ListView) creditLayout.findViewById(R.id.listview);
        // Both lists get separate adapters of the same bank-list type; which list a tap came from
        // decides the card kind passed to changeCard.
        creditListAdapter = (BankListAdapter) PayAdapterCreator.getInstance().createAdapter(this, ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_BANK_LIST);
        creditListView.setAdapter(creditListAdapter);
        creditListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // true marks the credit list; the row position is passed on unchanged.
                changeCard(ChangeBankCardActivity.this, true, position);
            }
        });

        debitLayout = getLayoutInflater().inflate(R.layout.bankcard_list_layout, null);
        ListView debitListView = (ListView) debitLayout.findViewById(R.id.listview);
        debitListAdapter = (BankListAdapter) PayAdapterCreator.getInstance().createAdapter(this, ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_BANK_LIST);
        debitListView.setAdapter(debitListAdapter);
        debitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeCard(ChangeBankCardActivity.this, false, position);
            }
        });

        BankPageAdapter pageAdapter = new BankPageAdapter();
        mViewPager.setAdapter(pageAdapter);

        mLoadingLayout = (FrameLayout) findViewById(R.id.loading_layout);
        // The loading layer covers the lists until the bank-list broadcast arrives. It is hidden
        // on success or when the failure dialog is cancelled, and shown again on retry.
        mLoadingLayout.setVisibility(View.VISIBLE);

        getBankList();

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the credit list and any other page is the debit list, matching
                // BankPageAdapter; the selector bars, tab states and statistics page follow the
                // new page.
                if (position == 0) {
                    mLeftSelectorView.setVisibility(View.VISIBLE);
                    mRightSelectorView.setVisibility(View.INVISIBLE);
                    creditButton.setSelected(true);
                    debitButton.setSelected(false);
                    cpCreditCard();
                } else {
                    mLeftSelectorView.setVisibility(View.INVISIBLE);
                    mRightSelectorView.setVisibility(View.VISIBLE);
                    creditButton.setSelected(false);
                    debitButton.setSelected(true);
                    cpDebitCard();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onBroadCastReceiver(Intent intent) {
        intent.getAction();
        VSLog.debug("onBroadCastReceiver");
        // A pay_result_code of 200 counts as success; a missing extra reads as -1 and, like any
        // other code, opens the failure dialog.
        if (intent.getIntExtra("pay_result_code", -1) == 200) {
            mLoadingLayout.setVisibility(View.GONE);
            loadBankList();
        } else {
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.text(BaseApplication.getAppContext().getString(R.string.pay_ali_pay_choose_fail)).leftBtn(BaseApplication.getAppContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }).rightBtn(BaseApplication.getAppContext().getString(R.string.retry), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    // Retry asks for the list again, and its result comes back through this same
                    // receiver.
                    PayCreator.getPayController().getBankList(ChangeBankCardActivity.this);
                }
            });

            Dialog dialog = builder.build();
            dialog.show();
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // Only the bank-list result action reaches onBroadCastReceiver.
        return new String[]{"action_get_banklist_result"};
    }


    public void setDebitListAdapter(BankListAdapter debitListAdapter) {
        this.debitListAdapter = debitListAdapter;
    }

    public void setCreditListAdapter(BankListAdapter creditListAdapter) {
        this.creditListAdapter = creditListAdapter;
    }

    /**
     * Reports the chosen card to the pay controller, then sets the result with the
     * action_pay_change_card intent before finishing so the caller receives it.
     */
    public void changeCard(final Context context, boolean isCard, int position) {
        PayCreator.getPayController().changeCard(context, isCard, position);
        setResult(Activity.RESULT_OK, new Intent("action_pay_change_card"));
        finish();
    }

    protected void loadBankList() {
        // Reads both lists from the BankListCacheBean singleton; it is called from the success
        // broadcast, after the bank-list request has answered.
        creditListAdapter.setData(BankListCacheBean.getInstance().creditList);
        debitListAdapter.setData(BankListCacheBean.getInstance().debitList);
    }

    protected void getBankList() {
        PayCreator.getPayController().getBankList(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.credit_card) {
            // Tabs only move the pager; onPageSelected then updates the selector bars and tab
            // states.
            mViewPager.setCurrentItem(0);
        } else if (id == R.id.debit_card) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Serves exactly two fixed pages, 0 for credit and 1 for debit, and reuses the same two views
     * each time.
     */
    private class BankPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            if (position == 0) {
                viewGroup.removeView(creditLayout);
            } else {
                viewGroup.removeView(debitLayout);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            if (position == 0) {
                viewGroup.addView(creditLayout);
                return creditLayout;
            } else {
                viewGroup.addView(debitLayout);
                return debitLayout;
            }
        }

    }

    protected void cpCreditCard() {
        CpPage cpPage = new CpPage(CpConfig.page_prefix + "pay_credit_card_select");
        CpPage.enter(cpPage);
    }

    protected void cpDebitCard() {
        CpPage cpPage = new CpPage(CpConfig.page_prefix + "pay_debit_card_select");
        CpPage.enter(cpPage);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // getParent is null unless this activity is embedded in another; it is passed to
        // CpFrontBack together with this activity.
        CpFrontBack.wake(getParent(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        CpFrontBack.back(getParent(), this);
    }

}
