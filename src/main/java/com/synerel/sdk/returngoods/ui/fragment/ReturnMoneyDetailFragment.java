/*
 * Shows the refund breakdown for the current order's return. initData stores the money format
 * string, then calls requestReturnDetail, which asks the return controller for either the
 * cancel-order refund or the regular return detail, depending on whether the order is canceled.
 * Every request path hides the progress indicator and leads into onRequestReturnDetailSuccess or
 * onRequestReturnDetailFailed. This means the views are filled in one place, updateDataToUI, from
 * the stored mReturnDetail. A failed request or an unusable detail shows an error and closes the
 * hosting activity, while page statistics are recorded separately in enterPage.
 */
package com.synerel.sdk.returngoods.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.order.model.entity.PayTypeStatus;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.entity.CancelOrderReturnDetail;
import com.synerel.sdk.returngoods.model.entity.ReturnDetail;
import com.synerel.sdk.returngoods.ui.view.ReturnStatus;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

public class ReturnMoneyDetailFragment extends BaseFragment {

    protected TextView mStatus_TV; // 退款状态
    protected TextView mAmountReturnWallet_TV; // 返回钱包
    protected TextView mAmountReturnTotal_TV; // 退款总金额
    protected TextView mAmountReturnPoint_TV; // 返回积分
    protected TextView mAmountCarriageVMoney_TV; // 运费花生米
    protected View mReturnOtherPay_V; // 返回其他支付金额
    protected TextView mReturnOtherPayLabel_TV; // 支付名+:
    protected TextView mReturnOtherPayValue_TV; // 返回其他支付金额：￥
    protected View mVMoneyViewLayout;

    /**
     * Filled in initData before the request starts, so formatMoney can rely on it when the
     * response arrives.
     */
    protected String mMoneyFormat;

