/*
 * Shows the checkout address list, where each row displays one AddressInfo with a radio that
 * reflects isCurrent and an edit area. getView inflates or reuses a row, findViews binds the
 * shared view fields to that row, and initData fills them and stores the position and item as tags
 * on the edit area. Tapping edit logs an event; verifyAddress then either shows a correction
 * notice first (status 1 or 2) or goes straight to the address editor. A saved edit is announced
 * through a local broadcast, and subclasses customise behaviour through the protected hooks,
 * several of which are empty here.
 */
package com.synerel.sdk.checkout.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.CheckoutActionConstants;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.checkout.control.CheckoutIdcardVerifyCallback;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.ArrayList;
import java.util.List;

public class CheckoutAddressListAdapter extends BaseAdapter {
    /**
     * Extra key under which onAddressModified puts the edited AddressInfo in the
     * CHECKOUT_ADDRESS_MODIFY broadcast; receivers must read it with this same key.
     */
    public static final String MODIFY_ADDRESS = "modify_address";

    // View tag keys; must look like resource ids for View.setTag(int, Object)
    private final int TAG_POS = 1157627649;
    private final int TAG_DATA = 1157627650;
    /**
     * Adapter-owned copy of the rows; setData replaces its contents instead of keeping the
     * caller's list, so later changes to that list are not seen here.
     */
    protected final List<AddressInfo> mContentData = new ArrayList<AddressInfo>(5);
    /**
     * When true, rows whose address has no ID card show the edit label that mentions ID
     * verification.
     */
    protected boolean mNeedVerifyIdCard = false;

    /**
     * Lets the host take over ID verification; when no callback is set, onIdVerifyClicked falls
     * back to the checkout flow's verification screen.
     */
    public interface IdentifyCallback {
        void dispatchVerifyIdCard(AddressInfo addressInfo, CheckoutIdcardVerifyCallback callback);
    }

    protected IdentifyCallback mIdentifyCallback;
    protected Context mContext;

    // UI.
    protected TextView mName_TV;
    protected TextView mMobile_TV;
    protected TextView mAddress_TV;
    protected TextView mTransport_TV;
    protected RadioButton mSelState_RB;
    protected View mIdCardVerify_Layout;
    protected View mEdit_Layout;
    protected TextView mEditLabel_TV;

    /**
     * Both edit labels are loaded once in the constructor, and initData picks one per row.
     */
    protected String mEditLabel;
    protected String mEditWithVerifyLabel;

    public CheckoutAddressListAdapter(Context context) {
        mContext = context;
        mEditLabel = context.getString(R.string.checkout_address_item_edit_label);
        mEditWithVerifyLabel = context.getString(R.string.checkout_address_item_edit_withidverify_label);
    }

