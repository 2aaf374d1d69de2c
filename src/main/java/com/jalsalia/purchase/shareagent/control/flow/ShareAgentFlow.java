/*
 * Opens the share-agent screen from any Context. A call is ignored if it comes within 600 ms of
 * the last accepted one, and the timestamp is static, so this debounce is shared by every
 * instance.
 */
package com.jalsalia.purchase.shareagent.control.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalsalia.purchase.shareagent.ui.activity.ShareAgentActivity;

/**
 * 分销的流程控制类
 */
public class ShareAgentFlow implements IShareAgentFlow{
    private static long slastClickStamp = 0L;
    @Override
    public void startShare(Context context) {
        if (context == null) {
            return;
        }
        long current = System.currentTimeMillis();
        long elapse = current - slastClickStamp;

        if (elapse > 600 ) {
            slastClickStamp = current;
            Intent intent = new Intent(context, ShareAgentActivity.class);
            // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added; an
            // Activity context gets no extra flag.
            intent.addFlags(context instanceof  Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
