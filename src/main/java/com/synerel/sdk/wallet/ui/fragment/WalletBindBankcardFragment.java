/*
 * Runs the form for binding or changing the bank card that wallet withdrawals go to. Holder name
 * and card number are typed in. Bank type, province, city and branch are picked in a chain of
 * selection dialogs, each fed by a WalletController request. Picking one level clears every level
 * below it and opens the next chooser, so the four m*Temp fields only ever fill from the top down.
 * Each edit or pick re-runs checkSubmitEnabled. Submit copies the checked values into
 * mBindWithdrawCardVerifyParam and hands them to the controller's verify flow. Shared preference
 * flags make each of the two sync tips appear once.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.ui.adapter.PayAdapterCreator;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.wallet.WalletConfig;
import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.control.callback.BindWithdrawCardVerifyParam;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;
import com.synerel.sdk.wallet.ui.adapter.WalletBankCityAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBankProvinceAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBankTypeAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBranchBankAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletCandidateUserAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.AreaListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BankCandidateUserNameResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BranchBankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CheckBankCardResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CityListResultInfo;

import java.util.List;

/**
 * 绑定提现银行卡界面
 */
public class WalletBindBankcardFragment extends BaseFragment implements View.OnClickListener {

    //提现卡绑定验证所需的参数
    protected BindWithdrawCardVerifyParam mBindWithdrawCardVerifyParam = new BindWithdrawCardVerifyParam();

    /**
     * Set in initData from WalletCreator. It serves every request on this screen, so no handler
     * may run before initData.
     */
    protected WalletController mWalletController;
    /**
     * If this is null, initData finishes the activity. Its hasBindBankCard() decides whether the
     * screen changes an existing card or binds a first one.
     */
    protected WalletBaseInfo mWalletBaseInfo;
    /**
     * Holder details of the card already bound. It is re-read from the controller after
     * getBankCardInfo succeeds and may stay null.
     */
    protected CheckBankCardResultInfo mBoundBankCardInfo;
    /**
     * Bank type picked in the chooser. It is the root of the selection chain; onBankTypeSelected
     * clears province, city and branch whenever it changes.
     */
    protected BankListResultInfo mTempBankTypeInfo;
    /**
     * Province picked after the bank type. It is cleared when a new bank type is picked or when
     * the province or city dialog is canceled.
     */
    protected AreaListResultInfo mTempBankProvinceInfo;
    /**
     * City picked after the province. Its cityCode, together with the bank and province codes,
     * selects the branch list.
     */
    protected CityListResultInfo mTempBankCityInfo;
    /**
     * Branch picked last. It is cleared whenever any level above it changes.
     */
    protected BranchBankListResultInfo mTempBranchBankInfo;
    /**
     * Format string for the area field. The province name is its first argument and the city name
     * its second.
     */
    protected String mSelectedAreaFormat;

    /**
     * Fewest characters the trimmed card number may have before submit is enabled or the input
     * passes validation.
     */
    protected int mMinBankNumberLen;

    /**
     * Typed holder name. It is locked while candidate names load and also when a bound card
     * supplies the name.
     */
    protected EditText mName_ET;
    /**
     * This field and the next two act as buttons that open their choosers; they show text only
     * after a selection.
     */
    protected EditText mType_ET;
    protected EditText mProvince_ET;
    protected EditText mSubbank_ET;
    /**
     * Typed card number. Its watcher toggles the clear button and rechecks submit.
     */
    protected EditText mNumber_ET;
    protected View mSubmit_V;
    protected View mSelName_V;
    protected View mClearNumber_V;

    /**
     * The bank-type and province adapters double as caches: their lists are fetched only while
     * empty. The city and branch adapters are refilled on every request.
     */
    protected WalletCandidateUserAdapter mWalletCandidateUserAdapter;
    protected WalletBankTypeAdapter mWalletBankTypeAdapter;
    protected WalletBankProvinceAdapter mWalletBankProvinceAdapter;
    protected WalletBankCityAdapter mWalletBankCityAdapter;
    protected WalletBranchBankAdapter mWalletBranchBankAdapter;

