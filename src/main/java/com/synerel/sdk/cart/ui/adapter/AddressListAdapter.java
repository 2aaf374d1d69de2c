/*
 * Shows the consignee addresses held by the address controller and lets each row open an edit flow
 * or a confirmed delete. Every notify call first copies the controller's current list into a local
 * list, so the list is re-read on each refresh. Editing looks at the address status: statuses 1
 * and 2 first show a correction dialog and then modify, while any other status goes straight to
 * the controller's modifyAddress. A successful modification notifies the adapter again, which
 * reloads the list. Row views are looked up into shared fields on each getView call, so findViews
 * must run before initData for the same row.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.view.LabelTextView;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货人地址管理adapter
 *
 */
public class AddressListAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * Adapter数据源
     */
    protected List<AddressInfo> mContentData = new ArrayList<>();
    protected boolean mNeedVerifyIdCard;

    /**
     * Key used with View.setTag and getTag so the edit and delete views carry their row's
     * AddressInfo to the one shared click listener.
     */
    protected final int TAG_DATA = -16777215;

    public AddressListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 设置是否需要验证身份证
     *
     * @param needVerifyIdCard
     */
    public void setNeedVerifyIdCard(boolean needVerifyIdCard) {
        mNeedVerifyIdCard = needVerifyIdCard;
    }

    @Override
    public void notifyDataSetChanged() {
        // The data is copied before super runs, so observers that call getCount or getView
        // straight away see the refreshed list and not the old one.
        transferData();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        transferData();
        super.notifyDataSetInvalidated();
    }

    /**
     * 转换数据源
     */
    protected void transferData() {
        // Clearing comes first, so a null list from the controller leaves the adapter empty
        // instead of still showing stale rows.
        mContentData.clear();
        List<AddressInfo> addressList = AddressCreator.getAddressController().getAddressList();
        if (addressList != null) {
            mContentData.addAll(addressList);
        }
    }

    @Override
    public int getCount() {
        return mContentData.size();
    }

    @Override
    public AddressInfo getItem(int position) {
        return mContentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when the list is reloaded in a
        // different order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rootView = convertView;

        // A layout is inflated only when there is no recycled view; parent is passed with
        // attachToRoot false so layout params come from the list without the view being attached
        // here.
        if (rootView == null) {
            rootView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_addresslist_item, parent, false);
        }

        findViews(position, rootView);
        initData(position, rootView);

        return rootView;
    }

    /**
     * These fields hold the views of whichever row getView bound last; every call overwrites them,
     * so they are valid only between findViews and initData of that call.
     */
    protected TextView mName_TV;
    protected TextView mMobile_TV;
    protected TextView mAddress_TV;
    protected View mEdit_V;
    protected View mDel_V;

    protected void findViews(int position, View rootView) {
        mName_TV = (TextView) ViewHolderUtil.get(rootView, R.id.addresslist_item_name_tv);
        mMobile_TV = (TextView) ViewHolderUtil.get(rootView, R.id.addresslist_item_mobile_tv);
        mAddress_TV = (TextView) ViewHolderUtil.get(rootView, R.id.addresslist_item_address_tv);
        mEdit_V = ViewHolderUtil.get(rootView, R.id.addresslist_item_edit_layout);
        mDel_V = ViewHolderUtil.get(rootView, R.id.addresslist_item_del_layout);
    }

    protected void initData(int position, View rootView) {
        AddressInfo addressInfo = getItem(position);
        mName_TV.setText(addressInfo.consignee);
        mMobile_TV.setText(addressInfo.mobile);
        mAddress_TV.setText(addressInfo.getFullAddressName());

        // Worked example: a default address with full name "X" gives spanStringList ["默认"], the
        // text "默认  X" and one label span over 0..2. A non-default address gives an empty join, so
        // the text is "  X" with two leading spaces and no spans.
        if (!TextUtils.isEmpty(addressInfo.getFullAddressName())) {
            List<Object> labelSpanList = new ArrayList<>();
            List<String> spanStringList = new ArrayList<>();
            if (addressInfo.isDefault) {
                labelSpanList.add(new LabelTextView(mContext).getSpan("默认"));
                spanStringList.add("默认");
            }

            String spanString = TextUtils.join("  ", spanStringList) + "  " + addressInfo.getFullAddressName();
            SpannableString spannableString = new SpannableString(spanString);

            int spanStart = 0;
            for (int i = 0; i < spanStringList.size(); i++) {
                String spanStringValue = spanStringList.get(i);
                spannableString.setSpan(labelSpanList.get(i), spanStart, spanStart + spanStringValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The start moves past the label plus the two-space separator used by join, so a
                // second label would start at 2 + 2 = 4.
                spanStart += spanStringValue.length() + 2;
            }
            mAddress_TV.setText(spannableString);
        } else {
            mAddress_TV.setText("");
        }

        // Listener and tag are set again on every bind because recycled rows would otherwise still
        // carry the previous row's address.
        mEdit_V.setOnClickListener(mListener);
        mEdit_V.setTag(TAG_DATA, addressInfo);

        mDel_V.setOnClickListener(mListener);
        mDel_V.setTag(TAG_DATA, addressInfo);
    }

    protected View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both views, so the view id decides between edit and delete.
            if (v.getId() == R.id.addresslist_item_edit_layout) {
                onEditClicked(v);
            } else if (v.getId() == R.id.addresslist_item_del_layout) {
                onDelClicked(v);
            }
        }
    };

    protected void onEditClicked(View view) {
        AddressInfo addressInfo = (AddressInfo) view.getTag(TAG_DATA);
        verifyAddress(mContext, addressInfo);
    }

    /**
     * 修改地址
     *
     * @param addressInfo
     */
    protected void modifyAddress(AddressInfo addressInfo) {
        ModifyAddressParam param = new ModifyAddressParam(addressInfo);
        param.showErrorTips = true;
        AddressCreator.getAddressController().modifyAddress(
                mContext,
                param,
                new ModifyAddressCallback() {
                    @Override
                    public void onAddressModified(AddressInfo addressInfo) {
                        //修改地址成功
                        AddressListAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onUserCanceled() {
                        //取消服务，如退出
                    }
                });
    }

    /**
     * 地址确认
     *
     * @param context
     * @param addressInfo
     */
    protected void verifyAddress(Context context, AddressInfo addressInfo) {
        int status = addressInfo.status;
        // 1 系统纠错  2手动纠错
        if (status == 1 ||
                status == 2) {
            // The status is passed on so the dialog can pick its message now and the correction
            // path when the button is pressed.
            popVerifyAddressWindow(context, addressInfo.status, addressInfo);
        } else {
            modifyAddress(addressInfo);
        }
    }

    /**
     * 地址有误弹窗
     *
     * @param context
     * @param status
     * @param addressInfo
     */
    protected void popVerifyAddressWindow(Context context, final int status,
                                          final AddressInfo addressInfo) {
        // 1 系统纠错  2手动纠错
        int messageId = (status == 1) ?
                R.string.address_edit_tip_system_correct :
                R.string.address_edit_tip_manual_correct;
        CustomDialogBuilder builder = new CustomDialogBuilder(context).text(messageId)
                .midBtn(R.string.ok, new CustomDialogOnClickListener() {
                    @Override
                    public boolean triggerDismiss(DialogInterface dialog) {
                        // The correction work runs in triggerDismiss, which then returns true;
                        // onClick is left empty, so nothing else happens on the button.
                        if (status == 1) {
                            modifyAddressSystemCorrect(addressInfo);
                        } else {
                            modifyAddressManualCorrect(addressInfo);
                        }
                        return true;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.build().show();
    }

    /**
     * Both correction paths end in modifyAddress; each is a protected hook, so a subclass can
     * override either one on its own.
     */
    protected void modifyAddressSystemCorrect(AddressInfo addressInfo) {
        modifyAddress(addressInfo);
    }

    protected void modifyAddressManualCorrect(AddressInfo addressInfo) {
        modifyAddress(addressInfo);
    }

    /**
     * 删除源系统的用户地址
     *
     * @param v
     */
    protected void onDelClicked(final View v) {
        // Only the right button starts the delete; the left button has a null listener, so it does
        // nothing beyond the dialog's own handling.
        new CustomDialogBuilder(mContext).text(R.string.address_del_confirm)
                .rightBtn(R.string.address_del_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int index) {
                                CartSupport.showProgress(mContext);
                                AddressCreator.getAddressController()
                                        .requestDeleteAddress(
                                                mContext,
                                                ((AddressInfo) v.getTag(TAG_DATA)).addressId,
                                                new VipAPICallback() {
                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        // The progress indicator is hidden on both success
                                                        // and failure before the hooks run; the success hook
                                                        // does nothing, so the list is not reloaded here.
                                                        CartSupport.hideProgress(mContext);
                                                        onDeleteAddressSuccess(mContext, data);
                                                    }

                                                    @Override
                                                    public void onFailed(VipAPIStatus status) {
                                                        CartSupport.hideProgress(mContext);
                                                        onDeleteAddressFailed(mContext, status);
                                                    }
                                                });
                            }
                        }).leftBtn(R.string.address_del_cancel, null).build()
                .show();
    }

    protected void onDeleteAddressSuccess(Context context, Object data) {
        //do nothing
    }

    protected void onDeleteAddressFailed(Context context, VipAPIStatus status) {
        // Shows the failure status message through CartSupport.
        CartSupport.showError(mContext, status.getMessage());
    }
}
