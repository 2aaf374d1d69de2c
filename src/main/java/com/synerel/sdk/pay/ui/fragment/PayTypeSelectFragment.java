/*
 * Shows the payment methods allowed for one order as a vertical list of rows, and keeps the user's
 * choice in a shared PayTypeSelectModel. initData reads the order from the arguments and restores
 * the last pay type from preferences. requestPayTypes then fetches the supported methods, and
 * fillPayTypeView inflates one row per method, each tagged with its integer pay type. Clicks go
 * through onClick and refreshCheckState, which keep one highlighted row in mCurrentView and record
 * the choice in lastPayType and selectPayType. The bank card row can open a card picker instead,
 * whose result returns through onActivityResult and onPayChangeCard. The host reads the choice
 * through the PayTypeListViewHolder methods and can re-drive the selection with
 * updateUIByPayAmount.
 */
package com.synerel.sdk.pay.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.PayConfig;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.common.PayConstants;
import com.synerel.sdk.pay.common.PayUtils;
import com.synerel.sdk.pay.control.PayTypeListViewHolder;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.PayTypeSelectCacheBean;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.entity.PayTypeSupportModel;
import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;
import com.synerel.sdk.pay.otherpay.alipay.AlipayUtil;
import com.synerel.sdk.pay.ui.activity.ChangeBankCardActivity;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

public class PayTypeSelectFragment extends BaseFragment implements View.OnClickListener, PayTypeListViewHolder {

    /**
     * Request code for the bank card picker. onActivityResult does not compare it and filters on
     * the returned intent's action instead.
     */
    protected static final int REQUEST_SELECT_BANK_CAR = 101;
    /**
     * The shared instance from PayTypeSelectCacheBean, so any code reading that cache sees the
     * same selection. It is also the object getSelectedPayType returns.
     */
    protected PayTypeSelectModel mSelectModel;
    protected LinearLayout mPayTypeContainer;
    protected OrderModelForPay order_info;
    protected FrameLayout mLoadingLayout;
    // 当前默认选择的支付方式
    protected int lastPayType = -1;
    // 用户最近一次选择的支付方式
    protected int rawLastPayType = -1;
    protected TextView mBankNameText;
    protected TextView changeBankBtn;
    protected View bankPayView;
    // 当前选中的支付方式view
    protected View mCurrentView;
    /**
     * True only after the latest getPayTypes call succeeded. It is reset to false when a new
     * request starts or a request fails.
     */
    protected boolean hasLoadPayTypes;
    /**
     * The activity opened to pick a bank card. When it is null, startBankCardSelectForResult falls
     * back to ChangeBankCardActivity and stores that.
     */
    protected Class<?> mBankCardSelectActivityClass;
    protected View rootview;
    
    @Override
    protected void initListener() {
    }
    
    @Override
    protected boolean hasSDKTitleBar() {
        return false;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.paytype_container_layout;
    }

    @Override
    protected void initView(View view) {
        mLoadingLayout = (FrameLayout) view.findViewById(R.id.loading_layout);
        mPayTypeContainer = (LinearLayout) view.findViewById(R.id.pay_type_container);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        getIncomingData();

        // The cached model outlives this fragment, so its selection is reset to -1 here. It is set
        // again only when a preset type is applied or a row matching lastPayType is added.
        mSelectModel = PayTypeSelectCacheBean.getInstance().payTypeSelectModel;
        mSelectModel.selectPayType = -1;
        rawLastPayType = PreferenceUtils.getValue(getActivity(), PayConstants.PAY_SHARE_KEY, "pay_type", -1);
        // If lastPayType was not set before initData, the stored preference becomes the default,
        // and selectPayType stays -1 until a row with that tag is added. Otherwise the preset
        // value is selected at once. Example: with a stored value of 5 and lastPayType -1,
        // lastPayType becomes 5, and addAliPaySDKTypeView later sets selectPayType to 5.
        if (-1 == lastPayType) {
            lastPayType = rawLastPayType;
        } else {
            mSelectModel.selectPayType = lastPayType;
        }

        // A free-fee order overrides both the preset and the stored choice with
        // PayConfig.payType4FreeFee.
        if (order_info != null && order_info.isFreeFee()) {
            lastPayType = PayConfig.payType4FreeFee;
            mSelectModel.selectPayType = PayConfig.payType4FreeFee;
        }
        requestPayTypes();
    }

