/*
 * Provides the pay module's manager, controller and flow through one static PayCreator instance
 * built on SDKBaseCreator, plus a separate, lazily created Alipay flow. The static getters and
 * setters forward to the shared instance's base-class methods. The three createDefault overrides
 * build new PayFlow, PayManager and PayController objects while holding the class lock.
 */
package com.synerel.sdk.custom;

import com.synerel.sdk.pay.control.PayController;
import com.synerel.sdk.pay.control.flow.AliPayFlow;
import com.synerel.sdk.pay.control.flow.IAliPayFlow;
import com.synerel.sdk.pay.control.flow.IPayFlow;
import com.synerel.sdk.pay.control.flow.PayFlow;
import com.synerel.sdk.pay.manager.PayManager;

public class PayCreator extends SDKBaseCreator<PayManager, PayController, IPayFlow> {

    private static PayCreator sInstance = new PayCreator();

    public static PayCreator getInstance() {
        return sInstance;
    }

    public static final PayController getPayController() {
        return getInstance().getController();
    }

    public static final void setPayController(PayController controller) {
        sInstance.setCustomController(controller);
    }

    public static final PayManager getPayManager() {
        return getInstance().getManager();
    }

    public static final void setPayManager(PayManager manager) {
        sInstance.setCustomManager(manager);
    }

    public static IPayFlow getPayFlow() {
        return getInstance().getFlow();
    }

    /**
     * Although this is an instance method, it acts on the shared instance from getInstance(), not
     * on this.
     */
    protected void setPayFlow(PayFlow flow) {
        getInstance().setCustomFlow(flow);
    }

    private static IAliPayFlow sAliPayFlow;

    public static void setAliPayFlow(IAliPayFlow aliPayFlow) {
        sAliPayFlow = aliPayFlow;
    }

    public static IAliPayFlow getAliPayFlow() {
        // Locking on PayCreator.class, the same lock the createDefault methods take, means
        // concurrent first calls here create only one AliPayFlow. After setAliPayFlow(null), the
        // next call builds a new one.
        synchronized (PayCreator.class) {
            if (sAliPayFlow == null) {
                sAliPayFlow = new AliPayFlow();
            }
            return sAliPayFlow;
        }
    }

    @Override
    protected PayFlow createDefaultFlow() {
        synchronized (PayCreator.class) {
            return new PayFlow();
        }
    }

    @Override
    protected PayManager createDefaultManager() {
        synchronized (PayCreator.class) {
            return new PayManager();
        }
    }

    @Override
    protected PayController createDefaultController() {
        synchronized (PayCreator.class) {
            return new PayController();
        }
    }

}
