/*
 * Hides the whole wallet payment view when the startup configuration's wallet pay-type switch is
 * off, skipping the base update; otherwise the base class fills in the wallet payment info.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.wallet.ui.fragment.WalletPayFragment;

public class FlowerWalletPayFragment extends WalletPayFragment {

    @Override
    protected void updateWalletPaymentInfoToUI() {
        if(!StartUpInfoConfiguration.getInstance().isWalletPaytypeSwitchOn()){
            ViewUtils.setViewGone(getRootView());
            return;
        }
        super.updateWalletPaymentInfoToUI();
    }
}
