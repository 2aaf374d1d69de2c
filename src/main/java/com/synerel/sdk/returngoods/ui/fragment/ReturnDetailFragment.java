/*
 * Shows one return request: each onResume fetches its detail through ReturnCreator's controller,
 * keeps the result in mReturnDetail and copies its products into mProductDatas, the list the
 * product adapter reads. updateDataToUI then redraws every section from mReturnDetail: status,
 * return address, delivery address, amounts, cancel entry and product totals. It is also called
 * from initData while mReturnDetail is still null, which hides every section until the first
 * response arrives. The status section shows one of five states chosen from orderAfterStatus.
 * Cancelling asks for confirmation, sends the cancel request and closes the activity on success.
 * When Return.DEBUG is set, locally built data replaces the network call.
 */
package com.synerel.sdk.returngoods.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.ReturnProduct;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.returngoods.Return;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.entity.ReturnAddress;
import com.synerel.sdk.returngoods.model.entity.ReturnAmount;
import com.synerel.sdk.returngoods.model.entity.ReturnDetail;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsRecyclerViewAdapter;
import com.synerel.sdk.returngoods.ui.adapter.ReturnStatusProgressAdapter;
import com.synerel.sdk.returngoods.ui.view.ReturnStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a return request; view fields are bound in initView and filled by the update
 * methods once mReturnDetail is set.
 */
public class ReturnDetailFragment extends BaseFragment {

    protected View mStatus_Layout;
    protected View mStatusMain_Layout;
    protected View mStatusFlow_Layout;
    protected View mSubmittedStatus_V;
    protected View mCheckedStatus_V;
    protected View mReturnedStatus_V;
    protected View mRefundStatus_V;
    protected View mFailedStatus_V;
    protected View mReturnCancel_V;
    protected TextView mReturnInputLogistic_TV;

    protected TextView mSubmittedStatus_Des;
    protected TextView mCheckedStatus_Des;

    protected View mAddress_Layout;
    protected TextView mAddressConsignee_TV;
    protected TextView mAddressArea_TV;
    protected TextView mAddressPostcode_TV;
    protected TextView mAddressPhone_TV;

    protected View mAddressDelivery_Layout;
    protected TextView mAddressDeliveryFetchTime_TV;
    protected TextView mAddressDeliveryConsignee_TV;
    protected TextView mAddressDeliveryArea_TV;
    protected TextView mAddressDeliveryPhone_TV;

    protected View mAmount_Layout;
    protected TextView mAmountReturnTotal_TV;
    protected TextView mAmountReturnWallet_TV;
    protected TextView mAmountReturnPoint_TV;
    protected TextView mAmountCarriageVMoney_TV;
    protected View mVmoneyReturnContainer;

    /**
     * Last detail received, or null before the first response; every update method checks it
     * before use.
     */
    protected ReturnDetail mReturnDetail;
    /**
     * The same list instance is handed to the adapter in initView, so it is refilled in place and
     * never replaced.
     */
    protected List<ReturnProduct> mProductDatas;
    protected ReturnGoodsRecyclerViewAdapter mAdapter;
    protected String mMoneyFormat;
    private RecyclerView mRecyclerView;
    private TextView mSaveMoney_TV;
    private TextView mPayMoney_TV;

    public ReturnDetailFragment() {
        // Created here, before initView, so the adapter built there always gets a non-null list.
        mProductDatas = new ArrayList<>();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_fragment_return_detail;
    }

