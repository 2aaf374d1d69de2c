/*
 * Runs a checkout screen. It loads the user's addresses, picks one, fetches checkout totals for
 * its area, and fills every section from that single V2CheckoutInfo: the address card or list, the
 * money breakdown, the payment options (third-party list, wallet and points), the invoice entry,
 * the buyer identity block and the Haitao consumer notification row. The views are built first,
 * then the listeners, and initData requests the address list. Each address selection, made
 * directly or through the CrossHouse warehouse check, leads to requestCheckoutInfo, whose result
 * updateDataToUI pushes to every section. Submitting checks address, payment, invoice, identity
 * and the notification tick in that order. It may then ask for a wallet or points password before
 * creating the order. Local broadcasts feed address edits, payer changes, timer expiry and
 * finished payments back into the same flow.
 */
package com.synerel.sdk.checkout.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.AddressActionConstants;
import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.control.AddAddressCallback;
import com.synerel.sdk.address.control.AddAddressParam;
import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AESUtils;
import com.synerel.sdk.base.utils.BigDecimalCalculateUtils;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.view.NoScrollListView;
import com.synerel.sdk.cart.common.view.VSHierarRadioGroup;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.checkout.CheckoutActionConstants;
import com.synerel.sdk.checkout.CheckoutConfig;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.checkout.control.CheckoutController;
import com.synerel.sdk.checkout.control.CheckoutIdcardVerifyCallback;
import com.synerel.sdk.checkout.model.V2CheckoutInfo;
import com.synerel.sdk.checkout.model.request.CheckoutWarehouseInfoParam;
import com.synerel.sdk.checkout.model.result.CheckoutCrossInfoResult;
import com.synerel.sdk.checkout.view.CheckoutIdcardView;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.model.request.V2CreateOrderParam;
import com.synerel.sdk.pay.control.PayTypeListViewHolder;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;
import com.synerel.sdk.payer.PayerEntityKeeper;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.point.controller.ExecutePointPayCallback;
import com.synerel.sdk.point.model.entity.ExecutePointPayModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.config.SDKStatisticsEventDefine;
import com.synerel.sdk.utils.RSA2048Utils;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.wallet.control.ExecuteWalletPayCallback;
import com.synerel.sdk.wallet.control.WalletPaySelectChangeListener;
import com.synerel.sdk.wallet.control.WalletPayViewHolder;
import com.synerel.sdk.wallet.model.entity.ExecuteWalletPayModel;
import com.synerel.sdk.wallet.model.entity.WalletPaymentParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the address list adapter as its IdentifyCallback, so an identity check
 * started from an address row comes back through dispatchVerifyIdCard and reaches the same
 * verification flow as the card's own verify button.
 */
public class NewCheckoutMainFragment extends BaseFragment implements
        CheckoutAddressListAdapter.IdentifyCallback {

    protected View mMoneyDetailRootView;
    protected ViewGroup mMoneyDetailContainer;
    protected TextView mGoods_total_value_TV;
    protected View mGoods_total_Layout;
    protected ViewGroup mCheckout_detail_freight_Layout;
    protected View mFavActive_total_layout;
    protected TextView mFavActive_total_value_TV;
    protected View mCheckou_sum_Layout;
    protected TextView mSum_TV;
    protected TextView mSaved_TV;
    protected View mSubmit_Layout;
    protected TextView mSubmitLabel_TV;
    protected View mCheckoutPayLimitV;
    protected View mPointCheck_IV;
    protected View mWalletPayRootView;
    /**
     * Scrolls the main scroll view down after the invoice panel opens. The distance is 150dp
     * converted to pixels and rounded, or the panel's height if that is larger. Example: density
     * 3.0 gives 3 × 150 + 0.5 = 450.5, cast to 450 px, and a panel 600 px tall scrolls 600 px
     * instead.
     */
    protected Runnable mBillOpenScrollRun = new Runnable() {

        @Override
        public void run() {
            int h = (int) (getResources().getDisplayMetrics().density * 150.0F + 0.5F);
            if (mBillDetail_Layout != null) {
                h = Math.max(h, mBillDetail_Layout.getHeight());
            }

            mMain_SV.smoothScrollBy(0, h);
        }

    };

    /**
     * Built from the checkout totals and the selected address in createOrderModelForPay, and
     * handed to the pay module to build the payment list. It is set back to null whenever either
     * input is missing.
     */
    protected OrderModelForPay mOrderModelForPay;
    protected View mConsurmerNotificationLayout;
    protected ImageView mHaitaoCheckIcon;
    protected TextView mHaitaoNofificationTv;

    protected LayoutInflater mLayoutInflater;
    protected ScrollView mMain_SV;
    protected TextView mTransportDay_TV;
    protected SDKTitleBar mSDSdkTitleBar;
    protected CheckoutIdcardView checkoutIdcardView;
    protected View mMoneyPointLayout;
    protected TextView mMoneyPointValue_TV;
    /**
     * Guards showProgress so nested requests, such as the address list followed by checkout info,
     * show a single indicator. Every hideProgress call clears it, however many showProgress calls
     * came before.
     */
    protected boolean mIsProgress;
    protected View mRemain_pay_layout;
    protected TextView mRemainValue_tv;
    protected CheckoutController mCheckoutController;
    /**
     * Latest checkout result. It is null until the first successful load, and many update methods
     * clear or hide their section while it is null. A failed reload leaves the previous value in
     * place.
     */
    protected V2CheckoutInfo mCheckoutInfo;

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_fragment_checkout_main;
    }

    @Override
    protected void initView(View root) {
        // The inflater must exist before the init methods below run, because the address and money
        // sections inflate sub-layouts into their containers.
        mLayoutInflater = LayoutInflater.from(getActivity());

        mMain_SV = (ScrollView) root.findViewById(R.id.checkout_main_sv);

        // The title bar and its countdown exist only when the host is CheckoutMainActivity.
        // Elsewhere mSDSdkTitleBar stays null and startCartTimer and stopCartTimer do nothing.
        if (getActivity() instanceof CheckoutMainActivity) {
            mSDSdkTitleBar = ((CheckoutMainActivity) getActivity()).getSDKTitleBar();
            mSDSdkTitleBar.getTimerView().setTickFormat(1);
        }
        // Order matters. initMoneyDetailView loads mMoneyFormat, which initPayTypeView reads when
        // it first formats the points value. initPayTypeView also finds mPointCheck_IV, which the
        // money detail update later reads.
        initAddressView(root);
        initMoneyDetailView(root);
        initPayTypeView(root);
        initBillView(root);
        initCheckoutView(root);
        initHaitaoConsurmerNotificationLayout(root);
    }

    @Override
    protected void initListener() {
        // Each listener attaches to views found by the matching init method in initView, so
        // initView must have run first.
        initAddressListener();
        initMoneyDetailListener();
        initPayTypeListener();
        initBillListener();
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Each action here is handled in onReceiveBroadcast. ORDER_BONUS_EXPIRE is also sent by
        // this fragment in onCreateOrderFailed, so that error reaches the fragment's own receiver
        // and reloads checkout info.
        return new String[]{AddressActionConstants.ADDRESS_LIST_REFRESH,
                CartActionConstants.CART_TIMER_FINISH, OrderActionConstants.ORDER_PAY_DONE_ACTION,
                OrderActionConstants.ORDER_BONUS_EXPIRE,
                CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY,
                "action_selected_payer",
                "action_payer_delete"};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if (AddressActionConstants.ADDRESS_LIST_REFRESH.equals(action)) {
            onAddressListRefreshed();
        } else if (CartActionConstants.CART_TIMER_FINISH.equals(action)) {
            onCartTimerFinish();
        } else if (OrderActionConstants.ORDER_PAY_DONE_ACTION.equals(action)) {
            onOrderPayDone();
        } else if (OrderActionConstants.ORDER_BONUS_EXPIRE.equals(action)) {
            requestCheckoutInfo();
        } else if (CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY.equals(action)) {
            // An address edited elsewhere is handled like a user selection. onAddressSelected
            // ignores it when it equals the current selection.
            AddressInfo addressInfo = intent.getParcelableExtra("modify_address");
            if (addressInfo != null) {
                onAddressSelected(addressInfo);
            }
        } else if ("action_selected_payer".equals(action)) {
            // A payer picked on another screen is pushed straight into the identity view. A
            // deleted payer instead reloads the whole identity block through updateIdCardView.
            if (checkoutIdcardView != null) {
                checkoutIdcardView.resetView((PayerModel) intent.getSerializableExtra("payer_selected"));
            }
        } else if ("action_payer_delete".equals(action)) {
            if (checkoutIdcardView != null) {
                updateIdCardView();
            }
        }
    }

    @Override
    protected void initData(View root, Bundle savedInstanceState) {
        // The controller must be set before any request. requestAddressList starts the chain of
        // address selection and checkout reload.
        mCheckoutController = CheckoutCreator.getCheckoutController();
        requestAddressList();
    }

    /**
     * Asks the server how the cart's warehouses fit the selected address before totals are
     * reloaded. scene is only forwarded to tracking events: setSelectedAddressInfoWhenChanged
     * passes "0" for the first change after the address list loads and "1" after that, and
     * onCreateOrderFailed passes "3". A failed call is routed into handleCrossHouseOrder with the
     * API status code, so network failures and server result codes go through the same switch.
     */
    protected void requestCorssHouseInfo(final String scene) {
        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "active_sdk_crossbin_crossbin","situation_crossbin",scene);
        CheckoutWarehouseInfoParam param = new CheckoutWarehouseInfoParam();
        param.addressId =mAddressId;
        mCheckoutController.requestOrderWarehouseInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                CheckoutCrossInfoResult corssInfoResult = (CheckoutCrossInfoResult) result;
                if (corssInfoResult != null) {
                    handleCrossHouseOrder(corssInfoResult.code, corssInfoResult.msg, corssInfoResult.data, scene);
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                handleCrossHouseOrder(apiStatus.getCode(), apiStatus.getMessage(), null, scene);
            }
        });
    }

    /**
     * Codes 200 and 201 both reload checkout info, and 201 also fires a tracking event. 15010 and
     * 15011 open a dialog whose buttons lead to an address change, the cart or the home screen.
     * Any other code hides progress and shows msg. data is the warehouse key the dialogs pass to
     * the warehouse update.
     */
    protected void handleCrossHouseOrder(int code, String msg, String data, String scene) {
        switch (code) {
            case 200:
                requestCheckoutInfo();
                break;
            case 201:
                CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix +"active_sdk_crossbin_allgoods","situation_all",scene);
                requestCheckoutInfo();
                break;
            case 15010:
                processCrossNoGoods(data, msg, scene);
                break;
            case 15011:
                processCrossSomeGoods(data, msg, scene);
                break;
            default:
                hideProgress(getActivity());
                CartSupport.showError(getActivity(), msg);
                break;
        }
    }

    /**
     * Dialog with two choices. The left button opens the inline address list so another address
     * can be picked. The right button updates the warehouse and returns to the cart. The city sent
     * is the first dot-separated part of areaName, so "X.Y.Z" gives "X", and a name with no dot is
     * sent whole because split returns the full string.
     */
    protected void processCrossSomeGoods(String data, String msg, String scene) {
        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "active_sdk_crossbin_somegoods","situation_some",scene);
        CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
        dialog.text(msg);
        final String wareKey = data;
        dialog.leftBtn(R.string.sdk_checkout_cross_dialog_modify_address, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "active_sdk_changeplace_somegoods");
                onExpandListClicked(mExpandList_Layout);
            }
        })
                .rightBtn(R.string.sdk_checkout_cross_dialog_back_to_car, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CpEvent.trig(CpConfig.event_prefix + "active_sdk_backcart_somegoods");
                        showProgress(getActivity());
                        String city = null;
                        if (!TextUtils.isEmpty(mSelectedAddressInfo.areaName)) {
                            String[] areas = mSelectedAddressInfo.areaName.split("\\.");
                            if (areas.length > 0) {
                                city = areas[0];
                            }

                        }
                        // Whether the warehouse update succeeds or fails, the cart is opened and
                        // this screen closes. Only the point at which progress is hidden differs.
                        InternalModuleRegister.getWareHouse().updateWareHouse(BaseApplication.getAppContext(), city, wareKey, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                hideProgress(getActivity());

                                Cart.enterCart(getActivity());
                                finish();
                            }

                            @Override
                            public void onFailed(VipAPIStatus apiStatus) {
                                Cart.enterCart(getActivity());
                                hideProgress(getActivity());
                                finish();
                            }
                        });
                    }
                })
                .build().show();
    }

    /**
     * Same dialog shape as processCrossSomeGoods, but the right button goes to the home screen.
     * The city is found with indexOf here: "X.Y" gives "X", while a name with no dot, or one
     * starting with a dot, leaves city null.
     */
    protected void processCrossNoGoods(String data, String msg, String scene) {
        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "active_sdk_crossbin_nogoods","situation_no",scene);
        CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
        dialog.text(msg);
        final String wareKey = data;
        dialog.leftBtn(R.string.sdk_checkout_cross_dialog_modify_address, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "active_sdk_changeplace_nogoods");
                onExpandListClicked(mExpandList_Layout);
            }
        })
                .rightBtn(R.string.sdk_checkout_cross_dialog_reshop, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CpEvent.trig(CpConfig.event_prefix + "active_sdk_buyagain_nogoods");
                        showProgress(getActivity());
                        String city = null;
                        if (!TextUtils.isEmpty(mSelectedAddressInfo.areaName)) {
                            int index = mSelectedAddressInfo.areaName.indexOf(".");
                            if (index > 0) {
                                city = mSelectedAddressInfo.areaName.substring(0, index);
                            }
                        }
                        // On failure the error message is shown before navigating home. Both paths
                        // finish this screen.
                        InternalModuleRegister.getWareHouse().updateWareHouse(BaseApplication.getAppContext(),city, wareKey, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                hideProgress(getActivity());
                                CartSupport.goHome(getActivity());
                                finish();
                            }

                            @Override
                            public void onFailed(VipAPIStatus apiStatus) {
                                hideProgress(getActivity());
                                CartSupport.showError(getActivity(), apiStatus.getMessage());
                                CartSupport.goHome(getActivity());
                                finish();
                            }
                        });

                    }
                })
                .build().show();
    }

    /**
     * Pushes mCheckoutInfo into every section. It runs after both success and failure of
     * requestCheckoutInfo, so each update method must cope with checkout info that is null or
     * stale.
     */
    protected void updateDataToUI() {
        updateAddressView();
        updateMoneyDetailView();
        updatePayTypeView();
        updateBillView();
        updateIdCardView();
        updateHaitaoConsurmerNotificationView();
    }

    protected void updateHaitaoConsurmerNotificationView() {
        // This row's visibility also decides checkHaitaoConsurmerNotification: while the row is
        // hidden, submission is never blocked by the tick.
        mConsurmerNotificationLayout.setVisibility(hasHaitaoGoods()?View.VISIBLE:View.GONE);
    }

    protected void updateIdCardView() {
        // Passes the Haitao flag and mode 0 to the identity view, then reloads it. Runs on every
        // checkout refresh and whenever a payer is deleted.
        checkoutIdcardView.setHasHaitao(hasHaitaoGoods());
        checkoutIdcardView.setFrom(0);
        checkoutIdcardView.loadData();
    }

