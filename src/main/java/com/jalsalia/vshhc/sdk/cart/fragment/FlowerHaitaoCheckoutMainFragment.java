/*
 * Customizes the inherited cross-border checkout screen: it hides the ID-verification views, shows
 * the points row only when two startup switches are on, and wires the address click handling
 * itself. When order creation returns an order of the friend-pay type, requestShareFriend passes
 * the order and the fragment's CheckoutCachebean to CheckoutManager. On success, shareUrl builds a
 * share sheet from that same bean. The bean's saving total and thumbnail are copied from the cart
 * once, in initView. Share results come back as local broadcasts, which onReceiveBroadcast handles
 * after the base class has handled them.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.synerel.sdk.address.AddressActionConstants;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.entity.cart.GoodsGroup;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.checkout.CheckoutActionConstants;
import com.synerel.sdk.checkout.model.CheckoutInfo;
import com.synerel.sdk.checkout.ui.HaitaoCheckoutMainFragment;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sdk.cart.manager.CheckoutManager;
import com.jalsalia.vshhc.sdk.cart.model.cachebean.CheckoutCachebean;

import java.util.List;

public class FlowerHaitaoCheckoutMainFragment extends HaitaoCheckoutMainFragment {
    /**
     * State shared by three methods: initCachebean writes savingGoodsTotal and image,
     * requestUbstitutePay receives this same instance, and shareUrl reads shareUrl,
     * savingGoodsTotal and image. It is created with the fragment.
     */
    private CheckoutCachebean cachebean = new CheckoutCachebean();
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Reads the cart only here, so later cart changes are not copied into the bean.
        initCachebean();
    }
    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
    }


    @Override
    protected void onCreateOrderSuccess(Context context, Object model) {
        // An unchecked cast: a model that is not a List fails with ClassCastException. Only the
        // first order is inspected, and for any other pay type this override does nothing.
        List<Order> orderList = (List<Order>)model;
        // pay type "138": order is paid by a friend through a shared link
        if(orderList!= null && orderList.size()>0 && orderList.get(0)!=null && orderList.get(0).payType.equals("138")){
            requestShareFriend(orderList.get(0));
        }
    }
    private void initCachebean(){
        CartDetail cartDetail = CartCreator.getCartController().getCartDetail();
        if(cartDetail!= null && !TextUtils.isEmpty(cartDetail.savingGoodsTotal )){
            cachebean.savingGoodsTotal = cartDetail.savingGoodsTotal;
        }
        // Walks first supplier, then its first goods group, then its first size, then that size's
        // productInfo. Each step is checked for null and empty, so a gap at any level leaves image
        // unset and shareUrl falls back to the default image.
        if(Cart.getSuppliers() != null && Cart.getSuppliers().size() >0 && Cart.getSuppliers().get(0) != null && ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList() != null
                && ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().size() >0
                && ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0) != null && ((GoodsGroup) ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0)).sizeList !=null
                 && ((GoodsGroup) ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0)).sizeList.size()>0 && ((GoodsGroup) ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0)).sizeList.get(0) != null
                && ((GoodsGroup) ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0)).sizeList.get(0).productInfo != null && !TextUtils.isEmpty(((GoodsGroup) ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0)).sizeList.get(0).productInfo.litterImage)
                ){
            cachebean.image =((GoodsGroup) ((SupplierInfo) Cart.getSuppliers().get(0)).getGoodsList().get(0)).sizeList.get(0).productInfo.litterImage;
        }
    }

    /**
     * Sends the substitute-pay request for the order and keeps a progress indicator up until
     * either callback fires.
     */
    private void requestShareFriend(Order order){
        final Context context = getActivity();
        showProgress(context);
        if(order!= null){
            CheckoutManager checkoutManager = new CheckoutManager();

            // The fragment's own cachebean is passed in, so shareUrl, which runs after success,
            // reads the same object the request was given.
            checkoutManager.requestUbstitutePay(order, cachebean, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    hideProgress(context);
                    shareUrl();
                }

                @Override
                public void onFailed(VipAPIStatus exception) {
                    super.onFailed(exception);
                    // On failure the progress is hidden and no share sheet or tip is shown.
                    hideProgress(context);
                }
            });
        }
    }
    private void shareUrl(){
        // Without a share URL there is nothing to share, so it shows a tip about the empty link
        // and stops.
        if(cachebean== null || TextUtils.isEmpty(cachebean.shareUrl)){
            FLowerSupport.showTip(getActivity(),"生成分享链接失败,链接为空");
            return;
        }
        String title = getString(R.string.pay_share_friend_title);
        // Defaults the saving amount to "0", then overrides it when the cart supplied a total. For
        // example, a savingGoodsTotal of "12.5" is formatted into the content string in place of
        // "0".
        String content =  String.format(getString(R.string.pay_share_friend_contant), "0");
        if(!TextUtils.isEmpty(cachebean.savingGoodsTotal)){
            content = String.format(getString(R.string.pay_share_friend_contant), cachebean.savingGoodsTotal);
        }
        // Title and content packed as a query-style string, e.g. "a=<title>&b=<content>". Neither
        // value is URL-encoded, so an '&' or '=' inside them lands in the string unescaped.
        String extroInfo = "a=" + title + "&b=" +content;
        String defaultImgPath = ShareUtils.getDefaultImgPath(getActivity());
        // Prefers the first cart item's thumbnail taken in initCachebean, otherwise the path from
        // ShareUtils.getDefaultImgPath.
        String path = !TextUtils.isEmpty(cachebean.image) ?cachebean.image:defaultImgPath;
        ShareUtils.startShare(getActivity()
                ,"YOUR_SHARE_APP_KEY",
                title,
                content,
                extroInfo,
                path,
                cachebean.shareUrl
                ,null);
    }

    @Override
    protected void initAddressListenerForNonSelectMode() {
        // Replaces the base listener. Views are matched by reference against the inherited fields,
        // and expanding the list also records a click through CpUtils.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mAddAddress_V == v || mAddAddress_Layout == v) {
                    onNoneAddressViewClicked(v);
                } else if (mAddAddress_BT == v) {
                    onAddAddressBtnClicked(v);
                } else if(mExpandList_Layout== v) {
                    onExpandListClicked(v);
                    CpUtils.cpClickDeveMoreAddress();
                } else if (mCollapseList_Layout == v) {//收起地址
                    onCollapseListClicked(v);
                } else if (mIdVerify_Layout == v) {
                    onIdVerifyClicked(v);
                } else if (mCheckoutIdcardVerifyTipView == v) {
                    onIdcardVerifyTipClicked();
                } else {
                    switch (v.getId()) {
                        default:
                            break;
                    }
                }
            }
        };

        mAddAddress_V.setOnClickListener(onClickListener);
        mAddAddress_Layout.setOnClickListener(onClickListener);
        mAddAddress_BT.setOnClickListener(onClickListener);
        mIdVerify_Layout.setOnClickListener(onClickListener);
        mExpandList_Layout.setOnClickListener(onClickListener);
        mCollapseList_Layout.setOnClickListener(onClickListener);
        // This tip view may be absent, so it is only wired when present.
        if (mCheckoutIdcardVerifyTipView != null) {
            mCheckoutIdcardVerifyTipView.setOnClickListener(onClickListener);
        }
        mAddressList_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The list position is mapped to an address through the adapter and then handed to
                // the shared selection path.
                onAddressSelected(mCheckoutAddressListAdapter.getItem(position));
            }
        });
        mCurrentAddress_Layout.findViewById(R.id.consignee_item_edit_llt).setOnClickListener(onClickListener);
    }

    @Override
    protected void updateDataToUI() {
        super.updateDataToUI();
        // Runs after the base update so this fragment's hiding of the tip view overrides whatever
        // the base set.
        mCheckoutIdcardVerifyTipView.setVisibility(View.GONE);
    }

    @Override
    protected void updateAddressViewForNonSelectMode() {
        super.updateAddressViewForNonSelectMode();
        // The ID-verify row is hidden after the base has laid out the address views.
        mIdVerify_Layout.setVisibility(View.GONE);
    }

    @Override
    protected void updatePointView() {
        CheckoutInfo.AmountTotalInfo amount = mCheckoutInfo == null ? null : mCheckoutInfo.amount;
        // Both startup flags must be on, and checkout amounts must exist, for the points row to
        // show.
        boolean envSatisfied = StartUpInfoConfiguration.getInstance().isShowVipPoint() &&
                StartUpInfoConfiguration.getInstance().isVipPointPaytypeSwitchOn();
        if(envSatisfied && amount != null) {
            //使用积分 begin
            String[] tmpAmount = new String[1];
            tmpAmount[0] = String.valueOf(amount.virtualMoneyToPoints);
            mPointUsableCount_Tv.setText(String.format(
                    getString(R.string.sdk_pay_type_point_usable_count),
                    tmpAmount[0]));
            mPointValue_Tv.setText(String.format(mMoneyFormat, amount.virtualMoney));
            // When the amount converts to zero points (virtualMoneyToPoints == 0), the texts and
            // tips are greyed out and the check is cleared. With any nonzero value they are
            // enabled, but the check's previous selection is kept.
            if (amount.virtualMoneyToPoints == 0) { //积分不足时，同样位置显示依旧存在，文案提示文字+可抵金额文字均置灰，不可叠加
                mPointUsableCount_Tv.setEnabled(false);
                mPointValue_Tv.setEnabled(false);
                mPointCheck_IV.setSelected(false);
                mPointTipsMore.setEnabled(false);
            } else {
                mPointUsableCount_Tv.setEnabled(true);
                mPointValue_Tv.setEnabled(true);
                mPointTipsMore.setEnabled(true);
            }
            //使用积分 end

            ViewUtils.setViewVisibility(mPointRootView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mPointRootView, View.GONE);
            // Clears the selection while hidden, so a hidden row never stays selected.
            mPointCheck_IV.setSelected(false);
        }
    }

    @Override
    protected void initPayTypeViewForNonSelectMode(View layout) {
        super.initPayTypeViewForNonSelectMode(layout);

        // Starts every non-select pay-type layout with points unselected, after the base has
        // initialized it.
        mPointCheck_IV.setSelected(false);
    }

    @Override
    protected String[] provideBroadcastActions() {
        // The two share action strings must match those compared in onReceiveBroadcast.
        // ORDER_PAY_DONE_ACTION is listed here as well.
        return new String[] {
                AddressActionConstants.ADDRESS_LIST_REFRESH
                , CartActionConstants.CART_TIMER_FINISH
                , OrderActionConstants.ORDER_PAY_DONE_ACTION,
                "WEIBO_SHARE",
                "WEIXIN_SHARE",
                CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY,
                "action_selected_payer",
                "action_payer_delete"};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        //super的数据还是需要接收的。
        super.onReceiveBroadcast(action, intent);
        if (AddressActionConstants.ADDRESS_LIST_REFRESH.equals(action)) {
            onAddressListRefreshed();
        } else if (CartActionConstants.CART_TIMER_FINISH.equals(action)) {
            onCartTimerFinish();
        } else if (OrderActionConstants.ORDER_PAY_DONE_ACTION.equals(action)) {
            onOrderPayDone();
        }else if ("WEIBO_SHARE".equals(action) || "WEIXIN_SHARE".equals(action) ) {
            // A missing extra counts as 1, the code that sends the user home. Any other code opens
            // the pay-cancel result instead.
            int code = intent.getIntExtra("message_code",1);
            if(code == 1){
                PaySupport.goHome(getActivity());
            }else{
                OrderCreator.getOrderFlow().enterPayCancelResult(getActivity());
            }
            // Sent after either share outcome. ORDER_PAY_DONE_ACTION is also one of this
            // fragment's subscribed actions.
            LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
        }else if (CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY.equals(action)) {
            // The edited address arrives as a Parcelable extra and goes through the same selection
            // path as a list tap. A missing extra is ignored.
            AddressInfo address = (AddressInfo) intent.getParcelableExtra("modify_address");
            if (address != null) {
                onAddressSelected(address);
            }
        }
    }

    @Override
    protected int provideLayoutResId() {
        // Supplies the layout that the inherited view fields are bound from.
        return R.layout.sdk_fragment_haitao_checkout_main;
    }
}