    private void getIncomingData() {
        Bundle args = getArguments();
        if (args != null) {
            order_info = (OrderModelForPay) args.getSerializable("order_info");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        cpPage();
    }

    protected void cpPage() {
        // A page view is recorded only when this fragment sits inside a parent fragment whose
        // class is not named NewCheckoutMainFragment. With no parent, nothing is recorded.
        if (getParentFragment() != null && !getParentFragment().getClass().getSimpleName().equals("NewCheckoutMainFragment")) {
            CpPage page = new CpPage(CpConfig.page_prefix + "pay_type");
            CpPage.enter(page);
        }
    }

    public void setChangeBankCardActivityClass(Class<?> clazz) {
        this.mBankCardSelectActivityClass = clazz;
    }

    @Override
    public void requestPayTypes() {
        // Does nothing until initView has found both views and the arguments carried an order, so
        // an early call has no effect.
        if (mPayTypeContainer == null || mLoadingLayout == null) {
            return;
        }
        if (order_info == null) {
            return;
        }

        // The old rows are removed and the loading overlay is shown before the request, so the
        // list stays empty until the callback fills it.
        hasLoadPayTypes = false;
        mPayTypeContainer.removeAllViews();
        mLoadingLayout.setVisibility(View.VISIBLE);

        PayCreator.getPayController().getPayTypes(getActivity(), order_info, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                hasLoadPayTypes = true;
                mLoadingLayout.setVisibility(View.GONE);
                // fillPayTypeView rebuilds every row from the returned PayTypeSupportModel.
                fillPayTypeView((PayTypeSupportModel) result);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                hasLoadPayTypes = false;
                CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                // Keeping this callback lets Retry reissue the same request. A repeated failure
                // shows the dialog again, and a later success fills the list as usual.
                final VipAPICallback callback = this;
                builder.text(BaseApplication.getAppContext().getString(R.string.pay_ali_pay_choose_fail))
                        .leftBtn(
                                BaseApplication.getAppContext().getString(
                                        R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancel only hides the overlay. hasLoadPayTypes
                                                // stays false, so checkHasLoadPayTypes will request
                                                // again.
                                                mLoadingLayout.setVisibility(View.GONE);
                                            }
                                        })
                        .rightBtn(
                                BaseApplication.getAppContext().getString(
                                        R.string.retry), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mLoadingLayout.setVisibility(View.VISIBLE);
                                                PayCreator.getPayController().getPayTypes(getActivity(), order_info,
                                                        callback);
                                            }
                                        });
                builder.build().show();
            }
        });
    }

    /**
     * 选择银行卡返回后，更新银行卡支付方式的显示
     */
    public void onPayChangeCard(Intent newIntent) {
        // Only the card-change action is handled. The card row is forced to pay type 7 and
        // highlighted, showing the name already held in mSelectModel.bank.
        if (newIntent != null && "action_pay_change_card".equals(newIntent.getAction())) {
            mSelectModel.selectPayType = 7;
            if (changeBankBtn != null) {
                changeBankBtn.setVisibility(View.VISIBLE);
            }
            if (mBankNameText != null) {
                mBankNameText.setText(mSelectModel.bank.bankName);
            }
            refreshCheckState(bankPayView, 7);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Inflates a generic row and tags it with its pay type so onClick can read it back. The row is
     * preselected when its tag equals lastPayType, which is how a restored or preset choice shows
     * once the rows load.
     */
    protected View addOnePayTypeView(int payTypeValue, String desc, int iconResId) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.paytype_item_layout, mPayTypeContainer, false);
        setTextValue(view, R.id.paytype_title_tv, desc);
        ImageView iconImage = (ImageView) view.findViewById(R.id.paytype_iv);
        iconImage.setImageResource(iconResId);
        view.setTag(payTypeValue);
        mPayTypeContainer.addView(view);
        view.setOnClickListener(this);

        if (lastPayType == payTypeValue) {
            mSelectModel.selectPayType = payTypeValue;
            mCurrentView = view;
            view.setSelected(true);
        }
        return view;
    }

    protected void addWalletPayTypeView(boolean isVipWalletBind) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.paytype_wallet_item_layout, mPayTypeContainer, false);
        TextView changeWalletBtn = (TextView) view.findViewById(R.id.paytyp_wallet_bt);
        // The wallet row carries tag 8, which refreshCheckState treats apart from the
        // single-choice rows.
        view.setTag(8);
        mPayTypeContainer.addView(view);
        view.setOnClickListener(this);

        // A bound wallet makes this row mCurrentView and shows its button, but the row is not
        // marked selected here.
        if (isVipWalletBind) {
            mCurrentView = view;
            changeWalletBtn.setVisibility(View.VISIBLE);
        }
    }

    protected View addWeiXinPayTypeView(PayTypeSupportModel paySupport) {
        // The label comes from the server map under key 137 when it is non-empty, else from a
        // local string.
        String payDesc = paySupport.payTypes.get("137");
        if (TextUtils.isEmpty(payDesc)) {
            payDesc = getString(R.string.pay_type_weixin);
        }
        int iconImage = R.drawable.icon_pay_weixin_selector;
        int wxResult = PayUtils.checkWeixinPayClientState(getActivity());
        // Only a check result of 2 enables the row. For 0 a visible note is shown, for 1 the text
        // is set but kept hidden, and in both cases the row is disabled with no click listener, so
        // taps do not select it.
        boolean isWXCanSupport = (wxResult == 2 ? true : false);

        View view = getActivity().getLayoutInflater().inflate(R.layout.paytype_item_layout, mPayTypeContainer, false);
        setTextValue(view, R.id.paytype_title_tv, payDesc);
        ImageView iconImageView = (ImageView) view.findViewById(R.id.paytype_iv);
        iconImageView.setImageResource(iconImage);
        view.setTag(1);
        mPayTypeContainer.addView(view);
        if (isWXCanSupport) {
            view.setEnabled(true);
            view.setOnClickListener(this);
            // Preselection works as in addOnePayTypeView, but only for an enabled row.
            if (lastPayType == 1) {
                mSelectModel.selectPayType = 1;
                mCurrentView = view;
                view.setSelected(true);				
            }
        } else {
            TextView tv = (TextView) view.findViewById(R.id.paytype_discribe_tv);
            if (wxResult == 0) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(R.string.pay_wx_pay_client_unexist_label);
            } else if (wxResult == 1) {
                tv.setVisibility(View.GONE);
                tv.setText(R.string.pay_wx_pay_client_unsupport_label);
            }
            view.setEnabled(false);
            view.setOnClickListener(null);
        }
        return view;
    }

    protected View addAliPayTypeView() {
        String payDesc = getString(R.string.pay_type_alipay);
        int iconImage = R.drawable.icon_pay_alipay_selector;
        int alipayResult = AlipayUtil.checkAliPayClientState(getActivity());
        // Any check result other than 0 enables the row. For 0, a note is shown and the row is
        // disabled.
        boolean isAliPayCanSupport = (alipayResult != 0);

        View view = getActivity().getLayoutInflater().inflate(R.layout.paytype_item_layout, mPayTypeContainer, false);
        setTextValue(view, R.id.paytype_title_tv, payDesc);
        ImageView iconImageView = (ImageView) view.findViewById(R.id.paytype_iv);
        iconImageView.setImageResource(iconImage);
        view.setTag(4);
        mPayTypeContainer.addView(view);
        if (isAliPayCanSupport) {
            view.setEnabled(true);
            view.setOnClickListener(this);
            if (lastPayType == 4) {
                mSelectModel.selectPayType = 4;	
                mCurrentView = view;
                view.setSelected(true);				
            }
        } else {
            TextView tv = (TextView) view.findViewById(R.id.paytype_discribe_tv);
            if (alipayResult == 0) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(R.string.pay_alipay_client_unexist_label);
            }
            view.setEnabled(false);
            view.setOnClickListener(null);
        }
        return view;
    }

    protected View addAliPaySDKTypeView(PayTypeSupportModel paySupport) {
        // The label falls back from key 33, to key 108, to the local Alipay string. Unlike the
        // WeiXin row, this row is always enabled.
        String payDesc = paySupport.payTypes.get("33");
        if (TextUtils.isEmpty(payDesc)) {
            payDesc = paySupport.payTypes.get("108");
        }
        if (TextUtils.isEmpty(payDesc)) {
            payDesc = getString(R.string.pay_type_alipay);
        }
        int iconImage = R.drawable.icon_pay_alipay_selector;
        View view = getActivity().getLayoutInflater().inflate(R.layout.paytype_item_layout, mPayTypeContainer, false);
        setTextValue(view, R.id.paytype_title_tv, payDesc);
        ImageView iconImageView = (ImageView) view.findViewById(R.id.paytype_iv);
        iconImageView.setImageResource(iconImage);
        view.setTag(5);
        mPayTypeContainer.addView(view);

        view.setEnabled(true);
        view.setOnClickListener(this);
        if (lastPayType == 5) {
            mSelectModel.selectPayType = 5;	
            mCurrentView = view;
            view.setSelected(true);			
        }

        return view;
    }

    protected void addBankPayTypeView(int payType, String payTypeStr, int iconResId) {
        // The card row, its description and its change button are kept in fields so
        // onPayChangeCard can update them after a card is picked.
        bankPayView = addOnePayTypeView(payType, payTypeStr, iconResId);

        mBankNameText = (TextView) bankPayView.findViewById(R.id.paytype_discribe_tv);
        mBankNameText.setVisibility(View.VISIBLE);
        mBankNameText.setText(getString(R.string.pay_type_card_desc));
        changeBankBtn = (TextView) bankPayView.findViewById(R.id.paytyp_bt);
        changeBankBtn.setVisibility(View.VISIBLE);
        changeBankBtn.setOnClickListener(this);
        // After mSelectModel.bank is passed to loadLastBankPayInfo, an empty bank name hides the
        // change button and keeps the generic description. Otherwise the name replaces the
        // description.
        PayCreator.getPayController().loadLastBankPayInfo(getActivity(), mSelectModel.bank);
        if (TextUtils.isEmpty(mSelectModel.bank.bankName)) {
            changeBankBtn.setVisibility(View.GONE);
        } else {
            changeBankBtn.setVisibility(View.VISIBLE);
            mBankNameText.setText(mSelectModel.bank.bankName);
        }
    }

    protected View addWeiBaoPayTypeView(PayTypeSupportModel paySupport, int payType) {
        String payDesc;
        // Type 9 takes its label from key "142" and any other type from "143". bankPayView only
        // holds the card row added by addBankPayTypeView.
        if (payType  == 9) {
            payDesc = paySupport.payTypes.get("142");
        } else {
            payDesc = paySupport.payTypes.get("143");
        }
        if (TextUtils.isEmpty(payDesc)) {
            payDesc = getString(R.string.pay_type_card);
        }
        View payView = addOnePayTypeView(payType, payDesc, R.drawable.icon_pay_bank);
        // Calls loadLastBankPayInfo with the shared bank model, as the card row does, but leaves
        // the card row's views untouched.
        PayCreator.getPayController().loadLastBankPayInfo(getActivity(), mSelectModel.bank);
        return payView;
    }

    protected void fillPayTypeView(PayTypeSupportModel paySupport) {
        // Rows are added in a fixed order: wallet, Alipay SDK, WeiXin, COD rows (3 before 2), bank
        // card, then the rows for keys 142 and 143. Either Alipay flag adds the same row with tag
        // 5.
        mPayTypeContainer.removeAllViews();
        if (paySupport.isVipWalletEnable) {
            addWalletPayTypeView(paySupport.isVipWalletBind);
        }
        if (paySupport.isAliPayEnable || paySupport.isAliPaySDKEnable) {
            addAliPaySDKTypeView(paySupport);
        }
        if (paySupport.isWeiXinEnable) {
            addWeiXinPayTypeView(paySupport);
        }
        if (paySupport.isCODEnable) {
            // Each COD row needs the general COD flag plus its own flag.
            if (paySupport.isCODPosEnable) {
                addOnePayTypeView(3, getString(R.string.pay_type_cod_card), R.drawable.icon_pay_cod_card);
            }
            if (paySupport.isCODCashEnable) {
                addOnePayTypeView(2, getString(R.string.pay_type_cod_cash), R.drawable.icon_pay_cod_cash);
            }
        }
        if (paySupport.isCardEnable) {
            String payDesc = paySupport.payTypes.get("-2");
            if (TextUtils.isEmpty(payDesc)) {
                payDesc = getString(R.string.pay_type_card);
            }
            addBankPayTypeView(7, payDesc, R.drawable.icon_pay_bank);
        }
        if (paySupport.hasPayType("142")) {
            addWeiBaoPayTypeView(paySupport, 9);
        }
        if (paySupport.hasPayType("143")) {
            addWeiBaoPayTypeView(paySupport, 10);
        }

        // Listeners registered with LocalBroadcastManager for this action learn that the rows are
        // in place, after any preselection made while adding them.
        Intent intent = new Intent("action_paytype_load_complete");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // The change-bank button has no tag, so its id is checked before clickPayType is unboxed.
        Integer clickPayType = (Integer) v.getTag();
        if (v.getId() == R.id.paytyp_bt) {
            startBankCardSelectForResult(getActivity());
            return;
        }
        // Tapping the card row while no bank name is known opens the picker instead of selecting
        // the row.
        if (clickPayType == 7) {
            if (mSelectModel.bank == null || TextUtils.isEmpty(mSelectModel.bank.bankName)) {
                startBankCardSelectForResult(getActivity());
                return;
            }
            mSelectModel.selectPayType = 7;
        } else {
            mSelectModel.selectPayType = clickPayType;
        }
        refreshCheckState(v, clickPayType);
    }

    protected void refreshCheckState(View v, Integer clickPayType) {
        // lastPayType follows every click. For single-choice rows, the previous mCurrentView is
        // cleared and this row selected, and an already selected row changes nothing. The wallet
        // row (8) only mirrors mSelectModel.isUseWallet and leaves mCurrentView alone.
        lastPayType = clickPayType;
        if (clickPayType != 8) {
            if (!v.isSelected()) {
                if (mCurrentView != null) {
                    mCurrentView.setSelected(false);
                }
                v.setSelected(true);
                mCurrentView = v;
            }
        } else {
            v.setSelected(mSelectModel.isUseWallet);
        }
    }
    
    /**
     * @param view 父View
     * @param resId 子View的ID
     * @param value 子View的内容
     */
    private void setTextValue(View view, int resId, String value) {
        TextView textView = (TextView) view.findViewById(resId);
        textView.setText(value);
    }
    
    public PayTypeSelectModel getPayTypeSelectModel() {
        return mSelectModel;
    }

    @Override
    public boolean checkWhetherPayTypeLoaded() {
        return hasLoadPayTypes;
    }

    @Override
    public boolean hasSelectPayType() {
        // A selection exists only when the model is present and reports one. In that case
        // getSelectedPayType returns the model itself, else null.
        return mSelectModel != null && mSelectModel.hasSelectedPayType();
    }

    @Override
    public SelectedPayTypeInfo getSelectedPayType() {
        if (hasSelectPayType()) {
            return mSelectModel;
        }
        return null;
    }

    @Override
    public void updateUIByPayAmount(double amount) {
        // A zero or negative amount switches to the free-fee type and clears the highlight, but
        // keeps mCurrentView so a later positive amount can restore it.
        if (amount <= 0) {
            if (mSelectModel != null) {
                mSelectModel.selectPayType = PayConfig.payType4FreeFee;
            }
            lastPayType = PayConfig.payType4FreeFee;
            if (mCurrentView != null) {
                mCurrentView.setSelected(false);
            }
        } else {
            // A choice is restored only when leaving free-fee. If a row was highlighted before,
            // onClick re-selects it, and because its highlight was cleared, refreshCheckState
            // highlights it again. Example: row 5 highlighted, then amount 0, then amount 10
            // restores row 5.
            if (lastPayType == PayConfig.payType4FreeFee) {
                if (mCurrentView != null) {
                    onClick(mCurrentView);
                } else {
                    // 恢复用户最近一次选择的支付方式，找不到时清空选择
                    lastPayType = rawLastPayType;
                    boolean selected = false;
                    if (mPayTypeContainer != null) {
                        // Rows are scanned for the stored tag and the first match is clicked. A
                        // row whose tag is missing or not an Integer throws and is skipped. With
                        // no match, lastPayType keeps the stored value while selectPayType returns
                        // to -1.
                        int count = mPayTypeContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            try {
                                View v = mPayTypeContainer.getChildAt(i);
                                int clickPayType = (Integer) v.getTag();
                                if (clickPayType == lastPayType) {
                                    onClick(v);
                                    selected = true;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (!selected) {
                            mSelectModel.selectPayType = -1;
                        }
                    }
                }
            }
        }
    }

    public boolean checkHasLoadPayTypes() {
        // Returns true only when loaded. Otherwise it starts a new request and returns false, so
        // callers must ask again once loading finishes.
        if (checkWhetherPayTypeLoaded()) {
            return true;
        }
        requestPayTypes();
        return false;
    }

    protected void startBankCardSelectForResult(Context ctx) {
        // The fallback is stored, so later calls reuse ChangeBankCardActivity.
        if (mBankCardSelectActivityClass == null) {
            mBankCardSelectActivityClass = ChangeBankCardActivity.class;
        }
        Intent bankCardSelectIntent = new Intent(ctx, mBankCardSelectActivityClass);
        startActivityForResult(bankCardSelectIntent, REQUEST_SELECT_BANK_CAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent newIntent) {
        super.onActivityResult(requestCode, resultCode, newIntent);
        // Every result is passed on whatever its request or result code, and onPayChangeCard acts
        // only on the card-change action.
        onPayChangeCard(newIntent);
    }
}