//===================================购物车信息入口==============================================

    /**
     * 获取购物车相关数据
     */
    protected void requestCheckoutInfo() {
        // Shows progress, which does nothing if an indicator is already up, then loads checkout
        // data for mAreaId. Both callbacks hide progress before calling the success or failure
        // hook.
        final Context context = getActivity();
        showProgress(context);
        mCheckoutController.requestCheckoutInfo(context, mAreaId,
                new VipAPICallback() {
                    public void onSuccess(Object result) {
                        hideProgress(context);
                        onRequestCheckoutInfoSuccess(context, result);
                    }

                    public void onFailed(VipAPIStatus apiStatus) {
                        hideProgress(context);
                        onRequestCheckoutInfoFailed(context, apiStatus);
                    }
                });
    }

    /**
     * 请求成功
     */
    protected void onRequestCheckoutInfoSuccess(Context context, Object result) {
        // The cast expects the controller to deliver a V2CheckoutInfo. A null result makes every
        // section draw its empty state.
        mCheckoutInfo = (V2CheckoutInfo) result;
        updateDataToUI();
    }

    /**
     * 请求失败
     */
    protected void onRequestCheckoutInfoFailed(Context context,
                                               VipAPIStatus apiStatus) {
        // The earlier mCheckoutInfo is kept and redrawn, so after the error the screen still shows
        // the previous totals.
        CartSupport.showError(context, apiStatus.getMessage());
        updateDataToUI();
    }

    /**
     * Checks run in order: address, payment, invoice, identity, then the notification tick. The
     * first one that fails stops submission and shows its own message. Passing all of them leads
     * to executeWalletPayBeforeSubmit.
     */
    protected void onSubmitClicked(View v) {
        if (!validateAddress()) {
            return;
        }
        if (!validatePayType()) {
            return;
        }
        if (!validateBill()) {
            return;
        }
        if (!validateIdcardInfo()) {
            return;
        }

        if(!checkHaitaoConsurmerNotification()) {
            ToastUtils.showToast("请同意购买协议");
            // Posted to the main handler, so the scroll to the bottom happens after the current
            // click has been handled.
            BaseApplication.getHandler().post(new Runnable() {
                public void run() {
                    mMain_SV.fullScroll(ScrollView.FOCUS_DOWN);//直接跳到页尾
                }
            });
            return;
        }
        executeWalletPayBeforeSubmit();
    }
    /**
     * 检查花海消费者条款是否阅读
     */
    protected boolean checkHaitaoConsurmerNotification(){
        // Passes when the notification row is hidden, which is the case when there are no Haitao
        // goods, or when its check icon is selected.
        return mConsurmerNotificationLayout.getVisibility() != View.VISIBLE || mHaitaoCheckIcon.isSelected();
    }
    /**
     * Decides which password step comes before creating the order. Wallet use takes precedence
     * over points. Points ask for a password only when the points to be spent reach the point
     * module's quick-pay limit. Example: with a limit of 1000, spending 1500 points prompts for a
     * password, while spending 500 submits with a null password. Cancelling either prompt leaves
     * the order uncreated.
     */
    protected void executeWalletPayBeforeSubmit() {
        if (isWalletPaySelected()) {
            FragmentActivity activity = getActivity();
            ExecuteWalletPayModel executeWalletPayModel = new ExecuteWalletPayModel(getWalletPayMoney());
            InternalModuleRegister.getWallet().executeWalletPay(activity, executeWalletPayModel, new ExecuteWalletPayCallback() {
                @Override
                public void onPaySuccess(String walletPassword) {
                    doSubmit(walletPassword);
                }

                @Override
                public void onUserCanceled() {

                }
            });
        } else if (mPointCheck_IV.isSelected()) {
            if (mCheckoutInfo.virtualMoneyToPoints >= InternalModuleRegister.getPoint().getMaxQuickPayPoint()) {
                ExecutePointPayModel executePointPayModel = new ExecutePointPayModel(mCheckoutInfo.virtualMoneyToPoints);
                InternalModuleRegister.getPoint().executePointPay(getActivity(), executePointPayModel, new ExecutePointPayCallback() {

                    @Override
                    public void onPaySuccess(String password) {
                        doSubmit(password);
                    }

                    @Override
                    public void onUserCanceled() {

                    }

                });
            } else {
                doSubmit(null);
            }
        } else {
            doSubmit(null);
        }
    }

    /**
     * 提交订单
     */
    protected void doSubmit(String walletPassword) {
        // Builds the order request from state the validators just set: mAddressId from
        // validateAddress, mBillType, mBillTitle and mBilltaxNum from validateBill, and
        // mPaySelectModel from validatePayType. doSubmit therefore relies on onSubmitClicked
        // having passed. The invoice title, tax number and password are RSA-encrypted before
        // sending.
        final Context context = getActivity();
        // Calls CartSupport directly rather than showProgress, so mIsProgress is not set here. The
        // request callbacks still clear it through hideProgress.
        CartSupport.showProgress(context);
        V2CreateOrderParam param = new V2CreateOrderParam();

        param.addressId = mAddressId;
        param.invoice = RSA2048Utils.encrypt(getContext(), mBillTitle);
        param.taxId = RSA2048Utils.encrypt(getContext(), mBilltaxNum);
        param.invoiceType = mBillType;
        param.warehouse = CartSupport.getWarehouse(context);

        param.paymentWay = mPaySelectModel.getPaymentWayForNetwork();
        param.payId = mPaySelectModel.getPayIdForNetwork();
        param.payType = mPaySelectModel.getPayTypeForNetwork();
        param.source = CartSupport.getSource();
        param.unionMark = CartConfig.unionMark;
        param.appName = CartSupport.getAppName();
        param.password = RSA2048Utils.encrypt(getContext(), walletPassword);
        // The coupon type, favourable id and brand coupon come from the promotion selection the
        // PMS controller currently holds. With no selection all three stay null.
        SelectPMSInfo info = VipPMSCreator.getVipPMSController().getCurrentUsedSelectPMSInfo();
        String couponType = info != null ? info.couponType : null;
        String favourableId = info != null ? info.favourableId : null;
        String brandCoupon = info != null ? info.brandCoupon : null;
        param.couponType = couponType;
        param.favourableId = favourableId;
        param.brandCoupon = brandCoupon;
        //start to update pay info for vip wallet
        param.usePurse = isWalletPaySelected() ? "1" : "0";
        // The server flags are the strings "1" or "0", taken from the same wallet and points
        // checks that chose the password prompt.
        param.usePoint = mPointCheck_IV.isSelected() ? "1" : "0";
        // A chosen payer is sent by its unique code and also stored locally through
        // PayerEntityKeeper.
        PayerModel payerModel = getPayer();
        if(payerModel != null) {
            param.payerUniqueCode = payerModel.payerUniqueCode;
            //保存购买人信息
            PayerEntityKeeper.saveAES(context, payerModel);
        }
        // Every coupon serial in the checkout result is joined with commas: ["A1", "B2"] becomes
        // "A1,B2", and an empty list gives an empty string.
        if (mCheckoutInfo != null && mCheckoutInfo.couponList != null) {
            List<String> sns = new ArrayList<String>();
            for (V2CouponItem vC : mCheckoutInfo.couponList) {
                sns.add(vC.couponSn);
            }
            param.couponSns = TextUtils.join(",", sns);
        }

        mCheckoutController.gotoPayV2(context, param,
                mPaySelectModel.isCod(), new VipAPICallback() {
                    public void onSuccess(Object result) {
                        hideProgress(context);
                        onCreateOrderSuccess(context, result);
                    }

                    public void onFailed(VipAPIStatus apiStatus) {
                        hideProgress(context);
                        onCreateOrderFailed(context, apiStatus);
                    }
                });

        // The invoice cache is written right after the request is sent, not in a callback, so it
        // is saved whether or not the order succeeds.
        checkSaveBillCache(context);
    }

    /**
     * 生成订单失败回调
     */
    protected void onCreateOrderFailed(final Context context, VipAPIStatus apiStatus) {
        // Maps server error codes to recovery steps. 600028 offers editing the selected address.
        // 10014 offers switching the warehouse, which closes this screen, or picking another
        // address. 15008 just shows the message. 15010 and 15011 rerun the CrossHouse check with
        // scene "3" when CheckoutConfig.useCrossHosue is on. 15014 shows a dialog and broadcasts
        // ORDER_BONUS_EXPIRE. Any other code, including 15010 or 15011 with the feature off, shows
        // a plain error.
        if (600028 == apiStatus.getCode()) {
            CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
            dialog.text(apiStatus.getMessage());
            dialog.leftBtn("取消", null)
                    .rightBtn("修改地址", (dialog1, which) -> {
                        // 跳转地址编辑页
                        ModifyAddressParam param = new ModifyAddressParam(mSelectedAddressInfo);
                        param.showErrorTips = false;
                        AddressCreator.getAddressController().modifyAddress(context, param, null);
                    }).build().show();
        } else if (10014 == apiStatus.getCode()) {
            CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
            dialog.text("你当前选择的地区和收货地址不匹配，购物车商品有变化");
            dialog.leftBtn(R.string.order_create_tip_warehouse_error_op_change_warehouse,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The warehouse switch is broadcast first and the activity then
                            // closes. With no selected address, the activity still closes without
                            // a broadcast.
                            if (mSelectedAddressInfo != null) {
                                switchWareHourse(mSelectedAddressInfo);
                            }
                            getActivity().finish();
                        }
                    })
                    .rightBtn(R.string.order_create_tip_warehouse_error_op_change_address,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    onExpandListClicked(mExpandList_Layout);
                                }
                            }).build().show();

        } else if (15008 == apiStatus.getCode()) {
            new CustomDialogBuilder(getActivity())
                    .text(apiStatus.getMessage())
                    .midBtn(R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();

        } else if (CheckoutConfig.useCrossHosue && ((15010 == apiStatus.getCode()) || (15011 == apiStatus.getCode()))) {
            //如果服务器返回15010或者15011，拆单的情况下
            requestCorssHouseInfo("3");
        } else if (15014 == apiStatus.getCode()) {
            new CustomDialogBuilder(getActivity())
                    .title(R.string.bonus_expire_dialog_title)
                    .text(R.string.bonus_expire_dialog_content)
                    .midBtn(R.string.bonus_activate_mid2, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
            // This fragment listens for the action it sends here, so onReceiveBroadcast reloads
            // checkout info while the dialog is showing.
            LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_BONUS_EXPIRE);
        } else {
            CartSupport.showError(context, apiStatus.getMessage());
        }
    }

    /**
     * Repeated calls are ignored while the flag is set, so overlapping requests never stack a
     * second indicator.
     */
    protected void showProgress(Context context) {
        if (mIsProgress) {
            return;
        }

        mIsProgress = true;
        CartSupport.showProgress(context);
    }

    protected void hideProgress(Context context) {
        // Clears the flag and hides the indicator unconditionally, whichever request finishes.
        mIsProgress = false;
        CartSupport.hideProgress(context);
    }

    /**
     * 生成订单成功回调
     */
    protected void onCreateOrderSuccess(Context context, Object result) {
    }

    /**
     * 返回键
     */
    public void onLeftClicked() {
        // Fires the back tracking event, then closes the host activity.
        CpEvent.trig(CpConfig.event_prefix + "checkout_back");
        finish();
    }

    public void finish() {
        // Guards against a detached fragment, whose getActivity returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 购物车倒计时结束
     */
    protected void onCartTimerFinish() {
        // Timer expiry closes the screen the same way as a back press, but without the tracking
        // event.
        finish();
    }

    /**
     * 购物车支付完成事件
     */
    protected void onOrderPayDone() {
        // A finished payment elsewhere closes this checkout screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the title bar countdown so it does not keep ticking after this fragment is
        // destroyed.
        stopCartTimer();
    }

//===================================结算明细==============================================

    /**
     * 货款合计
     */
    protected String mMoneyFormat;
    /**
     * 节省
     */
    protected String mSavedMoneyFormat;
    /**
     * 运费减免
     */
    protected String mMoneyMinusFormat;

    /**
     * 初始化结算详情界面
     */
    protected void initMoneyDetailView(View root) {
        // These format strings are read once and reused by the money, points and remaining-amount
        // texts. mMoneyFormat must be set before initPayTypeView formats the points value.
        mMoneyFormat = getString(R.string.cart_money);
        mSavedMoneyFormat = getString(R.string.cart_saved_money);
        mMoneyMinusFormat = getString(R.string.cart_money_minus);

        mMoneyDetailRootView = root.findViewById(R.id.checkout_detail_container_rlt);
        mMoneyDetailContainer = (ViewGroup) mMoneyDetailRootView.findViewById(R.id.checkout_detail_list_container_frt);
        // The detail layout is inflated into the container, so the lookups that follow search
        // inside it.
        mLayoutInflater.inflate(R.layout.sdk_checkout_detail, mMoneyDetailContainer);
        mGoods_total_Layout = mMoneyDetailContainer.findViewById(R.id.checkout_goods_total_layout);
        mGoods_total_value_TV = (TextView) mGoods_total_Layout.findViewById(R.id.checkout_goods_total_value_tv);

        mFavActive_total_layout = mMoneyDetailContainer.findViewById(R.id.checkout_favactive_total_layout);
        mFavActive_total_value_TV = (TextView) mFavActive_total_layout.findViewById(R.id.checkout_favactive_total_value_tv);

        mCheckout_detail_freight_Layout = (ViewGroup) mMoneyDetailContainer.findViewById(R.id.checkout_detail_freight_container);

        mCheckou_sum_Layout = root.findViewById(R.id.cart_main_info_rl);

        mSum_TV = (TextView) mCheckou_sum_Layout.findViewById(R.id.cart_main_info_price_total_tv);
        mSaved_TV = (TextView) mCheckou_sum_Layout.findViewById(R.id.cart_main_info_price_save_tv);
        mSubmit_Layout = mCheckou_sum_Layout.findViewById(R.id.cart_main_account_layout);
        mSubmitLabel_TV = (TextView) mSubmit_Layout.findViewById(R.id.cart_main_info_account_label);

        mSubmitLabel_TV.setText(R.string.checkout_goto_pay_label);

        // 乐花币
        mMoneyPointLayout = mMoneyDetailContainer.findViewById(R.id.checkout_point_total_layout);
        // The points row stays as laid out unless the point module is enabled, in which case it is
        // made visible.
        if (InternalModuleRegister.getPoint().isEnablePoint()) {
            mMoneyPointLayout.setVisibility(View.VISIBLE);
        }

        mMoneyPointValue_TV = (TextView) mMoneyDetailContainer.findViewById(R.id.checkout_point_total_value_tv);
        mRemain_pay_layout = root.findViewById(R.id.remain_layout);
        mRemainValue_tv = (TextView) root.findViewById(R.id.remain_value_tv);
    }

    /**
     * 结算详情界面监听器
     */
    protected void initMoneyDetailListener() {
        // The whole pay button area triggers onSubmitClicked.
        mSubmit_Layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onSubmitClicked(v);
            }

        });
    }

    protected void updateMoneyDetailView() {
        // With no checkout info, every amount is cleared, the sum bar and timer are hidden, and
        // the freight rows are removed.
        if (mCheckoutInfo == null) {
            mGoods_total_value_TV.setText(null);
            mFavActive_total_layout.setVisibility(View.GONE);
            mFavActive_total_value_TV.setText(null);
            mSum_TV.setText(null);
            mSaved_TV.setText(null);
            mCheckou_sum_Layout.setVisibility(View.GONE);
            stopCartTimer();
            mMoneyPointValue_TV.setText("");
            updateFreights(null);
        } else {
            mGoods_total_value_TV.setText(String.format(mMoneyFormat,
                    mCheckoutInfo.goodsTotal));

            if (mCheckoutInfo.hasActiveFavTotal()) {
                mFavActive_total_value_TV.setText(String.format(
                        mMoneyMinusFormat, mCheckoutInfo.activeFavTotal));
                mFavActive_total_layout.setVisibility(View.VISIBLE);
            } else {
                mFavActive_total_value_TV.setText(null);
                mFavActive_total_layout.setVisibility(View.GONE);
            }

            // The displayed sum adds the points money back onto payTotal using BigDecimal
            // arithmetic. For example, a payTotal of 88.50 and a virtualMoney of 11.50 show 100
            // through mMoneyFormat.
            float vMoney = 0;
            vMoney = BigDecimalCalculateUtils.add(mCheckoutInfo.payTotal, mCheckoutInfo.virtualMoney);
            mSum_TV.setText(String.format(mMoneyFormat, vMoney));
            // The savings text appears only when the parsed amount is greater than zero.
            if (NumberUtils.getDouble(mCheckoutInfo.savingGoodsTotal) > 0) {
                mSaved_TV.setText(String.format(mSavedMoneyFormat,
                        mCheckoutInfo.savingGoodsTotal));
            } else {
                mSaved_TV.setText(null);
            }

            // The sum bar and the countdown follow the cart controller's remaining time. A
            // positive value shows the bar and restarts the timer with that many milliseconds.
            // Zero or less hides both.
            long remainingTime = CartCreator.getCartController()
                    .getRemainingTime();
            if (remainingTime > 0) {
                mCheckou_sum_Layout.setVisibility(View.VISIBLE);
                startCartTimer(remainingTime);
            } else {
                stopCartTimer();
                mCheckou_sum_Layout.setVisibility(View.GONE);
            }

            //乐花币
            if (InternalModuleRegister.getPoint().isEnablePoint()) {
                // The points line shows the points money only while the points tick is selected,
                // and a formatted 0 otherwise.
                if (mPointCheck_IV.isSelected()) {
                    mMoneyPointValue_TV.setText(String.format(mMoneyFormat,
                            mCheckoutInfo.virtualMoney));
                } else {
                    mMoneyPointValue_TV.setText(String.format(mMoneyFormat, 0));
                }
            }
            updateFreights(mCheckoutInfo.amountList);
        }
    }

    /**
     * Rebuilds one row per supplier amount on each call, after removing the old rows. A null list
     * just clears them.
     */
    protected void updateFreights(List<V2CheckoutInfo.Amount> amounts) {
        mCheckout_detail_freight_Layout.removeAllViews();
        if (amounts == null) {
            return;
        }
        for (int i = 0; i < amounts.size(); i++) {
            V2CheckoutInfo.Amount amount = amounts.get(i);
            View itemView = mLayoutInflater
                    .inflate(R.layout.sdk_checkout_detail_freight_item,
                            mCheckout_detail_freight_Layout, false);
            TextView nameTv = (TextView) itemView
                    .findViewById(R.id.checkout_freight_item_name_tv);
            TextView valueTv = (TextView) itemView
                    .findViewById(R.id.checkout_freight_item_value_tv);
            nameTv.setText(amount.supplierName);
            valueTv.setText(getString(R.string.cart_money, amount.shippingFee));
            mCheckout_detail_freight_Layout.addView(itemView);
        }
    }

    protected void stopCartTimer() {
        // Both timer methods do nothing without a title bar, which is the case whenever the host
        // is not CheckoutMainActivity.
        if (mSDSdkTitleBar != null && mSDSdkTitleBar.getTimerView() != null) {
            mSDSdkTitleBar.getTimerView().stop();
            mSDSdkTitleBar.getTimerView().setVisibility(View.GONE);
        }

    }

    protected void startCartTimer(long remainingTime) {
        if (mSDSdkTitleBar != null && mSDSdkTitleBar.getTimerView() != null) {
            mSDSdkTitleBar.getTimerView().setVisibility(View.VISIBLE);
            mSDSdkTitleBar.getTimerView().startInTimeMillis(remainingTime);
        }
    }

    public void switchWareHourse(AddressInfo defaultAddressInfo) {
        // Reuses the host activity's own intent: its action is changed and the intent is broadcast
        // locally, with the address attached when one is given.
        Intent intent = getActivity().getIntent();
        intent.setAction("checkout_switch_warehourse");
        if (defaultAddressInfo != null) {
            intent.putExtra("addressinfo", defaultAddressInfo);
        }
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

//===================================支付==============================================

    /**
     * 支付方式列表
     */
    protected View mPayRootViewForSelectMode;
    protected View mPayRootView;
    protected View mPayListContentView;
    protected View mPayListContainer_Layout;
    /**
     * 乐花币
     */
    protected View mPointRootView;
    protected TextView mPointUsableCount_Tv;
    protected TextView mPointValue_Tv;
    protected CheckBox mPointTipsMore;
    protected TextView mPointTips;
    protected WalletPayViewHolder mWalletPayViewHolder;

    /**
     * 初始化支付方式
     */
    protected void initPayTypeView(View root) {
        // The wallet view is set up before the pay list. mWalletPayRootView is therefore known by
        // the time supportWalletPay is consulted.
        initWalletPayView(root);
        initPayTypeViewForNonSelectMode(root);
    }

    /**
     * 初始化支付方式监听器
     */
    protected void initPayTypeListener() {
        initWalletPayListener();
        initPayTypeListenerForNonSelectMode();
    }

    protected void updatePayTypeView() {
        // Order matters. updateWalletPayView creates or refreshes mWalletPayViewHolder, which
        // updatePayViewWhenToggleUseWallet and updateRemaimMoney then read for the remaining
        // amount.
        updateWalletPayView();
        updatePayTypeViewForNonSelectMode();
        updatePayViewWhenToggleUseWallet();
        updatePointView();
        updateRemaimMoney();
    }

    /**
     * 刷新乐花币
     */
    protected void updatePointView() {
        // The points tips line is built from the total points, the points to be used and their
        // money value, through the checkout_point_tips format.
        if (mCheckoutInfo == null) {
            ViewUtils.setViewVisibility(mPointRootView, View.GONE);

        } else {
            mPointValue_Tv.setText(String.format(mMoneyFormat,
                    mCheckoutInfo.virtualMoney));
            mPointTips.setText(String.format(getString(R.string.checkout_point_tips),
                    mCheckoutInfo.virtualTotalMoneyToPoints, String.valueOf(mCheckoutInfo.virtualMoneyToPoints), mCheckoutInfo.virtualMoney));

            // Selection is reset on each refresh: cleared and locked when no points apply. Otherwise
            // it is ticked when it was locked before, and the user's choice is kept when it was not.
            // When points are zero the root's visibility is left as it was.
            if (mCheckoutInfo.virtualMoneyToPoints == 0) {
                mPointUsableCount_Tv.setEnabled(false);
                mPointValue_Tv.setEnabled(false);
                mPointCheck_IV.setSelected(false);
                mPointCheck_IV.setClickable(false);
                mPointTipsMore.setEnabled(false);
            } else {
                ViewUtils.setViewVisibility(mPointRootView, View.VISIBLE);
                mPointUsableCount_Tv.setEnabled(true);
                mPointValue_Tv.setEnabled(true);
                // On the first refresh the icon is already clickable, because setting its click
                // listener makes it so. The default tick from initPayTypeViewForNonSelectMode is
                // therefore kept.
                mPointCheck_IV.setSelected(!mPointCheck_IV.isClickable() || mPointCheck_IV.isSelected());// 默认勾选乐花币
                mPointCheck_IV.setClickable(true);
                mPointTipsMore.setEnabled(true);
            }
        }
    }

    protected void updateRemaimMoney() {
        // The remaining amount comes from the wallet view holder. Within updatePayTypeView,
        // updateWalletPayView runs first and creates the holder whenever checkout info is
        // non-null.
        if (mCheckoutInfo == null) {
            ViewUtils.setViewVisibility(mRemain_pay_layout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mRemain_pay_layout, View.VISIBLE);
            ViewUtils.setViewVisible(mRemain_pay_layout);

            mRemainValue_tv.setText(String.format(mMoneyFormat, mWalletPayViewHolder.getRemainPay()));
        }
    }

    /**
     * 支付，监测是否选择了支付方式，是否选择了钱包支付
     */
    protected boolean validatePayType() {
        // The wallet checks run first, and the pay list is checked only if they pass.
        if (!validateWalletPay()) {
            return false;
        } else {
            return validatePayTypeForNonSelectMode();
        }
    }

    /**
     * 判断结算中心数据是否加载成功
     */
    protected boolean validateCheckoutInfo() {
        // Missing checkout data starts a reload and fails the check, so the user has to tap submit
        // again once the data arrives.
        if (mCheckoutInfo == null) {
            requestCheckoutInfo();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断选择的支付方式model是否正确
     */
    protected boolean validatePayTypeSelectModel(SelectedPayTypeInfo paySelectModel) {
        // A null selection shows the no-pay-type tip and fails.
        if (paySelectModel == null) {
            CartSupport.showTip(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.checkout_tip_no_paytype));
            return false;
        }
        return true;
    }

//===================================支付方式:普通模式==============================================

    /**
     * 支付方式列表
     */
    protected PayTypeListViewHolder mPayTypeSelectFragment;
    /**
     * 支付方式类型model
     */
    protected SelectedPayTypeInfo mPaySelectModel;

    protected void initPayTypeViewForNonSelectMode(View root) {
        // The pay list container starts hidden. It is shown only once both checkout data and an
        // address exist.
        mPayRootView = root.findViewById(R.id.checkout_pay_container_rlt);
        mPayListContentView = mPayRootView
                .findViewById(R.id.checkout_pay_noneselectmode_content_rlt);
        mPayListContainer_Layout = mPayRootView
                .findViewById(R.id.checkout_pay_list_container_frt);
        mPointCheck_IV = mPayRootView.findViewById(R.id.point_pay_check_iv);
        mPointRootView = mPayRootView.findViewById(R.id.point_pay_container);
        mPointUsableCount_Tv = (TextView) mPointRootView
                .findViewById(R.id.point_usable_count_tv);
        mPointValue_Tv = (TextView) mPointRootView.findViewById(R.id.point_value_tv);
        mPointTipsMore = (CheckBox) mPointRootView.findViewById(R.id.point_tips_more);
        mPointTips = (TextView) mPointRootView.findViewById(R.id.text_point_tips);

        // With points enabled, the row shows 0 and the tick follows the module's default-use
        // setting until checkout data arrives.
        if (InternalModuleRegister.getPoint().isEnablePoint()) {
            mPointRootView.setVisibility(View.VISIBLE);
            mPointValue_Tv.setText(String.format(mMoneyFormat, 0));
            if (InternalModuleRegister.getPoint().isDefaultUsePoint()) {
                mPointCheck_IV.setSelected(true);
            } else {
                mPointCheck_IV.setSelected(false);
            }
        }

        mPayRootView.setVisibility(View.VISIBLE);
        if (mPayListContentView != null) {
            mPayListContentView.setVisibility(View.VISIBLE);
        }
        mPayListContainer_Layout.setVisibility(View.GONE);

        initPayLimitView();
    }

    /**
     * 初始化支付限额信息View
     */
    protected void initPayLimitView() {
        mCheckoutPayLimitV = mPayRootView.findViewById(R.id.checkout_pay_limit_v);
        // The pay limit entry is shown only when CheckoutConfig.showPayLimit is set. Tapping it
        // opens CartSupport.showPayLimit.
        if (CheckoutConfig.showPayLimit) {
            ViewUtils.setViewVisible(mCheckoutPayLimitV);
            ViewUtils.setOnClickListener(mCheckoutPayLimitV, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartSupport.showPayLimit(v.getContext());
                }
            });
        } else {
            ViewUtils.setViewGone(mCheckoutPayLimitV);
        }
    }

    /**
     * 初始化支付方式界面监听器
     */
    protected void initPayTypeListenerForNonSelectMode() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CpEvent.trig(CpConfig.event_prefix + SDKStatisticsEventDefine.EVENT_PEANUT_PAY);
                onPointCheckClick();
            }
        };

        // The expandable tips text follows the checkbox. Expanding it fires a tracking event.
        mPointTipsMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPointTips.setVisibility(View.VISIBLE);
                    CpEvent.trig(SDKStatisticsEventDefine.EVENT_PAY_PEANUT_DETAIL);
                } else {
                    mPointTips.setVisibility(View.GONE);
                }
            }
        });
        // Both the check icon and the usable-count label toggle points through the same listener.
        mPointCheck_IV.setOnClickListener(onClickListener);
        mPointUsableCount_Tv.setOnClickListener(onClickListener);
    }

    /**
     * 刷新支付方式列表信息
     */
    protected void updatePayTypeViewForNonSelectMode() {
        // Without checkout data or a selected address, the pay list is hidden and both the holder
        // and the pay model are dropped. validatePayTypeForNonSelectMode then reports that no pay
        // type is chosen.
        if (mCheckoutInfo == null) {
            mPayListContainer_Layout.setVisibility(View.GONE);
            mPayTypeSelectFragment = null;
            mOrderModelForPay = null;
        } else {
            if (mSelectedAddressInfo == null) {
                mPayListContainer_Layout.setVisibility(View.GONE);
                mPayTypeSelectFragment = null;
                mOrderModelForPay = null;
            } else {
                mPayListContainer_Layout.setVisibility(View.VISIBLE);
                // A fresh pay model is built and a new pay view holder is requested from the pay
                // module on every refresh. The old holder reference is replaced.
                createOrderModelForPay(mCheckoutInfo, mSelectedAddressInfo);
                mPayTypeSelectFragment = InternalModuleRegister.getPay().
                        generatePayTypeView(getFragmentManager(),
                                R.id.checkout_pay_list_container_frt, mOrderModelForPay);

                mPayListContainer_Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void createOrderModelForPay(V2CheckoutInfo mCheckoutInfo,
                                          AddressInfo mSelectedAddressInfo) {
        // The amount for third-party payment comes from getPayTotalFor3rdPayment. The area and
        // address ids come from the selected address, which must be non-null here.
        mOrderModelForPay = new OrderModelForPay(getPayTotalFor3rdPayment(mCheckoutInfo), mCheckoutInfo.getSuppliers(), CartSupport.getWarehouse(getActivity()),
                mSelectedAddressInfo.areaId, mSelectedAddressInfo.addressId, hasHaitaoGoods());
    }

    /**
     * 监测是否选择了支付方式
     */
    protected boolean validatePayTypeForNonSelectMode() {
        // Clears the previous selection first, so a failed check never leaves an old choice for
        // doSubmit.
        mPaySelectModel = null;
        if (!validateCheckoutInfo()) {
            return false;
        } else {
            SelectedPayTypeInfo paySelectModel = null;

            if (mPayTypeSelectFragment != null) {
                // If the pay types have not loaded yet, a load is started and submission stops
                // without a message.
                if (!mPayTypeSelectFragment.checkWhetherPayTypeLoaded()) {
                    mPayTypeSelectFragment.requestPayTypes();
                    return false;
                }
            }

            if (mPayTypeSelectFragment != null) {
                paySelectModel = mPayTypeSelectFragment.getSelectedPayType();
            }

            if (!validatePayTypeSelectModel(paySelectModel)) {
                return false;
            }
            mPaySelectModel = paySelectModel;
        }

        return true;
    }

    /**
     * 勾选乐花币
     */
    protected void onPointCheckClick() {
        // Flips the tick and mirrors it into the points line of the money detail. It then reloads
        // checkout info, so the wallet parameters are rebuilt with the new selectVMoney.
        mPointCheck_IV.setSelected(!mPointCheck_IV.isSelected());

        if (InternalModuleRegister.getPoint().isEnablePoint()) {
            if (mPointCheck_IV.isSelected() && mMoneyPointValue_TV != null) {
                if (mCheckoutInfo != null) {
                    mMoneyPointValue_TV.setText(String.format(mMoneyFormat,
                            mCheckoutInfo.virtualMoney));
                } else {
                    mMoneyPointValue_TV.setText(String.format(mMoneyFormat, 0));
                }
            } else {
                mMoneyPointValue_TV.setText(String.format(mMoneyFormat, 0));
            }
        }
        requestCheckoutInfo();
    }

    /**
     * Returns the amount offered to third-party payment, which here is the full payTotal.
     */
    protected String getPayTotalFor3rdPayment(V2CheckoutInfo checkoutInfo) {
        return checkoutInfo.payTotal;
    }

//===================================支付方式:vip wallet==============================================
    protected WalletPaymentParam mWalletPaymentParam;

    /**
     * 初始化钱包支付相关
     */
    protected void initWalletPayView(View root) {
        // When wallet pay is unsupported, the root view stays null, which keeps supportWalletPay
        // false for the life of the fragment.
        if (!CheckoutConfig.supportWalletPay) {
            return;
        }
        mWalletPayRootView = root.findViewById(R.id.checkout_wallet_pay_container_frt);
        ViewUtils.setViewGone(mWalletPayRootView);
    }

    /**
     * 初始化钱包支付监听器
     */
    protected void initWalletPayListener() {
        if (!supportWalletPay()) {
            return;
        }
    }

    /**
     * 更新钱包支付View
     */
    protected void updateWalletPayView() {
        // The wallet root stays gone. The wallet parameters carry the points money and whether
        // points are ticked.
        if (mCheckoutInfo == null) {
            return;
        }
        ViewUtils.setViewGone(mWalletPayRootView);
        mWalletPaymentParam = provideWalletPaymentParam(mCheckoutInfo);
        mWalletPaymentParam.vMoney = mCheckoutInfo.virtualMoney;
        mWalletPaymentParam.selectVMoney = mPointCheck_IV.isSelected();
        // The wallet view holder is generated only once, and later refreshes just update its
        // parameters. Its selection listener recomputes the pay list amount and the remaining
        // amount.
        if (mWalletPayViewHolder == null) {
            mWalletPayViewHolder = InternalModuleRegister.getWallet().generateWalletPayView(getFragmentManager(), R.id.checkout_wallet_pay_container_frt,
                    mWalletPaymentParam);
            mWalletPayViewHolder.setOnSelectChangeListener(new WalletPaySelectChangeListener() {

                @Override
                public void onSelectChanged(boolean selected) {
                    updatePayViewWhenToggleUseWallet();
                    updateRemaimMoney();
                }
            });
        } else {
            mWalletPayViewHolder.updateParam(mWalletPaymentParam);
        }
    }

    /**
     * Supplies the wallet's base amount, which here is payTotal.
     */
    protected WalletPaymentParam provideWalletPaymentParam(V2CheckoutInfo checkoutInfo) {
        return new WalletPaymentParam(checkoutInfo.payTotal);
    }

    /**
     * 当钱包支付选择变化时，更新支付方式列表中金额值；
     */
    protected void updatePayViewWhenToggleUseWallet() {
        if (!supportWalletPay()) {
            return;
        }
        if (mWalletPayViewHolder == null || mPayTypeSelectFragment == null) {
            return;
        }

        // The pay list amounts are redrawn with what remains after the wallet portion.
        double remainPay = mWalletPayViewHolder.getRemainPay();
        mPayTypeSelectFragment.updateUIByPayAmount(remainPay);
    }

    /**
     * 校验钱包支付方式合法性
     */
    protected boolean validateWalletPay() {
        // Wallet validation matters only when the wallet is supported and selected. In that case
        // checkout info must be loaded.
        if (!supportWalletPay()) {
            return true;
        }
        if (!isWalletPaySelected()) {
            return true;
        }
        if (!validateCheckoutInfo()) {
            return false;
        }

        return true;
    }

    /**
     * 判断钱包支付是否选中
     */
    protected boolean isWalletPaySelected() {
        // True only when the config allows the wallet, its root view was found, and the holder
        // exists and reports itself selected.
        if (supportWalletPay() && mWalletPayViewHolder != null && mWalletPayViewHolder.isWalletSelected()) {
            return true;
        }
        return false;
    }

    protected String getWalletPayMoney() {
        // Gives "0.0" when the wallet is not selected, and otherwise the holder's wallet amount as
        // text.
        return String.valueOf(isWalletPaySelected() ? mWalletPayViewHolder.getWalletPay() : 0.0F);
    }

    /**
     * 当前场景是否支持钱包支付
     */
    protected boolean supportWalletPay() {
        return CheckoutConfig.supportWalletPay && mWalletPayRootView != null;
    }

//===================================账单==============================================

    protected String mBillType;// 发票类型
    protected String mBillTitle;// 发票抬头
    protected String mBilltaxNum;// 税号

    protected View mBill_Layout;// 发票信息入口layout
    protected View mBillHint_Layout;
    protected View mBillDetail_Layout;// 发票信息详情
    protected View mBillCheck_IV;// 是否选中开发票
    protected View mBillHint_V;// 发票提示，其实也是发票信息入口
    protected View mNoBill_Layout;// 无法选择发票
    protected View mNoBillWhy_V;// 无法选择发票提示
    protected View mBillNoBillHint_V;// 无法开发票提示
    protected View mBillExtraRootView;// 发票信息根布局
    protected VSHierarRadioGroup mBillType_RG;// 发票类型
    protected EditText mBillTitle_ET;// 发票抬头
    protected EditText mBilltax_ET;// 税号
    protected View mVerLine;
    protected TextView mBilltaxLabel_TV;
    protected View mTaxDesc_RL;

    protected CharSequence mLastRecentBillTitle_Com;// 记录上次输入的公司名称
    protected CharSequence mLastRecentBillTitle_Per;// 记录上次输入的个人名称
    protected CharSequence mLastRecentBillTitle_Comtax;// 记录上次输入的公司税号

    /**
     * All invoice panels start hidden and unticked. updateBillView later chooses between the
     * invoice entry and the no-invoice notice.
     */
    protected void initBillView(View root) {
        mBillExtraRootView = root.findViewById(R.id.checkout_extra_container_rlt);
        mBill_Layout = mBillExtraRootView.findViewById(R.id.checkout_bill_layout);
        mBillHint_Layout = mBillExtraRootView.findViewById(R.id.checkout_bill_hint_layout);
        mBillCheck_IV = mBillHint_Layout.findViewById(R.id.checkout_bill_hint_cb_iv);
        mBillHint_V = mBillHint_Layout.findViewById(R.id.checkout_bill_hint_tv);
        mBillNoBillHint_V = mBillHint_Layout.findViewById(R.id.checkout_bill_nobill_hint_tv);

        mBillDetail_Layout = mBillExtraRootView
                .findViewById(R.id.checkout_bill_detail_container_rlt);
        mBillType_RG = (VSHierarRadioGroup) mBillDetail_Layout.findViewById(R.id.checkout_bill_type_rg);
        mBillTitle_ET = (EditText) mBillDetail_Layout.findViewById(R.id.checkout_bill_title_et);
        mBilltax_ET=(EditText)mBillDetail_Layout.findViewById(R.id.checkout_bill_num_et);
        mVerLine =mBillDetail_Layout.findViewById(R.id.ver_line);
        mBilltaxLabel_TV=(TextView)mBillDetail_Layout.findViewById(R.id.checkout_bill_num_hint_tv);
        mTaxDesc_RL=mBillDetail_Layout.findViewById(R.id.tax_desc_layout);
        
        mNoBill_Layout = mBillExtraRootView.findViewById(R.id.checkout_nobill_layout);
        mNoBillWhy_V = mBillExtraRootView.findViewById(R.id.checkout_nobill_why_v);

        mBill_Layout.setVisibility(View.GONE);
        mNoBill_Layout.setVisibility(View.GONE);
        mBillDetail_Layout.setVisibility(View.GONE);
        mBillCheck_IV.setSelected(false);

        // Restores the cached company title and tax, which also decides which invoice type starts
        // checked.
        initLocalBillCache(root);
    }

    private void initCheckoutView(View root) {
        // The identity block is built against the root view. getPayer and validateIdcardInfo
        // delegate to it.
        checkoutIdcardView = new CheckoutIdcardView(getActivity(), root);
    }

    /**
     * 初始化花海条款区域
     */
    protected void initHaitaoConsurmerNotificationLayout(View root) {
        mConsurmerNotificationLayout = root.findViewById(R.id.haitao_consumer_notification_layout);
        mHaitaoCheckIcon = (ImageView) root.findViewById(R.id.haitao_consumer_notification_check_iv);
        mHaitaoNofificationTv = (TextView) root.findViewById(R.id.haitao_consumer_notification_check_tv);

        // 设置花海消费者条款显示
        String consumerTransactionsHint = getResources().getString(R.string.haitao_checkout_consurmer_notification);
        // Only the text from index 9 to the end is clickable. It opens the notice page online when
        // a network is available, and a bundled asset page otherwise. The link colour uses the
        // theme-aware getColor on API 23 and above, and the older overload below that.
        SpannableString sps = new SpannableString(consumerTransactionsHint);
        sps.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                //有网络时通过 webview 做在线预览，否则打开本地文件
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    NativeWebViewActivity.startMe(getActivity(),
                            "https://h5.shop.example/static/hhc_haitao_settle.html",
                            "花海仓", "https://static.shop.example/static/hhc_haitao_settle.pdf");
                } else {
                    AssetWebViewActivity.startMe(getActivity(), "hhc_haitao_settle.html",
                            "海淘购物须知", "hhc_haitao_settle.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        },9,sps.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps.
        mHaitaoNofificationTv.setMovementMethod(LinkMovementMethod.getInstance());
        mHaitaoNofificationTv.setText(sps);

        // Tapping the row toggles the tick that checkHaitaoConsurmerNotification reads.
        mConsurmerNotificationLayout.setOnClickListener(v->{
            boolean selected = mHaitaoCheckIcon.isSelected();
            mHaitaoCheckIcon.setSelected(!selected);
        });
    }

    /**
     * 获取购买人信息
     */
    protected PayerModel getPayer(){
        // Null when the identity view was never built, in which case doSubmit sends no payer code.
        return checkoutIdcardView != null?checkoutIdcardView.getPayer():null;
    }

    /**
     * 验证购买人信息
     */
    protected boolean validateIdcardInfo() {
        // With no identity view, this check passes.
        return checkoutIdcardView != null ? checkoutIdcardView.validateIdcardInfo() : true;
    }

    protected void initBillListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBillClicked(v);
            }
        };
        // The hint row, the tick icon and the hint text all toggle invoice use through one
        // listener.
        mBillHint_Layout.setOnClickListener(onClickListener);
        mBillCheck_IV.setOnClickListener(onClickListener);
        mBillHint_V.setOnClickListener(onClickListener);

        mNoBillWhy_V.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onNoBillWhyClicked(v);
            }
        });

        // Type changes go through onBillTypeChanged, which swaps the remembered titles.
        mBillType_RG.setOnCheckedChangeListener(new VSHierarRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(VSHierarRadioGroup group, int heckedId, int previouslyChecked) {
                onBillTypeChanged(group, heckedId, previouslyChecked);
            }
        });
    }

    /**
     * 初始化发票信息的本地缓存
     */
    protected void initLocalBillCache(View root) {
        // Both cached values are AES-encrypted with the key from SoConstants.nativeSecretKey. A
        // cached company title selects the company type and restores the title and tax. A missing
        // tax stays null instead of being decrypted. With no cached title, the personal type is
        // selected.
        String value = PreferenceUtils.getValue(root.getContext(),
                CheckoutConfig.CHECKOUT_SHARE,
                CheckoutConfig.CHECKOUT_KEY_BILL_TITLE_AES, (String) null);
        String valueTax = PreferenceUtils.getValue(root.getContext(),
                CheckoutConfig.CHECKOUT_SHARE,
                CheckoutConfig.CHECKOUT_KEY_BILL_TAX_AES, (String) null);
        if (!TextUtils.isEmpty(value)) {
            String key = SoConstants.nativeSecretKey(getContext());
            mBillType_RG.check(R.id.checkout_bill_type_com_rb);
            mLastRecentBillTitle_Com = AESUtils.decrypt(value.getBytes(), key);
            mLastRecentBillTitle_Comtax = valueTax!=null? AESUtils.decrypt(valueTax.getBytes(), key):valueTax;
        } else {
            mBillType_RG.check(R.id.checkout_bill_type_per_rb);
        }
    }

    /**
     * 缓存发票信息
     */
    protected void checkSaveBillCache(Context context) {
        // Runs only when an invoice is ticked. A company invoice with a non-empty title stores
        // that title and tax. A personal invoice or an empty title passes null for both into
        // encryption, and the results are saved under the same keys.
        if (mBillCheck_IV.isSelected()) {
            String plain_title = null;
            String plain_tax=null;
            if (isBillComType(mBillType_RG.getCheckedRadioButtonId())&& !TextUtils.isEmpty(mBillTitle) ) {
                plain_title = mBillTitle;
                plain_tax =mBilltaxNum ;
            }
            String key = SoConstants.nativeSecretKey(context);
            String value = AESUtils.encrypt(plain_title, key);
            String value_tax = AESUtils.encrypt(plain_tax, key);
            PreferenceUtils.saveValue(context, CheckoutConfig.CHECKOUT_SHARE,
                    CheckoutConfig.CHECKOUT_KEY_BILL_TITLE_AES, value);
            PreferenceUtils.saveValue(context, CheckoutConfig.CHECKOUT_SHARE,
                    CheckoutConfig.CHECKOUT_KEY_BILL_TAX_AES, value_tax);
        }
    }

    /**
     * 使用发票
     */
    protected void onBillClicked(View view) {
        // Toggles invoice use after dismissing the keyboard. Opening shows the panel, queues the
        // scroll runnable on the scroll view and restores the remembered text. Closing hides the
        // panel and saves what was typed.
        boolean isSelected = !mBillCheck_IV.isSelected();
        mBillCheck_IV.setSelected(isSelected);
        Utils.keyboardOff(getActivity(), mBillTitle_ET);

        if (isSelected) {
            mBillDetail_Layout.setVisibility(View.VISIBLE);
            mMain_SV.postDelayed(mBillOpenScrollRun, 0L);
            restoreUseBillStateWhenChecked();
        } else {
            mBillDetail_Layout.setVisibility(View.GONE);
            saveUseBillStateWhenUnChecked();
        }
    }

    /**
     * 不发票原因提示
     */
    protected void onNoBillWhyClicked(View view) {
        // Explains why invoicing is unavailable, with a single acknowledge button.
        new CustomDialogBuilder(getActivity())
                .text(R.string.checkout_nobill_reason_tip)
                .midBtn(R.string.know, null).build().show();
    }

    protected void onBillTypeChanged(VSHierarRadioGroup group, int heckedId,
                                     int previouslyChecked) {
        // current holds the company title remembered before this change, because the branches
        // below may overwrite it. The outgoing type's text is saved first, with the tax too for
        // company, and then the incoming type is drawn. Example: company with "Acme" → personal →
        // company saves "Acme" on the first switch and shows it again on the second.
        CharSequence current = mLastRecentBillTitle_Com;
        if (isBillPerType(previouslyChecked)) {
            mLastRecentBillTitle_Per = getCurrentInputBillTitle();
        } else if (isBillComType(previouslyChecked)) {
            mLastRecentBillTitle_Com = getCurrentInputBillTitle();
            mLastRecentBillTitle_Comtax=getCurrentInputBillTax();
        } else {
            mLastRecentBillTitle_Per = null;
            mLastRecentBillTitle_Com = null;
            mLastRecentBillTitle_Comtax = null;
        }

        if (isBillPerType(heckedId)) {
            trigBillCpEvent(true);
            setBillTypeView(true);
        } else if (isBillComType(heckedId)) {
            mBillTitle_ET.setEnabled(true);
            trigBillCpEvent(false);
            setBillTypeView(false);
            ViewUtils.setText(mBillTitle_ET, current);
        } else {
            mBillTitle_ET.setText(null);
        }
    }

    /**
     * A personal invoice hides the tax fields and locks the title to the tip text. A company
     * invoice shows the tax fields and unlocks the title.
     */
    protected void setBillTypeView(boolean isPerBill) {
        if (isPerBill) {
            mVerLine.setVisibility(View.GONE);
            mBilltax_ET.setVisibility(View.GONE);
            mTaxDesc_RL.setVisibility(View.GONE);
            mBilltaxLabel_TV.setVisibility(View.GONE);
            mBillTitle_ET.setEnabled(false);
            ViewUtils.setText(mBillTitle_ET, getString(R.string.checkout_invoice_per_tips));
        } else {
            mBilltaxLabel_TV.setVisibility(View.VISIBLE);
            mVerLine.setVisibility(View.VISIBLE);
            mBilltax_ET.setVisibility(View.VISIBLE);
            mTaxDesc_RL.setVisibility(View.VISIBLE);
            mBillTitle_ET.setEnabled(true);
        }
    }

    protected void trigBillCpEvent(boolean isPerBill) {
        // The tracking value is "0" for personal and "1" for company.
        String paramValue = isPerBill ? "0" : "1";
        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "checkout_invoice","checkout_invoice_kind",paramValue);
    }

    protected void saveUseBillStateWhenUnChecked() {
        // Stores what is typed for the current type so that restoreUseBillStateWhenChecked can
        // bring it back. With no type checked, all three remembered values are cleared.
        int type = mBillType_RG.getCheckedRadioButtonId();
        if (isBillPerType(type)) {
            mLastRecentBillTitle_Per = getCurrentInputBillTitle();
        } else if (isBillComType(type)) {
            mLastRecentBillTitle_Com = getCurrentInputBillTitle();
            mLastRecentBillTitle_Comtax=getCurrentInputBillTax();
        } else {
            mLastRecentBillTitle_Per = null;
            mLastRecentBillTitle_Com = null;
            mLastRecentBillTitle_Comtax=null;
        }
    }

    protected void restoreUseBillStateWhenChecked() {
        // Personal shows the tip text again, company restores the remembered title and tax, and no
        // type clears the title.
        int type = mBillType_RG.getCheckedRadioButtonId();
        if (isBillPerType(type)) {
            ViewUtils.setText(mBillTitle_ET, getString(R.string.checkout_invoice_per_tips));
            setBillTypeView(true);
        } else if (isBillComType(type)) {
            setBillTypeView(false);
            ViewUtils.setText(mBillTitle_ET, mLastRecentBillTitle_Com);
            ViewUtils.setText(mBilltax_ET,mLastRecentBillTitle_Comtax);
        } else {
            mBillTitle_ET.setText(null);
        }
    }

    protected void updateBillView() {
        // The invoice can be withheld only when Haitao trading is on. The no-invoice notice then
        // replaces the entry when Haitao goods are present and canInvoice is false. When invoicing
        // is allowed despite Haitao goods, the no-invoice hint is shown inside the entry.
        if (isHaiTaoTransEnabled()) {
            if (canInvoice() || !hasHaitaoGoods()) {
                mBill_Layout.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(mBillNoBillHint_V, hasHaitaoGoods());
                mNoBill_Layout.setVisibility(View.GONE);
            } else {
                // 保税、海淘商品无法开发票
                mBill_Layout.setVisibility(View.GONE);
                mNoBill_Layout.setVisibility(View.VISIBLE);
            }
        } else {
            mBill_Layout.setVisibility(View.VISIBLE);
            ViewUtils.setViewGone(mBillNoBillHint_V);
            mNoBill_Layout.setVisibility(View.GONE);
        }

    }

    /**
     * 检查发票的抬头与地址的名称是否一至。
     */
    protected void checkBillTitleWithAddressInfo() {
        // Chooses the personal title to remember after an address change. The current input, when
        // personal is ticked, or else the stored title is kept if it is non-empty and differs from
        // the previous address's consignee. Otherwise the new consignee is used. Example: previous
        // consignee "A", stored "A", new consignee "B" gives "B", whereas a stored "C" is kept.
        AddressInfo address = mSelectedAddressInfo;
        AddressInfo lastAddress = mLastRecentAddressInfo;

        CharSequence per = mLastRecentBillTitle_Per;
        String oldName = lastAddress == null ? null : lastAddress.consignee;
        String addressName = address == null ? null : address.consignee;

        if (isBillSelect() && isBillPerType(mBillType_RG.getCheckedRadioButtonId())) {
            per = getCurrentInputBillTitle();
        }
        if (!TextUtils.isEmpty(per) && !ObjectUtils.equals(oldName, per)) {
            mLastRecentBillTitle_Per = per;
        } else {
            mLastRecentBillTitle_Per = addressName;
        }
    }

    /** 检查发票信息是否合法. */
    protected boolean validateBill() {
        // Resets the invoice fields that doSubmit sends, so an unticked invoice sends type "0"
        // with an empty title and tax. It returns true without further checks when Haitao trading
        // is on, invoicing is off and Haitao goods are present.
        mBillType = getBillType();
        mBillTitle = "";
        mBilltaxNum = "";
        if (isHaiTaoTransEnabled() && !canInvoice() && hasHaitaoGoods()) {
            return true;
        }
        if (mBillCheck_IV.isSelected()) {
            if (mBillType_RG.getCheckedRadioButtonId() == -1) {
                CartSupport.showTip(getActivity(), getActivity().getString(R.string.checkout_tip_no_bill_type));
                return false;
            }
            String title = getCurrentInputBillTitle();
            if (TextUtils.isEmpty(title)) {
                CartSupport.showTip(getActivity(), getActivity().getString(R.string.checkout_tip_no_bill_title));
                return false;
            }

            // The tax number is optional for company invoices, but a non-empty one must pass
            // checkTaxFormat. Personal invoices send an empty tax.
            String tax = "";
            if (isBillComType(mBillType_RG.getCheckedRadioButtonId())) {
                tax = getCurrentInputBillTax();
                if (!TextUtils.isEmpty(tax) && !checkTaxFormat(tax)) {
                    CartSupport.showTip(getActivity(), getActivity().getString(R.string.checkout_tip_no_bill_tax));
                    return false;
                }
            }

            if (isBillComType(mBillType_RG.getCheckedRadioButtonId())) {
                mBillTitle = title;
            } else {
                // Personal invoices send this fixed title, not the tip text shown in the field.
                mBillTitle = "个人";
            }
            mBilltaxNum = tax;
        }
        return true;
    }

    /**
     * 纳税人识别号，格式：15位数字或字母、18位数字或字母、20位数字或字母
     */
    private boolean checkTaxFormat(String tax) {
        // Accepts lengths of 15, 18 or 20 made only of letters and digits. An 18-character
        // alphanumeric value passes, while a 16-character one fails.
        int len = tax.length();
        return (len==15 || len==18 || len==20) && StringUtils.isLetterAndDigit(tax);

    }

    protected String getBillType() {
        // Gives "0" with no invoice, "1" for personal, and "2" otherwise, which includes a ticked
        // invoice with no type checked.
        return isBillSelect() ? (isBillPerType(mBillType_RG.getCheckedRadioButtonId()) ? "1" : "2") : "0";
    }

    protected String getCurrentInputBillTitle() {
        // Input is trimmed, so a title made only of spaces counts as empty in validateBill.
        return mBillTitle_ET.getText().toString().trim();
    }
    protected String getCurrentInputBillTax(){
        return mBilltax_ET.getText().toString().trim();
    }

    protected boolean canInvoice() {
        // False while checkout data is missing.
        return mCheckoutInfo != null && mCheckoutInfo.canInvoice;
    }

    protected boolean isBillSelect() {
        return mBillCheck_IV.isSelected();
    }

    protected boolean isBillPerType(int type) {
        return type == R.id.checkout_bill_type_per_rb;
    }

    protected boolean isBillComType(int type) {
        return type == R.id.checkout_bill_type_com_rb;
    }