    /**
     * Set only from a successful response; updateDataToUI may find a CancelOrderReturnDetail here,
     * which adds the other-payment row.
     */
    protected ReturnDetail mReturnDetail;

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_fragment_return_money;
    }

    @Override
    protected void initView(View rootView) {
        mStatus_TV = (TextView) getViewById(rootView, R.id.return_money_status);
        mAmountReturnWallet_TV = (TextView) getViewById(rootView, R.id.return_detail_amount_return_wallet_tv);
        mAmountReturnTotal_TV = (TextView) getViewById(rootView, R.id.return_detail_amount_value_tv);
        mAmountReturnPoint_TV = (TextView) getViewById(rootView, R.id.return_detail_amount_return_point_tv);
        mAmountCarriageVMoney_TV = (TextView) getViewById(rootView, R.id.return_virtual_money_carriage_tv);
        mReturnOtherPay_V = getViewById(rootView, R.id.return_detail_amount_return_other_layout);
        mReturnOtherPayLabel_TV = (TextView) getViewById(rootView, R.id.return_detail_other_pay_label);
        mReturnOtherPayValue_TV = (TextView) getViewById(rootView, R.id.return_detail_amount_return_other_pay_tv);
        mVMoneyViewLayout = getViewById(rootView, R.id.vmoney_return_detail_container);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // The format must be loaded before requestReturnDetail, because its callbacks reach
        // updateDataToUI, which formats amounts with it.
        mMoneyFormat = rootView.getContext().getString(R.string.cart_money);
        requestReturnDetail();
    }

    /**
     * 获取退款详情
     */
    protected void requestReturnDetail() {
        final Context context = getActivity();
        // Each of the four requests below hides this progress indicator in both its success and
        // failure callback, so every outcome dismisses it.
        CartSupport.showProgress(context);
        // The canceled check reads the current order when one is held and falls back to the
        // current order detail otherwise. A canceled order uses the cancel-order refund request,
        // which takes no context, and any other state loads the regular return detail.
        if (OrderCreator.getOrderController().getCurrentOrder() != null) {
            if (OrderStatus.isCanceled(OrderCreator.getOrderController().getCurrentOrder())) {
                ReturnCreator.getReturnController().requestCancelOrderReturnMoney(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus apiStatus) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailFailed(context, apiStatus);
                    }
                });
            } else {
                ReturnCreator.getReturnController().getReturnDetail(context, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus apiStatus) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailFailed(context, apiStatus);
                    }
                });
            }
        } else {
            if (OrderStatus.isCanceled(OrderCreator.getOrderController().getCurrentOrderDetail())) {
                ReturnCreator.getReturnController().requestCancelOrderReturnMoney(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus apiStatus) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailFailed(context, apiStatus);
                    }
                });
            } else {
                ReturnCreator.getReturnController().getReturnDetail(context, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus apiStatus) {
                        CartSupport.hideProgress(context);
                        onRequestReturnDetailFailed(context, apiStatus);
                    }
                });
            }
        }
    }

    protected void onRequestReturnDetailSuccess(Object data) {
        // The response is cast straight to ReturnDetail; the cancel-order shape is told apart
        // later in updateDataToUI by an instanceof check.
        mReturnDetail = (ReturnDetail) data;
        updateDataToUI();
    }

    protected void onRequestReturnDetailFailed(Context context, VipAPIStatus apiStatus) {
        // Shows the API message and then closes the activity, so the page is not left showing
        // empty amounts.
        CartSupport.showError(context, apiStatus.getMessage());
        finish();
    }

    /**
     * 刷新UI
     */
    protected void updateDataToUI() {
        // Without a detail or its amount block nothing can be shown, and a status contained in
        // ReturnStatus.Failed is handled the same way. In each case a generic error is shown and
        // the activity closes before any view is touched.
        if (mReturnDetail == null || mReturnDetail.returnAmount == null
                || ReturnStatus.Failed.contains(mReturnDetail.status)) {
            CartSupport.showError(BaseApplication.getAppContext(),
                BaseApplication.getAppContext().getString(R.string.return_detail_request_failed));
            finish();
            return;
        }

        // With a current order, the status line is built locally from how the order was paid;
        // without one, the server's statusName is shown as is.
        Order order = OrderCreator.getOrderController().getCurrentOrder();
        if (order != null) {
            // Card payment or purse-only payment means the refund goes back to the purse.
            // Otherwise the text names the display pay type, with different wording depending on
            // whether the purse covered part of the order.
            if (PayTypeStatus.PAY_CARD.is(order.payType) || PayTypeStatus.onlyUsePurse(order)) {
                // 钱包支付的 退款到钱包
                mStatus_TV.setText(R.string.order_cancel_paidorder_returntopurse_dialog_context);
            } else {
                if (order.isUsePurse()) {
                    String content = String.format(BaseApplication.getAppContext().getString(R.string.order_cancel_paidorder_usepurse_dialog_context),
                        PayTypeStatus.getDisplayPayType(order));
                    mStatus_TV.setText(content);
                } else {
                    String content = String.format(BaseApplication.getAppContext().getString(R.string.order_cancel_paidorder_unusepurse_dialog_context),
                        PayTypeStatus.getDisplayPayType(order));
                    mStatus_TV.setText(content);
                }
            }
        } else {
            mStatus_TV.setText(mReturnDetail.statusName);
        }

        // Empty amounts become "0" through formatValue before being put into the money format.
        mAmountReturnTotal_TV.setText(formatMoney(mReturnDetail.returnAmount.totalMoney));
        mAmountReturnWallet_TV.setText(formatMoney(mReturnDetail.returnAmount.returnSurplus));
        // The points line is written only when a value is present; otherwise the view keeps
        // whatever text the layout gives it.
        if (!TextUtils.isEmpty(mReturnDetail.returnAmount.returnVirtualMoney)) {
            mAmountReturnPoint_TV.setText(formatMoney(mReturnDetail.returnAmount.returnVirtualMoney));
        }

        // The carriage row is hidden when the value is empty or not above 0.009, so "0.00" or
        // "0.005" hides it and "0.01" shows it. When shown, the raw string goes into the format.
        if (TextUtils.isEmpty(mReturnDetail.returnAmount.returnVirtualMoneyForCarriage)
                || (!(NumberUtils.getDouble(mReturnDetail.returnAmount.returnVirtualMoneyForCarriage) > 0.009))) {
            mVMoneyViewLayout.setVisibility(View.GONE);
        } else {
            mVMoneyViewLayout.setVisibility(View.VISIBLE);
            mAmountCarriageVMoney_TV.setText(String.format(
                    BaseApplication.getAppContext().getString(R.string.return_detail_virtual_money_carriage_format),
                    mReturnDetail.returnAmount.returnVirtualMoneyForCarriage));
            mVMoneyViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isAdded guards the dialog from being built with a null activity once the
                    // fragment has been detached.
                    if (isAdded()) {
                        new CustomDialogBuilder(getActivity())
                                .text("退款时，花海仓会发放花生米，补贴您寄回退货商品所需的运费")
                                .midBtn("知道了", null)
                                .build().show();
                    }
                }
            });
        }

        // The other-payment row appears only for a cancel-order detail that has both a pay-type
        // tip and a returnMoney amount. This method never hides it, so otherwise it keeps its
        // layout visibility.
        if (mReturnDetail instanceof CancelOrderReturnDetail &&
                !TextUtils.isEmpty(((CancelOrderReturnDetail) mReturnDetail).payTypeTips)
                && !TextUtils.isEmpty(((CancelOrderReturnDetail) mReturnDetail).returnAmount.returnMoney)) {
            // 返回其他支付金额
            mReturnOtherPay_V.setVisibility(View.VISIBLE);
            mReturnOtherPayLabel_TV.setText(((CancelOrderReturnDetail) mReturnDetail).payTypeTips + ":");
            // The value is shown as the raw string after a currency sign, without mMoneyFormat or
            // the empty-to-"0" handling that the other amounts get.
            mReturnOtherPayValue_TV.setText("￥" + mReturnDetail.returnAmount.returnMoney);
        }
    }

    protected CharSequence formatMoney(String text) {
        // For example, an empty totalMoney is passed as "0", so the row shows the money format
        // with zero instead of blank text.
        return String.format(mMoneyFormat, formatValue(text));
    }

    /**
     * 进行数值类型的判空处理
     *
     * @param value 数值
     * @return CharSequence
     */
    protected CharSequence formatValue(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * @param value 金额
     * @return formatValue
     */
    protected CharSequence formatValueCompat(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        String formatted = "0";
        try {
            formatted = NumberUtils.format(NumberUtils.getDouble(value), 2);
        } catch (Exception e) {
            // do nothing
        }

        return formatted;
    }

    @Override
    public void onLeftClicked() {
        // Goes through checkFinish so subclasses can change the back action without overriding
        // onLeftClicked.
        checkFinish();
    }

    protected void checkFinish() {
        finish();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, so a late callback does nothing here.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    protected void enterPage() {
        // A page event is recorded only with a current order, a non-empty page name and a
        // non-empty "source" extra on the activity intent. That source is attached as the
        // refund_detail_source property before the page is entered.
        Order order = OrderCreator.getOrderController().getCurrentOrder();
        String name = getStatisticsPageName();
        if (order != null && !TextUtils.isEmpty(name)) {
            CpPage page = new CpPage(CpConfig.page_prefix + name, true);
            String source = getActivity().getIntent().getStringExtra("source");
            if (!TextUtils.isEmpty(source)) {
                CpPage.property(page, CpEvent.JsonKeyValuePairToString("refund_detail_source", source));
                CpPage.enter(page);
            }
        }
    }

    @Override
    protected String getStatisticsPageName() {
        // Appended to CpConfig.page_prefix in enterPage to form the statistics page name.
        return "refund_detail";
    }
}
