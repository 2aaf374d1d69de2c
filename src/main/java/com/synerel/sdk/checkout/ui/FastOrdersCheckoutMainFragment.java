/*
 * Checkout screen for buying one item directly, built on NewCheckoutMainFragment. initData takes a
 * FastOrdersInfo from the "checkout_goods" argument, and its sizeId, goods, brandId, goodsNum,
 * groupId and actNo then feed the checkout request, the order-creation request and the pay model.
 * requestCheckoutInfo sends a buy-now checkout request with the current Haitao PMS selection, and
 * the result drives the money and coupon views. doSubmit builds a CreateBuyNowOrderParam and hands
 * it to gotoPay. An address change re-requests checkout info, and onDestroy cancels the Haitao PMS
 * use that both requests read.
 */
package com.synerel.sdk.checkout.ui;

import android.content.Context;
import android.content.Intent;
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
import com.synerel.sdk.checkout.model.FastOrdersInfo;
import com.synerel.sdk.checkout.model.request.CheckoutBuyNowInfoParam;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.model.request.CreateBuyNowOrderParam;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;

public class FastOrdersCheckoutMainFragment extends NewCheckoutMainFragment {

    /**
     * Read without null checks by the request, submit and pay-model methods, which rely on
     * initData finishing the activity when it is absent.
     */
    protected FastOrdersInfo mFastOrdersInfo;
    /**
     * Shown only when the checkout's couponTotal is above 0, otherwise hidden.
     */
    private TextView mCoupon_total_value_TV;

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_fragment_fast_checkout_main;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mCoupon_total_value_TV = (TextView) view.findViewById(R.id.checkout_coupon_total_value_tv);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFastOrdersInfo = (FastOrdersInfo) arguments.getSerializable("checkout_goods");
        }
        // finish() does not stop this method; it returns normally and the activity closes
        // afterwards.
        if (mFastOrdersInfo == null) {
            getActivity().finish();
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initAddressListenerForNonSelectMode() {
        super.initAddressListenerForNonSelectMode();
        // Only clicks on the consignee edit view are handled; any other id is ignored.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.consignee_item_edit_llt) {
                    onIdcardEditClicked();
                }
            }
        };
        mCurrentAddress_Layout.findViewById(R.id.consignee_item_edit_llt).setOnClickListener(onClickListener);
    }

    @Override
    protected void createOrderModelForPay(CheckoutInfo.AmountTotalInfo checkoutInfo, AddressInfo selectedAddressInfo) {
        // The base class builds mOrderModelForPay first; brandId and goodsId are then overwritten
        // from the fast-order data, matching what updatePayTypeViewForNonSelectMode sets.
        super.createOrderModelForPay(checkoutInfo, selectedAddressInfo);
        /**
         * orderModelForPay 部分参数
         * ，需要重新赋值
         */
        mOrderModelForPay.brandId = mFastOrdersInfo.brandId;
        mOrderModelForPay.goodsId = mFastOrdersInfo.goods;
    }

    @Override
    protected void requestCheckoutInfo() {
        final Context context = getActivity();
        showProgress(context);
        // The item is sent by sizeId, and checkoutType 2 is the same value doSubmit sends when
        // creating the order.
        CheckoutBuyNowInfoParam param = new CheckoutBuyNowInfoParam();
        param.areaId = mAreaId;
        param.warehouse = CartSupport.getWarehouse(context);
        param.goods = mFastOrdersInfo.sizeId;
        param.goodsNum = mFastOrdersInfo.goodsNum;
        param.checkoutType = 2;
        // With no PMS selection, the favourable and coupon fields keep the param's defaults.
        SelectPMSInfo pmsInfo = VipPMSCreator.getVipPMSController().getCurrentUsedSelectHaitaoPMSInfo();
        if (pmsInfo != null) {
            param.favourableId = pmsInfo.favourableId;
            param.brandCoupon = pmsInfo.brandCoupon;
            param.couponType = pmsInfo.couponType;
        }
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        // Points are used here according to the default-use setting, while doSubmit uses the
        // current state of the points checkbox.
        param.vmoney = InternalModuleRegister.getPoint().isDefaultUsePoint() ? 1 : 0;
        // Both callbacks hide the progress view before handing the outcome to the base-class
        // handlers.
        mCheckoutController.requestBuyNowCheckoutInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                hideProgress(context);
                onRequestCheckoutInfoSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                hideProgress(context);
                onRequestCheckoutInfoFailed(context, exception);
            }
        });
    }

    /**
     * Opens address editing for the currently selected address. A modified address replaces the
     * selection and refreshes the view without requesting checkout info again, unlike
     * setSelectedAddressInfoWhenChanged. Cancelling leaves everything unchanged.
     */
    protected void onIdcardEditClicked() {
        CpEvent.trig(CpConfig.event_prefix + "checkout_editplace");
        ModifyAddressParam modifyAddressParam = new ModifyAddressParam(mSelectedAddressInfo, true);

        Address.modifyAddress(getActivity(), modifyAddressParam, new ModifyAddressCallback() {

            @Override
            public void onAddressModified(AddressInfo newAddress) {
                mSelectedAddressInfo = newAddress;
                updateAddressView();
            }

            @Override
            public void onUserCanceled() {
            }
        });
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
    }

    @Override
    protected void doSubmit(String shoppingPwd) {
        final Context context = getActivity();
        CartSupport.showProgress(context);

        String couponType = null;
        String favourableId = null;
        String brandCoupon = null;

        // All three coupon values stay null when no PMS selection exists.
        SelectPMSInfo mIsPMSInfo = VipPMSCreator.getVipPMSController().getCurrentUsedSelectHaitaoPMSInfo();
        if (mIsPMSInfo != null) {
            couponType = mIsPMSInfo.couponType;
            favourableId = mIsPMSInfo.favourableId;
            brandCoupon = mIsPMSInfo.brandCoupon;
        }

        CreateBuyNowOrderParam param = new CreateBuyNowOrderParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.invoice = mBillTitle;
        param.invoiceType = mBillType;
        param.addressId = mAddressId;
        param.warehouse = CartSupport.getWarehouse(context);
        param.goods = mFastOrdersInfo.sizeId;
        // goodsNum and vmoney are sent as strings here, built by concatenation with an empty
        // string.
        param.goodsNum = "" + mFastOrdersInfo.goodsNum;

        param.couponType = couponType;
        param.favourableId = favourableId;
        param.brandCoupon = brandCoupon;
        param.payType = mPaySelectModel.getPayTypeForNetwork();
        param.source = CartSupport.getSource();
        param.unionMark = CartConfig.unionMark;
        // usePurse is 1 when wallet payment is selected and 0 otherwise.
        param.usePurse = isWalletPaySelected() ? 1 : 0;
        param.password = shoppingPwd;
        param.vmoney = "" + (mPointCheck_IV.isSelected() ? 1 : 0);
        param.checkoutType = 2;

        param.grouponId = mFastOrdersInfo.groupId;
        param.gid = mFastOrdersInfo.goods;
        param.actNo = mFastOrdersInfo.actNo;

        PayerModel payer = getPayer();
        // The payer name and ID card are sent with the order, and the payer is stored as JSON
        // under "payer_pref"/"pref_payer_key". A failure while serialising or saving is swallowed
        // so that order creation still goes ahead.
        if (payer != null) {
            param.payer = payer.name;
            param.payerIdcard = payer.idcard;

            try {
                Gson gson = new Gson();
                String value = gson.toJson(payer);
                PreferenceUtils.saveValue(context, "payer_pref", "pref_payer_key", value);
            } catch (Exception e) {
            }
        }

        // The COD flag from the pay selector is passed on alongside the param. Both outcomes hide
        // progress before delegating.
        mCheckoutController.gotoPay(context, param, mPaySelectModel.isCod(), new VipAPICallback() {
            @Override
            public void onSuccess(Object orderResult) {
                hideProgress(context);
                onCreateOrderSuccess(context, orderResult);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                hideProgress(context);
                onCreateOrderFailed(context, exception);
            }
        });
        // Runs right after gotoPay is dispatched, without waiting for its callback.
        checkSaveBillCache(context);
    }

    @Override
    protected void onRequestCheckoutInfoSuccess(Context context, Object response) {
        super.onRequestCheckoutInfoSuccess(context, response);
        // Reads mCheckoutInfo after the base handling of the response. Example: couponTotal 15
        // shows the label formatted with 15; couponTotal 0 hides it.
        CheckoutInfo.AmountTotalInfo checkoutInfo = null;
        if (mCheckoutInfo != null && mCheckoutInfo.amount != null) {
            checkoutInfo = mCheckoutInfo.amount;
        }
        if (checkoutInfo != null && NumberUtils.getDouble(checkoutInfo.couponTotal, 0) > 0) {
            String coupon_total_value = getString(R.string.sdk_cart_hitao_coupon_totlal);
            mCoupon_total_value_TV.setText(String.format(coupon_total_value, checkoutInfo.couponTotal));
            mCoupon_total_value_TV.setVisibility(View.VISIBLE);
        } else {
            mCoupon_total_value_TV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateMoneyDetailView() {
        CheckoutInfo.AmountTotalInfo checkoutInfo = null;
        if (mCheckoutInfo != null && mCheckoutInfo.amount != null) {
            checkoutInfo = mCheckoutInfo.amount;
        }
        // With no amount data, every money field is cleared, the sum layout is hidden, the cart
        // timer stops and freights are updated with null.
        if (checkoutInfo == null) {
            mGoods_total_value_TV.setText(null);
            mFavActive_total_layout.setVisibility(View.GONE);
            mFavActive_total_value_TV.setText(null);
            mGiftCard_total_value_TV.setText(null);

            mSum_TV.setText(null);
            mSaved_TV.setText(null);
            mCheckou_sum_Layout.setVisibility(View.GONE);

            stopCartTimer();
            updateFreights(null);
        } else {
            mGoods_total_value_TV.setText(String.format(mMoneyFormat, checkoutInfo.goodsTotal));
            if (checkoutInfo.hasActiveFavTotal()) {
                mFavActive_total_value_TV.setText(String.format(mMoneyMinusFormat, checkoutInfo.activeFavTotal));
                mFavActive_total_layout.setVisibility(View.VISIBLE);
            } else {
                mFavActive_total_value_TV.setText(null);
                mFavActive_total_layout.setVisibility(View.GONE);
            }

            // A positive codeBonusTotal switches the label to the bonus wording and shows that
            // value; otherwise the coupon label shows couponTotal. Example: codeBonusTotal 0 and
            // couponTotal 10 shows the coupon label with 10.
            if (NumberUtils.getDouble(checkoutInfo.codeBonusTotal) > 0) {
                mGiftCard_total_label_TV.setText(R.string.checkout_money_bonus_total_label);
                mGiftCard_total_value_TV.setText(String.format(mMoneyFormat, checkoutInfo.codeBonusTotal));
            } else {
                mGiftCard_total_label_TV.setText(R.string.checkout_money_coupon_total_label);
                mGiftCard_total_value_TV.setText(String.format(mMoneyFormat, checkoutInfo.couponTotal));
            }

            // The displayed sum adds the virtual money back onto payTotal. Example: payTotal 100
            // and virtualMoney 5 shows 105.
            float payTotal = BigDecimalCalculateUtils.add(checkoutInfo.payTotal, checkoutInfo.virtualMoney);
            mSum_TV.setText(String.format(mMoneyFormat, payTotal));
            if (NumberUtils.getDouble(checkoutInfo.savingGoodsTotal) > 0) {
                mSaved_TV.setText(String.format(mSavedMoneyFormat, checkoutInfo.savingGoodsTotal));
            } else {
                mSaved_TV.setText(null);
            }

            // The countdown follows the cart controller's remaining time; a value of 0 or less
            // stops it.
            long remainingTime = CartCreator.getCartController().getRemainingTime();
            if (remainingTime > 0) {
                startCartTimer(remainingTime);
            } else {
                stopCartTimer();
            }
            mCheckou_sum_Layout.setVisibility(View.VISIBLE);

            // Points money is shown only while the points checkbox is selected; otherwise it shows
            // 0.
            if (mPointCheck_IV.isSelected()) {
                mMoneyPointValue_TV.setText(String.format(mMoneyFormat, checkoutInfo.virtualMoney));
            } else {
                mMoneyPointValue_TV.setText(String.format(mMoneyFormat, 0));
            }

            updateFreights(checkoutInfo.amountList);
        }
    }

    @Override
    protected void updateBillView() {
        super.updateBillView();
        // After the base update, the submit label is replaced and the price-saving views in the
        // sum layout are hidden.
        mSubmitLabel_TV.setText(R.string.sdk_cart_hitao_yijiangou_submit);
        View messageView = mCheckou_sum_Layout.findViewById(R.id.cart_main_info_price_save_views);
        messageView.setVisibility(View.GONE);
    }

    @Override
    protected void updateAddressViewForNonSelectMode() {
        super.updateAddressViewForNonSelectMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Haitao PMS selection that requestCheckoutInfo and doSubmit read.
        VipPMSCreator.getVipPMSController().cancelUseHaitao(getActivity());
    }


    @Override
    protected void updatePayTypeViewForNonSelectMode() {
        // With no amount data, the pay list is hidden and both the pay fragment and the pay model
        // are dropped.
        CheckoutInfo.AmountTotalInfo checkoutInfo = mCheckoutInfo == null ? null : mCheckoutInfo.amount;
        if (checkoutInfo == null) {
            mPayListContainer_Layout.setVisibility(View.GONE);
            mPayTypeSelectFragment = null;
            mOrderModelForPay = null;
            return;
        }
        AddressInfo selectedAddressInfo = mSelectedAddressInfo;
        // Without a selected address, no pay model can be built, so the pay list is cleared the
        // same way.
        if (selectedAddressInfo == null) {
            mPayListContainer_Layout.setVisibility(View.GONE);
            mPayTypeSelectFragment = null;
            mOrderModelForPay = null;
        } else {
            mPayListContainer_Layout.setVisibility(View.VISIBLE);
            float payTotalFor3rdPayment = getPayTotalFor3rdPayment(checkoutInfo);
            mOrderModelForPay = new OrderModelForPay(
                    payTotalFor3rdPayment,
                    checkoutInfo.getSuppliers(),
                    CartSupport.getWarehouse(getActivity()),
                    selectedAddressInfo.areaId,
                    selectedAddressInfo.addressId,
                    hasHaitaoGoods()
            );
            // These three fields are set after construction, the same overrides
            // createOrderModelForPay applies to the base-built model.
            mOrderModelForPay.independent = 1;
            mOrderModelForPay.brandId = mFastOrdersInfo.brandId;
            mOrderModelForPay.goodsId = mFastOrdersInfo.goods;

            // The pay type view is generated inside the checkout_pay_list_container_frt container
            // from the model just built.
            mPayTypeSelectFragment = InternalModuleRegister.getPay().generatePayTypeView(getFragmentManager(), R.id.checkout_pay_list_container_frt, mOrderModelForPay);
            mPayListContainer_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WalletPaymentParam provideWalletPaymentParam(CheckoutInfo.AmountTotalInfo checkoutInfo) {
        // The wallet is given the checkout payTotal together with the item's sizeId.
        return new WalletPaymentParam(checkoutInfo.payTotal, mFastOrdersInfo.sizeId);
    }

    @Override
    protected void cpTrigIdIdentifyCartUp() {
        CpEvent.trig(CpConfig.event_prefix + "id_identify_oversea_up");
    }

    @Override
    protected void cpTrigIdIdentifyCartDown() {
        CpEvent.trig(CpConfig.event_prefix + "id_identify_oversea_down");
    }

    /**
     * 地址变化时，重新请求结算信息
     */
    @Override
    protected void setSelectedAddressInfoWhenChanged(AddressInfo newAddress) {
        // Closes the address list and scrolls it to the top before storing the new address
        // quietly.
        mIsShowingList = false;
        mAddressList_LV.setSelection(0);
        setSelectedAddressInfoQuietly(newAddress);
        requestCheckoutInfo();
    }

    @Override
    protected String getPageName() {
        // Page name reported for this checkout variant.
        return "settleaccounts_abroad";
    }
}
