/*
 * Runs checkout for a single cross-border goods item, passed in as a serialized fragment argument,
 * on top of a general checkout fragment. initData loads the goods. requestCheckoutInfo then sends
 * the size id, quantity, warehouse, any coupon currently held by the shared coupon controller and
 * the points flag. On success the amount views are refreshed, and until one coupon-list request
 * has succeeded, usable coupons are fetched to show or hide the coupon row. Picking a coupon from
 * that row re-runs requestCheckoutInfo. doSubmit builds the order request from the same goods,
 * coupon and payment choices, and onDestroy calls cancelUseHaitao on the shared controller.
 */
package com.synerel.sdk.checkout.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.BigDecimalCalculateUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.model.CheckoutInfo;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.checkout.model.request.CheckoutHaitaoInfoParam;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.model.request.CreateHaitaoOrderParam;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.Coupon;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.SelectPMSCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.request.GetHaitaoCouponParam;
import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;

import java.util.List;

/**
 * 海淘商品结算页
 *
 */
public class HaitaoCheckoutMainFragment extends NewCheckoutMainFragment implements View.OnClickListener {

    /**
     * Read from the "checkout_goods" argument; most methods below use it without a null check and
     * depend on initData having found it.
     */
    protected HaitaoGoodsInfo mHaitaoGoodsInfo;

    /**
     * Coupon-total label, visible only while the checkout amount has a couponTotal above zero.
     */
    private TextView mCoupon_total_value_TV;