    @Override
    protected void initView(View rootView) {
        // Each section's child views are looked up only when the section exists in the layout; the
        // update methods check the same section fields before touching children.
        mStatus_Layout = rootView.findViewById(R.id.return_detail_status_layout);
        if (mStatus_Layout != null) {
            mStatusMain_Layout = mStatus_Layout.findViewById(R.id.return_detail_status_main_layout);
            mStatusFlow_Layout = mStatus_Layout.findViewById(R.id.return_detail_status_flow_layout);
            mSubmittedStatus_V = mStatus_Layout.findViewById(R.id.return_detail_status_submitted_layout);
            mCheckedStatus_V = mStatus_Layout.findViewById(R.id.return_detail_status_checked_layout);
            mReturnedStatus_V = mStatus_Layout.findViewById(R.id.return_detail_status_returned_layout);
            mRefundStatus_V = mStatus_Layout.findViewById(R.id.return_detail_status_refund_layout);
            mFailedStatus_V = mStatus_Layout.findViewById(R.id.return_detail_status_failed_layout);
            mSubmittedStatus_Des = (TextView) mStatus_Layout.findViewById(R.id.return_detail_status_submitted_des);
            mCheckedStatus_Des = (TextView) mStatus_Layout.findViewById(R.id.return_detail_status_checked_des);
        }

        mAddress_Layout = rootView.findViewById(R.id.return_detail_address_layout);
        if (mAddress_Layout != null) {
            mAddressConsignee_TV = (TextView) mAddress_Layout.findViewById(R.id.return_detail_address_consignee_tv);
            mAddressArea_TV = (TextView) mAddress_Layout.findViewById(R.id.return_detail_address_area_tv);
            mAddressPostcode_TV = (TextView) mAddress_Layout.findViewById(R.id.return_detail_address_post_tv);
            mAddressPhone_TV = (TextView) mAddress_Layout.findViewById(R.id.return_detail_address_phone_tv);
        }

        mAddressDelivery_Layout = rootView.findViewById(R.id.return_delivery_detail_address_layout);
        if (mAddressDelivery_Layout != null) {
            mAddressDeliveryConsignee_TV = (TextView) mAddressDelivery_Layout.findViewById(R.id.return_delivery_detail_address_consignee_tv);
            mAddressDeliveryArea_TV = (TextView) mAddressDelivery_Layout.findViewById(R.id.return_delivery_detail_address_area_tv);
            mAddressDeliveryPhone_TV = (TextView) mAddressDelivery_Layout.findViewById(R.id.return_delivery_detail_address_phone_tv);
            mAddressDeliveryFetchTime_TV = (TextView) mAddressDelivery_Layout.findViewById(R.id.return_delivery_detail_time_tv);
        }

        mAmount_Layout = rootView.findViewById(R.id.return_detail_amount_layout);
        if (mAmount_Layout != null) {
            mAmountReturnTotal_TV = (TextView) mAmount_Layout.findViewById(R.id.return_detail_amount_value_tv);
            mAmountReturnWallet_TV = (TextView) mAmount_Layout.findViewById(R.id.return_detail_amount_return_wallet_tv);
            mAmountReturnPoint_TV = (TextView) mAmount_Layout.findViewById(R.id.return_detail_amount_return_point_tv);
        }

        mVmoneyReturnContainer = rootView.findViewById(R.id.vmoney_return_detail_container);
        // The carriage text view is found inside its own container, which sits outside the amount
        // section.
        mAmountCarriageVMoney_TV = (TextView) mVmoneyReturnContainer.findViewById(R.id.return_virtual_money_carriage_tv);

        mReturnCancel_V = rootView.findViewById(R.id.return_cancel_layout);
        // Starts hidden; updateCancelLayout shows it only when the detail allows cancelling.
        mReturnCancel_V.setVisibility(View.GONE);
        mReturnInputLogistic_TV = (TextView) rootView.findViewById(R.id.return_input_tv);
        // Starts hidden here, and nothing else in this fragment makes it visible.
        mReturnInputLogistic_TV.setVisibility(View.GONE);

        // The money format string is read once here and reused by formatMoney for each amount.
        mMoneyFormat = rootView.getContext().getString(R.string.cart_money);


        // product list
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.aslv_product_list);

        // Products are laid out in a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new ReturnGoodsRecyclerViewAdapter(getActivity(), mProductDatas);
        mRecyclerView.setAdapter(mAdapter);

