/*
 * Shows the result of a successful withdrawal. It reads the bank name, card code and amount cached
 * on the wallet controller, shows them, and closes the host activity on the done button or back.
 * If no cached detail exists, it closes at once. The cache is cleared when the page is destroyed
 * for good.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.wallet.control.callback.WalletWithdrawDetailParam;

public class WalletWithdrawDetailFragment extends BaseFragment implements View.OnClickListener
{
    /** 卡号. */
    protected TextView mBankcard_TV;
    /** 提现金额. */
    protected TextView mAmount_TV;
    /** 完成. */
    protected View mDoneBtn;

    /**
     * Taken from the controller cache in initData, not from fragment arguments.
     */
    protected WalletWithdrawDetailParam mWalletWithdrawDetailParam;

    @Override
    protected int provideLayoutResId()
    {
        return R.layout.fragment_wallet_withdraw_detail;
    }

    @Override
    protected void initView(View root)
    {
        mBankcard_TV = (TextView) root.findViewById(R.id.txt_withdraw_detail_bankcard);
        mAmount_TV = (TextView) root.findViewById(R.id.txt_withdraw_detail_amount);
        mDoneBtn = root.findViewById(R.id.withdraw_detail_done_v);
    }

    @Override
    protected void initListener()
    {
        mDoneBtn.setOnClickListener(this);
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState)
    {
        mWalletWithdrawDetailParam = WalletCreator.getWalletController().getWithdrawSuccessDetailParam();
        // Without a cached detail there is nothing to show, so the activity closes before any text
        // is set.
        if (mWalletWithdrawDetailParam == null)
        {
            finish();
            return;
        }
        Context context = contentView.getContext();
        // The card line puts bank name then card code into one formatted resource string.
        mBankcard_TV.setText(context.getString(R.string.wallet_withdraw_detail_card_value, mWalletWithdrawDetailParam.bankName, mWalletWithdrawDetailParam.bankCardCode));
        mAmount_TV.setText(context.getString(R.string.wallet_money, mWalletWithdrawDetailParam.money));
    }

    @Override
    public void onClick(View v)
    {
        if (v == mDoneBtn)
        {
            finish();
        }
    }

    @Override
    public void onLeftClicked()
    {
        super.onLeftClicked();
        // Back ends the host activity, the same as the done button.
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the cache only after this page is gone for good (not recreated), so initData could read it. A later page
        // cannot show these stale details.
        if (getActivity() == null || !getActivity().isChangingConfigurations())
            WalletCreator.getWalletController().clearWithdrawSuccessDetailCache();
    }

    @Override
    protected void finish()
    {
        // The null check covers a call after the fragment is detached.
        if (getActivity() != null)
            getActivity().finish();
    }
}
