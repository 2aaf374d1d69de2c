/*
 * Keeps one eagerly built ReturnCreator and exposes static getters and setters for the return
 * module's manager, controller and flow, so callers never construct these directly. Each static
 * method delegates to the generic SDKBaseCreator. The three createDefault hooks supply the
 * built-in ReturnManager, ReturnController and ReturnFlow.
 */
package com.synerel.sdk.returngoods;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.returngoods.control.IReturnFlow;
import com.synerel.sdk.returngoods.control.ReturnController;
import com.synerel.sdk.returngoods.control.ReturnFlow;
import com.synerel.sdk.returngoods.control.ReturnManager;

/**
 * Return实例创建类, 所有相关的Controller与Manager均通过此获取实例
 */
public class ReturnCreator extends SDKBaseCreator<ReturnManager, ReturnController, IReturnFlow> {

    /**
     * The private constructor makes sInstance the only instance.
     */
    private ReturnCreator() {
    }

    private static ReturnCreator sInstance = new ReturnCreator();

    /**
     * 获取Controller
     */
    public static ReturnController getReturnController() {
        return sInstance.getController();
    }

    /**
     * 用户自定义Controller
     * 
     * @param controller
     */
    public static void setReturnController(ReturnController controller) {
        sInstance.setCustomController(controller);
    }

    /**
     * 获取Manager
     */
    public static ReturnManager getReturnManager() {
        return sInstance.getManager();
    }

    /**
     * 用户自定义Manager
     * 
     * @param manager
     */
    public static void setReturnManager(ReturnManager manager) {
        sInstance.setCustomManager(manager);
    }

    /**
     * 获取Flow
     */
    public static IReturnFlow getReturnFlow() {
        return sInstance.getFlow();
    }

    /**
     * 用户自定义Flow
     */
    public static void setReturnFlow(ReturnFlow flow) {
        // The setter takes the concrete ReturnFlow, while getReturnFlow returns the IReturnFlow
        // interface.
        sInstance.setCustomFlow(flow);
    }

    @Override
    protected ReturnManager createDefaultManager() {
        // Each default factory locks on the ReturnCreator class object only while it constructs
        // the new instance.
        synchronized (ReturnCreator.class) {
            return new ReturnManager();
        }
    }

    @Override
    protected ReturnController createDefaultController() {
        synchronized (ReturnCreator.class) {
            return new ReturnController();
        }
    }

    @Override
    protected IReturnFlow createDefaultFlow() {
        synchronized (ReturnCreator.class) {
            return new ReturnFlow();
        }
    }

}
