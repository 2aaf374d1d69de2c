/*
 * Keeps one static VipPMSCreator and exposes the VipPMSManager, VipPMSController and VipPMSFlow
 * that the SDKBaseCreator base supplies, while the setters pass custom replacements to that base.
 * Each createDefault method builds a default instance while holding the VipPMSCreator class lock.
 * VipPMS and CouponController.checkActivatedCouponForCart reach the VipPMS controller through here
 * on every call.
 */
package com.synerel.sdk.vippms;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.vippms.control.VipPMSController;
import com.synerel.sdk.vippms.control.VipPMSFlow;
import com.synerel.sdk.vippms.control.VipPMSManager;

/**
 * 用于生成VipPMS对应的Manager、Controller、Flow
 * 
 */
public class VipPMSCreator extends SDKBaseCreator<VipPMSManager, VipPMSController, VipPMSFlow> {

    /**
     * The single shared instance behind every static getter and setter; it is created when the
     * class is loaded.
     */
    private static VipPMSCreator sInstance = new VipPMSCreator();

    public static final VipPMSController getVipPMSController() {
        return sInstance.getController();
    }

    public static void setVipPMSController(VipPMSController controller) {
        sInstance.setCustomController(controller);
    }

    public static final VipPMSManager getVipPMSManager() {
        return sInstance.getManager();
    }

    public static void setVipPMSManager(VipPMSManager manager) {
        sInstance.setCustomManager(manager);
    }

    public static final VipPMSFlow getVipPMSFlow() {
        return sInstance.getFlow();
    }

    public static void setVipPMSFlow(VipPMSFlow flow) {
        sInstance.setCustomFlow(flow);

    }

    @Override
    protected VipPMSManager createDefaultManager() {
        synchronized (VipPMSCreator.class) {
            return new VipPMSManager();
        }

    }

    @Override
    protected VipPMSController createDefaultController() {
        synchronized (VipPMSCreator.class) {
            return new VipPMSController();
        }
    }

    @Override
    protected VipPMSFlow createDefaultFlow() {
        synchronized (VipPMSCreator.class) {
            return new VipPMSFlow();
        }

    }
}
