/*
 * Lets the user enter, edit or view the carrier and tracking number for a return. The caller
 * passes an Extra through startMe and initView reads it. initData then picks an editable or
 * read-only mode from returnTrackNoStatus and prefills any saved transport info, while
 * initListener wires the carrier picker, the tracking-number field and the submit button. The
 * selected carrier and the tracking text together decide whether submit is enabled. Submission
 * posts both with the return id through FlowerLogisticsManager and closes the screen on success.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.returngoods.model.entity.ReturnDetail;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.control.FlowerLogisticsManager;
import com.jalsalia.vshhc.sdk.order.dialog.CarrierChoosePopupWindow;
import com.jalsalia.vshhc.sdk.order.model.Carriers;
import com.jalsalia.vshhc.sdk.order.model.CarriersInfo;
import com.jalsalia.vshhc.sdk.order.model.UpdateReturnTransportParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogisticsSubmitActivity extends BaseActivity {

    private ImageView mArrowIcon;
    private TextView mTipsText;
    private TextView mCompanyTV;
    private EditText mOrderET;
    private EditText mRemarkET;
    private View mLogisticsInfoView;

    private View mSubmitTv;

    /**
     * The chosen carrier, set from the popup or seeded from saved transport info; it is required
     * before submit is enabled.
     */
    private CarriersInfo mSelectedCarrierInfo;
    /**
     * Carrier list cache, filled on the first successful fetch and reused each time the popup
     * opens later.
     */
    private List<CarriersInfo> mDataSources = new ArrayList<>();
    private Extra mExtra;

    private CarrierChoosePopupWindow mPopupWindow;

    public static void startMe(Context context, Extra extra) {
        Intent intent = new Intent(context, LogisticsSubmitActivity.class);
        // initView reads this back under the same key, so Extra must stay Serializable to travel
        // in the Intent.
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_logisticesubmit;
    }

    @Override
    protected void initView(Bundle bundle) {

        mExtra = (Extra) getIntent().getSerializableExtra("extra");

        mTipsText = (TextView) findViewById(R.id.return_tips);
        mArrowIcon = (ImageView) findViewById(R.id.logistics_info_arrow);
        mLogisticsInfoView = findViewById(R.id.logistics_info_value_layout);
        mCompanyTV = (TextView) findViewById(R.id.logistics_info_value_tv);
        mOrderET = (EditText) findViewById(R.id.logistics_info_order_et);
        mRemarkET = (EditText) findViewById(R.id.logistics_info_remark_et);

        mSubmitTv = findViewById(R.id.submit);
        // Submit starts disabled until checkSubmitState sees both a carrier and a non-blank
        // tracking number.
        mSubmitTv.setEnabled(false);
        mPopupWindow = new CarrierChoosePopupWindow(this);
    }

    @Override
    protected void initListener() {

        // Without an Extra no listeners are attached, and initData then finishes the screen. This
        // also means mExtra is non-null inside the submit handler.
        if (mExtra == null) {
            return;
        }

        mLogisticsInfoView.setOnClickListener(view -> showPopuWindow());

        mPopupWindow.setCarrierItemSelectedListener(carriersInfo -> {
            // Resets the selection flag on every cached carrier before recording the new pick.
            clearSelected();
            mCompanyTV.setText(carriersInfo.custName);
            mSelectedCarrierInfo = carriersInfo;
            checkSubmitState();
        });

        mOrderET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strip CJK characters from the tracking number
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        // Each character in the U+4E00 to U+9FFF range is deleted in place.
                        // Changing the Editable calls afterTextChanged again, so the remaining
                        // text is scanned again.
                        if (c >= '\u4e00' && c <= '\u9fff') {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                // This runs on every edit, so clearing the field disables submit again.
                checkSubmitState();
            }
        });

        mSubmitTv.setOnClickListener(view -> logisticsInfoSubmit());
    }

    private void checkSubmitState() {

        // Example: with a carrier chosen, text of two spaces trims to empty and submit stays
        // disabled, while "SF123" enables it.
        if (mSelectedCarrierInfo == null || TextUtils.isEmpty(mOrderET.getText().toString().trim())) {
            mSubmitTv.setEnabled(false);
        } else {
            mSubmitTv.setEnabled(true);
        }

    }

    @Override
    protected void initData(Bundle bundle) {

        if (mExtra == null) {
            finish();
            return;
        }

        // Status 3 opens empty, editable fields, and status 2 opens the same editable fields
        // prefilled. Status 1 prefills the fields, locks them and hides the arrow and the submit
        // button. Any other value keeps the layout defaults but still shows the tip.
        if (mExtra.returnTrackNoStatus == 3) { // 第一次输入物流信息
            mLogisticsInfoView.setEnabled(true);
            mOrderET.setEnabled(true);
            mOrderET.setFocusable(true);
            mRemarkET.setFocusable(true);
            mRemarkET.setEnabled(true);

            mArrowIcon.setVisibility(View.VISIBLE);
            mSubmitTv.setVisibility(View.VISIBLE);
            mSDKTitleBar.setTitle(R.string.return_detail_input_logistic_order_number);

        } else if (mExtra.returnTrackNoStatus == 2) { // 可编辑修改物流信息
            mLogisticsInfoView.setEnabled(true);
            mOrderET.setEnabled(true);
            mOrderET.setFocusable(true);
            mRemarkET.setFocusable(true);
            mRemarkET.setEnabled(true);

            mArrowIcon.setVisibility(View.VISIBLE);
            mSubmitTv.setVisibility(View.VISIBLE);
            mSDKTitleBar.setTitle(R.string.return_detail_edit_logistic_order_number);

            // Prefilling also seeds mSelectedCarrierInfo, so an edit can be resubmitted without
            // reopening the picker.
            updateLogisticInfo();

        } else if (mExtra.returnTrackNoStatus == 1) { // 不可编辑，只显示物流信息
            mLogisticsInfoView.setEnabled(false);
            mOrderET.setEnabled(false);
            mOrderET.setFocusable(false);
            mRemarkET.setFocusable(false);
            mRemarkET.setEnabled(false);

            mArrowIcon.setVisibility(View.GONE);
            mSubmitTv.setVisibility(View.GONE);
            mSDKTitleBar.setTitle(R.string.return_detail_check_logistic_order_number);

            updateLogisticInfo();
        }

        mTipsText.setVisibility(View.VISIBLE);
        mTipsText.setText(R.string.returnorder_preview_tip1);
        try {
            // A registration failure is caught and printed so the screen still opens; onDestroy
            // unregisters the same way.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLogisticInfo() {
    }

    private void updateReturnTransportDetail(ReturnDetail.OrderReturnTransportInfo orderReturnTransportInfo) {
        mCompanyTV.setText(orderReturnTransportInfo.carriersName);
        mOrderET.setText(orderReturnTransportInfo.transportNo);
        mRemarkET.setText(orderReturnTransportInfo.remark);
    }

    private void updateLogisticInfo() {

        // Skipped when no transport info was passed, which leaves the fields empty and no carrier
        // selected.
        if (mExtra != null && mExtra.orderReturnTransportInfo != null) {
            CarriersInfo info = new CarriersInfo();
            info.custName = mExtra.orderReturnTransportInfo.carriersName;
            // The saved carrier code goes into custNo, the field that submit sends as
            // carriersCode.
            info.custNo = mExtra.orderReturnTransportInfo.carriersCode;
            mSelectedCarrierInfo = info;

            updateReturnTransportDetail(mExtra.orderReturnTransportInfo);
        }

    }

    private void clearSelected() {
        for (CarriersInfo carriersInfo : mDataSources) {
            carriersInfo.isSelected = false;
        }
    }

    private void showPopuWindow() {
        // The first tap fetches the carrier list. An empty response caches nothing and shows no
        // popup, so the next tap fetches again.
        if (mDataSources.isEmpty()) {
            FlowerLogisticsManager.getCarriersList(new NewApiParam(), new VipAPICallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    Carriers carriers = (Carriers) data;
                    List<CarriersInfo> list = carriers.carriers;
                    if (!list.isEmpty()) {
                        mDataSources.clear();
                        mDataSources.addAll(list);

                        mPopupWindow.show(mDataSources);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    super.onFailed(error);
                    // On a failed fetch only the error message is shown, and the cache stays
                    // empty.
                    ToastUtils.showToast(error.getMessage());
                }
            });

        } else {
            mPopupWindow.show(mDataSources);
        }
    }

    /**
     * 提交退货物流信息
     */
    private void logisticsInfoSubmit() {

        // The tracking number is sent as typed, without trimming, and the remark may be empty.
        String orderNo = mOrderET.getText().toString();
        String remark = mRemarkET.getText().toString();

        // Each missing field shows its own toast and stops before any request is made.
        if (mSelectedCarrierInfo == null) {
            ToastUtils.showToast(getString(R.string.return_logistics_info_carrier_error1));
            return;
        }

        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showToast(getString(R.string.return_logistics_info_carrier_error2));
            return;
        }

        UpdateReturnTransportParam param = new UpdateReturnTransportParam();
        param.returnId = mExtra.returnId;
        param.carriersCode = mSelectedCarrierInfo.custNo;
        param.transportNo = orderNo;
        param.remark = remark;

        FlowerLogisticsManager.updateReturnTransport(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The screen closes only after the update succeeds; on failure it stays open with
                // the error toast.
                ToastUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        // Closes the screen after the base handling of the title bar's left button.
        finish();
    }

    /**
     * Arguments for this screen, passed as a Serializable Intent extra. orderReturnTransportInfo
     * is read only when returnTrackNoStatus is 1 or 2.
     */
    public static class Extra implements Serializable {

        // 退货单编号
        public String returnId;

        // 1物流信息不可编辑，2物流信息可编辑，3无物流信息
        public int returnTrackNoStatus;

        // 对应 returnTrackNoStatus = 1
        // 对应 returnTrackNoStatus = 2
        public ReturnDetail.OrderReturnTransportInfo orderReturnTransportInfo;

    }

}