    /**
     * Layout inflated by BaseFragment; initView looks up its views by id.
     */
    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_wallet_bind_bankcard;
    }

    /**
     * Resolves views, adapters and two resources. It only stores them; the data is loaded in
     * initData.
     */
    @Override
    protected void initView(View view) {
        mName_ET = (EditText) view.findViewById(R.id.wallet_bind_bankcard_name_tv);
        mType_ET = (EditText) view.findViewById(R.id.wallet_bind_bankcard_type_tv);
        mProvince_ET = (EditText) view.findViewById(R.id.wallet_bind_bankcard_province_tv);
        mSubbank_ET = (EditText) view.findViewById(R.id.wallet_bind_bankcard_subbank_tv);
        mNumber_ET = (EditText) view.findViewById(R.id.wallet_bind_bankcard_number_tv);
        mSelName_V = view.findViewById(R.id.wallet_bind_bankcard_sel_name_v);
        mClearNumber_V = view.findViewById(R.id.wallet_bind_bankcard_number_clear_v);

        // Each adapter comes from PayAdapterCreator by type key and is cast to a concrete class.
        // Each key must therefore map to an adapter of that class.
        mWalletCandidateUserAdapter = (WalletCandidateUserAdapter) PayAdapterCreator.getInstance().createAdapter(
                getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_HOLDER);
        mWalletBankTypeAdapter = (WalletBankTypeAdapter) PayAdapterCreator.getInstance().createAdapter(getActivity(),
                ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_TYPE);
        mWalletBankProvinceAdapter = (WalletBankProvinceAdapter) PayAdapterCreator.getInstance().createAdapter(
                getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_PROVINCE);
        mWalletBankCityAdapter = (WalletBankCityAdapter) PayAdapterCreator.getInstance().createAdapter(getActivity(),
                ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_CITY);
        mWalletBranchBankAdapter = (WalletBranchBankAdapter) PayAdapterCreator.getInstance().createAdapter(
                getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_WALLET_BANK_BRANCH);

        mSubmit_V = view.findViewById(R.id.wallet_bind_bankcard_submit_v);

        // The string is read once so updateSelectedBankInfoToUI can format the area without a
        // Context.
        mSelectedAreaFormat = view.getContext().getString(R.string.wallet_bind_bankcard_area_label);

        // Minimum card length comes from an integer resource, not a constant, so it can vary by
        // resource set.
        mMinBankNumberLen = view.getContext().getResources().getInteger(R.integer.wallet_bind_bankcard_input_min_len);
    }

    /**
     * Runs on every resume. The page is logged each time, while the change-card tip relies on its
     * stored flag to show only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        trigCpPage();
        //在页面显示后，判断是否需要显示同步vipapps更改提现卡的提示
        checkShowSyncVipApps_enterChange();
    }

    /**
     * 如果用户已绑定提现卡，则判断是否需要展示更改提现银行卡会同步vipapps的提示
     */
    protected void checkShowSyncVipApps_enterChange() {
        // No tip when wallet info is missing or no card is bound yet, because in that case this
        // screen sets a first card rather than changing one.
        if (mWalletBaseInfo == null || !mWalletBaseInfo.hasBindBankCard())
            return;

        final Context context = getActivity();
        // A stored value of 0, the default when the key is absent, means the tip has not been
        // shown. Any positive value suppresses it.
        int hasShowed = PreferenceUtils.getValue(context, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 0);
        if (hasShowed > 0)
            return;

        CustomDialogBuilder builder = new CustomDialogBuilder(context).text(R.string.wallet_change_withdraw_card_sync_vipapps_tip).midBtn(R.string.know, null);
        Dialog dialog = builder.build();
        // The flag is written on dismiss, not on show, so the tip counts as seen only once the
        // user has closed it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.CHANGE_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 1);
            }
        });
        dialog.show();
    }

    @Override
    protected void trigCpPage() {
        // Nothing is logged when the page name is null or empty. Here getCpPageName gives
        // "setbank", logged with CpConfig.page_prefix in front.
        String pageName = getCpPageName();
        if (pageName != null && pageName.length() != 0)
            CpPage.enter(new CpPage(CpConfig.page_prefix + pageName));
    }

    /**
     * Every clickable view goes to this fragment's onClick, which dispatches by view reference.
     */
    @Override
    protected void initListener() {
        mType_ET.setOnClickListener(this);
        mProvince_ET.setOnClickListener(this);
        mSubbank_ET.setOnClickListener(this);
        mNumber_ET.setOnClickListener(this);
        mSubmit_V.setOnClickListener(this);
        mSelName_V.setOnClickListener(this);
        mClearNumber_V.setOnClickListener(this);

        // Only afterTextChanged matters: any change to the name, typed or set in code,
        // re-evaluates the submit button.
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
        mNumber_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the number field has text. Setting the text
                // to null therefore hides it again through this watcher.
                if (TextUtils.isEmpty(mNumber_ET.getText()))
                    mClearNumber_V.setVisibility(View.INVISIBLE);
                else
                    mClearNumber_V.setVisibility(View.VISIBLE);

                checkSubmitEnabled();
            }
        });
    }

    /**
     * The controller must be fetched before the wallet info and bound card. When wallet info is
     * null the screen closes and initDataToUI is skipped.
     */
    @Override
    protected void initData(View view, Bundle savedInstanceData) {
        mWalletController = WalletCreator.getWalletController();
        mWalletBaseInfo = mWalletController.getWalletBaseInfo();
        mBoundBankCardInfo = mWalletController.getWithdrawBindBankCard();
        if (mWalletBaseInfo == null) {
            finish();
            return;
        }
        initDataToUI();
    }

    /**
     * Clears the typed fields, fills the choosers from any kept selection, then starts filling in
     * the holder name.
     */
    protected void initDataToUI() {
        //隐藏非必要的UI
        mSelName_V.setVisibility(View.INVISIBLE);
        mClearNumber_V.setVisibility(View.INVISIBLE);
        //数据初始化为空
        mName_ET.setText(null);
        mNumber_ET.setText(null);

        // This also calls checkSubmitEnabled, so submit starts disabled while the name is empty.
        updateSelectedBankInfoToUI();

        //持卡人姓名初始化前先禁止输入
        mName_ET.setEnabled(false);
        // The name field is disabled first so that nothing is typed while a request is in flight.
        // The callbacks called from here decide whether it becomes editable again.
        initCandidateUserName();
    }

    /**
     * 持卡人姓名的初始化逻辑
     */
    protected void initCandidateUserName() {
        // There are three cases. A bound card with data already cached fills the name at once. A
        // bound card without data fetches it. With no bound card, the candidate names are fetched
        // instead.
        if (mWalletBaseInfo.hasBindBankCard()) {
            //已绑定提现卡了, 判断数据是否存在
            if (mBoundBankCardInfo != null) {
                //直接更新UI
                updateUiByBoundBankCardHolderName();
            } else {
                //需要网络拉取
                requestBoundCardHolderName();
            }
        } else {
            requestCandidateUserName();
        }
    }

    /**
     * 根据已绑定提现卡的持卡人信息更新UI的逻辑
     */
    protected void updateUiByBoundBankCardHolderName() {
        // Without bound-card data, the name field is emptied and made editable. With it, the bound
        // holder name is shown and kept read-only.
        if (mBoundBankCardInfo == null) {
            //清空
            mName_ET.setText(null);
            //允许输入
            mName_ET.setEnabled(true);
        } else {
            //显示已绑定提现卡的持卡人姓名
            mName_ET.setText(mBoundBankCardInfo.userName);
            //不允许输入
            mName_ET.setEnabled(false);
        }
    }

    /**
     * Shows the current selections, clearing any field whose level is null, then rechecks submit.
     * The area field stays blank unless both province and city are set.
     */
    protected void updateSelectedBankInfoToUI() {
        //银行卡类型
        if (mTempBankTypeInfo == null) {
            mType_ET.setText(null);
        } else {
            mType_ET.setText(mTempBankTypeInfo.bankName);
        }

        //银行卡所在省份
        if (mTempBankProvinceInfo == null || mTempBankCityInfo == null) {
            mProvince_ET.setText(null);
        } else {
            // The province name fills the first placeholder of mSelectedAreaFormat and the city
            // name the second.
            mProvince_ET.setText(String.format(mSelectedAreaFormat, mTempBankProvinceInfo.areaName,
                    mTempBankCityInfo.cityName));
        }

        //银行卡分行
        if (mTempBranchBankInfo == null) {
            mSubbank_ET.setText(null);
        } else {
            mSubbank_ET.setText(mTempBranchBankInfo.branchName);
        }

        checkSubmitEnabled();
    }

    /**
     * 从服务器获取已绑定提现卡的持卡人姓名
     */
    protected void requestBoundCardHolderName() {
        // A progress indicator is shown here and hidden in both callbacks before their handlers
        // run.
        final Context context = getActivity();
        PaySupport.showProgress(context);

        mWalletController.getBankCardInfo(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                PaySupport.hideProgress(context);
                onRequestBoundCardHolderNameSuccess(context, object);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                PaySupport.hideProgress(context);
                onRequestBoundCardHolderNameFailed(context, apiStatus);
            }
        });
    }

    /**
     * Reads the bound card from the controller instead of the response object. If that is still
     * null, the name field is cleared and made editable.
     */
    protected void onRequestBoundCardHolderNameSuccess(Context context, Object object) {
        mBoundBankCardInfo = mWalletController.getWithdrawBindBankCard();
        updateUiByBoundBankCardHolderName();
    }

    /**
     * Only the error message is shown. The name field is left as initDataToUI set it, which is
     * disabled.
     */
    protected void onRequestBoundCardHolderNameFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * 从服务器获取持卡人候选用户名
     */
    protected void requestCandidateUserName() {
        // Unlike the other requests, this one shows no progress indicator. The disabled name field
        // is the only sign of loading.
        final Context context = getActivity();
        mWalletController.getCandidateUserName(new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                onRequestCandidateUserNameSuccess(context, object);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestCandidateUserNameFailed(context, apiStatus);
            }
        });
    }

    /**
     * 处理获取持卡人候选用户名成功的回调
     */
    protected void onRequestCandidateUserNameSuccess(Context context, Object object) {
        // Both outcomes enable the name field, so the user can always type a name once the request
        // finishes.
        mName_ET.setEnabled(true);
        final BankCandidateUserNameResultInfo result = (BankCandidateUserNameResultInfo) object;
        // The picker button beside the name is shown only when at least one candidate came back.
        mWalletCandidateUserAdapter.setData(result.users);

        if (mWalletCandidateUserAdapter.isEmpty()) {
            mSelName_V.setVisibility(View.INVISIBLE);
        } else {
            mSelName_V.setVisibility(View.VISIBLE);
        }

        // The server's default name fills the field only while it is empty, so a name already
        // present is never overwritten.
        if (TextUtils.isEmpty(mName_ET.getText()) && !TextUtils.isEmpty(result.defaultUser)) {
            mName_ET.setText(result.defaultUser);
        }
    }

    /**
     * 处理获取持卡人候选用户名失败的回调
     */
    protected void onRequestCandidateUserNameFailed(Context context, VipAPIStatus apiStatus) {
        mName_ET.setEnabled(true);
    }

    /**
     * 响应选择持卡人候选用户名点击的动作
     */
    protected void onChooseCandidateUserNameClicked() {
        chooseCandidateUserName();
    }

    /**
     * Opens a list of the candidate names. A tap maps its position back to the adapter item, and
     * no cancel handler is given.
     */
    protected void chooseCandidateUserName() {
        Context context = getActivity();
        PaySupport.showSelect(context, context.getString(R.string.wallet_bind_bankcard_select_name_title),
                mWalletCandidateUserAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onCandidateUserNameSelected(mWalletCandidateUserAdapter.getItem(position));
                    }
                }, null);
    }

    /**
     * Sets the picked name and moves the cursor to its end. The empty check keeps length() from
     * being called on null.
     */
    protected void onCandidateUserNameSelected(String userName) {
        mName_ET.setText(userName);
        if (!TextUtils.isEmpty(userName))
            mName_ET.setSelection(userName.length());
    }

    /**
     * Matches on view identity against the stored fields. A click on a view not listed here has no
     * effect.
     */
    @Override
    public void onClick(View v) {
        if (v == mType_ET) {
            onBankTypeClicked();
        } else if (v == mProvince_ET) {
            onPronvinceClicked();
        } else if (v == mSubbank_ET) {
            onBranchBankClicked();
        } else if (v == mSubmit_V) {
            onSubmitClicked();
        } else if (v == mSelName_V) {
            onChooseCandidateUserNameClicked();
        } else if (v == mClearNumber_V) {
            onClearNumberViewClicked();
        }
    }

    /**
     * 清空银行卡号
     */
    protected void onClearNumberViewClicked() {
        // Clearing fires the number watcher, which hides this button and disables submit.
        mNumber_ET.setText(null);
    }

    /**
     * Applies, silently, the same checks as validateInput, except the Chinese-name test. The first
     * failing check disables submit; passing all of them enables it.
     */
    protected void checkSubmitEnabled() {
        //检查持卡人姓名
        if (TextUtils.isEmpty(mName_ET.getText().toString().trim())) {
            mSubmit_V.setEnabled(false);
            return;
        }

        //检查银行卡类型
        if (mTempBankTypeInfo == null) {
            mSubmit_V.setEnabled(false);
            return;
        }

        //检查银行卡地区
        if (mTempBankProvinceInfo == null || mTempBankCityInfo == null) {
            mSubmit_V.setEnabled(false);
            return;
        }

        //检查银行卡分行
        if (mTempBranchBankInfo == null) {
            mSubmit_V.setEnabled(false);
            return;
        }

        // The number is trimmed before counting. For example, if the minimum were 16, a 15-digit
        // entry with trailing spaces keeps submit disabled.
        String number = mNumber_ET.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            mSubmit_V.setEnabled(false);
            return;
        }
        if (number.length() < mMinBankNumberLen) {
            mSubmit_V.setEnabled(false);
            return;
        }

        mSubmit_V.setEnabled(true);
    }

    /**
     * Bank types are fetched only while the adapter is empty. Later clicks reuse the cached list
     * and open the chooser directly.
     */
    protected void onBankTypeClicked() {
        final Context context = getActivity();
        if (mWalletBankTypeAdapter.isEmpty()) {
            PaySupport.showProgress(context);
            mWalletController.getBankList(new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    PaySupport.hideProgress(context);
                    onBankTypeRequestSuccess(context, response);
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    PaySupport.hideProgress(context);
                    onBankTypeRequestFailed(context, apiStatus);
                }
            });
        } else {
            chooseBankType(context);
        }
    }

    /**
     * The response is cast to a list of bank types. An empty list shows a tip instead of an empty
     * chooser, and the adapter stays empty, so the next click fetches again.
     */
    protected void onBankTypeRequestSuccess(Context context, Object response) {
        List<BankListResultInfo> bankTypeList = (List<BankListResultInfo>) response;
        mWalletBankTypeAdapter.setData(bankTypeList);
        if (mWalletBankTypeAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_type_empty_tip));
        } else {
            chooseBankType(context);
        }
    }

    protected void onBankTypeRequestFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * Shows the bank types. Tapping one selects it; canceling leaves every selection as it was.
     */
    protected void chooseBankType(Context context) {
        PaySupport.showSelect(context, context.getString(R.string.wallet_bind_bankcard_select_type_title),
                mWalletBankTypeAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onBankTypeSelected(mWalletBankTypeAdapter.getItem(position));
                    }
                }, null);
    }

    /**
     * A new bank invalidates everything picked below it. After clearing those levels, the method
     * goes straight to the province step, so one tap starts the whole chain.
     */
    protected void onBankTypeSelected(BankListResultInfo bankInfo) {
        mTempBankTypeInfo = bankInfo;
        mType_ET.setTag(bankInfo);
        mType_ET.setText(bankInfo.bankName);
        mTempBankProvinceInfo = null;
        mTempBankCityInfo = null;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();

        onPronvinceClicked();
    }

    /**
     * Without a bank type, this routes to the bank chooser first. This keeps the chain order even
     * when the area field is tapped directly.
     */
    protected void onPronvinceClicked() {
        if (mTempBankTypeInfo == null) {
            onBankTypeClicked();
            return;
        }

        final Context context = getActivity();
        // Provinces are cached in the adapter the same way as bank types, so they are fetched at
        // most once after a non-empty reply.
        if (mWalletBankProvinceAdapter.isEmpty()) {
            PaySupport.showProgress(context);
            mWalletController.getAreaList(new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    PaySupport.hideProgress(context);
                    onGetPronvinceSuccess(context, response);
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    PaySupport.hideProgress(context);
                    onGetPronvinceFailed(context, apiStatus);
                }
            });
        } else {
            chooseProvince(context);
        }
    }

    /**
     * An empty province list shows a tip and stops the chain.
     */
    protected void onGetPronvinceSuccess(Context context, Object response) {
        List<AreaListResultInfo> areaList = (List<AreaListResultInfo>) response;
        mWalletBankProvinceAdapter.setData(areaList);
        if (mWalletBankProvinceAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_province_empty_tip));
        } else {
            chooseProvince(context);
        }
    }

    protected void onGetPronvinceFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * Canceling this dialog clears province, city and branch but keeps the bank type.
     */
    protected void chooseProvince(Context context) {
        PaySupport.showSelect(context, context.getString(R.string.wallet_bind_bankcard_select_province_title),
                mWalletBankProvinceAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onPronvinceSelected(mWalletBankProvinceAdapter.getItem(position));
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onChooseAreaCanceled();
                    }
                });
    }

    /**
     * Picking a province clears city and branch, then moves on to the city step.
     */
    protected void onPronvinceSelected(AreaListResultInfo areaInfo) {
        mTempBankProvinceInfo = areaInfo;
        mProvince_ET.setTag(areaInfo);
        mProvince_ET.setText(areaInfo.areaName);
        mTempBankCityInfo = null;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();

        onCityClicked();
    }

    /**
     * Shared by the province and city dialogs. In both cases the user must restart area selection
     * from the province.
     */
    protected void onChooseAreaCanceled() {
        mTempBankProvinceInfo = null;
        mTempBankCityInfo = null;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();
    }

    /**
     * Falls back to the province step when no province is set. City lists are requested on every
     * call because they depend on the chosen province's areaCode.
     */
    protected void onCityClicked() {
        if (mTempBankProvinceInfo == null) {
            onPronvinceClicked();
            return;
        }

        final Context context = getActivity();
        PaySupport.showProgress(context);
        mWalletController.getCityList(mTempBankProvinceInfo.areaCode, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                PaySupport.hideProgress(context);
                onGetCitySuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                PaySupport.hideProgress(context);
                onGetCityFailed(context, apiStatus);
            }
        });
    }

    /**
     * Replaces the city adapter's data with the new province's cities. An empty result shows a tip
     * and ends the chain.
     */
    protected void onGetCitySuccess(Context context, Object response) {
        List<CityListResultInfo> cityList = (List<CityListResultInfo>) response;
        mWalletBankCityAdapter.setData(cityList);
        if (mWalletBankCityAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_city_empty_tip));
        } else {
            chooseCity(context);
        }
    }

    protected void onGetCityFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * Tapping a city selects it. Canceling clears the whole area, not just the city.
     */
    protected void chooseCity(Context context) {
        PaySupport.showSelect(context, context.getString(R.string.wallet_bind_bankcard_select_city_title),
                mWalletBankCityAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onCitySelected(mWalletBankCityAdapter.getItem(position));
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onChooseAreaCanceled();
                    }
                });
    }

    /**
     * Picking a city clears the branch and moves straight to the branch step.
     */
    protected void onCitySelected(CityListResultInfo cityInfo) {
        mTempBankCityInfo = cityInfo;
        mTempBranchBankInfo = null;
        updateSelectedBankInfoToUI();

        onBranchBankClicked();
    }

    /**
     * Falls back to the city step when no city is set. If a city is set, the province and bank
     * type are too, because the select and cancel methods only ever set levels in order and clear
     * from the top down.
     */
    protected void onBranchBankClicked() {
        if (mTempBankCityInfo == null) {
            onCityClicked();
            return;
        }

        final Context context = getActivity();
        PaySupport.showProgress(context);
        // The branch list depends on all three codes, so it is requested fresh on each call.
        mWalletController.getBranchBankList(mTempBankCityInfo.cityCode, mTempBankTypeInfo.bankCode, mTempBankProvinceInfo.areaCode, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                PaySupport.hideProgress(context);
                onGetBranchBankListSuccess(context, response);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                PaySupport.hideProgress(context);
                onGetBranchBankListFailed(context, apiStatus);
            }
        });
    }

    /**
     * Replaces the branch adapter's data. An empty list shows a tip and leaves the branch unset,
     * which keeps submit disabled.
     */
    protected void onGetBranchBankListSuccess(Context context, Object response) {
        List<BranchBankListResultInfo> branchBankList = (List<BranchBankListResultInfo>) response;
        mWalletBranchBankAdapter.setData(branchBankList);
        if (mWalletBranchBankAdapter.isEmpty()) {
            PaySupport.showTip(context, context.getString(R.string.wallet_bind_bankcard_subbank_empty_tip));
        } else {
            chooseBranchBank(context);
        }
    }

    protected void onGetBranchBankListFailed(Context context, VipAPIStatus apiStatus) {
        PaySupport.showError(context, apiStatus.getMessage());
    }

    /**
     * No cancel handler is given, so dismissing this dialog keeps the bank, province and city
     * already picked.
     */
    protected void chooseBranchBank(Context context) {
        PaySupport.showSelect(context, context.getString(R.string.wallet_bind_bankcard_select_subbank_title),
                mWalletBranchBankAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onBranchBankSelected(mWalletBranchBankAdapter.getItem(position));
                    }
                }, null);
    }

    /**
     * The final step. It only refreshes the fields and the submit state; no further chooser opens.
     */
    protected void onBranchBankSelected(BranchBankListResultInfo bankInfo) {
        mTempBranchBankInfo = bankInfo;
        updateSelectedBankInfoToUI();
    }

    /**
     * validateInput fills mBindWithdrawCardVerifyParam as a side effect. The controller receives
     * it only when every check passes.
     */
    protected void onSubmitClicked() {
        if (!validateInput())
            return;

        final FragmentActivity activity = getActivity();

        //进入绑卡验证流程
        mWalletController.enterBindWithdrawCardVerify(activity, mBindWithdrawCardVerifyParam);
    }

    protected boolean validateInput() {
        // Reset comes first so a failed check never leaves values from an earlier submit in the
        // parameter object.
        mBindWithdrawCardVerifyParam.reset();

        //检查持卡人姓名
        String name = mName_ET.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_user));
            return false;
        }
        // The trimmed name must also pass StringHelper.isChinese. checkSubmitEnabled does not test
        // this, so an enabled button can still show this tip.
        if (!StringHelper.isChinese(name)) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_user_format_err));
            return false;
        }
        
        //检查银行卡类型
        if (mTempBankTypeInfo == null) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_bank_type));
            return false;
        }

        //检查银行卡地区
        if (mTempBankProvinceInfo == null || mTempBankCityInfo == null) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_province));
            return false;
        }

        //检查银行卡分行
        if (mTempBranchBankInfo == null) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_branch));
            return false;
        }

        // The checks run in order and stop at the first failure, so only one tip is shown per
        // submit.
        String number = mNumber_ET.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_no_number));
            return false;
        }
        if (number.length() < mMinBankNumberLen) {
            PaySupport.showTip(getActivity(), getActivity().getString(R.string.wallet_bind_bankcard_input_tip_invalid_number));
            return false;
        }

        // Fields are copied only after every check has passed. The selection objects themselves
        // are stored, not their codes.
        mBindWithdrawCardVerifyParam.userName = name;
        mBindWithdrawCardVerifyParam.bankType = mTempBankTypeInfo;
        mBindWithdrawCardVerifyParam.province = mTempBankProvinceInfo;
        mBindWithdrawCardVerifyParam.city = mTempBankCityInfo;
        mBindWithdrawCardVerifyParam.branchBank = mTempBranchBankInfo;
        mBindWithdrawCardVerifyParam.cardNum = String.valueOf(number);

        return true;
    }

    /**
     * Runs the base handling, then asks for confirmation instead of closing the screen at once.
     */
    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        checkFinish();
    }

    /**
     * Any RESULT_OK result counts as a successful bind, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            checkShowSyncVipApps_setSuccess();
        }
    }

    /**
     * 在设置提现卡成功之后，根据需要显示同步vipapps的提示
     */
    protected void checkShowSyncVipApps_setSuccess() {
        // Once the set-card tip has been shown, a later success closes the screen at once.
        // Otherwise the tip is shown and the screen closes when it is dismissed.
        final Context context = getActivity();
        int hasShowed = PreferenceUtils.getValue(context, WalletConfig.WALLET_SHARE, WalletConfig.SET_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 0);
        if (hasShowed > 0) {
            finish();
            return;
        }

        CustomDialogBuilder builder = new CustomDialogBuilder(context).text(R.string.wallet_set_withdraw_card_sync_vipapps_tip).midBtn(R.string.know, null);
        Dialog dialog = builder.build();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The flag is saved before finish so the tip is not shown again on the next bind.
                PreferenceUtils.saveValue(context, WalletConfig.WALLET_SHARE, WalletConfig.SET_WITHDRAW_CARD_SYNC_VIPAPPS_TIP, 1);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The right button closes the screen. The left button has no listener and only dismisses the
     * dialog, keeping the form as it is.
     */
    protected void checkFinish() {
        new CustomDialogBuilder(getActivity()).text(R.string.wallet_bind_bankcard_usercancel_tip)
                .rightBtn(R.string.wallet_bind_bankcard_usercancel_tip_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).leftBtn(R.string.wallet_bind_bankcard_usercancel_tip_no, null).build().show();
    }

    @Override
    protected void finish() {
        // getActivity() is null when the fragment is detached; the guard keeps a late callback
        // from failing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Page name used by trigCpPage. Returning null or an empty string turns page logging off.
     */
    protected String getCpPageName() {
        return "setbank";
    }

}
