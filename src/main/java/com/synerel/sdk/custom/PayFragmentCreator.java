/*
 * Builds the pay-type selection and wallet screens from a SDKFragmentType and lets the host app
 * install its own creator for them. It mirrors FragmentCreator, with a fixed default instance and
 * a replaceable current creator. Its static getFragment asks the current creator first and falls
 * back to the default when that returns null. Unlike FragmentCreator, getFragment is generic, so
 * the caller receives the fragment already cast to the type it assigns to.
 */
package com.synerel.sdk.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.pay.ui.fragment.PayTypeSelectFragment;
import com.synerel.sdk.pay.ui.fragment.SelectPayTypeFragment;
import com.synerel.sdk.wallet.ui.fragment.CheckLoginPasswordFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankCardChooseBranchFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankCardVerifyFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankcardFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletBindBankcardV2Fragment;
import com.synerel.sdk.wallet.ui.fragment.WalletPayFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletWithdrawDescFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletWithdrawDetailFragment;
import com.synerel.sdk.wallet.ui.fragment.WalletWithdrawFragment;

/**
 * 钱包模块的Fragment工厂
 *
 */
public class PayFragmentCreator implements ISDKFragmentCreator {
    // 默认创建者
    private static ISDKFragmentCreator defaultFragmentCreator = new PayFragmentCreator();
    /**
     * Must follow defaultFragmentCreator, because static fields initialize in textual order and
     * this one copies that field's value.
     */
    private static ISDKFragmentCreator iSDKFragmentCreator = PayFragmentCreator.defaultFragmentCreator;
 
    @Override
    public Fragment creatorFragment(SDKFragmentType type) {
        // A new fragment is built on every call. The default branch returns null for every type
        // outside the pay and wallet set, SDK_CartFragment for example.
        switch (type) {
            case SDK_PayTypeSelectFragment: {
                return new PayTypeSelectFragment();
            }
            case SDK_SelectPayTypeFragment: {
                return new SelectPayTypeFragment();
            }
                 //-------钱包模块
            case SDK_WALLET_WITHDRAW: {
                return new WalletWithdrawFragment();
            }case SDK_WALLET_WITHDRAW_DESC: {
                return new WalletWithdrawDescFragment();
            }case SDK_WALLET_WITHDRAW_DETAIL: {
                return new WalletWithdrawDetailFragment();
            }case SDK_WALLET_BIND_BANKCARD: {
                return new WalletBindBankcardFragment();
            }
            case SDK_WALLET_BIND_BANKCARD_V2: {
                return new WalletBindBankcardV2Fragment();
            }
            case SDK_WALLET_BIND_BANKCARD_VERIFY: {
                return new WalletBindBankCardVerifyFragment();
            }
            case SDK_WALLET_BIND_BANKCARD_CHOOSE_BRANCH: {
                return new WalletBindBankCardChooseBranchFragment();
            }
            case SDK_WALLET_PAY: {
                return new WalletPayFragment();
            }
            case SDK_WALLET_CHECK_LOGIN: {
                return new CheckLoginPasswordFragment();
            }
            default:
                return null;
        }
    }

    public static final ISDKFragmentCreator getFragmentCreator() {
        return iSDKFragmentCreator;
    }

    /**
     * 设置自定义创建者
     */
    public static void setFragmentCreator(ISDKFragmentCreator fragmentCreator) {
        // Null is ignored, so the current creator is never cleared.
        if (fragmentCreator == null)
            return;
        PayFragmentCreator.iSDKFragmentCreator = fragmentCreator;
    }

    /**
     * 调用创建
     */
    public static <T extends Fragment> T getFragment(SDKFragmentType type) {
        if (iSDKFragmentCreator != null) {
            Fragment fragment = iSDKFragmentCreator.creatorFragment(type);
            if (fragment == null) {
                // For example, a custom creator that builds only its own WalletPayFragment returns
                // null for SDK_WALLET_WITHDRAW, so the default supplies a new
                // WalletWithdrawFragment. The casts to T are unchecked: a caller assigning to the
                // wrong fragment class gets a ClassCastException at that assignment.
                return (T) defaultFragmentCreator.creatorFragment(type);
            }
            return (T) fragment;
        }
        return null;
    }
}
