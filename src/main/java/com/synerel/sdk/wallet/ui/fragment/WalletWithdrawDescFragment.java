/*
 * Shows the withdrawal description page. It fills the second and third description texts from HTML
 * string resources, the third with the daily and weekly withdrawal limits, and it closes the host
 * activity on the back action.
 */
package com.synerel.sdk.wallet.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.wallet.WalletConfig;

/**
 * [提现说明页面]
 *
 */
public class WalletWithdrawDescFragment extends BaseFragment implements View.OnClickListener
{
    protected TextView mWithdrawDesc1_TV, mWithdrawDesc2_TV, mWithdrawDesc3_TV, mWithdrawDesc4_TV;

    @Override
    protected int provideLayoutResId()
    {
        return R.layout.fragment_wallet_withdraw_desc;
    }

    @Override
    protected void initView(View absoluteContainer)
    {
        mWithdrawDesc1_TV = (TextView) absoluteContainer.findViewById(R.id.txt_withdraw_desc1);
        mWithdrawDesc2_TV = (TextView) absoluteContainer.findViewById(R.id.txt_withdraw_desc2);
        mWithdrawDesc3_TV = (TextView) absoluteContainer.findViewById(R.id.txt_withdraw_desc3);
        mWithdrawDesc4_TV = (TextView) absoluteContainer.findViewById(R.id.txt_withdraw_desc4);
    }

    @Override
    protected void initListener()
    {
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState)
    {
        Context context = contentView.getContext();
        mWithdrawDesc2_TV.setText(Html.fromHtml(context.getString(R.string.wallet_withdraw_desc2)));
        // The limits are cast to int before formatting, so a limit of 5000.9 shows as 5000.
        mWithdrawDesc3_TV.setText(Html.fromHtml(context.getString(R.string.wallet_withdraw_desc3, String.valueOf((int) WalletConfig.maxWithdrawMoneyOneDay), String.valueOf((int) WalletConfig.maxWithdrawMoneyOneWeek))));
    }

    @Override
    public void onClick(View v)
    {}

    @Override
    public void onLeftClicked()
    {
        super.onLeftClicked();
        // Back ends the whole host activity rather than only removing this fragment.
        finish();
    }

    @Override
    protected void finish()
    {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() != null)
            getActivity().finish();
    }
}
