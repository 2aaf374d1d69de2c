/*
 * Keeps one static CouponCreator and exposes, through static getters, the CouponManager,
 * CouponController and CouponFlow that the SDKBaseCreator base supplies, while the setters hand
 * custom replacements to that base. Each createDefault method builds a default instance while
 * holding the CouponCreator class lock. CouponController looks up its manager and flow here on
 * every call, so replacements set here reach it without rebuilding the controller.
 */
package com.synerel.sdk.vippms;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.vippms.control.CouponController;
import com.synerel.sdk.vippms.control.CouponFlow;
import com.synerel.sdk.vippms.control.CouponManager;

/**
 * 用于生成优惠券对应的Manager、Controller、Flow
 * 
 */
public class CouponCreator extends SDKBaseCreator<CouponManager, CouponController, CouponFlow> {
    /**
     * The single shared instance behind every static getter and setter.
     */
    private static CouponCreator sInstance = new CouponCreator();

    public static final CouponController getCouponController() {
        return sInstance.getController();
    }

    public static void setCouponController(CouponController controller) {
        sInstance.setCustomController(controller);
    }

    public static final CouponManager getCouponManager() {
        return sInstance.getManager();
    }

    public static void setCouponManager(CouponManager manager) {
        sInstance.setCustomManager(manager);
    }

    public static final CouponFlow getCouponFlow() {
        return sInstance.getFlow();
    }

    public static void setCouponFlow(CouponFlow flow) {
        sInstance.setCustomFlow(flow);

    }

    @Override
    protected CouponManager createDefaultManager() {
        synchronized (CouponCreator.class) {
            return new CouponManager();
        }
    }

    @Override
    protected CouponController createDefaultController() {
        // A default controller registers its order-creation and logout receiver in its
        // constructor, so each one built adds a registration.
        synchronized (CouponCreator.class) {
            return new CouponController();
        }
    }

    @Override
    protected CouponFlow createDefaultFlow() {
        synchronized (CouponCreator.class) {
            return new CouponFlow();
        }
    }
}
