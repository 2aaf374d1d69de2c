package com.synerel.vcsp.common.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header or footer a VCSPPullToRefreshBase shows while it is pulled: it hears the pull state
 * and tells how far the pull must go before a release refreshes.
 */
public abstract class VCSPLoadingLayout extends FrameLayout {

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public VCSPLoadingLayout(Context context) {
        super(context);
    }

    public VCSPLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pull distance in pixels past which a release refreshes.
     */
    public abstract int getContentSize();

    public abstract void setState(State state);
}
