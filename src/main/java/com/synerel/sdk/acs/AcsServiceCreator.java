/*
 * Holds one eagerly built creator instance and exposes static getters and setters for the
 * customer-service controller, manager and flow, so every caller in the package reaches the same
 * objects through SDKBaseCreator's get and setCustom methods. The three createDefault overrides
 * each build a plain new instance and serve as the defaults the base creator works with.
 */
package com.synerel.sdk.acs;

import com.synerel.sdk.acs.control.AcsServiceController;
import com.synerel.sdk.acs.control.AcsServiceFlow;
import com.synerel.sdk.acs.control.AcsServiceManager;
import com.synerel.sdk.acs.control.IAcsServiceFlow;
import com.synerel.sdk.custom.SDKBaseCreator;

/**
 * 客服SDK入口，创建带特定功能的控制器。
 */

public class AcsServiceCreator extends SDKBaseCreator<AcsServiceManager, AcsServiceController, IAcsServiceFlow> {

    /**
     * Created at class load. Every static accessor below delegates to this single object, so a
     * custom controller, manager or flow set here is shared across the process.
     */
    private static AcsServiceCreator sInstance = new AcsServiceCreator();

    @Override
    protected AcsServiceController createDefaultController() {
        synchronized (AcsServiceCreator.class) {
            return new AcsServiceController();
        }
    }

    @Override
    protected AcsServiceManager createDefaultManager() {
        synchronized (AcsServiceCreator.class) {
            return new AcsServiceManager();
        }
    }

    /**
     * 流程控制器
     * @return
     */
    @Override
    protected IAcsServiceFlow createDefaultFlow() {
        synchronized (AcsServiceCreator.class) {
            return new AcsServiceFlow();
        }
    }

    /**
     * 获取功能控制器
     * @return AcsServiceController
     */
    public static AcsServiceController getAcsServiceController() {
        return sInstance.getController();
    }

    /**
     * 提供自定义的功能控制器
     * @param acssController
     */
    public static void setAcsServiceController(AcsServiceController acssController) {
        // The replacement is passed to the base creator. The shown callers, AcsService and the
        // list fragment, fetch the controller through getAcsServiceController at each request and
        // keep no reference of their own.
        sInstance.setCustomController(acssController);
    }

    /**
     * 获取AcsServiceManager
     * @return AcsServiceManager
     */
    public static AcsServiceManager getAcsServiceManager() {
        return sInstance.getManager();
    }

    /**
     * 提供自定义的管理器
     * @param acssManager
     */
    public static void setAcsServiceManager(AcsServiceManager acssManager) {
        sInstance.setCustomManager(acssManager);
    }

    /**
     * 获取Flow处理器
     * @return IAcsServiceFlow
     */
    public static IAcsServiceFlow getAcsServiceFlow() {
        return sInstance.getFlow();
    }

    /**
     * 提供自定义的Flow处理器
     * @param acssFlow
     */
    public static void setAcsServiceFlow(IAcsServiceFlow acssFlow) {
        sInstance.setCustomFlow(acssFlow);
    }
}
