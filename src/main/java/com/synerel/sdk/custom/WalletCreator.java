/*
 * Holds the wallet module's manager, controller and flow in static fields. Each is built on its
 * first get and can be replaced through a plain setter. A getter returns whatever was stored last.
 * Storing null makes the next get build a default again.
 */
package com.synerel.sdk.custom;

import com.synerel.sdk.wallet.control.WalletController;
import com.synerel.sdk.wallet.control.flow.IWalletFlow;
import com.synerel.sdk.wallet.control.flow.WalletFlow;
import com.synerel.sdk.wallet.manager.WalletManager;

public class WalletCreator {
    private static WalletManager walletManager;
    private static WalletController walletController;
    /**
     * Typed as the interface, so any IWalletFlow implementation, not only WalletFlow, can be
     * installed.
     */
    private static IWalletFlow walletFlow;

    public static IWalletFlow getWalletFlow() {
        // The outer check skips the lock once a flow exists. The inner check, made while holding
        // the class lock, makes a thread that waited on the lock reuse the flow another thread
        // just built.
        if (walletFlow == null) {
            synchronized (WalletCreator.class) {
                if (walletFlow == null) {
                    walletFlow = new WalletFlow();
                }
            }
        }
        return walletFlow;
    }

    /**
     * Takes effect for later getWalletFlow calls; objects already handed out are unaffected.
     */
    public static void setWalletFlow(IWalletFlow walletFlow) {
        WalletCreator.walletFlow = walletFlow;
    }

    public static WalletController getWalletController() {
        // Same check-lock-check sequence as the flow, using the same class lock.
        if (walletController == null) {
            synchronized (WalletCreator.class) {
                if (walletController == null) {
                    walletController = new WalletController();
                }
            }
        }
        return walletController;
    }

    public static void setWalletController(WalletController walletController) {
        WalletCreator.walletController = walletController;
    }

    public static WalletManager getWalletManager() {
        if (walletManager == null) {
            synchronized (WalletCreator.class) {
                if (walletManager == null) {
                    walletManager = new WalletManager();
                }
            }
        }
        return walletManager;
    }

    public static void setWalletManager(WalletManager walletManager) {
        WalletCreator.walletManager = walletManager;
    }
}
