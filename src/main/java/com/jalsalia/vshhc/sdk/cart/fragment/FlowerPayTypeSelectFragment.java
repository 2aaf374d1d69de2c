/*
 * Rebuilds the payment-type chooser from a PayTypeSupportModel and handles taps on its entries.
 * fillPayTypeView clears the container and adds one entry per enabled method in a fixed order,
 * then sends the local broadcast "action_paytype_load_complete". onClick takes the type from the
 * tapped view's Integer tag, logs it, and records it in mSelectModel. For a bank card with no
 * chosen bank, it opens bank card selection instead.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synerel.sdk.pay.model.entity.PayTypeSupportModel;
import com.synerel.sdk.pay.ui.fragment.PayTypeSelectFragment;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.CpUtils;

public class FlowerPayTypeSelectFragment extends PayTypeSelectFragment {


    @Override
    protected void fillPayTypeView(PayTypeSupportModel typeSupportModel) {
        // Clearing first keeps repeated fills from stacking duplicate entries.
        mPayTypeContainer.removeAllViews();

        if (typeSupportModel.isVipWalletEnable) {
            addWalletPayTypeView(typeSupportModel.isVipWalletBind);
        }

        if (typeSupportModel.isAliPayEnable || typeSupportModel.isAliPaySDKEnable) {
            addAliPaySDKTypeView(typeSupportModel);
        }

        if (typeSupportModel.isWeiXinEnable) {
            addWeiXinPayTypeView(typeSupportModel);
        }

        // Cash-on-delivery entries need the master flag plus their own sub-flag, and the POS card
        // entry (type 3) is added before cash (type 2).
        if (typeSupportModel.isCODEnable) {
            if (typeSupportModel.isCODPosEnable) {
                addOnePayTypeView(3, getString(R.string.pay_type_cod_card), R.drawable.icon_pay_cod_card);
            }
            if (typeSupportModel.isCODCashEnable) {
                addOnePayTypeView(2, getString(R.string.pay_type_cod_cash), R.drawable.icon_pay_cod_cash);
            }
        }

        if (typeSupportModel.isCardEnable) {
            addBankPayTypeView(7, getString(R.string.pay_type_card), R.drawable.icon_pay_bank);
        }

        if (typeSupportModel.hasPayType("142")) {
            addWeiBaoPayTypeView(typeSupportModel, 9);
        }

        if (typeSupportModel.hasPayType("143")) {
            addWeiBaoPayTypeView(typeSupportModel, 10);
        }

        // The broadcast goes out on every fill, even when no payment type was enabled.
        Intent intent = new Intent("action_paytype_load_complete");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    @Override
    public void onClick(View v) {
        //支付方式类型
        Integer tag = (Integer) v.getTag();

        //统计点击的支付方式
        cpPayType(tag);

        // The bank picker button always opens bank card selection; the click has already been
        // logged by this point.
        if (v.getId() == R.id.paytyp_bt) {
            startBankCardSelectForResult(getActivity());
            return;
        }
        // Type 7 is the bank card entry added by fillPayTypeView; it is selected only when a bank
        // with a non-empty name is set, otherwise the picker opens and the selection and check
        // state are left untouched.
        if (tag == 7) {
            if (mSelectModel.bank == null || TextUtils.isEmpty(mSelectModel.bank.bankName)) {
                startBankCardSelectForResult(getActivity());
                return;
            } else {
                mSelectModel.selectPayType = 7;
            }
        } else {
            mSelectModel.selectPayType = tag;
        }
        //再设置选中状态
        refreshCheckState(v, tag);
    }

    /**
     * Maps a few type tags to statistics codes for CpUtils.cpClickPayType, e.g. tag 7 logs "-2";
     * tags not listed here are not logged.
     */
    private void cpPayType(int tag) {
        switch (tag) {
            case 1:
                CpUtils.cpClickPayType("137");
                break;
            case 5:
                CpUtils.cpClickPayType("33");
                break;
            case 11:
                CpUtils.cpClickPayType("138");
                break;
            case 7:
                CpUtils.cpClickPayType("-2");
                break;
            case 8:
                CpUtils.cpClickPayType("-1");
                break;
        }
    }
}