    /**
     * 是否已请求过福袋
     */
    protected boolean mInitPms;


    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_fragment_haitao_checkout_main;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mCoupon_total_value_TV = (TextView) rootView.findViewById(R.id.checkout_coupon_total_value_tv);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            mHaitaoGoodsInfo = (HaitaoGoodsInfo) bundle.getSerializable("checkout_goods");
        }

        // A missing bundle or missing "checkout_goods" entry finishes the host activity, but the
        // method still returns normally.
        if (mHaitaoGoodsInfo == null) {
            getActivity().finish();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // onClick does not check the view id, so any view given this listener opens coupon
        // selection.
        mRootView.findViewById(R.id.checkout_pms_container_rlt).setOnClickListener(this);
    }

    @Override
    protected void initAddressListenerForNonSelectMode() {
        // Setting a listener after super replaces whatever listener the edit button already had
        // with one that opens the ID-card edit flow.
        super.initAddressListenerForNonSelectMode();
        // 单独处理 edit 按钮的点击事件
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final int vid = view.getId();

                if (vid == R.id.consignee_item_edit_llt) {
                    // Clicks from any other view id are ignored.
                    onIdcardEditClicked();
                }
            }
        };
        mCurrentAddress_Layout.findViewById(R.id.consignee_item_edit_llt).setOnClickListener(listener);
    }

    @Override
    protected void createOrderModelForPay(CheckoutInfo.AmountTotalInfo amount, AddressInfo address) {
        super.createOrderModelForPay(amount, address);

        // Writes into the pay model after super runs, so it relies on super having assigned
        // mOrderModelForPay.
        mOrderModelForPay.brandId = mHaitaoGoodsInfo.getBrandId();
        mOrderModelForPay.goodsId = mHaitaoGoodsInfo.getGoods();
    }

    @Override
    protected void requestCheckoutInfo() {
        final Context context = getActivity();
        showProgress(context);

        CheckoutHaitaoInfoParam param = new CheckoutHaitaoInfoParam();
        param.setAreaId(mAreaId);
        param.setWarehouse(CartSupport.getWarehouse(context));
        param.setGoods(mHaitaoGoodsInfo.getSizeId());// 固定用 sizeId
        param.setGoodsNum(mHaitaoGoodsInfo.getGoodsNum());

        // 设置商品的优惠券
        SelectPMSInfo coupon = VipPMSCreator.getVipPMSController().getCurrentUsedSelectHaitaoPMSInfo();

        // Without a selected coupon, the three coupon fields are left unset in the request.
        if (coupon != null) {
            param.setFavourableId(coupon.favourableId);
            param.setBrandCoupon(coupon.brandCoupon);
            param.setCouponType(coupon.couponType);
        }

        // 积分抵现
        param.setVmoney(InternalModuleRegister.getPoint().isDefaultUsePoint() ? 1 : 0);

        // Both callbacks hide the progress shown above before delegating, so the spinner is
        // dismissed on success and on failure.
        mCheckoutController.requestCheckoutInfo(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                hideProgress(context);
                onRequestCheckoutInfoSuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                hideProgress(context);
                onRequestCheckoutInfoFailed(context, apiStatus);
            }
        });
    }

    /**
     * Logs a tracking event, then opens address editing for the selected address. A modified
     * address replaces mSelectedAddressInfo and redraws the address view without requesting
     * checkout info again; cancelling changes nothing.
     */
    protected void onIdcardEditClicked() {
        CpEvent.trig(CpConfig.event_prefix + "checkout_editplace");
        ModifyAddressParam param = new ModifyAddressParam(mSelectedAddressInfo, true);
        Address.modifyAddress(getActivity(), param, new ModifyAddressCallback() {

            @Override
            public void onAddressModified(AddressInfo address) {
                mSelectedAddressInfo = address;
                updateAddressView();
            }

            @Override
            public void onUserCanceled() {
            }
        });
    }

    /**
     * Builds the order request and starts payment with the given password. The coupon fields stay
     * null when the controller holds no selected coupon.
     */
    @Override
    protected void doSubmit(String passwd) {
        final Context context = getActivity();
        CartSupport.showProgress(context);
        String couponType = null;
        String favourableId = null;
        String brandCoupon = null;
        // 当前选中的海淘优惠券
        SelectPMSInfo selectPMSInfo = VipPMSCreator.getVipPMSController().getCurrentUsedSelectHaitaoPMSInfo();

        if (selectPMSInfo != null) {
            couponType = selectPMSInfo.couponType;
            favourableId = selectPMSInfo.favourableId;
            brandCoupon = selectPMSInfo.brandCoupon;
        }

        CreateHaitaoOrderParam param = new CreateHaitaoOrderParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.addressId = mAddressId;
        param.warehouse = CartSupport.getWarehouse(context);
        param.goods = mHaitaoGoodsInfo.getSizeId();
        // The quantity is sent as text, so 2 becomes "2".
        param.goodsNum = mHaitaoGoodsInfo.getGoodsNum() + "";
        param.couponType = couponType;
        param.favourableId = favourableId;
        param.brandCoupon = brandCoupon;
        param.payType = mPaySelectModel.getPayTypeForNetwork();
        param.source = CartSupport.getSource();
        param.unionMark = CartConfig.unionMark;

        // 使用了钱包就传1，否则传0
        param.usePurse = isWalletPaySelected() ? 1 : 0;

        param.password = passwd;

        // 积分抵现
        param.vmoney = mPointCheck_IV.isSelected() ? 1 + "" : 0 + "";

        // A payer adds name and ID number to the request and is stored as JSON under
        // "pref_payer_key" in "payer_pref". Any exception during this step is swallowed, so the
        // order is still submitted.
        PayerModel payer = getPayer();

        if (payer != null) {
            param.payer = payer.name;
            param.payerIdcard = payer.idcard;

            try {
                // 一：获取从PayerModel到Json
                Gson gson = new Gson();
                String json = gson.toJson(payer);// 将该对象序列化成Json字符串
                // 二：保存Json串
                PreferenceUtils.saveValue(context, "payer_pref", "pref_payer_key", json);
            } catch (Exception e) {

            }
        }

        // isCod from the pay selection is passed along so the controller can tell cash-on-delivery
        // apart from other payments.
        mCheckoutController.gotoPay(context, param, mPaySelectModel.isCod(), new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                hideProgress(context);
                onCreateOrderSuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                hideProgress(context);
                onCreateOrderFailed(context, apiStatus);
            }
        });

        // Runs right after the request is issued, without waiting for either callback.
        checkSaveBillCache(context);
    }

    @Override
    protected void onRequestCheckoutInfoSuccess(Context context, Object result) {
        // Reads mCheckoutInfo after super has handled the result.
        super.onRequestCheckoutInfoSuccess(context, result);

        // 海淘特殊的金额部分
        CheckoutInfo.AmountTotalInfo amount = (mCheckoutInfo != null && mCheckoutInfo.amount != null) ? mCheckoutInfo.amount : null;

        // getDouble falls back to 0.0, so an absent or unparsable couponTotal hides the label. For
        // example, "15.00" shows it, filled with that text through the format string.
        if (amount != null && NumberUtils.getDouble(amount.couponTotal, 0.0) > 0.0) {
            String value = getString(R.string.sdk_cart_hitao_coupon_totlal);
            mCoupon_total_value_TV.setText(String.format(value, amount.couponTotal));
            mCoupon_total_value_TV.setVisibility(View.VISIBLE);
        }
        else {
            mCoupon_total_value_TV.setVisibility(View.GONE);
        }

        // 获取当前商品可用的福袋
        if (!mInitPms) {
            // 处理福袋相关信息
            requestHaitaoCompoun();
        }
    }

    /**
     * 请求海淘福袋信息
     *
     */
    protected void requestHaitaoCompoun() {
        // The coupon-list request uses the session's secret and token plus the goods quantity and
        // size id.
        GetHaitaoCouponParam couponParam = new GetHaitaoCouponParam();
        couponParam.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        couponParam.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        couponParam.goodsNum = mHaitaoGoodsInfo.getGoodsNum();
        couponParam.sizeId = mHaitaoGoodsInfo.getSizeId();

        Coupon.requestCouponList(couponParam, new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                // mInitPms is set only here, so after a failure the list is fetched again on the
                // next successful checkout-info response.
                super.onSuccess(result);
                // 不管有没有可用的购物券，都认为已经请求过一次
                mInitPms = true;
                List<?> pmsList = (List<?>) result;

                // The result is cast before the null test; casting null is legal, and the test
                // guards isEmpty.
                if (result != null && !pmsList.isEmpty()) {
                    mRootView.findViewById(R.id.checkout_pms_container_rlt).setVisibility(View.VISIBLE);
                }
                else {
                    mRootView.findViewById(R.id.checkout_pms_container_rlt).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiResult) {
                super.onFailed(apiResult);
                mRootView.findViewById(R.id.checkout_pms_container_rlt).setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void updateMoneyDetailView() {
        // 获取金额信息
        CheckoutInfo.AmountTotalInfo amount = (mCheckoutInfo != null && mCheckoutInfo.amount != null) ? mCheckoutInfo.amount : null;

        // With no amount, every money field is cleared, the sum layout is hidden, the cart timer
        // stops and freights are updated with null.
        if (amount == null) {
            mGoods_total_value_TV.setText(null);
            mFavActive_total_layout.setVisibility(View.GONE);
            mFavActive_total_value_TV.setText(null);
            mGiftCard_total_value_TV.setText(null);
            mSum_TV.setText(null);
            mSaved_TV.setText(null);
            mCheckou_sum_Layout.setVisibility(View.GONE);
            stopCartTimer();
            // 更新运费展示
            updateFreights(null);
            return;
        }

        // 更新金额展示
        // 商品总额
        mGoods_total_value_TV.setText(String.format(mMoneyFormat, amount.goodsTotal));

        // 特别优惠总计
        if (amount.hasActiveFavTotal()) {
            mFavActive_total_value_TV.setText(String.format(mMoneyMinusFormat, amount.activeFavTotal));
            mFavActive_total_layout.setVisibility(View.VISIBLE);
        }
        else {
            mFavActive_total_value_TV.setText(null);
            mFavActive_total_layout.setVisibility(View.GONE);
        }

        // 红包或优惠券总计
        if (NumberUtils.getDouble(amount.codeBonusTotal) > 0) {
            mGiftCard_total_label_TV.setText(R.string.checkout_money_bonus_total_label);
            mGiftCard_total_value_TV.setText(String.format(mMoneyFormat, amount.codeBonusTotal));
        }
        else {
            mGiftCard_total_label_TV.setText(R.string.checkout_money_coupon_total_label);
            mGiftCard_total_value_TV.setText(String.format(mMoneyFormat, amount.couponTotal));
        }

        // 总计
        float total = BigDecimalCalculateUtils.add(amount.payTotal, amount.virtualMoney);
        // The displayed total is payTotal plus virtualMoney. For example, 90 and 10 show 100
        // through mMoneyFormat.
        mSum_TV.setText(String.format(mMoneyFormat, total));

        // 已节省
        if (NumberUtils.getDouble(amount.savingGoodsTotal) > 0.0) {
            mSaved_TV.setText(String.format(mSavedMoneyFormat, amount.savingGoodsTotal));
        }
        else {
            mSaved_TV.setText(null);
        }

        // 倒计时处理
        long remainingTime = CartCreator.getCartController().getRemainingTime();

        // The countdown runs only while the cart controller reports time left; zero or below stops
        // it.
        if (remainingTime > 0) {
            startCartTimer(remainingTime);
        }
        else {
            stopCartTimer();
        }

        mCheckou_sum_Layout.setVisibility(View.VISIBLE);

        // **** 呈现结果展示 ****
        // 积分抵现
        if (mPointCheck_IV.isSelected()) {
            // The points value shows virtualMoney only while the points checkbox is selected, and
            // a formatted 0 otherwise.
            mMoneyPointValue_TV.setText(String.format(mMoneyFormat, amount.virtualMoney));
        }
        else {
            mMoneyPointValue_TV.setText(String.format(mMoneyFormat, 0));
        }

        // 更新运费展示
        updateFreights(amount.amountList);
    }

    @Override
    protected void updateBillView() {
        // Runs after the base bill update so its submit text and save-row visibility take
        // precedence.
        super.updateBillView();

        // 额外处理一下 submit 显示的文案
        mSubmitLabel_TV.setText(R.string.sdk_cart_hitao_yijiangou_submit);

        // 不显示“已节省”
        mCheckou_sum_Layout.findViewById(R.id.cart_main_info_price_save_views).setVisibility(View.GONE);
    }

    @Override
    protected void updateAddressViewForNonSelectMode() {
        // Only delegates to the base behaviour.
        super.updateAddressViewForNonSelectMode();
    }

    /**
     * Opens coupon selection for this goods item.
     */
    @Override
    public void onClick(View v) {
        // 福袋包
        UsablePMSParam param = new UsablePMSParam();
        // goodsTotal receives the goods quantity as text, not a money amount.
        param.goodsTotal = mHaitaoGoodsInfo.getGoodsNum() + "";
        // mCheckoutInfo.amount is dereferenced directly, so this needs a checkout-info response
        // that carried an amount.
        param.payTotal = mCheckoutInfo.amount.payTotal;
        param.supplierId = mCheckoutInfo.amount.getSuppliers();
        VipPMSCreator.getVipPMSController().enterSelectHaitaoPMS(getActivity(), param, mHaitaoGoodsInfo,
                new SelectPMSCallback() {

                    @Override
                    public void onSelected(SelectPMSInfo selectPMSInfo) {
                        // Reloading checkout info picks up the new selection, because
                        // requestCheckoutInfo reads it from the controller.
                        requestCheckoutInfo();
                    }

                    @Override
                    public void onUserCancel() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The coupon controller is shared, so this call runs on the same controller that
        // requestCheckoutInfo and doSubmit read.
        VipPMSCreator.getVipPMSController().cancelUseHaitao(getActivity());
    }

    @Override
    protected void updatePayTypeViewForNonSelectMode() {
        // A missing amount or a missing address hides the pay list and drops both the pay-type
        // fragment and the pay model.
        CheckoutInfo.AmountTotalInfo amount = (mCheckoutInfo == null) ? null : mCheckoutInfo.amount;

        if (amount == null) {
            // 由于金额信息为空，隐藏支付方式选择
            mPayListContainer_Layout.setVisibility(View.GONE);
            mPayTypeSelectFragment = null;
            mOrderModelForPay = null;
            return;
        }

        AddressInfo address = mSelectedAddressInfo;

        if (address == null) {
            // 由于地址为空，隐藏支付方式选择
            mPayListContainer_Layout.setVisibility(View.GONE);
            mPayTypeSelectFragment = null;
            mOrderModelForPay = null;
        }
        else {
            mPayListContainer_Layout.setVisibility(View.VISIBLE);
            // The amount charged to third-party payment comes from getPayTotalFor3rdPayment rather
            // than straight from payTotal.
            float payTotal = getPayTotalFor3rdPayment(amount);

            mOrderModelForPay = new OrderModelForPay(payTotal, amount.getSuppliers(), CartSupport.getWarehouse(getActivity()), address.areaId, address.addressId,
                    hasHaitaoGoods());

            // 独立支持
            mOrderModelForPay.independent = 1;
            mOrderModelForPay.brandId = mHaitaoGoodsInfo.getBrandId();
            mOrderModelForPay.goodsId = mHaitaoGoodsInfo.getGoods();
            // The pay-type view is generated into the container from the freshly built pay model,
            // which carries the brand and goods ids set above.
            mPayTypeSelectFragment = InternalModuleRegister.getPay().generatePayTypeView(getFragmentManager(), R.id.checkout_pay_list_container_frt,
                    mOrderModelForPay);
            mPayListContainer_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WalletPaymentParam provideWalletPaymentParam(CheckoutInfo.AmountTotalInfo amount) {
        // The wallet payment is keyed by payTotal and the goods size id.
        return new WalletPaymentParam(amount.payTotal, mHaitaoGoodsInfo.getSizeId());
    }

    @Override
    protected void cpTrigIdIdentifyCartUp() {
        // Tracking event for an ID-identify step on this cross-border page.
        CpEvent.trig(CpConfig.event_prefix + "id_identify_oversea_up");
    }

    @Override
    protected void cpTrigIdIdentifyCartDown() {
        // Tracking counterpart of the event above.
        CpEvent.trig(CpConfig.event_prefix + "id_identify_oversea_down");
    }

    @Override
    protected void setSelectedAddressInfoWhenChanged(AddressInfo address) {
        // Collapses the address list and scrolls it back to the top. It then sets the address
        // without the usual change handling and reloads checkout info for the new area.
        mIsShowingList = false;
        mAddressList_LV.setSelection(0);
        setSelectedAddressInfoQuietly(address);
        requestCheckoutInfo();
    }

    @Override
    protected String getPageName() {
        // Page name reported for this checkout screen.
        return "settleaccounts_abroad";
    }
}