        mPayMoney_TV = (TextView) rootView.findViewById(R.id.product_pay_money);
        mSaveMoney_TV = (TextView) rootView.findViewById(R.id.product_save_money);
    }

    @Override
    protected void initListener() {
        // The help icon opens the return explanation screen through the return flow.
        mRootView.findViewById(R.id.return_summery_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnCreator.getReturnFlow().showReturnExplain(getActivity());
            }
        });

        // Tapping the carriage container opens a dialog with one dismiss button that explains the
        // freight subsidy.
        if (mVmoneyReturnContainer != null) {
            mVmoneyReturnContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomDialogBuilder(getActivity())
                            .text("退款时，示例商城会发放花生米，补贴您寄回退货商品所支付的运费")
                            .midBtn("知道了", null)
                            .build().show();
                }
            });
        }
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // mReturnDetail is still null here, so this call only hides the data-driven sections.
        updateDataToUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the detail when the user comes back from another
        // screen, such as after a cancel elsewhere.
        requestReturnDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void requestReturnDetail() {
        final Context context = getActivity();
        CartSupport.showProgress(context);

        // In debug mode the network call is skipped; initTestData hides the progress indicator
        // itself.
        if (Return.DEBUG) {
            initTestData();
            return;
        }

        ReturnCreator.getReturnController().getReturnDetail(context, new VipAPICallback() {

            @Override
            public void onSuccess(Object resultObj) {
                // The progress indicator is hidden before the isAdded check, so it is dismissed
                // even when the fragment has been detached and the UI update is skipped.
                CartSupport.hideProgress(context);
                if (!isAdded()) {
                    return;
                }
                onRequestReturnDetailSuccess(context, resultObj);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(context);
                // A failed load shows the error message and closes the activity, so the screen
                // never stays up without data.
                onRequestReturnDetailFailed(context, error);
            }
        });
    }

    protected void onRequestReturnDetailSuccess(Context context, Object resultObj) {
        // The callback result must be a ReturnDetail; any other type fails the cast.
        mReturnDetail = (ReturnDetail) resultObj;
        // Clearing first drops products from an earlier load; a null productList leaves the list
        // empty.
        mProductDatas.clear();
        if (mReturnDetail.productList != null) {
            mProductDatas.addAll(mReturnDetail.productList);
        }
        updateDataToUI();
    }

    protected void onRequestReturnDetailFailed(Context context, VipAPIStatus error) {
        CartSupport.showError(context, error.getMessage());
        finish();
    }

    /**
     * Each section reads only mReturnDetail and decides its own visibility, so this can be called
     * with null detail or repeatedly.
     */
    protected void updateDataToUI() {
        updateStatusLayout();
        updateAddressLayout();
        updateAddressDeliveryLayout();
        updateAmountLayout();
        updateCancelLayout();
        updateProductLayout();
    }

    protected void updateProductLayout() {
        // Without a detail nothing changes; otherwise both totals go through formatValueCompat, so
        // empty or unparsable values show as "0".
        if (mReturnDetail != null) {
            mAdapter.notifyDataSetChanged();
            mSaveMoney_TV.setText(getString(R.string.return_detail_save_money, formatValueCompat(mReturnDetail.saveMoney)));
            mPayMoney_TV.setText(getString(R.string.return_detail_pay_money, formatValueCompat(mReturnDetail.payMoney)));
        }
    }

    /**
     * The entry is shown when canCancel is true. If a later refresh reports canCancel false, the
     * entry is hidden again.
     */
    protected void updateCancelLayout() {
        if (mReturnCancel_V != null
                && mReturnDetail != null
                && mReturnDetail.canCancel) {

            mReturnCancel_V.setVisibility(View.VISIBLE);
            // A new listener replaces the previous one on each refresh, so repeated refreshes do
            // not stack handlers.
            mReturnCancel_V.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelReturnRequest();
                }
            });
        } else if (mReturnCancel_V != null) {
            mReturnCancel_V.setVisibility(View.GONE);
        }
    }

    protected void cancelReturnRequest() {
        // An analytics event is sent on opening the dialog, and each button sends its own event
        // recording the choice.
        CpEvent.trig(CpConfig.event_prefix + "returngoods_cancelreturn");
        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
        builder.text(BaseApplication.getAppContext().getString(R.string.order_action_dialog_cancel_return_msg));
        builder.leftBtn(BaseApplication.getAppContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "returngoods_cancelreturn_no");
            }
        });
        builder.rightBtn(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                CpEvent.trig(CpConfig.event_prefix + "returngoods_cancelreturn_yes");
                CartSupport.showProgress(getActivity());
                // On success the page closes through checkFinish; on failure the error is shown
                // and the page stays open.
                ReturnCreator.getReturnController().requestCancelReturn(new VipAPICallback() {

                    @Override
                    public void onSuccess(Object resultObj) {
                        super.onSuccess(resultObj);
                        CartSupport.hideProgress(getActivity());
                        // checkFinish rather than finish is called so a subclass can change what
                        // happens after a cancel.
                        checkFinish();
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        CartSupport.hideProgress(getActivity());
                        CartSupport.showError(getActivity(), status.getMessage());
                    }
                });
            }
        }).build().show();
    }

    /**
     * The whole section and every state view are hidden first, so each refresh shows only the
     * views of the current state. Without a returnAddress the section stays hidden, and a status
     * that matches no case also leaves it hidden.
     */
    protected void updateStatusLayout() {
        if (mStatus_Layout != null) {
            mStatus_Layout.setVisibility(View.GONE);
            if (mReturnDetail != null && mReturnDetail.returnAddress != null) {
                mStatusMain_Layout.setVisibility(View.GONE);
                mStatusFlow_Layout.setVisibility(View.GONE);

                mRefundStatus_V.setVisibility(View.GONE);
                mFailedStatus_V.setVisibility(View.GONE);

                mSubmittedStatus_V.setVisibility(View.GONE);
                mCheckedStatus_V.setVisibility(View.GONE);
                mReturnedStatus_V.setVisibility(View.GONE);

                ReturnStatus status = ReturnStatus.transfer(mReturnDetail.orderAfterStatus);
                switch (status) {
                    case Submited:
                        showSubmittedState(status);
                        break;
                    case Checked:
                        showCheckedState(status);
                        break;
                    case GoodsReturned:
                        showGoodsReturnedtate(status);
                        break;
                    case Refunded:
                        showRefundedtate(status);
                        break;
                    case Failed:
                        showFailedState(status);
                        break;
                }
            }
        }
    }

    /**
     * Shared by the submitted, checked and goods-returned states: the main panel and the flow bar
     * are shown.
     */
    protected void showSubmittedState(ReturnStatus status) {
        mStatus_Layout.setVisibility(View.VISIBLE);
        mStatusMain_Layout.setVisibility(View.VISIBLE);

        mSubmittedStatus_V.setVisibility(View.VISIBLE);

        // The flow bar is passed the state's progress plus one, so a progress of 0 lights step 1.
        updateFlowByStatus(status.getProgress() + 1);
        // The extra description is set only while attached and only when returnWay is 2. The fee
        // is inserted twice into the HTML string; if building that text throws, the plain compat
        // string is used with the same fee.
        if (isAdded() && mReturnDetail != null
                && mReturnDetail.returnAddress != null
                && mReturnDetail.returnAddress.returnWay == 2) {
            try {
                String fee = StartUpInfoConfiguration.getInstance().getReturnFee();
                mSubmittedStatus_Des.setText(Html.fromHtml(getActivity().getResources().getString(R.string.return_detail_submitted_delivery_desc, fee, fee)));
            } catch (Exception e) {
                String fee = StartUpInfoConfiguration.getInstance().getReturnFee();
                mSubmittedStatus_Des.setText(getActivity().getResources().getString(R.string.return_detail_submitted_delivery_desc_compat, fee, fee));
            }
        }
    }

    protected void showCheckedState(ReturnStatus status) {
        mStatus_Layout.setVisibility(View.VISIBLE);
        mStatusMain_Layout.setVisibility(View.VISIBLE);

        mCheckedStatus_V.setVisibility(View.VISIBLE);

        // Same progress offset as the submitted state, so this state sits one step further along
        // if its progress is one higher.
        updateFlowByStatus(status.getProgress() + 1);
        if (isAdded() && mReturnDetail != null
                && mReturnDetail.returnAddress != null
                && mReturnDetail.returnAddress.returnWay == 2) {
            try {
                // Falls back to the compat string when the HTML version throws.
                mCheckedStatus_Des.setText(Html.fromHtml(getActivity().getResources().getString(R.string.return_detail_checked_delivery_desc)));
            } catch (Exception e) {
                mCheckedStatus_Des.setText(getActivity().getResources().getString(R.string.return_detail_checked_delivery_desc_compat));
            }
        }
    }

    protected void showGoodsReturnedtate(ReturnStatus status) {
        mStatus_Layout.setVisibility(View.VISIBLE);
        mStatusMain_Layout.setVisibility(View.VISIBLE);

        mReturnedStatus_V.setVisibility(View.VISIBLE);

        updateFlowByStatus(status.getProgress() + 1);
    }

    /**
     * Refunded shows only its own view; the main panel and flow bar stay hidden from
     * updateStatusLayout.
     */
    protected void showRefundedtate(ReturnStatus status) {
        mStatus_Layout.setVisibility(View.VISIBLE);
        mRefundStatus_V.setVisibility(View.VISIBLE);
    }


    /**
     * Failed, like Refunded, shows a single view without the flow bar.
     */
    protected void showFailedState(ReturnStatus status) {
        mStatus_Layout.setVisibility(View.VISIBLE);
        mFailedStatus_V.setVisibility(View.VISIBLE);
    }

    /**
     * A new progress adapter is made on each call and bound to the existing flow panel; nothing
     * keeps a reference to it.
     */
    protected void updateFlowByStatus(int flowStatus) {
        mStatusFlow_Layout.setVisibility(View.VISIBLE);
        ReturnStatusProgressAdapter progressAdapter = new ReturnStatusProgressAdapter(getActivity());
        progressAdapter.setProgressPanelView(mStatusFlow_Layout);
        progressAdapter.setProgress(flowStatus);
    }

    /**
     * The return address is shown when a returnAddress exists and the raw orderAfterStatus is not
     * in the Refunded group.
     */
    protected void updateAddressLayout() {
        if (mAddress_Layout != null) {
            if (mReturnDetail != null
                    && mReturnDetail.returnAddress != null
                    && !ReturnStatus.Refunded.contains(mReturnDetail.orderAfterStatus)) {
                mAddress_Layout.setVisibility(View.VISIBLE);
                mAddressConsignee_TV.setText(mReturnDetail.returnAddress.consignee);
                mAddressArea_TV.setText(mReturnDetail.returnAddress.address);
                mAddressPostcode_TV.setText(mReturnDetail.returnAddress.postCode);
                mAddressPhone_TV.setText(mReturnDetail.returnAddress.telephone);
            } else {
                mAddress_Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The delivery block has the same rules as the address block, plus returnWay must be 2; it
     * reads a separate set of returnAddress fields.
     */
    protected void updateAddressDeliveryLayout() {
        if (mAddressDelivery_Layout != null) {
            if (mReturnDetail != null
                    && mReturnDetail.returnAddress != null
                    && mReturnDetail.returnAddress.returnWay == 2
                    && !ReturnStatus.Refunded.contains(mReturnDetail.orderAfterStatus)) {
                mAddressDelivery_Layout.setVisibility(View.VISIBLE);
                mAddressDeliveryConsignee_TV.setText(mReturnDetail.returnAddress.returnsBuyer);
                mAddressDeliveryArea_TV.setText(mReturnDetail.returnAddress.returnAddress);
                mAddressDeliveryPhone_TV.setText(mReturnDetail.returnAddress.phone);
                mAddressDeliveryFetchTime_TV.setText(mReturnDetail.returnAddress.returnFetchTime);

            } else {
                mAddressDelivery_Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hidden when the status belongs to Failed. The carriage container is made visible here but is
     * not hidden in the else branch. Its value goes through formatValue, so an empty value is
     * turned into "0" as the other amounts are.
     */
    protected void updateAmountLayout() {
        if (mAmount_Layout != null) {
            if (mReturnDetail != null
                    && mReturnDetail.returnAmount != null
                    && !ReturnStatus.Failed.contains(mReturnDetail.orderAfterStatus)) {
                mAmount_Layout.setVisibility(View.VISIBLE);
                // formatMoney maps an empty amount to "0" before applying mMoneyFormat, so a
                // missing totalMoney still prints a formatted zero.
                mAmountReturnTotal_TV.setText(formatMoney(mReturnDetail.returnAmount.totalMoney));
                mAmountReturnWallet_TV.setText(formatMoney(mReturnDetail.returnAmount.returnSurplus));
                mAmountReturnPoint_TV.setText(formatMoney(mReturnDetail.returnAmount.returnVirtualMoney));
                // 退的运费的虚拟钱
                mVmoneyReturnContainer.setVisibility(View.VISIBLE);
                // The carriage amount uses its own format string and is not passed through
                // mMoneyFormat.
                mAmountCarriageVMoney_TV.setText(String.format(getString(R.string.return_detail_virtual_money_carriage_format),
                        formatValue(mReturnDetail.returnAmount.returnVirtualMoneyForCarriage)));
            } else {
                mAmount_Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: null or "" becomes "0", which is then placed into mMoneyFormat; any other value is
     * inserted unchanged.
     */
    protected CharSequence formatMoney(String value) {
        return String.format(mMoneyFormat, formatValue(value));
    }

    /**
     * Returns the input as-is unless it is null or empty; no number parsing is done here.
     */
    protected CharSequence formatValue(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Parses the value and returns NumberUtils.format(money, 2). Empty input, a parse error or any
     * exception while formatting gives "0".
     */
    protected CharSequence formatValueCompat(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        try {
            double money = NumberUtils.getDouble(value);
            return NumberUtils.format(money, 2);
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onLeftClicked() {
        checkFinish();
    }

    protected void checkFinish() {
        finish();
    }

    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, so a late call does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Builds a local detail with address and amount filled and no orderAfterStatus set, then
     * refreshes the UI as a real response would. Of the status assignments, only the last one
     * remains.
     */
    protected void initTestData() {
        CartSupport.hideProgress(getActivity());
        mReturnDetail = new ReturnDetail();
        mReturnDetail.returnAddress = new ReturnAddress();
        mReturnDetail.returnAmount = new ReturnAmount();

        mReturnDetail.returnAmount.totalMoney = "1000.0";
        mReturnDetail.returnAmount.returnSurplus = "1000.0";
        mReturnDetail.returnAmount.returnGifCard = "100.0";
        mReturnDetail.returnAmount.couponMoney = "100.0";
        mReturnDetail.returnAmount.activeFavMoney = "100.0";

        mReturnDetail.returnAddress.consignee = "Test";
        mReturnDetail.returnAddress.address = "示例市示例区示例街1号";
        mReturnDetail.returnAddress.postCode = "100000";
        mReturnDetail.returnAddress.telephone = "400-000-0000";

        mReturnDetail.status = "53";
        mReturnDetail.status = "54";
        mReturnDetail.status = "58";
        mReturnDetail.status = "49";
        updateDataToUI();
    }

    @Override
    protected void enterPage() {
        // No page event is recorded when the page name is empty.
        String pageName = getStatisticsPageName();
        if (!TextUtils.isEmpty(pageName)) {
            CpPage logisticsPage = new CpPage(CpConfig.page_prefix + pageName, true);
            // The "source" extra of the launching intent, when present, is attached as an extra
            // property of the page event.
            String source = getActivity().getIntent().getStringExtra("source");
            if (!TextUtils.isEmpty(source)) {
                // 额外参数
                CpPage.property(logisticsPage, CpEvent.JsonKeyValuePairToString("refund_detail_source", source));
            }
            CpPage.enter(logisticsPage);
        }
    }

    @Override
    protected String getStatisticsPageName() {
        return "returngoods_detail";
    }
}
