/*
 * Binds the refund summary row. When the row has a preview, it shows the return amount, the amount
 * paid and the carriage, each formatted with the shared money format string. Tapping the fee label
 * or its icon opens a dialog about the reserve fee and logs a statistics event. Without a preview
 * the whole row is hidden.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * 合计金额
 *
 */
public class MoneyViewHolder extends ReturnApplyBaseViewHolder<ReturnGoodsListData.MoneyItemData> {

    protected TextView mReturnAllMoney;

    protected View mRootView;

    protected TextView mRealPayMoney;

    protected TextView mFeeMoney;

    protected TextView return_money_fee_lable_tv;

    protected ImageView return_money_fee_lable_ic;


    public MoneyViewHolder(ViewGroup parent) {
        super(parent, R.layout.sdk_return_goodslist_money_info);
        // The views are looked up once per holder and reused on every bind.
        mRootView = ViewHolderUtil.get(itemView, R.id.return_money_root);
        mReturnAllMoney = ViewHolderUtil.get(itemView, R.id.return_money_all);
        mRealPayMoney = ViewHolderUtil.get(itemView, R.id.return_money_real_pay);
        mFeeMoney = ViewHolderUtil.get(itemView, R.id.return_money_fee);
        return_money_fee_lable_tv = ViewHolderUtil.get(itemView, R.id.return_money_fee_lable_tv);
        return_money_fee_lable_ic = ViewHolderUtil.get(itemView, R.id.return_money_fee_lable_ic);
    }

    @Override
    public void setValue(ReturnGoodsListData.MoneyItemData data) {
        if (data.returnOrderPreview != null) {
            // Visibility is set explicitly because a recycled holder may have been hidden by an
            // earlier bind that had no preview.
            mRootView.setVisibility(View.VISIBLE);
            // cart_money is the format string loaded by the base holder, and each amount is passed
            // to it as the argument.
            mReturnAllMoney.setText(String.format(cart_money, data.returnOrderPreview.returnMoney));
            mRealPayMoney.setText(String.format(cart_money, data.returnOrderPreview.payAmount));
            mFeeMoney.setText(String.format(cart_money, data.returnOrderPreview.returnCarriage));
            // The listeners are bound again on each bind so that they hold the current row's data.
            return_money_fee_lable_tv.setOnClickListener(v -> onClickAlert(data));
            return_money_fee_lable_ic.setOnClickListener(v -> onClickAlert(data));
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }

    void onClickAlert(ReturnGoodsListData.MoneyItemData data) {

        // The dialog text is the return_apply_tip resource with the configured reserve fee
        // inserted, and the event fires after the dialog is shown.
        String msg = StartUpInfoConfiguration.getInstance().getReserveFee();
        new CustomDialogBuilder(mContext)
                .text(mContext.getResources().getString(R.string.return_apply_tip, msg))
                .midBtn("知道了", null).build().show();


        CpEvent.trig(CpConfig.event_prefix + "return_freight");
    }
}
