/*
 * Collects a pickup address and a pickup time for a home-visit goods return, then submits the
 * return request. On start the intent extra is checked, and the address is read from the
 * controller's current Order, or else its current OrderDetail. That address's areaId, or its
 * addressId when areaId is empty, is sent to request the available pickup dates. Up to three dates
 * fill fixed rows; tapping a row records its date and rebuilds a radio group of that date's time
 * slots, with the first one checked. A changed address arrives by broadcast and is checked with
 * the server, which clears the chosen time and requests dates again. The shared
 * mSavedCommitReturnModel gathers address and time fields across these steps and is copied into
 * the commit parameters when OK is pressed.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.control.OrderManager;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.ReturnPackageTime;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.entity.CommitReturnModel;
import com.synerel.sdk.returngoods.model.request.CommitReturnParam;
import com.synerel.sdk.returngoods.model.request.ReturnPackageParam;
import com.synerel.sdk.returngoods.model.request.ReturnPackageTimeParam;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnVisitInputInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key under which startMe stores the IntentExtra and initData reads it back, so both sides
     * must use this same key.
     */
    static final String INTENT_EXIT_KEY = "intent_exit_key";

    /**
     * 上门揽退信息页的静态调用
     *
     * @param context Context
     * @param extra   参数
     */
    public static void startMe(Context context, IntentExtra extra) {
        // The extra is stored as a Serializable; if it is missing or incomplete, initData finishes
        // the activity at once.
        Intent intent = new Intent(context, ReturnVisitInputInfoActivity.class);
        intent.putExtra(INTENT_EXIT_KEY, extra);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_input_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {       
        mReturnDescribeLable = getResources().getString(R.string.return_package_des_content);
        mReturnDescribeContentTv = (TextView) findViewById(R.id.return_explain_desc);
        
        mReturnAddressPersonTv = (TextView) findViewById(R.id.return_address_name);
        mRerurnAddressAddrTv = (TextView) findViewById(R.id.return_address_addr);
        mReturnAddressPhoneTv = (TextView) findViewById(R.id.return_address_phone);
        mReturnAddressChangeView = findViewById(R.id.return_address_change);
        
        mReturnTimeView1 = findViewById(R.id.return_time_layout1);
        mReturnTimeView2 = findViewById(R.id.return_time_layout2);
        mReturnTimeView3 = findViewById(R.id.return_time_layout3);
        // Rows are added in display order. The row click listener walks this list to highlight the
        // tapped row and clear the others, and addressReturnSelected walks it to clear every
        // highlight.
        mReturnTimeViews.add(mReturnTimeView1);
        mReturnTimeViews.add(mReturnTimeView2);
        mReturnTimeViews.add(mReturnTimeView3);
        
        mReturnTimeRadioGroup = (RadioGroup) findViewById(R.id.return_time_radio);
    }

    /**
     * Copies the Order's userAddress into the three address labels and into the pending commit
     * model; a null order or null userAddress leaves both untouched, so earlier values remain.
     * Here returnsAreaId takes addressId, while requestOrder prefers areaId for the date request.
     */
    protected void updateAddressInfoUI(Order order) {
        if (order != null && order.userAddress != null) {
            mReturnAddressPersonTv.setText(order.userAddress.consignee);
            mReturnAddressPhoneTv.setText(order.userAddress.mobile);
            mRerurnAddressAddrTv.setText(order.userAddress.areaName + " " + order.userAddress.address);
            // Every address path sets the same return way value 2, which is also the value the
            // success screen is shown with.
            mSavedCommitReturnModel.returnsWay = 2; //visit
            mSavedCommitReturnModel.returnsBuyer = order.userAddress.consignee;
            mSavedCommitReturnModel.returnsAreaId = order.userAddress.addressId;
            mSavedCommitReturnModel.returnsAreaName =  order.userAddress.areaName;
            mSavedCommitReturnModel.returnsAddress = order.userAddress.address;
            mSavedCommitReturnModel.returnsMobile = order.userAddress.mobile;
            mSavedCommitReturnModel.returnsPostcode = order.userAddress.postCode;
        }
    }

    /**
     * Same copy as the Order version, but from orderReceiveAddr, storing areaId as returnsAreaId
     * and reading postcode rather than postCode.
     */
    protected void updateAddressInfoUI(OrderDetail detail) {
        if (detail != null && detail.orderReceiveAddr != null) {
            mReturnAddressPersonTv.setText(detail.orderReceiveAddr.consignee);
            mReturnAddressPhoneTv.setText(detail.orderReceiveAddr.mobile);
            mRerurnAddressAddrTv.setText(detail.orderReceiveAddr.areaName + " " + detail.orderReceiveAddr.address);
            mSavedCommitReturnModel.returnsWay = 2; //visit
            mSavedCommitReturnModel.returnsBuyer = detail.orderReceiveAddr.consignee;
            mSavedCommitReturnModel.returnsAreaId = detail.orderReceiveAddr.areaId;
            mSavedCommitReturnModel.returnsAreaName =  detail.orderReceiveAddr.areaName;
            mSavedCommitReturnModel.returnsAddress = detail.orderReceiveAddr.address;
            mSavedCommitReturnModel.returnsMobile = detail.orderReceiveAddr.mobile;
            mSavedCommitReturnModel.returnsPostcode = detail.orderReceiveAddr.postcode;
        }
    }
    
    /**
     * Applies an address that the server accepted in addressReturnSelected. returnsAreaId prefers
     * areaId and falls back to addressId: for example, an empty areaId with addressId set stores
     * the addressId.
     */
    protected void updateAddressInfo(AddressInfo info) {
        if (info != null) {
            mReturnAddressPersonTv.setText(info.consignee);
            mReturnAddressPhoneTv.setText(info.mobile);
            mRerurnAddressAddrTv.setText(info.areaName + " " + info.address);
            mSavedCommitReturnModel.returnsWay = 2; //visit
            mSavedCommitReturnModel.returnsBuyer = info.consignee;
            
            if (!TextUtils.isEmpty(info.areaId)) {
                mSavedCommitReturnModel.returnsAreaId = info.areaId;
            } else {
                mSavedCommitReturnModel.returnsAreaId = info.addressId;
            }
            
            mSavedCommitReturnModel.returnsAreaName =  info.areaName;
            mSavedCommitReturnModel.returnsAddress = info.address;
            mSavedCommitReturnModel.returnsMobile = info.mobile;
            mSavedCommitReturnModel.returnsPostcode = info.postCode;
        }
    }
    
    /**
     * Maps the fetched dates onto the three fixed rows. One date shows row 1, two show rows 1 and
     * 2, and three or more show all rows using only the first three dates: five dates fill the
     * rows with dates 0, 1 and 2 and drop the rest. A null or empty list hides every row, which is
     * also the result when a date request fails after an address change.
     */
    protected void updateReturnPackageTimeUI() {
        if (mReturnPackageTimes != null && mReturnPackageTimes.size() > 0) {
            int count = mReturnPackageTimes.size();
            if (count == 1) {
                mReturnTimeView1.setVisibility(View.VISIBLE);
                mReturnTimeView2.setVisibility(View.GONE);
                mReturnTimeView3.setVisibility(View.GONE);
                ReturnPackageTime item = mReturnPackageTimes.get(0);
                updateTimeItemUI(mReturnTimeView1, item);
                
            } else if (count == 2) {
                mReturnTimeView1.setVisibility(View.VISIBLE);
                mReturnTimeView2.setVisibility(View.VISIBLE);
                mReturnTimeView3.setVisibility(View.GONE);
                ReturnPackageTime item = mReturnPackageTimes.get(0);
                updateTimeItemUI(mReturnTimeView1, item);
                item = mReturnPackageTimes.get(1);
                updateTimeItemUI(mReturnTimeView2, item);
                
            } else {
                mReturnTimeView1.setVisibility(View.VISIBLE);
                mReturnTimeView2.setVisibility(View.VISIBLE);
                mReturnTimeView3.setVisibility(View.VISIBLE);
                ReturnPackageTime item = mReturnPackageTimes.get(0);
                updateTimeItemUI(mReturnTimeView1, item);
                item = mReturnPackageTimes.get(1);
                updateTimeItemUI(mReturnTimeView2, item);
                item = mReturnPackageTimes.get(2);
                updateTimeItemUI(mReturnTimeView3, item);
            }
        } else {
            mReturnTimeView1.setVisibility(View.GONE);
            mReturnTimeView2.setVisibility(View.GONE);
            mReturnTimeView3.setVisibility(View.GONE);
        }
    }
    
    /**
     * Shows the date text and stores the item as the row's tag, which mReturnTimeOnClickListener
     * reads back. A null item leaves the row's earlier text, tag and listener in place.
     */
    protected void updateTimeItemUI(View v, ReturnPackageTime item) {
        if (item != null) {
            ((TextView) v.findViewById(R.id.text)).setText(item.fetchDate);
            v.setTag(item);
            v.setOnClickListener(mReturnTimeOnClickListener);
        }
    }

    @Override
    protected void initListener() {
        // Records whichever radio button the user checks as pickupTime; rb is null when no button
        // is checked, and pickupTime is then left as it was.
        mReturnTimeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                if (rb != null) {
                    mSavedCommitReturnModel.pickupTime= (String) rb.getText();
                }
            }
        });
        
        // The address change view and the OK button both route to this activity's onClick, which
        // tells them apart by view id.
        mReturnAddressChangeView.setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // This action string must match the one registered in provideBroadcastActions, or the
        // selected address is never received.
        if ("address_return_package_selected".equals(action)) {
            addressReturnSelected(intent);
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        return new String[]{
                "address_return_package_selected"};
    }

    /**
     * Handles an address chosen for the return visit. The address is first checked with the server
     * for this order and the selected sizes, and it is shown and stored only on success. A null
     * intent, a missing address extra or an empty current order number returns without any
     * request.
     */
    protected void addressReturnSelected(Intent intent) {
        if (intent == null) {
            return;
        }
        final AddressInfo addressInfo = intent.getParcelableExtra("address_return_package_selected");
        if (addressInfo != null) {
            String sn = OrderCreator.getOrderController().getCurrentSn();
            if (TextUtils.isEmpty(sn)) {
                return;
            }
            
            ReturnPackageParam param = new ReturnPackageParam();
            param.sizeId = mSizeIds;
            param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
            param.orderSn = sn;
            // An empty areaId falls back to addressId here, as in updateAddressInfo and
            // requestReturnPackageTime.
            param.areaId = (!TextUtils.isEmpty(addressInfo.areaId) ? addressInfo.areaId : addressInfo.addressId);
            OrderCreator.getOrderManager().checkOrderReturnPackage(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    // Once the address is accepted, the old pickup choice no longer applies.
                    // pickupTime and the date info are cleared, the slot buttons removed and every
                    // row un-highlighted, so OK refuses to submit until a new time is picked.
                    updateAddressInfo(addressInfo);
                    mSavedCommitReturnModel.pickupTime = null;
                    mSavedCommitReturnModel.returnsWayTimeInfo = null;
                    mReturnTimeRadioGroup.removeAllViews();
                    for (View returnTimeView : mReturnTimeViews) {
                        returnTimeView.setSelected(false);
                        returnTimeView.findViewById(R.id.arrow).setVisibility(View.GONE);
                    }
                    // Cleared before the new request, so a failed date request hides all rows
                    // instead of showing dates for the old address.
                    mReturnPackageTimes = null;
                    requestReturnPackageTime(addressInfo);
                }
                
                @Override
                public void onFailed(VipAPIStatus error) {
                    // On rejection the previous address and pickup choice stay in place; the
                    // dialog's single button has an empty handler.
                    new CustomDialogBuilder(ReturnVisitInputInfoActivity.this).title(R.string.return_address_update_dialog_title)
                            .text(R.string.return_address_update_dialog_content)
                            .midBtn(R.string.bonus_activate_mid, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    
                                }
                            })
                            .build().show();
                }
            });
          }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }
    
    /**
     * 入口参数
     */
    public static class IntentExtra implements Serializable {
        /**
         * Passed unchanged as returnGoodsList when the return is committed; it must be non-empty
         * or initData finishes the activity.
         */
        public String resultReturnGoodsList;
        /**
         * Sent as sizeId in the address check; it must be non-empty or initData finishes the
         * activity.
         */
        public String sizeId;
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Either a missing extra or an empty field finishes the activity before the controllers,
        // the commit model or any request is set up.
        IntentExtra intentExtra = (IntentExtra) getIntent().getSerializableExtra(INTENT_EXIT_KEY);
        if (intentExtra == null) {
            this.finish();
            return;
        }
        mResultReturnGoodsList = intentExtra.resultReturnGoodsList;
        mSizeIds = intentExtra.sizeId;
        if (TextUtils.isEmpty(mResultReturnGoodsList) || TextUtils.isEmpty(mSizeIds)) {
            this.finish();
            return;
        }
        
        mOrderController = OrderCreator.getOrderController();
        mOrderManager = OrderCreator.getOrderManager();
        // Created once, then filled step by step by the address updates, the date row listener and
        // the radio group listener; onClick reads it for the commit.
        mSavedCommitReturnModel = new CommitReturnModel();
        
        requestOrder();
    }
    
    /**
     * Colors two ranges of the description label red: characters 3 to 11, and from 24 to the end,
     * with the end excluded as spans do. The label must be at least 24 characters long, since
     * setSpan throws IndexOutOfBoundsException for ranges past the text.
     */
    protected SpannableString getReturnDescribeSpannable() {
        SpannableString diffentSpan = new SpannableString(mReturnDescribeLable);
        int color = getResources().getColor(R.color.app_text_red);
        diffentSpan.setSpan(new ForegroundColorSpan(color), 3, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        diffentSpan.setSpan(new ForegroundColorSpan(color), 24, mReturnDescribeLable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return diffentSpan;
    }
    
    /**
     * Fills the address from the current Order if there is one, else from the current OrderDetail,
     * then requests pickup dates with areaId, or addressId if areaId is empty. If both are empty
     * or the address is missing, a toast is shown and no dates are requested. With neither an
     * Order nor an OrderDetail, nothing is shown or requested.
     */
    protected void requestOrder() {
        if (mOrderController.getCurrentOrder() != null) {
            Order order = mOrderController.getCurrentOrder();
            updateAddressInfoUI(order);
            if (order.userAddress != null) {
                if (!TextUtils.isEmpty(order.userAddress.areaId)) {
                    requestReturnPackageTime(order.userAddress.areaId);
                } else if (!TextUtils.isEmpty(order.userAddress.addressId)) {
                    requestReturnPackageTime(order.userAddress.addressId);
                } else {
                    ToastUtils.showToast("订单地址信息异常");
                }
            } else {
                ToastUtils.showToast("订单地址信息异常");
            }
        } else if (mOrderController.getCurrentOrderDetail() != null) {
            OrderDetail order = mOrderController.getCurrentOrderDetail(); 
            updateAddressInfoUI(order);
            if (order.orderReceiveAddr != null) {
                if (!TextUtils.isEmpty(order.orderReceiveAddr.areaId)) {
                    requestReturnPackageTime(order.orderReceiveAddr.areaId);
                } else if (!TextUtils.isEmpty(order.orderReceiveAddr.addressId)) {
                    requestReturnPackageTime(order.orderReceiveAddr.addressId);
                } else {
                    ToastUtils.showToast("订单地址信息异常");
                }
            } else {
                ToastUtils.showToast("订单地址信息异常");
            }
        }
    }
    
    /**
     * Requests the pickup dates for an area code, which callers pass as either an areaId or an
     * addressId. Success stores the list and redraws the rows; failure shows a toast and redraws
     * from whatever list is already held.
     */
    protected void requestReturnPackageTime(String modifyAddressId) {
        ReturnPackageTimeParam param = new ReturnPackageTimeParam();
        param.lastAddressCode = modifyAddressId;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        mOrderManager.getOrderReturnPackageTime(param,
                new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // Unchecked cast: the callback result is taken as a List of
                        // ReturnPackageTime, and a null result hides every row.
                        mReturnPackageTimes = (List<ReturnPackageTime>) o;
                        updateReturnPackageTimeUI();
                    }
                    @Override
                    
                    public void onFailed(VipAPIStatus error) {
                        ToastUtils.showToast("获取上门揽退时间失败");
                        updateReturnPackageTimeUI();
                    }
                });
    }
    
    /**
     * Picks areaId, falling back to addressId, and makes no request when both are empty, leaving
     * the rows as they were.
     */
    protected void requestReturnPackageTime(AddressInfo info) {
        if (info != null) {
            String areaId;
            if (!TextUtils.isEmpty(info.areaId)) {
                areaId = info.areaId;
            } else {
                areaId = info.addressId;
            }
            if (!TextUtils.isEmpty(areaId)) {
                requestReturnPackageTime(areaId);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.return_address_change) {
            AddressCreator.getAddressFlow().enterReturnVisitAddAddress(this);
        } else if (id == R.id.ok) {
            // A pickup time is required. It is set when a date row is tapped, which checks its
            // first slot, and again whenever the user checks another slot.
            if (TextUtils.isEmpty(mSavedCommitReturnModel.pickupTime)) {
                ToastUtils.showToast("请选择退货取件时间");
                return;
            }
            // The order number follows the same Order-then-OrderDetail order as requestOrder; if
            // neither gives one, the click is ignored with no message.
            String orderSn = null;
            if (mOrderController.getCurrentOrder() != null) {
                orderSn = mOrderController.getCurrentOrder().orderSn;
            } else if (mOrderController.getCurrentOrderDetail() != null) {
                orderSn = mOrderController.getCurrentOrderDetail().order.orderSn;
            }
            if (TextUtils.isEmpty(orderSn)) {
                return;
            }
            
            // Every address and time field is copied from the pending model, so the last accepted
            // address and the last checked slot are what get submitted.
            CommitReturnParam param = new CommitReturnParam();
            param.ordersn = orderSn;
            param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
            param.pickupTime = mSavedCommitReturnModel.pickupTime;
            param.returnsAddress = mSavedCommitReturnModel.returnsAddress;
            param.returnsAreaId = mSavedCommitReturnModel.returnsAreaId;
            param.returnsWay = mSavedCommitReturnModel.returnsWay;
            param.returnsAreaName = mSavedCommitReturnModel.returnsAreaName;
            param.returnsBuyer = mSavedCommitReturnModel.returnsBuyer;
            param.returnsMobile = mSavedCommitReturnModel.returnsMobile;
            param.returnsPostcode = mSavedCommitReturnModel.returnsPostcode;
            param.returnsWayTimeInfo = mSavedCommitReturnModel.returnsWayTimeInfo;
            param.returnGoodsList = mResultReturnGoodsList;
            ReturnCreator.getReturnController().commitReturn(ReturnVisitInputInfoActivity.this, param, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    // On success the result screen is shown with return way 2, matching
                    // returnsWay, and this page closes. On failure the server message is shown and
                    // the page stays open for a retry.
                    ReturnCreator.getReturnFlow().showReturnSuccess(ReturnVisitInputInfoActivity.this,2);
                    ReturnVisitInputInfoActivity.this.finish();
                }
                
                @Override
                public void onFailed(VipAPIStatus error) {
                    ToastUtils.showToast(error.getMessage());
                }
            });

            // The event fires once commitReturn has been called, whether the commit later succeeds
            // or fails.
            CpEvent.trig(CpConfig.event_prefix + "home_return_goods");
        }
    }
    
    /**
     * Handles a tap on a date row. The tag set by updateTimeItemUI gives the item: its fetchDate
     * becomes returnsWayTimeInfo and its fetchTime list becomes one radio button per slot. A row
     * with no tag item or a null fetchTime list is ignored.
     */
    protected View.OnClickListener mReturnTimeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ReturnPackageTime item = (ReturnPackageTime) v.getTag();
            
            if (item == null || item.fetchTime == null) {
                return;
            }
            mSavedCommitReturnModel.returnsWayTimeInfo = item.fetchDate;
            
            for (View returnTimeView : mReturnTimeViews) {
                ImageView imgView = (ImageView) returnTimeView.findViewById(R.id.arrow);
                if (returnTimeView == v) {
                    returnTimeView.setSelected(true);
                    imgView.setVisibility(View.VISIBLE);
                } else{
                    returnTimeView.setSelected(false);
                    imgView.setVisibility(View.GONE);
                }
            }
            
            // Old slot buttons and the old pickupTime are cleared before the rebuild, so a time
            // from another date cannot be submitted with this date.
            mReturnTimeRadioGroup.removeAllViews();
            mSavedCommitReturnModel.pickupTime = null;
            int height = Utils.dip2px(ReturnVisitInputInfoActivity.this, 40.0F);
            // One LayoutParams instance is shared by every button, giving each the height
            // Utils.dip2px returns for 40 and a bottom gap of common_margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            int gap = (int)getResources().getDimension(R.dimen.common_margin);
            lp.bottomMargin = gap;
            // An empty fetchTime list leaves the group empty and pickupTime cleared.
            for (int i = 0; i < item.fetchTime.size(); i++) {
                RadioButton rb = new RadioButton(ReturnVisitInputInfoActivity.this);
                String content = item.fetchTime.get(i);
                rb.setText(content);
                rb.setTextColor(getResources().getColor(R.color.app_text_black));
                rb.setButtonDrawable(getResources().getDrawable(R.drawable.return_come_radio_button)); // 可修改此处左边图标
                rb.setPadding(gap, 0, gap, 0);
                rb.setGravity(Gravity.CENTER);
                rb.setLayoutParams(lp);
                mReturnTimeRadioGroup.addView(rb);
                // The first slot is checked and stored directly: for example, slots [a, b, c] give
                // pickupTime a until the user checks another button, which the group listener then
                // records.
                if (i == 0) {
                    rb.setChecked(true);
                    mSavedCommitReturnModel.pickupTime = content;
                }
            }
            
            // The group is made visible on every accepted tap, even when no slots were added.
            mReturnTimeRadioGroup.setVisibility(View.VISIBLE);
            mReturnTimeRadioGroup.requestLayout();
        }
    };
    
    protected String mSizeIds;
    /**
     * Dates from the last successful date request; null before the first response and after an
     * accepted address change.
     */
    protected List<ReturnPackageTime> mReturnPackageTimes;
    
    protected String mResultReturnGoodsList;
    protected CommitReturnModel mSavedCommitReturnModel;
    
    protected final List<View> mReturnTimeViews = new ArrayList<View>();
    
    protected TextView mReturnDescribeContentTv;
    
    protected String mReturnDescribeLable;
    
    protected TextView mReturnAddressPersonTv;
    protected TextView mRerurnAddressAddrTv;
    protected TextView mReturnAddressPhoneTv;
    protected View mReturnAddressChangeView;
    
    protected View mReturnTimeView1;
    protected View mReturnTimeView2;
    protected View mReturnTimeView3;
    protected RadioGroup mReturnTimeRadioGroup;
    
    /**
     * Taken from OrderCreator in initData; supplies the current Order or OrderDetail for the
     * address, the order number and the commit.
     */
    protected OrderController mOrderController;
    protected OrderManager mOrderManager;
}
