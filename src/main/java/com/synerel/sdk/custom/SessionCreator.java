/*
 * Single shared creator for the session module, building SessionManager, SessionController and
 * SessionFlow lazily through SDKBaseCreator. Every static getter and setter goes through
 * sInstance, so all callers share the same three objects until a setter swaps one. A replacement
 * installed before the first get prevents the matching default from ever being built.
 */
package com.synerel.sdk.custom;

import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.flow.SessionFlow;
import com.synerel.sdk.session.manager.SessionManager;

/**
 * 专用 Session 的创建者
 */
public class SessionCreator extends SDKBaseCreator<SessionManager, SessionController, SessionFlow> {
    /**
     * Created eagerly at class load; it is the only instance the static methods use.
     */
    private static SessionCreator sInstance = new SessionCreator();

    @Override
    protected SessionFlow createDefaultFlow() {
        // Called by getFlow only while no flow is stored; each call here builds a new SessionFlow.
        synchronized (SessionCreator.class) {
            return new SessionFlow();
        }
    }

    @Override
    protected SessionManager createDefaultManager() {
        synchronized (SessionCreator.class) {
            return new SessionManager();
        }
    }

    @Override
    protected SessionController createDefaultController() {
        synchronized (SessionCreator.class) {
            return new SessionController();
        }
    }

    /**
     * 获取 SessionManager
     */
    public static final SessionManager getSessionManager() {
        // The first call creates the default manager; later calls return that same object until
        // setSessionManager replaces it.
        return sInstance.getManager();
    }

    /**
     * 获取 controller
     */
    public static final SessionController getSessionController() {
        return sInstance.getController();
    }

    /**
     * 获取Flow
     */
    public static final SessionFlow getSessionFlow() {
        return sInstance.getFlow();
    }

    /**
     * 替换默认的 流程类，一般用于自己定制的时候使用
     */
    public static void setSessionFlow(SessionFlow sessionFlow) {
        // Affects only later getSessionFlow calls; passing null makes the next get build a default
        // SessionFlow again.
        sInstance.setCustomFlow(sessionFlow);
    }

    /**
     * 替换默认的 Manager类，一般用于自己定制的时候使用
     */
    public static void setSessionManager(SessionManager manager) {
        sInstance.setCustomManager(manager);
    }

    /**
     * 替换自定义的 Controller，一般用于自己定制的时候使用
     */
    public static void setSessionController(SessionController controller) {
        sInstance.setCustomController(controller);
    }

}