//===================================地址==============================================
    protected String mAddressId;
    protected String mAreaId;

    /**
     * 初始化
     */
    protected void initAddressView(View root) {
        initAddressViewForNonSelectMode(root);
    }

    /**
     * 地址模板方法，不同模式子类实现
     */
    protected void initAddressListener() {
        initAddressListenerForNonSelectMode();
    }

    /**
     * 地址模板方法，不同模式子类实现
     */
    protected void updateAddressView() {
        updateAddressViewForNonSelectMode();
    }

    /**
     * Fills the collapsed current-address card and hides both identity prompts. It does nothing
     * when no address is selected.
     */
    private void updateCurrentAddressView(boolean needVerifyIdCard) {
        AddressInfo addressInfo = mSelectedAddressInfo;
        if (addressInfo == null) {
            return;
        }
        //更新地址信息
        mName_TV.setText(addressInfo.consignee);
        mMobile_TV.setText(addressInfo.mobile);
        mAddress_TV.setText(addressInfo.getFullAddressName());
        mTransportDay_TV.setText(addressInfo.getTransportDayHintText());
        //隐藏身份证验证提示
        mIdVerify_Layout.setVisibility(View.GONE);
        if (mCheckoutIdcardVerifyTipView != null) {
            mCheckoutIdcardVerifyTipView.setVisibility(View.GONE);
        }
    }

    //地址校验
    protected boolean validateAddress() {
        return validateAddressForNonSelectMode();
    }

    protected void cpTrigIdIdentifyCartDown() {
        CpEvent.trig(CpConfig.event_prefix + "id_identify_cart_down");
    }

