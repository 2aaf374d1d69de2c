/*
 * Keeps a single static creator that supplies the feedback manager, controller and flow through
 * the SDKBaseCreator base class. The create methods build the default instances and the set
 * methods install custom ones. Callers reach all of this only through the static getters and
 * setters, which forward to that one instance.
 */
package com.jalsalia.vshhc.mine.feedback;

import com.synerel.sdk.custom.SDKBaseCreator;

public class FeedbackCreator extends SDKBaseCreator<FeedbackManager, FeedbackController, IFeedbackFlow> {

    /**
     * Created eagerly when the class loads, so the static accessors always have an instance to
     * forward to.
     */
    private static FeedbackCreator mInstance = new FeedbackCreator();

    @Override
    protected FeedbackManager createDefaultManager() {
        synchronized (FeedbackCreator.class) {
            return new FeedbackManager();
        }
    }

    @Override
    protected FeedbackController createDefaultController() {
        synchronized (FeedbackCreator.class) {
            return new FeedbackController();
        }
    }

    @Override
    protected IFeedbackFlow createDefaultFlow() {
        synchronized (FeedbackCreator.class) {
            return new FeedbackFlow();
        }
    }

    public static FeedbackManager getFeedbackManager() {
        return mInstance.getManager();
    }

    public static void setFeedbackManager(FeedbackManager cartManager) {
        mInstance.setCustomManager(cartManager);
    }

    public static FeedbackController getFeedbackController() {
        return mInstance.getController();
    }

    public static void setFeedbackController(FeedbackController cartController) {
        mInstance.setCustomController(cartController);
    }

    public static IFeedbackFlow getFeedbackFlow() {
        return mInstance.getFlow();
    }

    public static void setFeedbackFlow(IFeedbackFlow feedbackFlow) {
        mInstance.setCustomFlow(feedbackFlow);
    }
}
