/*
 * The PayInterface that Pay.init registers. Selection and payment go straight to the controller
 * from PayCreator. The pay-type list is a new PayTypeSelectFragment put into a caller's container.
 * The last pay type comes first from the shared in-memory cache bean, then from preferences.
 */
package com.synerel.sdk.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.custom.PayFragmentCreator;
import com.synerel.sdk.pay.common.PayConstants;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.control.PayTypeListViewHolder;
import com.synerel.sdk.pay.control.SelectPayTypeCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.PayTypeSelectCacheBean;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;
import com.synerel.sdk.pay.ui.fragment.PayTypeSelectFragment;

public class PayInterfaceImpl implements PayInterface {
    @Override
    public void enterSelectPayType(Context context, final OrderModelForPay orderModelForPay, final SelectPayTypeCallback callback) {
        PayCreator.getPayController().enterSelectPayType(context, orderModelForPay, callback);
    }

    @Override
    public SelectedPayTypeInfo getLastSelectedPayType(Context context) {
        // This model is the singleton's shared instance, so the assignments below change it for
        // every reader of the bean.
        PayTypeSelectModel payTypeSelectModel = PayTypeSelectCacheBean.getInstance().payTypeSelectModel;
        if(payTypeSelectModel.hasSelectedPayType()){
            return payTypeSelectModel;
        }

        // Falls back to the stored pay_type preference under PAY_SHARE_KEY; the default -1 means
        // nothing was stored, and the method then returns null.
        int payType = PreferenceUtils.getValue(context, PayConstants.PAY_SHARE_KEY, "pay_type", -1);
        if(payType == -1){
            return null;
        }

        // Example: stored type 7 is returned only if the controller fills the cached bank info
        // with a non-empty bankName; otherwise the method returns null and selectPayType stays
        // unchanged.
        if (payType == 7) {
            // 该支付方式需要有记录的银行卡信息才能使用
            PayCreator.getPayController().loadLastBankPayInfo(context, payTypeSelectModel.bank);
            if(payTypeSelectModel.bank == null || TextUtils.isEmpty(payTypeSelectModel.bank.bankName)){
                return null;
            }
        }

        // Reached for any stored type other than -1, and for type 7 only when bank info is
        // present.
        payTypeSelectModel.selectPayType = payType;
        return payTypeSelectModel;
    }

    @Override
    public PayTypeListViewHolder generatePayTypeView(FragmentManager fragmentManager, int id, OrderModelForPay payinfo) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each call creates a new fragment, so a second call for the same container replaces the
        // first list under the tag paytype.
        PayTypeSelectFragment payTypeSelectFragment = (PayTypeSelectFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PayTypeSelectFragment);
        payTypeSelectFragment.setChangeBankCardActivityClass(PayCreator.getPayFlow().getChangeBankActivityClass());
        Bundle bundle = new Bundle();
        // The order info is passed as a Serializable argument under the key order_info, so it is
        // restored along with the fragment.
        bundle.putSerializable("order_info", payinfo);
        payTypeSelectFragment.setArguments(bundle);
        transaction.replace(id, payTypeSelectFragment, "paytype");
        // commitAllowingStateLoss lets this run even after state is saved, but the change can then
        // be lost on restore. The fragment is returned before the commit has run.
        transaction.commitAllowingStateLoss();

        return payTypeSelectFragment;
    }


    @Override
    public void executePay(Context context, ExecutePayModel orderInfo, ExecutePayCallback callback) {
        PayCreator.getPayController().executePay(context, orderInfo, callback);
    }
}
