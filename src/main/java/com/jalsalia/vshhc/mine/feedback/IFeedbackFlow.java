/*
 * Navigation entry points for the feedback pages, which can be replaced through FeedbackCreator.
 */
package com.jalsalia.vshhc.mine.feedback;

import android.content.Context;

public interface IFeedbackFlow {

    void enterFeedback(Context context);

    void enterFeedbackList(Context context);


}
