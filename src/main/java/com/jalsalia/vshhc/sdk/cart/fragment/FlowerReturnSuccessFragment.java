/*
 * Adds the tracking-number button to the base return-success screen. After the base
 * updateCancelLayout runs, statuses 1, 2 and 3 show the button labelled check, edit or input.
 * Tapping it opens LogisticsSubmitActivity with the return id, status and transport info. Unlike
 * the detail screen, it sends no click event, and it leaves the button's visibility as it was for
 * other statuses.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;

import com.synerel.sdk.returngoods.ui.fragment.ReturnSuccessFragment;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.activity.LogisticsSubmitActivity;

public class FlowerReturnSuccessFragment extends ReturnSuccessFragment {

    @Override
    protected void updateCancelLayout() {
        super.updateCancelLayout();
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
                    // The fields are read from mReturnDetail when the tap happens, not when the
                    // listener is set.
                    LogisticsSubmitActivity.Extra extra = new LogisticsSubmitActivity.Extra();
                    extra.returnId = mReturnDetail.returnId;
                    extra.returnTrackNoStatus = mReturnDetail.returnTrackNoStatus;
                    extra.orderReturnTransportInfo = mReturnDetail.orderReturnTransportInfo;
                    LogisticsSubmitActivity.startMe(getActivity(), extra);
                }
            });
        }
    }
}
