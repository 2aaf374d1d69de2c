package com.synerel.sdk.pay.ui.fragment;

import android.view.View;

/**
 * 独立的选择支付方式页面（SelectPayTypeActivity）中的支付方式列表：
 * 选中一种支付方式后关闭页面，页面关闭时把选择结果交给支付控制器。
 */
public class SelectPayTypeFragment extends PayTypeSelectFragment {

    /**
     * Closes the hosting activity after a click that ends with a pay type selected and either
     * changes it or leaves the clicked view selected. A click that only opens card selection falls
     * under the comment below.
     */
    @Override
    public void onClick(View v) {
        // Read before the base class handles the click, so a change can be detected afterwards.
        int before = mSelectModel.selectPayType;
        super.onClick(v);
        // 银行卡未选银行时先进入选卡页，选择在 onPayChangeCard 中完成
        if (mSelectModel.hasSelectedPayType() && (mSelectModel.selectPayType != before || v.isSelected())
                && getActivity() != null) {
            getActivity().finish();
        }
    }
}
