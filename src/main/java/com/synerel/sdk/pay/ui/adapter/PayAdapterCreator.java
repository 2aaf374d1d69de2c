/*
 * Supplies list adapters for the pay and wallet screens through one lazily created shared
 * instance. createAdapter first offers each request to the custom creator returned by
 * SDKAdapterFactory.getCartCustomAdapterCreator(). It builds one of the built-in adapters for the
 * requested SDKAdapterType only when there is no custom creator, or when that creator yields null.
 */
package com.synerel.sdk.pay.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.SDKAdapterFactory;
import com.synerel.sdk.wallet.ui.adapter.WalletBankCityAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBankProvinceAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBankTypeAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletBranchBankAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletCandidateUserAdapter;
import com.synerel.sdk.wallet.ui.adapter.WalletDetailAdapter;

public class PayAdapterCreator implements ISDKAdapterCreator {

    private static PayAdapterCreator instance;

    /**
     * 获取单例实例.
     */
    public static PayAdapterCreator getInstance() {
        // The instance is created on the first call and returned unchanged on every later call.
        if (null == instance) {
            instance = new PayAdapterCreator();
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createAdapter(Context context, SDKAdapterType adapterType) {
        // A custom creator takes priority, and any non-null adapter it returns replaces the
        // built-in one for that type.
        ISDKAdapterCreator factory = SDKAdapterFactory.getCartCustomAdapterCreator();
        Object adapter = null;
        if (null != factory) {
            adapter = factory.createAdapter(context, adapterType);
        }

        if (null != adapter) {
            // The cast is unchecked, so if T does not match the adapter's real class, the
            // ClassCastException appears at the caller's assignment, not here.
            return (T) adapter;
        }

        return (T) createDefaultAdapter(context, adapterType);
    }

    public BaseAdapter createDefaultAdapter(Context context, SDKAdapterType adapterType) {
        // Each listed type maps to one built-in adapter built from the context alone. Any other
        // type falls through to null, so createAdapter can also return null.
        switch (adapterType) {
            case SDK_ADAPTER_TYPE_BANK_LIST:
                return new BankListAdapter(context);
            case SDK_ADAPTER_TYPE_WALLET_DETAIL:
                return new WalletDetailAdapter(context);
            case SDK_ADAPTER_TYPE_WALLET_BANK_HOLDER:
                return new WalletCandidateUserAdapter(context);
            case SDK_ADAPTER_TYPE_WALLET_BANK_PROVINCE:
                return new WalletBankProvinceAdapter(context);
            case SDK_ADAPTER_TYPE_WALLET_BANK_CITY:
                return new WalletBankCityAdapter(context);
            case SDK_ADAPTER_TYPE_WALLET_BANK_TYPE:
                return new WalletBankTypeAdapter(context);
            case SDK_ADAPTER_TYPE_WALLET_BANK_BRANCH:
                return new WalletBranchBankAdapter(context);
            default:
                break;
        }
        return null;
    }
}
