/*
 * Holds the other-platform session module's manager, controller and flow in one eagerly created
 * instance of a SDKBaseCreator subclass. The three createDefault overrides build fresh
 * OtherSessionManager, OtherSessionController and OtherSessionFlow objects for the base class. The
 * static getters and setters only forward to the matching getManager, setCustomManager and related
 * methods on that shared instance.
 */
package com.synerel.sdk.custom;

import com.synerel.sdk.session.otherplatform.control.OtherSessionController;
import com.synerel.sdk.session.otherplatform.control.flow.IOtherSessionFlow;
import com.synerel.sdk.session.otherplatform.control.flow.OtherSessionFlow;
import com.synerel.sdk.session.otherplatform.manager.OtherSessionManager;

public class OtherSessionCreator extends SDKBaseCreator<OtherSessionManager, OtherSessionController, IOtherSessionFlow> {
    /**
     * Created during class initialization, so every static accessor works on this one object from
     * the first call on.
     */
    private static OtherSessionCreator sInstance = new OtherSessionCreator();

    @Override
    protected OtherSessionManager createDefaultManager() {
        return new OtherSessionManager();
    }

    @Override
    protected OtherSessionController createDefaultController() {
        return new OtherSessionController();
    }

    @Override
    protected IOtherSessionFlow createDefaultFlow() {
        return new OtherSessionFlow();
    }


    public static final OtherSessionManager getOtherSessionManager() {
        return sInstance.getManager();
    }

    public static final void setOtherSessionManager(OtherSessionManager manager) {
        sInstance.setCustomManager(manager);
    }

    public static final OtherSessionController getOtherSessionController() {
        return sInstance.getController();
    }

    public static final void setOtherSessionController(OtherSessionController controller) {
        sInstance.setCustomController(controller);
    }

    public static final IOtherSessionFlow getOtherSessionFlow() {
        return sInstance.getFlow();
    }


    public static void setOtherSessionFlow(IOtherSessionFlow flow) {
        sInstance.setCustomFlow(flow);
    }
}
