/*
 * Customizes the base return-detail screen in four ways. It shows or hides point-related rows by
 * the startup configuration's VIP point switch, opens product detail when a returned product is
 * tapped, and fills the refund amount panel. It also drives the tracking-number button and draws
 * the status progress bar with FlowerReturnStatusProgressAdapter. The update overrides read
 * mReturnDetail, which the base class holds, and switch views between VISIBLE and GONE from its
 * fields.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.model.entity.cart.ReturnProduct;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.returngoods.ui.fragment.ReturnDetailFragment;
import com.synerel.sdk.returngoods.ui.view.ReturnStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.sdk.cart.adapter.FlowerReturnStatusProgressAdapter;
import com.jalsalia.vshhc.sdk.order.activity.LogisticsSubmitActivity;

public class FlowerReturnDetailFragment extends ReturnDetailFragment {

    private View pointAmountLayout;
    private View pointCarriageLayout;
    private View mReturnVirtualMoneyCarriageView;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The point amount row lives inside the amount panel, so it is looked up only when that
        // panel exists.
        if(mAmount_Layout != null){
            pointAmountLayout = mAmount_Layout.findViewById(R.id.return_detail_amount_return_point_layout);
            if(!StartUpInfoConfiguration.getInstance().isShowVipPoint()) {
                pointAmountLayout.setVisibility(View.GONE);
            }else{
                pointAmountLayout.setVisibility(View.VISIBLE);
            }
        }

        pointCarriageLayout = rootView.findViewById(R.id.vmoney_return_detail_container);
        if(!StartUpInfoConfiguration.getInstance().isShowVipPoint()) {
            pointCarriageLayout.setVisibility(View.GONE);
        }else{
            pointCarriageLayout.setVisibility(View.VISIBLE);
        }

        // This looks up the same id as pointCarriageLayout, so both fields refer to one container;
        // updateAmountLayout later sets its visibility from the carriage amount, replacing the
        // switch-based value set above.
        mReturnVirtualMoneyCarriageView = rootView.findViewById(R.id.vmoney_return_detail_container);


        // Positions past the product list, such as extra rows, and products without productInfo
        // are ignored.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position < mProductDatas.size()) {
                    ReturnProduct returnProduct = mProductDatas.get(position);
                    if(returnProduct.productInfo != null) {
                        CartSupport.showProductDetail(getActivity(), returnProduct.productInfo.id, returnProduct.productInfo);
                    }
                }
            }
        });
    }

    @Override
    protected void updateAmountLayout() {
        if (mAmount_Layout != null) {
            // The panel is hidden when there is no detail, no amount, or the after-sale status is
            // in ReturnStatus.Failed; otherwise the total, wallet and point amounts are shown.
            if (mReturnDetail == null || mReturnDetail.returnAmount == null || ReturnStatus.Failed.contains(mReturnDetail.orderAfterStatus)) {
                mAmount_Layout.setVisibility(View.GONE);
            } else {
                mAmount_Layout.setVisibility(View.VISIBLE);
                mAmountReturnTotal_TV.setText(formatMoney(mReturnDetail.returnAmount.totalMoney));
                mAmountReturnWallet_TV.setText(formatMoney(mReturnDetail.returnAmount.returnSurplus));
                mAmountReturnPoint_TV.setText(formatMoney(mReturnDetail.returnAmount.returnVirtualMoney));
                // The carriage row shows only for a non-empty value that NumberUtils parses as
                // above zero, e.g. "5.00" shows it, while "" or "0" hide it.
                if(!TextUtils.isEmpty(mReturnDetail.returnAmount.returnVirtualMoneyForCarriage)
                        && NumberUtils.getDouble(mReturnDetail.returnAmount.returnVirtualMoneyForCarriage) > 0) {
                    mReturnVirtualMoneyCarriageView.setVisibility(View.VISIBLE);
                    mAmountCarriageVMoney_TV.setText(String.format(getString(R.string.return_detail_virtual_money_carriage_format), mReturnDetail.returnAmount.returnVirtualMoneyForCarriage));
                }else{
                    mReturnVirtualMoneyCarriageView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void updateCancelLayout() {
        super.updateCancelLayout();
        // Tracking statuses 1, 2 and 3 show the button labelled check, edit or input respectively;
        // any other status, or a missing detail, hides it.
        if (mReturnInputLogistic_TV != null && mReturnDetail != null && (mReturnDetail.returnTrackNoStatus == 1 || mReturnDetail.returnTrackNoStatus == 2
                || mReturnDetail.returnTrackNoStatus == 3)) {
            mReturnInputLogistic_TV.setVisibility(View.VISIBLE);
            if(mReturnDetail.returnTrackNoStatus == 3) {
                mReturnInputLogistic_TV.setText(getString(R.string.return_detail_input_logistic_order_number));
            }else if(mReturnDetail.returnTrackNoStatus == 2){
                mReturnInputLogistic_TV.setText(getString(R.string.return_detail_edit_logistic_order_number));
            }else if(mReturnDetail.returnTrackNoStatus == 1){
                mReturnInputLogistic_TV.setText(getString(R.string.return_detail_check_logistic_order_number));
            }
            mReturnInputLogistic_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogisticsSubmitActivity.Extra extra = new LogisticsSubmitActivity.Extra();
                    extra.returnId = mReturnDetail.returnId;
                    extra.returnTrackNoStatus = mReturnDetail.returnTrackNoStatus;
                    extra.orderReturnTransportInfo = mReturnDetail.orderReturnTransportInfo;
                    LogisticsSubmitActivity.startMe(getActivity(), extra);
                    // The click event sent matches the same status that chose the label.
                    if(mReturnDetail.returnTrackNoStatus == 3) {
                        CpEvent.trig(CpBaseDefine.EVENT_RETURN_GOODS_UPLOAD_DELIVERYNUM);
                    }else if(mReturnDetail.returnTrackNoStatus == 2){
                        CpEvent.trig(CpBaseDefine.EVENT_RETURNGOODS_MODIFYDELIVERYNUM);
                    }else if(mReturnDetail.returnTrackNoStatus == 1){
                        CpEvent.trig(CpBaseDefine.EVENT_RETURNGOODS_VIEWDELIVERYNUM);
                    }
                }
            });
        } else if (mReturnInputLogistic_TV != null) {
            mReturnInputLogistic_TV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateFlowByStatus(int returnAfterStatus) {
        // A new progress adapter is bound to the flow layout on each call and set to the status
        // passed in.
        mStatusFlow_Layout.setVisibility(View.VISIBLE);
        FlowerReturnStatusProgressAdapter flowAdapter = new FlowerReturnStatusProgressAdapter(getActivity());
        flowAdapter.setProgressPanelView(mStatusFlow_Layout);
        flowAdapter.setProgress(returnAfterStatus);
    }
}
