/*
 * Shows the logistics tracking page for the order whose serial number the order controller
 * currently holds. Views are looked up once, then a single asynchronous request to the logistics
 * controller delivers a Logistics entity that setData spreads across the header fields and the
 * timeline list, or shows an error on failure. The carrier phone number becomes tappable and dials
 * itself, but only when the result carries a tracking id. Page-entry statistics are recorded only
 * when the launching intent supplies a non-empty "source" extra.
 */
package com.synerel.sdk.logistics.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.LogisticsListAdapater;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.logistics.LogisticsCreator;
import com.synerel.sdk.logistics.control.LogisticsController;
import com.synerel.sdk.logistics.model.entity.Logistics;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpFrontBack;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * 描述: 	物流跟踪页面
 */
public class LogisticsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serial number read from the order controller in initData; when empty, no request is made and
     * the views keep their layout content.
     */
    String mOrderSn;

    ListView orderLogistics_LV;

    TextView orderSn_TV;

    TextView orderAddTime_TV;

    TextView orderDeliveryTime_TV;

    TextView orderLogisticsSn_TV;

    /**
     * Created lazily by the first setData call and reused afterwards.
     */
    LogisticsListAdapater adapter;

    TextView mTransComName_TV;

    TextView mTransComPhone_TV;

    /**
     * Carrier name and phone block, which setData only makes visible when a tracking id is
     * present; otherwise its visibility stays as the layout sets it.
     */
    View mTransComGroup;

    /**
     * Expected delivery row, hidden by setData when there is no expected arrival text at all.
     */
    View mDelieryGruoup;

    LogisticsController controller;

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_logistics_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setData writes to every view found here, so these lookups must complete before a request
        // result is applied.
        orderSn_TV = (TextView) findViewById(R.id.order_sn_tv);
        orderAddTime_TV = (TextView) findViewById(R.id.order_add_time_tv);
        orderDeliveryTime_TV = (TextView) findViewById(R.id.order_delivery_time_tv);
        orderLogistics_LV = (ListView) findViewById(R.id.order_logistics_lv);
        orderLogisticsSn_TV = (TextView) findViewById(R.id.order_logistics_sn_tv);
        mTransComGroup = findViewById(R.id.trans_com_group);
        mTransComName_TV = (TextView) findViewById(R.id.trans_com);
        mTransComPhone_TV = (TextView) findViewById(R.id.order_logistics_phone_tv);
        mDelieryGruoup = findViewById(R.id.time_delivery_table);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        controller = LogisticsCreator.getLogisticsController();
        mOrderSn = OrderCreator.getOrderController().getCurrentSn();
        if (TextUtils.isEmpty(mOrderSn)) {
            VSLog.warn("order is null");
            return;
        }
        // The success callback casts the element to Logistics, so the controller must deliver that
        // type for this request.
        controller.requestLogistics(this, mOrderSn, new VipAPICallback() {
            @Override
            public void onSuccess(Object element) {
                setData((Logistics) element);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                CartSupport.showError(LogisticsActivity.this, status.getMessage());
            }
        });
    }

    /**
     * Fills the page from one logistics result; a null argument would fail at the first field
     * access.
     */
    public void setData(Logistics orderLogistics) {
        if (!TextUtils.isEmpty(orderLogistics.trackId)) {
            mTransComGroup.setVisibility(View.VISIBLE);
            mTransComName_TV.setText(orderLogistics.transport);
            mTransComPhone_TV.setText(orderLogistics.transportTel);
            mTransComPhone_TV.setOnClickListener(this);
            orderLogisticsSn_TV.setText(orderLogistics.trackId);
        }
        orderSn_TV.setText(orderLogistics.orderSn);
        orderAddTime_TV.setText(orderLogistics.addTime);
        // For an expectArriveDate such as "Fri (12-05)", parseTimeline yields "12-05", which is
        // wrapped in the fixed prefix and suffix; text without usable parentheses is shown as is.
        String arriveDate = parseTimeline(orderLogistics.expectArriveDate);
        if (arriveDate != null) {
            orderDeliveryTime_TV.setText("预计" + arriveDate + "送达");
        } else if (!TextUtils.isEmpty(orderLogistics.expectArriveDate)) {
            orderDeliveryTime_TV.setText(orderLogistics.expectArriveDate);
        } else {
            mDelieryGruoup.setVisibility(View.GONE);
        }
        // Only the first call binds the timeline list to a new adapter; later calls just ask the
        // existing adapter to refresh.
        if (adapter == null) {
            adapter = (LogisticsListAdapater) CartAdapterCreator.getInstance().createAdapter(this,
                    ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_LOGISTICS_LIST);
            adapter.setList(orderLogistics.timeline);
            orderLogistics_LV.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The phone view is the only view registered with this listener, and only after a tracking
        // id was shown; the number dialled is whatever text the view currently displays.
        if (v == mTransComPhone_TV) {
            AndroidUtils.callPhone(this, mTransComPhone_TV.getText().toString());
        }
    }

    @Override
    protected void enterPage() {
        // Nothing is recorded while the app is not in the foreground state or when no page name is
        // available.
        if (!CpFrontBack.isAwake()) {
            return;
        }
        String pageName = getStatisticsPageName();
        if (pageName == null || pageName.length() == 0) {
            return;
        }
        page = new CpPage(CpConfig.page_prefix + pageName, true);
        String order_detail_source = getIntent().getStringExtra("source");
        // Without a source extra, the page object is built but never entered.
        if (!TextUtils.isEmpty(order_detail_source)) {
            CpPage.property(page, CpEvent.JsonKeyValuePairToString("order_detail_source", order_detail_source));
            CpPage.enter(page);
        }
    }

    /**
     * Returns the text between the first "(" and the first ")" or null. "(12-05)" gives null
     * because "(" at index 0 is rejected, and a null input ends in the caught exception and also
     * gives null.
     */
    private String parseTimeline(String time) {
        try {
            int firstIndex = time.indexOf("("), lastIndex = time.indexOf(")");
            if (firstIndex > 0 && lastIndex > 0 && firstIndex < lastIndex) {
                return time.substring(firstIndex + 1, lastIndex);
            }
        } catch (Exception err) {
            // could happens
        }
        return null;
    }

    @Override
    protected String getStatisticsPageName() {
        return "logistics_detail";
    }

    @Override
    protected void initListener() {
    }
}