    /**
     * A null list simply empties the adapter; in either case the adapter is notified so the list
     * redraws.
     */
    public void setData(List<AddressInfo> data) {
        mContentData.clear();
        if (data != null) {
            mContentData.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * 是否需要验证身份证
     */
    public void setNeedVerifyIdCard(boolean needVerifyIdCard) {
        mNeedVerifyIdCard = needVerifyIdCard;
    }

    /**
     * 设置回调，主要用于外部处理验证身份证分发
     */
    public void setIdentifyCallback(IdentifyCallback callback) {
        mIdentifyCallback = callback;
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
        // Row ids are just positions, so the same id can refer to a different address after
        // setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but findViews must still run on every call because the view
        // fields are shared across rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sdk_checkout_address_item, parent, false);
        }

        findViews(position, convertView);
        initData(position, convertView);

        return convertView;
    }

    protected void findViews(int position, View convertView) {
        mName_TV = (TextView) ViewHolderUtil.get(convertView, R.id.consignee_item_name_tv);
        mMobile_TV = (TextView) ViewHolderUtil.get(convertView, R.id.consignee_item_mobile_tv);
        mAddress_TV = (TextView) ViewHolderUtil.get(convertView, R.id.consignee_item_address_tv);
        mTransport_TV = (TextView) ViewHolderUtil.get(convertView, R.id.consignee_item_transport_tv);
        mSelState_RB = (RadioButton) ViewHolderUtil.get(convertView, R.id.consignee_item_selstate_rb);
        mIdCardVerify_Layout = ViewHolderUtil.get(convertView, R.id.consignee_item_idverify_llt);
        mEdit_Layout = ViewHolderUtil.get(convertView, R.id.consignee_item_edit_llt);
        mEditLabel_TV = (TextView) ViewHolderUtil.get(convertView, R.id.consignee_item_edit_tv);

        mSelState_RB.setVisibility(View.VISIBLE);
        // Making the radio non-clickable means taps do not toggle it locally; its checked state
        // comes only from isCurrent in initData.
        mSelState_RB.setClickable(false);
        mEdit_Layout.setVisibility(View.VISIBLE);
    }

    protected void initData(int position, View convertView) {
        AddressInfo item = getItem(position);

        mSelState_RB.setChecked(item.isCurrent);

        // The position and the item are stored as tags on the edit view so the shared click path
        // can recover which address was tapped; onEditClicked reads TAG_DATA back.
        mEdit_Layout.setTag(TAG_POS, position);
        mEdit_Layout.setTag(TAG_DATA, item);
        // Example: with mNeedVerifyIdCard true and an address lacking an ID card, the label shows
        // the with-ID-verify text; in every other case it shows the plain edit text.
        if (mNeedVerifyIdCard && !item.hasIdCard()) {
            mEditLabel_TV.setText(mEditWithVerifyLabel);
        } else {
            mEditLabel_TV.setText(mEditLabel);
        }
        // A new listener is set on each bind, replacing the one left by the row's previous item.
        mEdit_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CpEvent.trig(CpConfig.event_prefix + "checkout_editplace");
                onEditClicked(v);
            }
        });

        mName_TV.setText(item.consignee);
        mMobile_TV.setText(item.mobile);
        mAddress_TV.setText(item.getFullAddressName());
        String transportDayText = item.getTransportDayHintText();
        // An empty hint hides the line entirely, and clearing the text stops a recycled row from
        // keeping a previous item's hint.
        if (TextUtils.isEmpty(transportDayText)) {
            mTransport_TV.setText(null);
            mTransport_TV.setVisibility(View.GONE);
        } else {
            mTransport_TV.setText(transportDayText);
            mTransport_TV.setVisibility(View.VISIBLE);
        }
        // The verify area may be absent from the layout, hence the null check; in this base
        // adapter it is always hidden and has no click handler.
        if (mIdCardVerify_Layout != null) {
            mIdCardVerify_Layout.setVisibility(View.GONE);
            mIdCardVerify_Layout.setOnClickListener(null);
        }
    }

    /**
     * Wraps the success and cancel hooks in one callback. That callback goes to the host's
     * IdentifyCallback if one is set; otherwise the tagged AddressInfo is put under the "address"
     * extra and the checkout flow's ID-card verification is opened. The view v is expected to
     * carry TAG_DATA.
     */
    protected void onIdVerifyClicked(View v) {
        CheckoutIdcardVerifyCallback callback = new CheckoutIdcardVerifyCallback() {
            @Override
            public void onSuccess() {
                onVerifyCardSuccess();
            }

            @Override
            public void onCanceled() {
                onVerifyCardCancel();
            }
        };
        if (mIdentifyCallback != null) {
            mIdentifyCallback.dispatchVerifyIdCard((AddressInfo) v.getTag(TAG_DATA), callback);
        } else {
            Intent intent = new Intent();
            intent.putExtra("address", (AddressInfo) v.getTag(TAG_DATA));
            CheckoutCreator.getCheckoutFlow().enterCheckoutIdCardVerify(mContext, intent, callback);
        }
    }

    /**
     * This hook and onVerifyCardCancel are empty here, so subclasses can react to the verification
     * outcome.
     */
    protected void onVerifyCardSuccess() {
    }

    protected void onVerifyCardCancel() {
    }

    /**
     * Reads the item that initData stored on the edit view; the tagged position is not used here.
     */
    protected void onEditClicked(View v) {
        AddressInfo addressInfo = (AddressInfo) v.getTag(TAG_DATA);
        verifyAddress(mContext, addressInfo);

    }

    /**
     * Opens the address editor with error tips turned on; a completed edit continues to
     * onAddressModified, and a cancel does nothing.
     */
    protected void modifyAddress(AddressInfo addr) {
        ModifyAddressParam param = new ModifyAddressParam(addr);
        param.showErrorTips = true;
        Address.modifyAddress(mContext, param, new ModifyAddressCallback() {
            @Override
            public void onAddressModified(AddressInfo addressInfo) {
                CheckoutAddressListAdapter.this.onAddressModified(addressInfo);
            }

            @Override
            public void onUserCanceled() {

            }
        });
    }

    // status 1: system corrected, status 2: manually corrected
    protected void verifyAddress(Context context, final AddressInfo addrInfo) {
        // Example: status 1 shows the system-correction tip, status 2 the manual-correction tip,
        // and any other value, such as 0, skips the dialog and opens the editor directly.
        int status = addrInfo.status;
        if (status == 1 || status == 2) {
            popVerifyAddressWindow(context, status, addrInfo);
        } else {
            modifyAddress(addrInfo);
        }
    }

    protected void popVerifyAddressWindow(Context context, final int status, final AddressInfo addrInfo) {
        int tipStringResId = status == 1 ? R.string.address_edit_tip_system_correct : R.string.address_edit_tip_manual_correct;
        // onClick is empty, so the follow-up edit is started from triggerDismiss, which picks the
        // path by status and returns true.
        CustomDialogBuilder builder = new CustomDialogBuilder(context).text(tipStringResId).midBtn(R.string.ok, new CustomDialogOnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

            @Override
            public boolean triggerDismiss(DialogInterface dialog) {
                if (status == 1) {
                    modifyAddressSystemCorrect(addrInfo);
                } else {
                    modifyAddressManualCorrect(addrInfo);
                }
                return true;
            }
        });
        builder.build().show();
    }

    /**
     * Both correction paths open the editor in the same way; the separate hooks let a subclass
     * treat them differently.
     */
    protected void modifyAddressSystemCorrect(AddressInfo addr) {
        modifyAddress(addr);
    }

    protected void modifyAddressManualCorrect(AddressInfo addr) {
        modifyAddress(addr);
    }

    /**
     * Announces the edited address to local receivers instead of updating mContentData, so the
     * list only changes when setData is called again.
     */
    protected void onAddressModified(AddressInfo addr) {
        Intent intent = new Intent(CheckoutActionConstants.CHECKOUT_ADDRESS_MODIFY);
        intent.putExtra(MODIFY_ADDRESS, addr);
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

}
