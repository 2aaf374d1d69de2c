/*
 * Runs the screen where a user binds a withdrawal bank card. The user enters a holder name, picks
 * a bank, a province and city, and a branch, and types a card number. Bank, province and city
 * lists come through WalletController callbacks and are shown in selection dialogs. Branch choice
 * and final verification run as separate screens whose results come back through onActivityResult.
 * Picking an earlier level (bank, then province, then city) clears every later selection.
 * initListener uses the views found in initView, so initView must run first; initData then loads
 * wallet state and fills the UI.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.ui.adapter.PayAdapterCreator;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.control.callback.BindWithdrawCardVerifyParam;
import com.synerel.sdk.wallet.control.callback.BindWithdrawChooseBranchParam;
import com.synerel.sdk.wallet.control.flow.IWalletFlow;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;
import com.synerel.sdk.wallet.ui.adapter.WalletBankCityAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBankProvinceAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBankTypeAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.AreaListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BranchBankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CheckBankCardResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CityListResultInfo;

import java.util.List;

public class WalletBindBankcardV2Fragment extends BaseFragment implements View.OnClickListener {
    protected EditText mName_ET;
    protected EditText mType_ET;
    protected EditText mProvince_ET;
    protected EditText mSubbank_ET;
    protected View mChooseSubbank_V;
    protected EditText mNumber_ET;
    protected View mClearNumber_V;
    protected View mSubmit_V;

    protected WalletController mWalletController;
    protected WalletBaseInfo mWalletBaseInfo;
    /**
     * 绑定的提现卡信息
     */
    protected CheckBankCardResultInfo mBoundBankCardInfo;

    /**
     * Minimum digit count, read from an integer resource in initView. It is compared with the card
     * number after all whitespace is removed, so the spaces added by the formatter never count
     * toward the length.
     */
    protected int mMinBankNumberLen;

    protected WalletBankTypeAdapter mWalletBankTypeAdapter;
    protected WalletBankProvinceAdapter mWalletBankProvinceAdapter;
    protected WalletBankCityAdapter mWalletBankCityAdapter;

    /**
     * Label for the area field, filled by String.format with the province areaName first and the
     * city cityName second.
     */
    protected String mSelectedAreaFormat;

    /**
     * 用户正在编辑的数据，缓存
     */
    protected BankListResultInfo mTempBankTypeInfo;
    /**
     * Province, city and branch form a chain: each depends on the selections above it, so the
     * select handlers null every later level when an earlier one changes.
     */
    protected AreaListResultInfo mTempBankProvinceInfo;
    protected CityListResultInfo mTempBankCityInfo;
    protected BranchBankListResultInfo mTempBranchBankInfo;

    /**
     * One instance is shared by the branch chooser and the verify step. validateBankInput and
     * validateInput write into it before each screen is launched.
     */
    protected BindWithdrawCardVerifyParam mBindWithdrawCardVerifyParam = new BindWithdrawCardVerifyParam();

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_wallet_bind_bankcard_v2;
    }

    @Override
    protected void initView(View v) {
        mName_ET = (EditText) v.findViewById(R.id.wallet_bind_bankcard_name_tv);
        mType_ET = (EditText) v.findViewById(R.id.wallet_bind_bankcard_type_tv);
        mProvince_ET = (EditText) v.findViewById(R.id.wallet_bind_bankcard_province_tv);
        mSubbank_ET = (EditText) v.findViewById(R.id.wallet_bind_bankcard_subbank_tv);
        mChooseSubbank_V = v.findViewById(R.id.wallet_bind_bankcard_choose_subbank_v);
        mNumber_ET = (EditText) v.findViewById(R.id.wallet_bind_bankcard_number_tv);
        mClearNumber_V = v.findViewById(R.id.wallet_bind_bankcard_number_clear_v);
        // Each adapter comes from the shared factory and is cast to its concrete type. A factory
        // that returned another adapter type would throw ClassCastException here.
        mWalletBankTypeAdapter = (WalletBankTypeAdapter) PayAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_TYPE);
        mWalletBankProvinceAdapter = (WalletBankProvinceAdapter) PayAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_PROVINCE);
        mWalletBankCityAdapter = (WalletBankCityAdapter) PayAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_CITY);
        mSubmit_V = v.findViewById(R.id.wallet_bind_bankcard_submit_v);

        // Both resource values are read once, here, and reused for every later refresh and check.
        mSelectedAreaFormat = v.getContext().getString(R.string.wallet_bind_bankcard_area_label);

        mMinBankNumberLen = v.getContext().getResources().getInteger(R.integer.wallet_bind_bankcard_input_min_len);
    }

    @Override
    protected void initListener() {
        mType_ET.setOnClickListener(this);
        mProvince_ET.setOnClickListener(this);
        mSubbank_ET.setOnClickListener(this);
        mNumber_ET.setOnClickListener(this);
        mSubmit_V.setOnClickListener(this);
        mClearNumber_V.setOnClickListener(this);
        mChooseSubbank_V.setOnClickListener(this);

        // The submit button's enabled state depends on the holder name, so it is rechecked after
        // every edit.
        mName_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitEnabled();
            }
        });
        // Strips disallowed characters from typed or pasted text without rejecting the whole
        // input.
        mName_ET.setFilters(new InputFilter[]{new InputFilter() {
            // Resolved once, when initListener creates the filter. Any character in this resource
            // string is accepted in addition to the built-in ranges.
            String mAllowed = mName_ET.getResources().getString(R.string.wallet_bind_bankcard_name_filter);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source, such as a pure deletion, returns null, which tells the
                // framework to keep the change as it is.
                if (TextUtils.isEmpty(source)) {
                    return null;
                }
                // b stays null until the first rejected character. removeOffset tracks the index
                // in b where the next source character sits, so deletions line up after earlier
                // removals.
                SpannableStringBuilder b = null;
                int removeOffset = 0;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isAllowed(c)) {
                        removeOffset++;
                        continue;
                    }
                    if (b == null) {
                        b = new SpannableStringBuilder(source, start, end);
                        // When the copy is first made, i - start is the number of characters
                        // before this one, which is where it sits in b. Example with source "a#b"
                        // and '#' not allowed: 'a' raises removeOffset to 1; '#' builds "a#b",
                        // sets removeOffset to 1 and deletes it, leaving "ab"; 'b' raises it to 2.
                        removeOffset = i - start;
                    }
                    // removeOffset is not advanced after a delete, because the next source
                    // character has shifted into this same slot.
                    b.delete(removeOffset, removeOffset + 1);
                }
                // A null return means every character passed and the input is kept unchanged.
                // Otherwise only the surviving characters are inserted.
                return b;
            }

            public boolean isAllowed(char c) {
                // Accepts the code points 0x4e00 to 0x9fa5 and ASCII letters. Digits, spaces and
                // punctuation pass only if they appear in mAllowed.
                if (c >= 0x4e00 && c <= 0x9fa5) {
                    return true;
                }
                if ('a' <= c && c <= 'z') {
                    return true;
                }
                if ('A' <= c && c <= 'Z') {
                    return true;
                }
                if (mAllowed.indexOf(c) >= 0) {
                    return true;
                }
                return false;
            }
        }});

        // Keeps the card number in groups of four separated by single spaces, as in "1234 5678 9".
        // It rebuilds the text from the edit point onward and adjusts the cursor.
        mNumber_ET.addTextChangedListener(new TextWatcher() {
            final char SPACE = ' ';
            // Filled by beforeTextChanged and onTextChanged for the current edit and read in
            // formatCardNumber. [changeStart, changeEnd) is the inserted range in the new text.
            int beforeChangedLength;
            int afterChangedLength;
            int changeStart;
            int changeEnd;

            // Reused for every edit and emptied at the start of formatCardNumber. It holds the
            // rebuilt text passed to setText.
            StringBuilder mTempFilterBuffer = new StringBuilder(20);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeChangedLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                afterChangedLength = s.length();
                changeStart = start;
                changeEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting runs before the clear button and submit checks, so both see the final
                // spaced text.
                formatCardNumber();

                if (TextUtils.isEmpty(mNumber_ET.getText())) {
                    ViewUtils.setViewInvisible(mClearNumber_V);
                } else {
                    ViewUtils.setViewVisible(mClearNumber_V);
                }

                checkSubmitEnabled();
            }

            protected void formatCardNumber() {
                // Clears leftovers from the previous edit, since the buffer is shared between
                // calls.
                if (mTempFilterBuffer.length() > 0) {
                    mTempFilterBuffer.delete(0, mTempFilterBuffer.length());
                }

                // A pure deletion at or next to the end is left alone. Example: deleting '5' from
                // "1234 5" gives start 5, count 0 and new length 5, which is at most 6, so "1234 "
                // keeps its trailing space. Deleting that space then leaves "1234".
                if (changeStart == changeEnd && afterChangedLength <= changeStart + 1) {
                    //do nothing
                    return;
                }
                boolean changed = false;
                CharSequence str = mNumber_ET.getText();
                int cursor = changeEnd;
                // The text before the edit is assumed to be already formatted. Each group takes 5
                // positions (four digits plus a space), so changeStart % 5 is the number of digits
                // already in the current group.
                mTempFilterBuffer.append(str.subSequence(0, changeStart));
                int counter = changeStart % 5;
                for (int i = changeStart; ; i++) {
                    // 光标只随变化区域内（或追加到末尾时）的调整而移动
                    boolean inChangedRange = i < changeEnd || afterChangedLength == changeEnd;
                    // At the end of the text, a group of exactly four gets a trailing space.
                    // Example: typing '4' after "123" gives counter 4 here, so the text becomes
                    // "1234 " and the cursor moves from 4 to 5.
                    if (afterChangedLength <= i) {
                        if (counter == 4) {
                            if (inChangedRange) {
                                cursor++;
                            }
                            mTempFilterBuffer.append(SPACE);
                            changed = true;
                        }

                        checkChanged(changed, cursor);
                        return;
                    }

                    char c = str.charAt(i);
                    // Inside a group, stray spaces are dropped and digits are copied. Pasting "12
                    // 34" collapses the space, and the cursor moves back one for each dropped
                    // space in the inserted range.
                    if (counter < 4) {
                        if (c == SPACE) {
                            changed = true;
                            if (inChangedRange) {
                                cursor--;
                            }
                        } else {
                            counter++;
                            mTempFilterBuffer.append(c);
                        }
                    } else if (counter == 4) {
                        if (c == SPACE) {
                            counter = 0;
                        } else {
                            changed = true;
                            if (inChangedRange) {
                                cursor++;
                            }
                            mTempFilterBuffer.append(SPACE);
                            counter = 1;
                        }
                        mTempFilterBuffer.append(c);
                    }
                }
            }

            protected void checkChanged(boolean changed, int cursor) {
                if (changed) {
                    // The watcher is detached while the rebuilt text is set, so setText does not
                    // call formatCardNumber again. It is re-attached after the cursor is placed.
                    mNumber_ET.removeTextChangedListener(this);
                    mNumber_ET.setText(mTempFilterBuffer);
                    mNumber_ET.setSelection(cursor);
                    mNumber_ET.addTextChangedListener(this);
                }
            }
        });
    }

    @Override
    protected void initData(View v, Bundle savedInstanceState) {
        // The bound card is read from the controller's local state here. A later network request
        // may replace it.
        mWalletController = WalletCreator.getWalletController();
        mWalletBaseInfo = mWalletController.getWalletBaseInfo();
        mBoundBankCardInfo = mWalletController.getWithdrawBindBankCard();

        // Without base wallet info the screen cannot decide how to fill the holder name, so it
        // closes and initDataToUI is skipped.
        if (mWalletBaseInfo == null) {
            finish();
            return;
        }
        initDataToUI();
    }

    protected void initDataToUI() {
        // Resets every field to empty and shows the branch chooser button.
        // updateSelectedBankInfoToUI then reflects the current temp selections.
        ViewUtils.setViewInvisible(mClearNumber_V);
        ViewUtils.setViewVisible(mChooseSubbank_V);
        mName_ET.setText(null);
        mNumber_ET.setText(null);
        updateSelectedBankInfoToUI();

        //holder不可编辑
        mName_ET.setEnabled(false);

        // The name was just disabled. initCandidateUserName re-enables it only when no bound-card
        // info exists, so after a failed request it stays disabled and empty.
        initCandidateUserName();
    }

    /**
     * 已绑卡但本地没有卡信息时，从服务端获取持卡人姓名
     */
    protected void initCandidateUserName() {

        // A bound card with no local info triggers a request. In every other case the name comes
        // from mBoundBankCardInfo as it is now.
        if (mWalletBaseInfo.hasBindBankCard()) {
            if (mBoundBankCardInfo != null) {
                updateUiByBoundBankCardHolderName();
            } else {
                requestBoundCardHolderName();
            }
        } else {
            updateUiByBoundBankCardHolderName();
        }
    }

    /**
     * With no card info the user types the name, which is empty and editable. With card info the
     * holder name is fixed and the field stays disabled.
     */
    protected void updateUiByBoundBankCardHolderName() {
        CheckBankCardResultInfo info = mBoundBankCardInfo;
        if (info == null) {
            mName_ET.setText(null);
            mName_ET.setEnabled(true);
        } else {
            mName_ET.setText(info.userName);
            mName_ET.setEnabled(false);
        }
    }

    /**
     * Rewrites the three selector fields from the temp selections and rechecks submit. The area
     * shows text only when both province and city are set.
     */
    protected void updateSelectedBankInfoToUI() {
        if (mTempBankTypeInfo == null) {
            mType_ET.setText(null);
        } else {
            mType_ET.setText(mTempBankTypeInfo.bankName);
        }
        if (mTempBankProvinceInfo == null || mTempBankCityInfo == null) {
            mProvince_ET.setText(null);
        } else {
            mProvince_ET.setText(String.format(mSelectedAreaFormat, mTempBankProvinceInfo.areaName, mTempBankCityInfo.cityName));
        }
        if (mTempBranchBankInfo == null) {
            mSubbank_ET.setText(null);
        } else {
            mSubbank_ET.setText(mTempBranchBankInfo.branchName);
        }
        checkSubmitEnabled();
    }

    protected void requestBoundCardHolderName() {

        final Context context = getActivity();
        PaySupport.showProgress(context);
        // The progress indicator is hidden on both outcomes before the handler runs.
        mWalletController.getBankCardInfo(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                PaySupport.hideProgress(context);
                onRequestBoundCardHolderNameSuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                PaySupport.hideProgress(context);
                onRequestBoundCardHolderNameFailed(context, status);
            }
        });
    }

    protected void onRequestBoundCardHolderNameSuccess(Context context, Object result) {
        // The result argument is not used. The bound card is read again from the controller and
        // the name field is updated from it.
        mBoundBankCardInfo = mWalletController.getWithdrawBindBankCard();
        updateUiByBoundBankCardHolderName();
    }

    protected void onRequestBoundCardHolderNameFailed(Context context, VipAPIStatus status) {
        PaySupport.showError(context, status.getMessage());
    }

    /**
     * The card field and the choose-branch button both open the branch chooser. Clicks on any view
     * not matched here do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mType_ET) {
            onBankTypeClicked();
        } else if (v == mProvince_ET) {
            onProvinceClicked();
        } else if (v == mSubbank_ET
                || v == mChooseSubbank_V) {
            onBranchBankClicked();
        } else if (v == mSubmit_V) {
            onSubmitClicked();
        } else if (v == mClearNumber_V) {
            onClearNumberViewClicked();
        }
    }

    protected void onClearNumberViewClicked() {
        mNumber_ET.setText(null);
    }

    /**
     * Runs the same checks as validateInput in the same order, but only toggles the button and
     * shows no tips. The first failing check disables submit.
     */
    protected void checkSubmitEnabled() {
        String userName = mName_ET.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            mSubmit_V.setEnabled(false);
            return;
        }

        if (mTempBankTypeInfo == null) {
            mSubmit_V.setEnabled(false);
            return;
        }

        if (mTempBankProvinceInfo == null || mTempBankCityInfo == null) {
            mSubmit_V.setEnabled(false);
            return;
        }

        if (mTempBranchBankInfo == null) {
            mSubmit_V.setEnabled(false);
            return;
        }

        // Whitespace is stripped before the length check, so "6222 0212 3456" counts as 12 digits.
        String bankCardNumber = mNumber_ET.getText().toString().trim();
        bankCardNumber = bankCardNumber.replaceAll("\\s", "");
        if (TextUtils.isEmpty(bankCardNumber)) {
            mSubmit_V.setEnabled(false);
            return;
        }

        if (bankCardNumber.length() < mMinBankNumberLen) {
            mSubmit_V.setEnabled(false);
            return;
        }
        mSubmit_V.setEnabled(true);
    }

    protected void onBankTypeClicked() {
        final Context context = getActivity();
        // The bank list is fetched only while the adapter is empty and reused after that. An empty
        // response shows a tip, and the next click fetches again.
        if (mWalletBankTypeAdapter.isEmpty()) {
            PaySupport.showProgress(context);
            mWalletController.getBankList(new VipAPICallback() {
                @Override
                public void onSuccess(Object result) {
                    PaySupport.hideProgress(context);
                    onBankTypeRequestSuccess(context, result);
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    PaySupport.hideProgress(context);
                    onBankTypeRequestFailed(context, status);
                }
            });
        } else {
            chooseBankType(context);
        }
    }

    protected void onBankTypeRequestSuccess(Context context, Object result) {
        // The raw List is handed to the adapter unchecked. The element type must match what the
        // adapter expects.
        mWalletBankTypeAdapter.setData((List) result);
        if (mWalletBankTypeAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_type_empty_tip));
        } else {
            chooseBankType(context);
        }
    }

    protected void onBankTypeRequestFailed(Context context, VipAPIStatus status) {
        PaySupport.showError(context, status.getMessage());
    }

    protected void chooseBankType(Context context) {
        // No cancel listener is passed, so dismissing the bank dialog keeps the current bank and
        // all later selections.
        PaySupport.showSelect(
                context,
                context.getString(R.string.wallet_bind_bankcard_select_type_title),
                mWalletBankTypeAdapter,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onBankTypeSelected(mWalletBankTypeAdapter.getItem(position));
                    }
                },
                null);
    }

    protected void onBankTypeSelected(BankListResultInfo item) {
        mTempBankTypeInfo = item;
        // The item is also stored as the field's tag. The text set here is rewritten by
        // updateSelectedBankInfoToUI with the same bank name.
        mType_ET.setTag(item);
        mType_ET.setText(item.bankName);

        // Province, city and branch are cleared because they were chosen under the previous bank.
        mTempBankProvinceInfo = null;
        mTempBankCityInfo = null;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();
    }

    protected void onProvinceClicked() {
        final Context context = getActivity();
        // Province data is cached in its adapter after the first non-empty load, like the bank
        // list.
        if (mWalletBankProvinceAdapter.isEmpty()) {
            PaySupport.showProgress(context);
            mWalletController.getAreaList(new VipAPICallback() {
                @Override
                public void onSuccess(Object result) {
                    PaySupport.hideProgress(context);
                    onGetProvinceSuccess(context, result);
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    PaySupport.hideProgress(context);
                    onGetProvinceFailed(context, status);
                }
            });
        } else {
            chooseProvince(context);
        }
    }

    protected void onGetProvinceSuccess(Context context, Object result) {
        mWalletBankProvinceAdapter.setData((List) result);
        if (mWalletBankProvinceAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_province_empty_tip));
        } else {
            chooseProvince(context);
        }
    }

    protected void onGetProvinceFailed(Context context, VipAPIStatus status) {
        PaySupport.showError(context, status.getMessage());
    }

    /**
     * Cancelling this dialog, or the city dialog that follows, clears the whole area and branch
     * selection through onChooseAreaCanceled.
     */
    protected void chooseProvince(Context context) {
        PaySupport.showSelect(
                context,
                context.getString(R.string.wallet_bind_bankcard_select_province_title),
                mWalletBankProvinceAdapter,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onProvinceSelected(mWalletBankProvinceAdapter.getItem(position));
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onChooseAreaCanceled();
                    }
                });
    }

    protected void onProvinceSelected(AreaListResultInfo item) {
        mTempBankProvinceInfo = item;
        mProvince_ET.setTag(item);
        // Because city was just nulled, updateSelectedBankInfoToUI blanks this field again. The
        // area appears only after a city is chosen.
        mProvince_ET.setText(item.areaName);

        mTempBankCityInfo = null;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();
        // Province selection leads straight into the city picker, so the user picks both in one
        // pass.
        onCityClicked();
    }

    protected void onChooseAreaCanceled() {
        mTempBankProvinceInfo = null;
        mTempBankCityInfo = null;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();
    }

    protected void onCityClicked() {
        // City depends on province. With none set, this falls back to the province picker, whose
        // selection then calls back here.
        if (mTempBankProvinceInfo == null) {
            onProvinceClicked();
            return;
        }
        final Context context = getActivity();
        PaySupport.showProgress(context);
        // Cities are requested every time for the current province's areaCode. setData replaces
        // the previous province's list in the adapter.
        mWalletController.getCityList(mTempBankProvinceInfo.areaCode, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                PaySupport.hideProgress(context);
                onGetCitySuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                PaySupport.hideProgress(context);
                onGetCityFailed(context, status);
            }
        });
    }

    protected void onGetCitySuccess(Context context, Object result) {
        mWalletBankCityAdapter.setData((List) result);
        if (mWalletBankCityAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_city_empty_tip));
        } else {
            chooseCity(context);
        }
    }

    protected void onGetCityFailed(Context context, VipAPIStatus status) {
        PaySupport.showError(context, status.getMessage());
    }

    protected void chooseCity(Context context) {
        PaySupport.showSelect(
                context,
                context.getString(R.string.wallet_bind_bankcard_select_city_title),
                mWalletBankCityAdapter,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onCitySelected(mWalletBankCityAdapter.getItem(position));
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onChooseAreaCanceled();
                    }
                });
    }

    /**
     * A new city invalidates the chosen branch, which is cleared.
     */
    protected void onCitySelected(CityListResultInfo item) {
        mTempBankCityInfo = item;

        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();
    }

    protected void onBranchBankClicked() {
        // The branch list needs bank, province and city. validateBankInput shows a tip for the
        // first missing one and stops here.
        if (!validateBankInput()) {
            return;
        }

        FragmentActivity activity = getActivity();
        mBindWithdrawCardVerifyParam.bankType = mTempBankTypeInfo;
        mBindWithdrawCardVerifyParam.province = mTempBankProvinceInfo;
        mBindWithdrawCardVerifyParam.city = mTempBankCityInfo;
        BindWithdrawChooseBranchParam param =
                new BindWithdrawChooseBranchParam(mBindWithdrawCardVerifyParam.bankType,
                        mBindWithdrawCardVerifyParam.province, mBindWithdrawCardVerifyParam.city);
        // The chosen branch comes back in onActivityResult under REQ_BIND_BANKCARD_CHOOSE_BRANCH.
        mWalletController.enterBindWithdrawCardChooseBranch(activity, param);
    }

    protected void onBranchBankSelected(BranchBankListResultInfo newBranchBank) {
        mTempBranchBankInfo = newBranchBank;
        updateSelectedBankInfoToUI();
    }

    protected void onSubmitClicked() {

        // validateInput fills the shared param. The verify screen reports back under
        // REQ_BIND_BANKCARD_VERIFY.
        if (!validateInput()) {
            return;
        }

        mWalletController.enterBindWithdrawCardVerify(getActivity(), mBindWithdrawCardVerifyParam);
    }

    protected boolean validateInput() {
        // The shared param is reset before checking. userName, cardNum and branchBank are written
        // only after every check passes.
        mBindWithdrawCardVerifyParam.reset();

        String userName = mName_ET.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_user));
            return false;
        }

        // Checks run in order: name, number present, number length, bank and area, branch. The
        // first failure shows its tip and returns false.
        String bankCardNumber = mNumber_ET.getText().toString().trim();
        bankCardNumber = bankCardNumber.replaceAll("\\s", "");
        if (TextUtils.isEmpty(bankCardNumber)) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_number));
            return false;
        }

        if (bankCardNumber.length() < mMinBankNumberLen) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_invalid_number));
            return false;
        }

        if (!validateBankInput()) {
            return false;
        }

        if (mTempBranchBankInfo == null) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_branch));
            return false;
        }

        mBindWithdrawCardVerifyParam.userName = userName;
        // The stored number has all whitespace removed, so the verify step never sees the display
        // grouping.
        mBindWithdrawCardVerifyParam.cardNum = String.valueOf(bankCardNumber);
        mBindWithdrawCardVerifyParam.branchBank = mTempBranchBankInfo;

        return true;
    }

    /**
     * Returns false with a tip when the bank type, the province or the city is missing. On success
     * it copies these three into the shared param.
     */
    protected boolean validateBankInput() {
        if (mTempBankTypeInfo == null) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_bank_type));
            return false;
        }

        if (mTempBankProvinceInfo == null || mTempBankCityInfo == null) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_province));
            return false;
        }

        mBindWithdrawCardVerifyParam.bankType = mTempBankTypeInfo;
        mBindWithdrawCardVerifyParam.province = mTempBankProvinceInfo;
        mBindWithdrawCardVerifyParam.city = mTempBankCityInfo;
        return true;
    }

    @Override
    public void onLeftClicked() {
        // The back action always asks for confirmation. The activity closes only if the user
        // confirms in checkFinish.
        super.onLeftClicked();
        checkFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Verify success leads to the set-success tip and then closes the screen. Branch success
        // delivers the choice, stored under the "branch" extra key.
        if (requestCode == IWalletFlow.REQ_BIND_BANKCARD_VERIFY) {
            if (resultCode == Activity.RESULT_OK) {
                checkShowSyncVipApps_setSuccess();
            }
        } else if (requestCode == IWalletFlow.REQ_BIND_BANKCARD_CHOOSE_BRANCH) {
            if (resultCode == Activity.RESULT_OK) {
                BranchBankListResultInfo branchBank = (BranchBankListResultInfo) data.getSerializableExtra("branch");
                onBranchBankSelected(branchBank);
            }
        }
    }

    protected void checkShowSyncVipApps_setSuccess() {
        final Context context = getActivity();
        // The tip is shown at most once. A stored value above 0 means it was already seen, so the
        // screen closes right away.
        int value = PreferenceUtils.getValue(context, WalletConfig.WALLET_SHARE, WalletConfig.SET_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 0);
        if (value > 0) {
            finish();
            return;
        }

        Dialog alert =
                new CustomDialogBuilder(context)
                        .text(R.string.wallet_set_withdraw_card_sync_vipapps_tip)
                        .midBtn(R.string.know, null)
                        .build();
        // The flag is saved and the screen closed only when the dialog is dismissed, so closing
        // waits for the user.
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.SET_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 1);
                finish();
            }
        });
        alert.show();
    }

    protected void checkFinish() {
        final FragmentActivity context = getActivity();
        // A null listener on the left button only closes the dialog, leaving the user on the form.
        new CustomDialogBuilder(context)
                .text(R.string.wallet_bind_bankcard_usercancel_tip)
                .rightBtn(R.string.wallet_bind_bankcard_usercancel_tip_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .leftBtn(R.string.wallet_bind_bankcard_usercancel_tip_no, null)
                .build()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls run on every resume, not only the first, so page tracking repeats each time
        // the screen returns to the foreground.
        trigCpPage();
        checkShowSyncVipApps_enterChange();
    }

    protected void checkShowSyncVipApps_enterChange() {
        if (mWalletBaseInfo == null || !mWalletBaseInfo.hasBindBankCard()) {
            //还未绑定，无需提示
            return;
        }

        final Context context = getActivity();
        // Shown only when a card is already bound and the flag is still 0. The flag is set to 1
        // when the dialog is dismissed.
        int value = PreferenceUtils.getValue(context, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 0);
        if (value > 0) {
            return;
        }

        Dialog alert =
                new CustomDialogBuilder(context)
                        .text(R.string.wallet_change_withdraw_card_sync_vipapps_tip)
                        .midBtn(R.string.know, null)
                        .build();
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 1);
            }
        });
        alert.show();
    }

    /**
     * Subclasses can override this. A null or empty name turns off page tracking in trigCpPage.
     */
    protected String getCpPageName() {
        return "setbank";
    }

    @Override
    protected void trigCpPage() {
        String cpPageName = getCpPageName();
        if (cpPageName == null || cpPageName.length() == 0) {
            return;
        }
        // The tracked page name is CpConfig.page_prefix followed by the value from getCpPageName.
        CpPage.enter(new CpPage(CpConfig.page_prefix + cpPageName));
    }

    @Override
    protected void finish() {
        // getActivity returns null once the fragment is detached, for example when a callback
        // arrives after the screen has gone, so the check avoids a crash.
        if (getActivity() != null)
            getActivity().finish();
    }
}
