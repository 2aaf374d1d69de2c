/*
 * Customizes the SDK checkout screen. It hides the point total when start-up config turns off Vip
 * points and caches the cart's saving total and first goods image. The title-bar back click goes
 * to the host activity, and one click listener serves the address controls. It also decides
 * whether the point-payment option is shown and usable. Broadcasts named in
 * provideBroadcastActions reach onReceiveBroadcast, which lets super handle each one before
 * dispatching it here; this includes the timer-finish action sent by the cart fragment.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.synerel.sdk.address.AddressActionConstants;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.checkout.CheckoutActionConstants;
import com.synerel.sdk.checkout.ui.NewCheckoutMainFragment;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;
import com.jalsalia.vshhc.sdk.cart.model.cachebean.CheckoutCachebean;

public class FlowerCheckoutMainFragment extends NewCheckoutMainFragment {

    private View pointLayout;
    /**
     * Filled once in initView from the cart controller and the cart's suppliers.
     */
    private CheckoutCachebean cachebean = new CheckoutCachebean();

    @Override
    protected void initView(View view) {
        super.initView(view);
        pointLayout = view.findViewById(R.id.checkout_point_total_layout);
        // The point total row stays visible unless start-up config turns Vip points off.
        if (!StartUpInfoConfiguration.getInstance().isShowVipPoint()) {
            pointLayout.setVisibility(View.GONE);
        }
        initCachebean();
    }

    @Override
    public void onLeftClicked() {
        // The host must be FlowerCheckoutMainActivity, or this cast throws.
        if (getActivity() != null) {
            ((FlowerCheckoutMainActivity) getActivity()).checkBackPressed();
        }
    }

    private void initCachebean() {
        CartDetail cartDetail = CartCreator.getCartController().getCartDetail();
        // The saving total is copied only when non-empty, so the bean keeps its default otherwise.
        if (cartDetail != null && !TextUtils.isEmpty(cartDetail.getSavingGoodsTotal())) {
            cachebean.savingGoodsTotal = cartDetail.getSavingGoodsTotal();
        }
        try {
            // Takes the first goods of the first active wrapper of the first supplier; any null or
            // empty list throws here and is caught, leaving the image unset.
            cachebean.image = Cart.getSuppliers().get(0).getCartActiveWrapper().get(0).goodsList.get(0).litterImage;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initAddressListenerForNonSelectMode() {
        // One listener matches the clicked view by identity; expanding the address list also logs
        // a statistics click.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddAddress_V == v || mAddAddress_Layout == v) {
                    onNoneAddressViewClicked(v);
                } else if (mAddAddress_BT == v) {
                    onAddAddressBtnClicked(v);
                } else if (mExpandList_Layout == v) {
                    onExpandListClicked(v);
                    CpUtils.cpClickDeveMoreAddress();
                } else if (mCollapseList_Layout == v) {
                    onCollapseListClicked(v);
                } else if (mIdVerify_Layout == v) {
                    onIdVerifyClicked(v);
                } else if (mCheckoutIdcardVerifyTipView == v) {
                    onIdcardVerifyTipClicked();
                } else {
                    v.getId();
                }
            }
        };
        mAddAddress_V.setOnClickListener(l);
        mAddAddress_Layout.setOnClickListener(l);
        mAddAddress_BT.setOnClickListener(l);
        mIdVerify_Layout.setOnClickListener(l);
        mExpandList_Layout.setOnClickListener(l);
        mCollapseList_Layout.setOnClickListener(l);
        // Only the ID-card tip view is null-checked before the listener is attached.
        if (mCheckoutIdcardVerifyTipView != null) {
            mCheckoutIdcardVerifyTipView.setOnClickListener(l);
        }

        mAddressList_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onAddressSelected(mCheckoutAddressListAdapter.getItem(position));
            }
        });

        mCurrentAddress_Layout.findViewById(R.id.consignee_item_edit_llt).setOnClickListener(l);
    }

    @Override
    protected void updateDataToUI() {
        super.updateDataToUI();
        // The ID-card tip is hidden again after every data update from super.
        mCheckoutIdcardVerifyTipView.setVisibility(View.GONE);
    }

    @Override
    protected void initPayTypeViewForNonSelectMode(View view) {
        super.initPayTypeViewForNonSelectMode(view);
        // 非选择模式，禁掉积分选项
        mPointCheck_IV.setSelected(false);
    }

    @Override
    protected void updatePointView() {
        // The point row shows only when both start-up flags are on and checkout info has loaded;
        // otherwise it is hidden and unchecked.
        boolean isShowPointView = StartUpInfoConfiguration.getInstance().isShowVipPoint() && StartUpInfoConfiguration.getInstance().isVipPointPaytypeSwitchOn();
        if (!isShowPointView || mCheckoutInfo == null) {
            ViewUtils.setViewVisibility(mPointRootView, View.GONE);
            // 不展示积分选项时，禁用勾选态。
            mPointCheck_IV.setSelected(false);
        } else {
            ViewUtils.setViewVisibility(mPointRootView, View.VISIBLE);
            mPointValue_Tv.setText(String.format(mMoneyFormat, mCheckoutInfo.virtualMoney));
            mPointTips.setText(String.format(getString(R.string.checkout_point_tips), mCheckoutInfo.virtualTotalMoneyToPoints, String.valueOf(mCheckoutInfo.virtualMoneyToPoints), mCheckoutInfo.virtualMoney));
            //使用积分为零时，积分项为不可点状态
            if (mCheckoutInfo.virtualMoneyToPoints == 0) {
                mPointUsableCount_Tv.setEnabled(false);
                mPointValue_Tv.setEnabled(false);
                mPointCheck_IV.setSelected(false);
                mPointCheck_IV.setClickable(false);
                mPointTipsMore.setEnabled(false);
            } else {
                // Re-enabling does not restore the selected state; the check stays as it was.
                mPointUsableCount_Tv.setEnabled(true);
                mPointValue_Tv.setEnabled(true);
                mPointCheck_IV.setClickable(true);
                mPointTipsMore.setEnabled(true);
            }

        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // onReceiveBroadcast below matches against these same action strings.
        return new String[]{AddressActionConstants.ADDRESS_LIST_REFRESH, CartActionConstants.CART_TIMER_FINISH, OrderActionConstants.ORDER_PAY_DONE_ACTION, "WEIBO_SHARE", "WEIXIN_SHARE", OrderActionConstants.ORDER_BONUS_EXPIRE,
                CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY, "action_selected_payer", "action_payer_delete"};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        if (AddressActionConstants.ADDRESS_LIST_REFRESH.equals(action)) {
            onAddressListRefreshed();
        } else if (CartActionConstants.CART_TIMER_FINISH.equals(action)) {
            onCartTimerFinish();
        } else if (OrderActionConstants.ORDER_PAY_DONE_ACTION.equals(action)) {
            onOrderPayDone();
        } else if ("WEIBO_SHARE".equals(action) || "WEIXIN_SHARE".equals(action)) {
            // A missing message_code defaults to 1, which counts as success and goes home; any
            // other code opens the pay-cancel result.
            int code = intent.getIntExtra("message_code", 1);
            if (code == 1) {
                PaySupport.goHome(getActivity());
            } else {
                OrderCreator.getOrderFlow().enterPayCancelResult(getActivity());
            }

            // 重新请求订单列表，注意分享成功不等于支付成功
            LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
        } else if (OrderActionConstants.ORDER_BONUS_EXPIRE.equals(action)) {
            // An expired bonus triggers a fresh checkout info request.
            requestCheckoutInfo();
        } else if (CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY.equals(action)) {
            AddressInfo addressInfo = (AddressInfo) intent.getParcelableExtra("modify_address");
            // A modify broadcast without an address extra is ignored.
            if (addressInfo != null) {
                onAddressSelected(addressInfo);
            }
        }
    }
}
