/*
 * Shows the screen after a successful payment: it reads the current order number from the order
 * controller, closes at once if there is none, and otherwise loads the points earned and an advert
 * list for a zone. Click handling sends the user home, to order details or the order list, to a
 * share flow, or to the PMS page. A share that succeeds, or that picks share type 1, asks for a
 * coupon; a returned coupon swaps the visible buttons for a coupon panel. A preference counter
 * records whether this screen has been seen before; from the second visit on, and when the app
 * version compares higher than the saved one, going home carries a CommentDialog extra.
 */
package com.jalsalia.vshhc.sdk.pay.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.custom.ISDKPageExtra;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.order.Order;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.CreateOrderEntity;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.vippms.VipPMS;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.widget.adview.PaySuccessWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;
import com.jalsalia.vshhc.sdk.pay.manager.PaySuccessManager;
import com.jalsalia.vshhc.sdk.pay.model.response.PointModel;
import com.jalsalia.vshhc.sdk.pay.model.response.SendCouponModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvGoHome;
    private TextView mTvShare;
    private PaySuccessWrapper mAdView;
    private TextView mTvBiTip;
    private TextView mTvDeliverTip;
    private TextView mTvInviteFriend;

    /**
     * Starts as the controller's current order number and may be replaced in updateOrder by a
     * comma-joined list of sub-order numbers; both network requests send this value.
     */
    private String orderSn;
    /**
     * Starts at 0 and is only ever added to, by the point request's success callback.
     */
    private int orderBi;
    // 是否第二次进入
    private boolean isSecondTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The emptiness check comes after setContentView, so a missing order number finishes the
        // activity before any view lookup or network call runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        orderSn = OrderCreator.getOrderController().getCurrentSn();
        if (TextUtils.isEmpty(orderSn)) {
            finish();
            return;
        }
        // Views must be bound before updateOrder starts the point request, because its callbacks
        // write to mTvBiTip.
        initView();
        // Runs before any click can happen, so isShowDialog always sees the value stored for this
        // visit.
        saveState();
        updateOrder();
        requestADData("1015");
    }

    private void initView() {
        mTvShare = findViewById(R.id.tv_pay_success_share);
        mTvGoHome = findViewById(R.id.tv_pay_success_shopping);
        mAdView = findViewById(R.id.pay_success_ad_view);
        mTvBiTip = findViewById(R.id.tv_pay_success_bi_tip);
        mTvDeliverTip = findViewById(R.id.good_deliver_tips);
        mTvInviteFriend = findViewById(R.id.tv_invite_friend);
        mTvInviteFriend.setOnClickListener(this);
        findViewById(R.id.tv_pay_success_shopping).setOnClickListener(this);
        findViewById(R.id.tv_pay_success_check_order).setOnClickListener(this);
        findViewById(R.id.tv_pay_success_compelete).setOnClickListener(this);
        findViewById(R.id.tv_pay_success_share).setOnClickListener(this);
        findViewById(R.id.tv_go_home).setOnClickListener(this);
        findViewById(R.id.tv_pms).setOnClickListener(this);
    }

    private void updateOrder() {
        CreateOrderEntity createOrder = OrderCreator.getOrderController().getCreateOrderEntity();
        // With no sub-order list, the current order number is kept, refreshed only when the
        // controller still returns a non-empty one.
        if (createOrder == null || createOrder.list == null || createOrder.list.size() <= 0) {
            String sn = OrderCreator.getOrderController().getCurrentSn();
            if (!TextUtils.isEmpty(sn)) {
                orderSn = sn;
            }
        } else {
            // Joins the non-empty sub-order numbers with commas, so "A", "", "B" gives "A,B"; if
            // every entry is empty the result is the empty string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < createOrder.list.size(); i++) {
                if (!TextUtils.isEmpty(createOrder.list.get(i).orderSn)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(createOrder.list.get(i).orderSn);
                }
            }
            orderSn = sb.toString();
        }
        requestPoint();
    }

    private void requestPoint() {
        // Every outcome shows mTvBiTip: with the points text only when the point display is
        // switched on and the sum is positive, and with the plain success label otherwise.
        PaySuccessManager.requestGetPoint(orderSn, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response != null) {
                    // The response is cast straight to a list of PointModel, so a different type
                    // here throws a ClassCastException inside the callback.
                    ArrayList<PointModel> data = (ArrayList<PointModel>) response;
                    if (data.size() > 0) {
                        // The try wraps the whole loop, so a non-numeric point stops the summing
                        // and keeps only the points added before it; for example, "10", "x", "5"
                        // leaves 10.
                        try {
                            for (int i = 0; i < data.size(); i++) {
                                if (!TextUtils.isEmpty(data.get(i).point)) {
                                    orderBi += Integer.parseInt(data.get(i).point);
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (StartUpInfoConfiguration.getInstance().isShowVipPoint() && orderBi > 0) {
                            mTvBiTip.setVisibility(View.VISIBLE);
                            // The summed points fill the format argument of the tip string, and
                            // Html.fromHtml renders any markup that string contains.
                            mTvBiTip.setText(Html.fromHtml(getString(R.string.order_pay_success_bi_tip2,
                                    String.valueOf(orderBi))));
                        } else {
                            mTvBiTip.setVisibility(View.VISIBLE);
                            mTvBiTip.setText(R.string.order_pay_success_label);
                        }
                    } else {
                        mTvBiTip.setVisibility(View.VISIBLE);
                        mTvBiTip.setText(R.string.order_pay_success_label);
                    }
                } else {
                    mTvBiTip.setVisibility(View.VISIBLE);
                    mTvBiTip.setText(R.string.order_pay_success_label);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                mTvBiTip.setVisibility(View.VISIBLE);
                mTvBiTip.setText(R.string.order_pay_success_label);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // All three buttons lead home and close this screen; they differ only in whether the
        // CommentDialog extra is passed along.
        if (i == R.id.tv_pay_success_shopping || i == R.id.tv_go_home || i == R.id.tv_pay_success_compelete) {
            if (isShowDialog()) {
                CommentDialog extra = new CommentDialog();
                extra.shown = true;
                PaySupport.goHome(this, extra);
                finish();
            } else {
                PaySupport.goHome(this);
                finish();
            }
        } else if (i == R.id.tv_pay_success_check_order) {
            CpEvent.trig(CpBaseDefine.EVENT_CLICK_PAY_SUCCESS_ORDER);
            CreateOrderEntity createOrder = OrderCreator.getOrderController().getCreateOrderEntity();
            // Zero or one sub-order opens the detail page for the current order number, and does
            // nothing if that number is empty; two or more open the list of unreceived orders.
            if (createOrder == null || createOrder.list == null || createOrder.list.size() <= 1) {
                String sn = OrderCreator.getOrderController().getCurrentSn();
                if (!TextUtils.isEmpty(sn)) {
                    Order.enterOrderDetail(this, sn);
                }
            } else {
                Order.showUnReceiveOrder(this);
            }
        } else if (i == R.id.tv_pay_success_share) {
            doShare();
            CpEvent.trig(CpBaseDefine.EVENT_CLICK_PAY_SUCCESS_SHARE);
        } else if (i == R.id.tv_pms) {
            VipPMS.enterPMS(PaySuccessActivity.this);
        } else if (i == R.id.tv_invite_friend) {
            // This button only records the click event and opens nothing.
            CpEvent.trig(CpBaseDefine.EVENT_PAY_SUCCESS_PINTUAN_SHARE);
        }
    }

    private void saveState() {
        // The counter goes from 0 to 1 on the first visit only and is never raised after that, so
        // isSecondTime is false on the first visit and true on every later one.
        int paySuccessCount = SharePreferencesUtil.getInt("app_pay_success_count", 0);
        isSecondTime = paySuccessCount >= 1 ? true : false;
        if (!isSecondTime) {
            SharePreferencesUtil.saveInt("app_pay_success_count", paySuccessCount + 1);
        }
    }

    private void requestCoupon() {
        // Runs from the share listener, so a coupon is asked for only after a share action; it
        // sends the same orderSn used for the points request.
        PaySuccessManager.requestSendCouponData(orderSn, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                SendCouponModel data = (SendCouponModel) response;
                if (data != null) {
                    // A returned coupon hides the share, share tip, check-order and go-home views
                    // as well as the points tip, and shows the shopping and PMS buttons and the
                    // coupon panel.
                    findViewById(R.id.tv_pay_success_share).setVisibility(View.GONE);
                    findViewById(R.id.tv_pay_success_share_tip).setVisibility(View.GONE);
                    findViewById(R.id.tv_pay_success_check_order).setVisibility(View.GONE);
                    findViewById(R.id.tv_pay_success_shopping).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_pms).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_go_home).setVisibility(View.GONE);
                    findViewById(R.id.pay_success_coupon_success_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_pay_success_coupon_success_tip).setVisibility(View.VISIBLE);
                    mTvBiTip.setVisibility(View.GONE);
                    if (data.couponName != null) {
                        ((TextView) findViewById(R.id.tv_pay_success_coupon_success_money)).setText(data.couponName);
                    }
                } else {
                    // A null model counts as a failure and shows a fixed error text.
                    FLowerSupport.showError(PaySuccessActivity.this, "获得优惠券失败");
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // Unlike the other callbacks, this one does not call super, and a failure with an
                // empty message shows nothing.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    FLowerSupport.showError(PaySuccessActivity.this, error.getMessage());
                }
            }
        });
    }

    private void doShare() {
        String path = "https://promo.example/guide.php?page_type=guide";
        // A null title, text and similar fields are passed along with the app's default share
        // image and the guide page link; the listener decides when a coupon is requested.
        ShareUtils.startShare(this, "5706303a13d45", null, null, null, ShareUtils.getDefaultImgPath(this), path, new IShareListener() {
            @Override
            public void onShareCB(int errCode, int shareType, String shareContent) {
                // 分享类型 1 在选择时发券，其他类型在分享成功回调时发券
                if (errCode == 0 && shareType != 1) {
                    requestCoupon();
                }
            }

            @Override
            public void onClickChoose(int shareType) {
                if (shareType == 1) {
                    requestCoupon();
                }
            }
        });
    }


    private boolean isShowDialog() {
        if (isSecondTime) {
            // When no version has been saved yet, the stored value falls back to "1.0.0".
            String savedVersion = SharePreferencesUtil.getString("app_pay_success_saved_version", "1.0.0");
            String currentVersion = AppConfig.getAppVersionName();
            // String.compareTo compares character by character, so "1.2.0" against "1.0.0" is
            // positive and the dialog extra is passed; an equal version returns false.
            if (!TextUtils.isEmpty(savedVersion) && currentVersion.compareTo(savedVersion) > 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected String getStatisticsPageName() {
        return "pay_success";
    }

    public void requestADData(final String zoneId) {
        // The response list is turned into a map keyed by zone id, and only the list for the
        // requested zone is shown; a missing response, a missing zone or an empty list leaves the
        // advert view untouched.
        AdvertNetworks.getBatchAds(zoneId, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                AdDataResponse adResponse = (AdDataResponse) response;
                Map<String, List<SalesADDataItemV2>> adMap = null;
                if (adResponse != null) {
                    adMap = ArrayUtils.convert(adResponse.list);
                }
                if (adMap != null) {
                    List<SalesADDataItemV2> dataList = adMap.get(zoneId);
                    if (dataList != null && dataList.size() > 0) {
                        // A new ArrayList holding the zone's items is passed to the advert view.
                        mAdView.setADDateItems(PaySuccessActivity.this, new ArrayList<SalesADDataItemV2>(dataList));
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * Page extra handed to PaySupport.goHome; onClick sets shown to true before passing it.
     */
    public static class CommentDialog implements ISDKPageExtra {
        public boolean shown = false;
    }
}
