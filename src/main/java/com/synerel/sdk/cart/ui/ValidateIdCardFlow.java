/*
 * Shows a dialog that asks for the consignee's name and ID card number, then saves them to an
 * address. Typing a name of two or more characters looks up a stored ID card number. A match fills
 * and locks the card field, and the field's enabled state then marks the number as already known.
 * On confirm, the input is validated. Only a number the user typed by hand is checked with
 * verifyIdCard, and then requestUpdateAddress saves the address. Success shows a tip, notifies the
 * callback and dismisses the dialog. The cancel button or back cancellation calls onCanceled.
 */
package com.synerel.sdk.cart.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.request.GetIdcardParam;
import com.synerel.sdk.address.ui.view.VerifyIdCardView;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.control.CheckoutIdcardVerifyCallback;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.session.common.utils.StringHelper;

/**
 * 身份证校验逻辑
 */
public class ValidateIdCardFlow {

    protected Context mContext;
    protected AddressInfo mAddressInfo;
    protected CheckoutIdcardVerifyCallback mCallback;
    /**
     * Maximum consignee name length, read once from resources; compared with the trimmed name in
     * validateInput.
     */
    protected int mNameLenThreshold;

    protected int mIdcardLenThreshold;

    /**
     * Its enabled flag is shared state: false means the number came from getIdcardByName, so
     * checkIdCard skips server verification.
     */
    private EditText mCardEt;

    /**
     * Kept so the lookup callback can compare its query with the name currently in the field.
     */
    private EditText mNameEt;

    public static void startMe(Context context, Intent intent, CheckoutIdcardVerifyCallback callback) {
        ValidateIdCardFlow flow = new ValidateIdCardFlow(context, intent, callback);
        flow.show();
    }

    /**
     * The address comes from the "address" parcelable extra through AddressInfo.copyOf. Its
     * consignee fills the name field, and validateInput writes the new name and card into it.
     */
    protected ValidateIdCardFlow(Context context, Intent intent, CheckoutIdcardVerifyCallback callback) {
        this.mContext = context;
        this.mAddressInfo = AddressInfo.copyOf((AddressInfo) intent.getParcelableExtra("address"));
        this.mCallback = callback;
        this.mNameLenThreshold = mContext.getResources().getInteger(R.integer.address_name_max_len);
        this.mIdcardLenThreshold = mContext.getResources().getInteger(R.integer.address_idcard_len);
    }

    public void show() {
        showCaptchaCode(mContext);
    }

    protected void showCaptchaCode(final Context context) {
        final View addressView = LayoutInflater.from(context).inflate(R.layout.checkout_idcard_verify, null);
        VerifyIdCardView verifyIdCardView = (VerifyIdCardView) ViewHolderUtil.get(addressView, R.id.checkout_idcard_verify_input_v);
        final EditText consigneeET = (EditText) ViewHolderUtil.get(addressView, R.id.idcard_verify_name_et);
        mNameEt = consigneeET;
        mCardEt = (EditText) ViewHolderUtil.get(addressView, R.id.idcard_verify_idcard_et);
        // The name is prefilled before the TextWatcher is added below, so the prefill itself
        // starts no ID card lookup.
        ViewUtils.setText(consigneeET, mAddressInfo.consignee);
        mCardEt.setText(null);
        mCardEt.requestFocus();

        // 显示对话框
        CustomDialogOnClickListener addressConfirmListener = new CustomDialogOnClickListener() {
            @Override
            public boolean triggerDismiss(DialogInterface dialog) {
                if (!validateInput(addressView)) {
                    return false;
                }
                // Hides the keyboard on the card field before the progress indicator and network
                // calls begin.
                Utils.keyboardOff(context, mCardEt);
                checkIdCard(context, dialog, addressView);
                return false;
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        };

        // Right button confirms and left button cancels. The confirm listener returns false, so
        // closing is left to onRequestUpdateAddressSuccess.
        Dialog dialog = new CustomDialogBuilder(context).content(addressView).rightBtn(R.string.checkout_idcard_verify_dialog_ok, addressConfirmListener).leftBtn(R.string.checkout_idcard_verify_dialog_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onUserCanceled(context, addressView, dialog);
            }
        }).build();

