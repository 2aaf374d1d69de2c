/*
 * Default feedback navigation, which starts either the feedback activity or the feedback list
 * activity from the given context. FeedbackCreator returns it unless a custom flow has been set.
 */
package com.jalsalia.vshhc.mine.feedback;

import android.content.Context;
import android.content.Intent;

import com.jalsalia.vshhc.mine.activity.FeedbackActivity;
import com.jalsalia.vshhc.mine.activity.FeedbackListActivity;

public class FeedbackFlow implements IFeedbackFlow {
    @Override
    public void enterFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterFeedbackList(Context context) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        context.startActivity(intent);
    }


}
