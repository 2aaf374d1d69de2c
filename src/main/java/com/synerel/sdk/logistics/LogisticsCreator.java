/*
 * Static entry point for the logistics module's manager, controller and flow, all held by one
 * shared SDKBaseCreator instance. The three create methods supply the default objects, and the
 * setters hand custom replacements to the base class. LogisticsController reaches the flow and
 * manager only through getLogisticsFlow and getLogisticsManager, so whatever those return is what
 * showLogistics and requestLogistics use.
 */
package com.synerel.sdk.logistics;

import com.synerel.sdk.custom.SDKBaseCreator;
import com.synerel.sdk.logistics.control.ILogisticsFlow;
import com.synerel.sdk.logistics.control.LogisticsController;
import com.synerel.sdk.logistics.control.LogisticsFlow;
import com.synerel.sdk.logistics.control.LogisticsManager;

public final class LogisticsCreator extends SDKBaseCreator<LogisticsManager, LogisticsController, LogisticsFlow> {

    private static LogisticsCreator sInstance = new LogisticsCreator();

    @Override
    protected LogisticsManager createDefaultManager() {
        // The class-wide lock only serializes the constructor call itself.
        synchronized (LogisticsCreator.class) {
            return new LogisticsManager();
        }
    }

    @Override
    protected LogisticsController createDefaultController() {
        synchronized (LogisticsCreator.class) {
            return new LogisticsController();
        }
    }

    @Override
    protected LogisticsFlow createDefaultFlow() {
        synchronized (LogisticsCreator.class) {
            return new LogisticsFlow();
        }
    }

    public static void setLogisticManager(LogisticsManager instance) {
        sInstance.setCustomManager(instance);
    }

    public static LogisticsManager getLogisticsManager() {
        return sInstance.getManager();
    }

    /**
     * 设置物流 Controller
     *
     * @param instance {@link LogisticsController}
     */
    public static void setLogisticsController(LogisticsController instance) {
        sInstance.setCustomController(instance);
    }

    public static LogisticsController getLogisticsController() {
        return sInstance.getController();
    }

    /**
     * 设置物流 Flow
     *
     * @param instance {@link LogisticsFlow}
     */
    public static void setLogisticFlow(LogisticsFlow instance) {
        sInstance.setCustomFlow(instance);
    }

    /**
     * Typed as the ILogisticsFlow interface rather than LogisticsFlow.
     */
    public static ILogisticsFlow getLogisticsFlow() {
        return sInstance.getFlow();
    }
}