        dialog.show();
        // Back or outside cancellation reports the same cancel as the left button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                onUserCanceled(context, addressView, dialog);
            }

        });

        consigneeET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the name unlocks a looked-up card field and clears it, because that
                // number belonged to the previous name.
                if (!mCardEt.isEnabled()) {
                    mCardEt.setText("");
                    mCardEt.setEnabled(true);
                }
                // One character is too short to look up: "张" starts no request, "张三" does.
                if (s.length() > 1) {
                    getIdcardByName(s.toString());
                }
            }
        });
    }

    /**
     * Checks run in order: non-empty, Chinese only, then length. Each failure shows a tip, returns
     * focus to the name field and stops at the first problem.
     */
    protected boolean validateInput(View addressView) {
        EditText consigneeET = (EditText) ViewHolderUtil.get(addressView, R.id.idcard_verify_name_et);
        String consignee = consigneeET.getText().toString().trim();

        if (TextUtils.isEmpty(consignee)) {
            CartSupport.showTip(addressView.getContext(), addressView.getResources().getString(R.string.checkout_idcard_verify_dialog_tip_no_name));
            consigneeET.requestFocus();
            return false;
        }
        if (!StringHelper.isChinese(consignee)) {
            CartSupport.showTip(addressView.getContext(), addressView.getResources().getString(R.string.checkout_idcard_verify_dialog_tip_name_errchar));
            consigneeET.requestFocus();
            return false;
        }
        if (consignee.length() > mNameLenThreshold) {
            CartSupport.showTip(addressView.getContext(), addressView.getResources().getString(R.string.checkout_idcard_verify_dialog_tip_name_over_length));
            consigneeET.requestFocus();
            return false;
        }

        VerifyIdCardView verifyIdCardView = (VerifyIdCardView) ViewHolderUtil.get(addressView, R.id.checkout_idcard_verify_input_v);
        // Name and card number are written into mAddressInfo only after VerifyIdCardView's own
        // check passes, and they come from that view's getters.
        if (!verifyIdCardView.validateInput(true)) {
            return false;
        }
        mAddressInfo.consignee = verifyIdCardView.getName();
        mAddressInfo.idcard = verifyIdCardView.getIdCard();
        return true;
    }

    protected void checkIdCard(final Context context, final DialogInterface dialog, final View addressView) {
        // 显示确认进度条
        CartSupport.showProgress(context);

        // A locked field holds a number from the lookup, so the save goes straight ahead without
        // verifyIdCard.
        if (!mCardEt.isEnabled()) {
            requestUpdateAddress(context, dialog, addressView);
        } else {
            AddressCreator.getAddressController().verifyIdCard(context, mAddressInfo.consignee, mAddressInfo.idcard, new VipAPICallback() {

                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    requestUpdateAddress(context, dialog, addressView);
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    super.onFailed(apiStatus);
                    // The progress indicator is hidden here because requestUpdateAddress, which
                    // would otherwise hide it, is not called on this path.
                    CartSupport.hideProgress(context);
                    CartSupport.showError(context, apiStatus.getMessage());
                }
            });
        }
    }

    /**
     * The request is asynchronous; several may be in flight while the user types, and any may
     * return after the name has changed.
     */
    protected void getIdcardByName(final String name) {
        GetIdcardParam param = new GetIdcardParam();
        param.setName(name);
        AddressCreator.getAddressController().getIdCard(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Drops stale answers. After typing "张三" then "张三丰", the answer for "张三" no longer
                // matches the field text and is ignored.
                if (data != null && name.equals(mNameEt.getText().toString())) {
                    mCardEt.setText((CharSequence) data);
                    mCardEt.setEnabled(false);
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
            }
        });
    }

    /**
     * Ends the progress indicator that checkIdCard showed, on both success and failure.
     */
    protected void requestUpdateAddress(final Context context, final DialogInterface dialog, final View addressView) {
        AddressCreator.getAddressController().requestUpdateAddress(context, mAddressInfo, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                CartSupport.hideProgress(context);
                onRequestUpdateAddressSuccess(context, dialog, addressView, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                CartSupport.hideProgress(context);
                onRequestUpdateAddressFailed(context, dialog, addressView, apiStatus);
            }
        });
    }

    /**
     * Order is tip, then callback, then dismiss, so the callback runs while the dialog is still
     * showing.
     */
    protected void onRequestUpdateAddressSuccess(Context context, DialogInterface dialog, View view, Object data) {
        CartSupport.showTip(context, context.getString(R.string.checkout_idcard_verify_dialog_result_success));
        if (mCallback != null) {
            mCallback.onSuccess();
        }
        dialog.dismiss();
    }

    /**
     * Only shows the error; the dialog stays open with its input, so the user can confirm again.
     */
    protected void onRequestUpdateAddressFailed(Context context, DialogInterface dialog, View view, VipAPIStatus apiStatus) {
        CartSupport.showError(context, apiStatus.getMessage());
    }

    /**
     * 用户放弃
     */
    protected void onUserCanceled(Context context, View cartView, DialogInterface dialog) {
        // Reports the cancel only; this method does not dismiss the dialog itself.
        if (mCallback != null) {
            mCallback.onCanceled();
        }
    }
}
