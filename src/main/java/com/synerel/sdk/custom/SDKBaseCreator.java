/*
 * Holds one module's manager, controller and flow, typed M, C and F by the subclass. Each object
 * is built lazily by an abstract factory method the first time it is read, unless a setter already
 * stored a custom one. A custom object stored before the first read means that object's default is
 * never created.
 */
package com.synerel.sdk.custom;

public abstract class SDKBaseCreator<M, C, F> {
    private M mManager;
    private C mController;
    private F mFlow;

    /**
     * 获取 Manager
     */
    protected M getManager() {
        // The null check doubles as the "not yet created" flag, so a null stored through the
        // setter makes the next call build a fresh default.
        if (mManager == null) {
            mManager = createDefaultManager();
        }
        return mManager;
    }

    /**
     * 获取 Controller
     */
    protected C getController() {
        if (mController == null) {
            mController = createDefaultController();
        }
        return mController;
    }

    /**
     * 获取 Flow
     */
    protected F getFlow() {
        if (mFlow == null) {
            mFlow = createDefaultFlow();
        }
        return mFlow;
    }

    /**
     * 设置Manager
     */
    protected void setCustomManager(M manager) {
        // Replaces the object returned by later getManager calls; objects already handed out are
        // unaffected.
        mManager = manager;
    }

    /**
     * 设置controller
     */
    protected void setCustomController(C controller) {
        mController = controller;
    }

    /**
     * 设置Flow
     */
    protected void setCustomFlow(F flow) {
        mFlow = flow;
    }

    /**
     * 创建默认的Manager
     */
    protected abstract M createDefaultManager();

    /**
     * 创建默认controller
     */
    protected abstract C createDefaultController();

    /**
     * 创建默认Flow
     */
    protected abstract F createDefaultFlow();
}
