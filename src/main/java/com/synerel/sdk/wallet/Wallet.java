/*
 * Static entry point that plugs wallet, session and pay implementations into
 * InternalModuleRegister. init() hands the default WalletInterfaceImpl to the register without
 * checking, while the setters register only when the matching getter returns null, so an
 * implementation already stored is kept.
 */
package com.synerel.sdk.wallet;

import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.pay.PayInterface;
import com.synerel.sdk.session.SessionInterface;

public class Wallet {
    /**
     * Not instantiable; every member is static.
     */
    private Wallet() {
    }

    public static void init() {
        InternalModuleRegister.registerWallet(new WalletInterfaceImpl());
    }

    /**
     * 设置依赖Pay实现
     *
     * @param payInterface
     */
    private static void setPayInterface(final PayInterface payInterface) {
        if (InternalModuleRegister.getPay() == null) {
            InternalModuleRegister.registerPay(payInterface);
        }
    }

    /**
     * 设置依赖Session实现
     *
     * @param sessionInterface
     */
    public static void setSessionInterface(final SessionInterface sessionInterface) {
        // Guarded so a session implementation that is already registered is not replaced; a second
        // call with another implementation has no effect.
        if (InternalModuleRegister.getSession() == null) {
            InternalModuleRegister.registerSession(sessionInterface);
        }
    }

    /**
     * 设置自己提供的WalletInterface
     *
     * @param walletInterface
     */
    public static void setWalletInterface(final WalletInterface walletInterface) {
        // Registers only when getWallet() is null, so order matters: init() registers its default
        // without this check.
        if (InternalModuleRegister.getWallet() == null) {
            InternalModuleRegister.registerWallet(walletInterface);
        }
    }

    private static void checkWalletImpl() {
        if (InternalModuleRegister.getWallet() == null) {
            throw new UnsupportedOperationException("WalletInterface not set, please use Wallet.init");
        }
    }
}