//===================================普通地址模式==============================================
    /**
     * 非选择模式下的地址列表标签
     */
    protected View mAddressRootView;
    protected ViewGroup mAddressListContainer_Layout;
    protected View mAddAddress_V;//无地址时显示的添加地址视图
    protected View mIdVerify_Layout;// 有身份证验证消息

    protected View mCurrentAddressContainer_Layout;
    protected View mCurrentAddress_Layout;
    protected TextView mName_TV;// 收货联系人
    protected TextView mMobile_TV;// 收货电话
    protected TextView mAddress_TV;// 收货地址

    protected View mExpandList_Layout;// 展开地址列表

    protected View mAddressList_Layout;
    protected NoScrollListView mAddressList_LV;
    protected View mAddAddress_Layout;
    protected View mAddAddress_BT;
    protected View mCollapseList_Layout;// 收起地址列表

    //身份证检验的信息提示View
    protected View mCheckoutIdcardVerifyTipView;

    /**
     * 本地缓存的地址
     */
    protected List<AddressInfo> mAddressLocalList = new ArrayList<AddressInfo>(5);
    /**
     * 是否正在展示列表
     */
    protected boolean mIsShowingList = false;
    /**
     * 地址列表适配器
     */
    protected CheckoutAddressListAdapter mCheckoutAddressListAdapter;
    /**
     * 当前选择的地址信息
     */
    protected AddressInfo mSelectedAddressInfo;
    /**
     * 初始化选择之前的地址信息
     */
    protected AddressInfo mLastRecentAddressInfo;

    /**
     * 初始化非模板地址模式的地址模块
     */
    protected void initAddressViewForNonSelectMode(View root) {
        // The identity tip view is optional in the layout, and every use of it checks for null.
        mCheckoutIdcardVerifyTipView = root.findViewById(R.id.checkout_idcard_verify_tip_layout);
        if (mCheckoutIdcardVerifyTipView != null) {
            mCheckoutIdcardVerifyTipView.setVisibility(View.GONE);
        }

        mAddressRootView = root.findViewById(R.id.checkout_consignee_container_rlt);
        mAddressListContainer_Layout = (ViewGroup) mAddressRootView.findViewById(R.id.checkout_address_list_container_frt);
        mLayoutInflater.inflate(R.layout.sdk_checkout_address_main, mAddressListContainer_Layout);
        mAddAddress_V = root.findViewById(R.id.consignee_gotoadd_layout);
        mCurrentAddressContainer_Layout = root
                .findViewById(R.id.consignee_current_layout_container_llt);

        // The select-mode card is used when configured, falling back to the standard card when
        // that view is absent.
        if (CheckoutConfig.useSelectModeForAddress) {
            mCurrentAddress_Layout = mCurrentAddressContainer_Layout
                    .findViewById(R.id.consignee_current_selectmode_layout);
        }
        if (mCurrentAddress_Layout == null) {
            mCurrentAddress_Layout = mCurrentAddressContainer_Layout
                    .findViewById(R.id.consignee_current_layout);
        }
        mCurrentAddress_Layout.setVisibility(View.VISIBLE);
        mName_TV = (TextView) mCurrentAddress_Layout.findViewById(R.id.consignee_item_name_tv);
        mMobile_TV = (TextView) mCurrentAddress_Layout
                .findViewById(R.id.consignee_item_mobile_tv);
        mAddress_TV = (TextView) mCurrentAddress_Layout
                .findViewById(R.id.consignee_item_address_tv);
        mTransportDay_TV = (TextView) mCurrentAddress_Layout
                .findViewById(R.id.consignee_item_transport_tv);
        mIdVerify_Layout = mCurrentAddress_Layout
                .findViewById(R.id.consignee_item_idverify_llt);
        mIdVerify_Layout.setVisibility(View.GONE);

        mExpandList_Layout = mCurrentAddressContainer_Layout
                .findViewById(R.id.consignee_expand_list_layout);

        // The card reuses the list item layout, so its radio button and edit controls are hidden.
        mCurrentAddress_Layout
                .findViewById(R.id.consignee_item_selstate_rb).setVisibility(
                View.GONE);
        mCurrentAddress_Layout
                .findViewById(R.id.consignee_item_edit_llt).setVisibility(
                View.GONE);

        mAddressList_Layout = root.findViewById(R.id.consignee_list_container_llt);
        mAddressList_LV = (NoScrollListView) mAddressList_Layout
                .findViewById(R.id.consignee_list_lv);
        mAddAddress_Layout = mAddressList_Layout
                .findViewById(R.id.consignee_gotoadd_btn_llt);
        mAddAddress_BT = mAddressList_Layout.findViewById(R.id.consignee_gotoadd_btn);
        mCollapseList_Layout = mAddressList_Layout
                .findViewById(R.id.consignee_collapse_list_layout);

        // The adapter reports identity checks back through dispatchVerifyIdCard.
        mCheckoutAddressListAdapter = CheckoutCreator.getCheckoutAddressListAdapter(getActivity());
        mCheckoutAddressListAdapter.setIdentifyCallback(this);
        mAddressList_LV.setAdapter(mCheckoutAddressListAdapter);

        // The section starts in the no-address state until an address list arrives.
        mAddAddress_V.setVisibility(View.VISIBLE);
        mCurrentAddressContainer_Layout.setVisibility(View.GONE);
        mAddressList_Layout.setVisibility(View.GONE);
    }

    /**
     * 初始化非地址选择模式时的监听器
     */
    protected void initAddressListenerForNonSelectMode() {
        // One listener serves all the address controls and dispatches by view identity.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mAddAddress_V == v || mAddAddress_Layout == v) {
                    onNoneAddressViewClicked(v);
                } else if (mAddAddress_BT == v) {
                    onAddAddressBtnClicked(v);
                } else if (mExpandList_Layout == v) {
                    onExpandListClicked(v);
                } else if (mCollapseList_Layout == v) {
                    onCollapseListClicked(v);
                } else if (mIdVerify_Layout == v) {
                    onIdVerifyClicked(v);
                } else if (mCheckoutIdcardVerifyTipView == v) {
                    onIdcardVerifyTipClicked();
                }
            }

        };
        mAddAddress_V.setOnClickListener(onClickListener);
        mAddAddress_Layout.setOnClickListener(onClickListener);
        mAddAddress_BT.setOnClickListener(onClickListener);
        mIdVerify_Layout.setOnClickListener(onClickListener);
        mExpandList_Layout.setOnClickListener(onClickListener);
        mCollapseList_Layout.setOnClickListener(onClickListener);

        //提示View
        if (mCheckoutIdcardVerifyTipView != null) {
            mCheckoutIdcardVerifyTipView.setOnClickListener(onClickListener);
        }

        mAddressList_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Tapping a row selects that address.
                onAddressSelected(mCheckoutAddressListAdapter
                        .getItem(position));
            }

        });
    }

    /**
     * 根据地址模式更新地址信息
     */
    protected void updateAddressViewForNonSelectMode() {
        // Three states are possible. No addresses shows the add prompt. A single address or an
        // expanded list shows the list, with the collapse button only when there is more than one
        // address. Otherwise the current-address card is shown. The add row appears while the
        // count is below CartConfig.maxAddressCount, so 4 addresses with a limit of 5 show it.
        boolean needVerifyIdCard = needVerifyIdCard();

        mCheckoutAddressListAdapter.setNeedVerifyIdCard(needVerifyIdCard);
        if (mAddressLocalList.isEmpty()) {
            mAddAddress_V.setVisibility(View.VISIBLE);
            mCurrentAddressContainer_Layout.setVisibility(View.GONE);
            mAddressList_Layout.setVisibility(View.GONE);
        } else {
            mAddAddress_V.setVisibility(View.GONE);
            boolean singleAddress = mAddressLocalList.size() == 1;
            if (mIsShowingList || singleAddress) {//展开地址列表或只有一个地址
                mCurrentAddressContainer_Layout.setVisibility(View.GONE);
                mAddressList_Layout.setVisibility(View.VISIBLE);
                mCollapseList_Layout.setVisibility(singleAddress ? View.GONE
                        : View.VISIBLE);
                mAddAddress_Layout.setVisibility(
                        mAddressLocalList.size() < CartConfig.maxAddressCount
                                ? View.VISIBLE : View.GONE);
                mCheckoutAddressListAdapter.setData(mAddressLocalList);
            } else {
                mAddressList_Layout.setVisibility(View.GONE);
                mCurrentAddressContainer_Layout.setVisibility(View.VISIBLE);
                updateCurrentAddressView(needVerifyIdCard);
            }
        }
    }

    /**
     * 检查是不是可以正常提交订单
     */
    protected boolean validateAddressForNonSelectMode() {
        // Clears the ids that doSubmit uses, then fills them only when an address is selected and
        // its validateStatus is not 1. Status 1 instead opens a dialog offering to edit the
        // address.
        mAreaId = null;
        mAddressId = null;
        AddressInfo addressInfo = mSelectedAddressInfo;
        if (addressInfo == null) {
            CartSupport.showError(getActivity(), getActivity().getResources().getString(R.string.checkout_tip_no_address));
            return false;
        }
        if (addressInfo.validateStatus == 1) {
            CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
            dialog.text(R.string.checkout_address_item_validate);
            dialog.leftBtn("取消", null)
                    .rightBtn("修改地址", (dialog1, which) -> {
                        // 跳转地址编辑页
                        ModifyAddressParam param = new ModifyAddressParam(mSelectedAddressInfo);
                        param.showErrorTips = false;
                        AddressCreator.getAddressController().modifyAddress(getContext(), param, null);
                    }).build().show();
            return false;
        }
        mAreaId = mSelectedAddressInfo.areaId;
        mAddressId = mSelectedAddressInfo.addressId;
        return true;

    }

    /**
     * 无可用地址点击
     */
    protected void onNoneAddressViewClicked(View v) {
        requestAddAddress();
    }

    /**
     * 添加新地址
     */
    protected void onAddAddressBtnClicked(View v) {
        CpEvent.trig(CpConfig.event_prefix + "checkout_addplace");
        requestAddAddress();
    }

    /**
     * 验证借口
     */
    protected void onIdVerifyClicked(View v) {
        cpTrigIdIdentifyCartUp();
        doVerifyIdCard(mSelectedAddressInfo);
    }

    /**
     * 埋点
     */
    protected void cpTrigIdIdentifyCartUp() {
        CpEvent.trig(CpConfig.event_prefix + "id_identify_cart_up");
    }

    @Override
    public void dispatchVerifyIdCard(final AddressInfo address, final CheckoutIdcardVerifyCallback callback) {
        cpTrigIdIdentifyCartUp();
        doVerifyIdCard(address, callback);
    }

    /**
     * 扩展地址列表
     */
    protected void onExpandListClicked(View v) {
        // Also used by the CrossHouse and order-error dialogs to open the list so another address
        // can be picked. The list is scrolled to its first row.
        mIsShowingList = true;
        updateAddressView();
        mAddressList_LV.setSelection(0);
    }

    /**
     * 缩小列表
     */
    protected void onCollapseListClicked(View v) {
        mIsShowingList = false;
        updateAddressView();
    }

    /**
     * 提示框
     */
    protected void onIdcardVerifyTipClicked() {
        FragmentActivity context = getActivity();
        new CustomDialogBuilder(context)
                .title(R.string.checkout_idcard_verify_detail_tip_title)
                .text(R.string.checkout_idcard_verify_detail_tip_content, 19)
                .midBtn(R.string.checkout_idcard_verify_detail_tip_confirm, null)
                .build()
                .show();
    }

    /** 验证新地址的认证. */
    protected void doVerifyIdCard(final AddressInfo address, final CheckoutIdcardVerifyCallback callback) {
        // The address travels in the intent extra "address", and the callback reports success or
        // cancel.
        CheckoutCreator.getCheckoutFlow().enterCheckoutIdCardVerify(
                getActivity(), new Intent().putExtra("address", address), callback);
    }

    /**
     * 身份证认证
     */
    protected void doVerifyIdCard(final AddressInfo address) {
        doVerifyIdCard(address, new CheckoutIdcardVerifyCallback() {

            @Override
            public void onSuccess() {
                onVerifyCardSuccess();
            }

            @Override
            public void onCanceled() {
                onVerifyCardCancel();
            }
        });
    }

    protected void onVerifyCardCancel() {}

    protected void onVerifyCardSuccess() {
    }

    /**
     * 选中地址事件
     */
    protected void onAddressSelected(final AddressInfo address) {
        // Reselecting an equal address does nothing. Otherwise tracking fires, the selection
        // changes and a reload starts, and verifyAddress may then show a correction dialog for
        // that address.
        if (ObjectUtils.equals(mSelectedAddressInfo, address)) {
            return;
        }

        CpEvent.trig(CpConfig.event_prefix + "checkout_changeplace");
        setSelectedAddressInfoWhenChanged(address);
        Context context = getActivity();
        verifyAddress(context, address);
    }

    protected void setSelectedAddressInfoQuietly(final AddressInfo address) {
        // Updates the selection and both ids without requesting any data. The chosen address moves
        // to the front of the local list and becomes the only entry flagged isCurrent. With an
        // empty local list this reordering is skipped. The address section is redrawn.
        mLastRecentAddressInfo = mSelectedAddressInfo;
        mSelectedAddressInfo = address;

        this.mAddressId = address == null ? null : address.addressId;
        this.mAreaId = mSelectedAddressInfo != null ? mSelectedAddressInfo.areaId
                : null;

        if (!mAddressLocalList.isEmpty() && mSelectedAddressInfo != null) {
            mAddressLocalList.remove(mSelectedAddressInfo);
            mAddressLocalList.add(0, mSelectedAddressInfo);

            for (int i = 0; i < mAddressLocalList.size(); i++) {
                mAddressLocalList.get(i).isCurrent = false;
            }
            mSelectedAddressInfo.isCurrent = true;
        }

        updateAddressView();
    }

    protected void setSelectedAddressInfoWhenChanged(final AddressInfo address) {
        // Collapses the list, applies the selection and starts a reload. The reload goes through
        // the CrossHouse check when CheckoutConfig.useCrossHosue is on, and directly otherwise.
        mIsShowingList = false;
        mAddressList_LV.setSelection(0);

        setSelectedAddressInfoQuietly(address);

        if(CheckoutConfig.useCrossHosue) {
            // mInit is true only until the first change after requestAddressList, so that change
            // reports scene "0" and later changes report "1".
            String scene = mInit?"0":"1";
            mInit = false;
            requestCorssHouseInfo(scene);
        } else {
            requestCheckoutInfo();
        }
    }

    /**
     * Set by requestAddressList and consumed by the next address change.
     */
    protected boolean mInit;

    protected void requestAddressList() {
        // Shows progress and marks the next address change as the initial one.
        final Context context = getActivity();
        showProgress(context);
        mInit = true;
        Address.requestAddressList(context, new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                onRequestAddressListSuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestAddressListFailed(context, apiStatus);
            }

        });
    }

    protected void onRequestAddressListSuccess(Context context, Object result) {
    }

    protected void onRequestAddressListFailed(final Context context,
                                              final VipAPIStatus apiStatus) {
        // Failure hides progress and shows the message. The section stays in the no-address state.
        hideProgress(context);
        CartSupport.showError(context, apiStatus.getMessage());
    }

    /**
     * 地址刷新
     */
    protected boolean onAddressListRefreshed() {
        // Rebuilds the local list from Address.getAddressList. An empty result clears the
        // selection through setSelectedAddressInfoWhenChanged(null). Otherwise the candidate is
        // the last address flagged isDefault, falling back to the first fetched entry. If the
        // previous selection is still present by equals, it is kept quietly and false is returned.
        // If it is missing, or there was none, the candidate is selected with a reload and true is
        // returned.
        AddressInfo oldAddress = mSelectedAddressInfo;
        if (this.mAddressLocalList != null) {
            this.mAddressLocalList.clear();//清空就地址列表
        }

        List<AddressInfo> newAddresses = Address.getAddressList();
        if (newAddresses == null || newAddresses.isEmpty()) {//无地址
            setSelectedAddressInfoWhenChanged(null);
            return true;
        }

        AddressInfo defaultAddress = null;
        for (final AddressInfo address : newAddresses) {
            if (address.isDefault) {//找到默认地址
                defaultAddress = address;
            }
        }
        if (defaultAddress == null) {//没有默认地址
            if (this.mAddressLocalList == null
                    || this.mAddressLocalList.isEmpty()) {
                defaultAddress = newAddresses.get(0);
            } else {
                defaultAddress = this.mAddressLocalList.get(0);
            }
        }
        if (defaultAddress == null) {
            return true;
        }
        //验证地址有效性
        Context context = getActivity();
        // The candidate is verified even when the old selection is kept, so a correction dialog
        // can appear for an address that ends up unselected.
        verifyAddress(context, defaultAddress);
        this.mAddressLocalList.addAll(newAddresses);
        if (oldAddress == null) {
            setSelectedAddressInfoWhenChanged(defaultAddress);
            return true;
        }
        // indexOf relies on AddressInfo equality. The matching list entry replaces the old object,
        // so the refreshed fields are the ones used.
        int index = this.mAddressLocalList.indexOf(oldAddress);
        if (index < 0) {
            setSelectedAddressInfoWhenChanged(defaultAddress);
            return true;
        }
        setSelectedAddressInfoQuietly(this.mAddressLocalList.get(index));

        return false;
    }

    protected void verifyAddress(Context context, AddressInfo address) {
        // Statuses 1 and 2 open a correction dialog; any other status passes without one.
        if (address.status == 1 || address.status == 2) {
            popVerifyAddressWindow(context, address.status, address);
        }
    }

    protected void popVerifyAddressWindow(final Context context, final int status, final AddressInfo addrInfo) {
        int textId;
        if (status == 1) {
            textId = R.string.address_edit_tip_system_correct;
        } else {
            textId = R.string.address_edit_tip_manual_correct;
        }
        // Pressing the button runs the matching correction: status 1 goes to
        // modifyAddressSystemCorrect and any other status to modifyAddressManualCorrect. Returning
        // true lets the dialog close.
        new CustomDialogBuilder(context).text(textId)
                .midBtn(R.string.ok, new CustomDialogOnClickListener() {

                    @Override
                    public boolean triggerDismiss(DialogInterface dialog) {
                        if (status == 1) {
                            modifyAddressSystemCorrect(context, addrInfo);
                        } else {
                            modifyAddressManualCorrect(context, addrInfo);
                        }

                        return true;
                    }

                    @Override
                    public void onClick(DialogInterface dialog,
                                        final int which) {

                    }

                }).build().show();
    }

    protected void modifyAddressSystemCorrect(Context context, AddressInfo addrInfo) {

    }

    protected void modifyAddressManualCorrect(Context context, AddressInfo addrInfo) {
        // Opens address editing for the given address, with no callback.
        Address.modifyAddress(context, addrInfo, null);
    }

    protected void requestAddAddress() {
        final Context context = getActivity();
        // Passes needVerifyIdCard into the add-address flow. A newly added address becomes the
        // selection and triggers a reload, while cancelling does nothing.
        Address.addAddress(context, new AddAddressParam(needVerifyIdCard()),
                new AddAddressCallback() {

                    @Override
                    public void onAddressAdded(AddressInfo address) {
                        onRequestAddAddress(context, address);
                    }

                    @Override
                    public void onUserCanceled() {
                    }

                });
    }

    protected void onRequestAddAddress(Context context, AddressInfo address) {
        setSelectedAddressInfoWhenChanged(address);
    }

    private static boolean isHaiTaoTransEnabled() {
        return CartConfig.haiTaoTransEnabled;
    }

    /** 是否需要实名认证. */
    protected boolean needVerifyIdCard() {
        // Identity verification applies only when Haitao trading is on and the checkout contains
        // Haitao goods. It is false before checkout data loads.
        return isHaiTaoTransEnabled() && hasHaitaoGoods();
    }

    protected boolean hasHaitaoGoods() {
        return mCheckoutInfo != null && mCheckoutInfo.hasHaitaoGoods;
    }

    @Override
    protected String getPageName() {
        // The page name reported to BaseFragment.
        return "settleaccounts";
    }
}
