/*
 * Holds one eagerly built PayerCreator and exposes its manager, controller and flow through static
 * getters that delegate to SDKBaseCreator. The three createDefault methods supply the default
 * PayerManager, PayerController and PayerFlow to that base class, each building a fresh object
 * inside a lock on the class.
 */
package com.synerel.sdk.payer;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.payer.control.IPayerFlow;
import com.synerel.sdk.payer.control.PayerController;
import com.synerel.sdk.payer.control.PayerFlow;
import com.synerel.sdk.payer.control.PayerManager;

public class PayerCreator extends SDKBaseCreator<PayerManager, PayerController, IPayerFlow> {

    private PayerCreator() {
    }

    /**
     * Created at class load, so the static getters never see a null instance.
     */
    private static PayerCreator sInstance = new PayerCreator();


    public static PayerManager getPayerManager() {
        return sInstance.getManager();
    }

    public static PayerController getPayerController() {
        return sInstance.getController();
    }

    public static IPayerFlow getPayerFlow() {
        return sInstance.getFlow();
    }

    @Override
    protected PayerManager createDefaultManager() {
        synchronized (PayerCreator.class) {
            return new PayerManager();
        }
    }

    @Override
    protected PayerController createDefaultController() {
        synchronized (PayerCreator.class) {
            return new PayerController();
        }
    }

    @Override
    protected IPayerFlow createDefaultFlow() {
        synchronized (PayerCreator.class) {
            return new PayerFlow();
        }
    }
}
