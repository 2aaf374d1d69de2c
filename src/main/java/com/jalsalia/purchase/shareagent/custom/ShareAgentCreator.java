/*
 * Holds process-wide instances of the share controller, flow and manager, each made on its
 * getter's first call; every method locks the class, so two threads never make two copies.
 */
package com.jalsalia.purchase.shareagent.custom;

import com.jalsalia.purchase.shareagent.control.ShareAgentController;
import com.jalsalia.purchase.shareagent.control.flow.IShareAgentFlow;
import com.jalsalia.purchase.shareagent.control.flow.ShareAgentFlow;
import com.jalsalia.purchase.shareagent.manager.ShareAgentManager;

/**
 * The share module's single controller, flow and manager; the app may put its own flow in place.
 */
public class ShareAgentCreator {
    private static ShareAgentController shareController;
    private static IShareAgentFlow shareFlow;
    private static ShareAgentManager shareManager;

    public static synchronized ShareAgentController getShareController() {
        if (shareController == null) {
            shareController = new ShareAgentController();
        }
        return shareController;
    }

    public static synchronized IShareAgentFlow getShareFlow() {
        if (shareFlow == null) {
            shareFlow = new ShareAgentFlow();
        }
        return shareFlow;
    }

    /**
     * Replaces the flow returned by later getShareFlow calls; passing null makes the next call
     * create a default ShareAgentFlow again.
     */
    public static synchronized void setShareFlow(IShareAgentFlow flow) {
        shareFlow = flow;
    }

    public static synchronized ShareAgentManager getShareManager() {
        if (shareManager == null) {
            shareManager = new ShareAgentManager();
        }
        return shareManager;
    }
}
