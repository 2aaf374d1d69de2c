/*
 * Puts a CordovaBaseWebView inside the pull-to-refresh container. The base class calls
 * createRefreshableView to build the web view, and the listener wired there reloads the page on a
 * pull down. The base class asks isReadyForPullDown and isReadyForPullUp whether a gesture may
 * start, and both answers are worked out from the web view's scroll position. Both loading layouts
 * are returned as null.
 */
package com.synerel.vcsp.commons.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.synerel.vcsp.common.ui.pulltorefresh.VCSPLoadingLayout;
import com.synerel.vcsp.common.ui.pulltorefresh.VCSPPullToRefreshBase;

public class VCSPPullToRefreshWebView extends VCSPPullToRefreshBase<CordovaBaseWebView> {


    public VCSPPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public VCSPPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VCSPPullToRefreshWebView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CordovaBaseWebView createRefreshableView(Context context, AttributeSet attrs) {
        // The container's XML attributes are passed on to the web view as well.
        final CordovaBaseWebView webView = new CordovaBaseWebView(context, attrs);

        setOnRefreshListener(new OnRefreshListener<CordovaBaseWebView>() {

            @Override
            public void onPullDownToRefresh(VCSPPullToRefreshBase<CordovaBaseWebView> refreshView) {
                // 重新加载页面
                webView.reload();
            }

            // This handler is empty, so a pull at the bottom of the page triggers nothing.
            @Override
            public void onPullUpToRefresh(VCSPPullToRefreshBase<CordovaBaseWebView> refreshView) {

            }
        });
        return webView;
    }


    @Override
    protected boolean isReadyForPullDown() {
        // The TBS web view may draw into an inner view returned by getView; the scroll offset is
        // read from that inner view when it exists and from the outer view otherwise.
        View view = mRefreshableView.getView();
        if (view != null) {
            return mRefreshableView.getView().getScrollY() == 0;
        } else {
            return mRefreshableView.getScrollY() == 0;
        }

    }

    @Override
    protected boolean isReadyForPullUp() {
        // Content height times scale gives the content height in view pixels. For example, 1000 ×
        // 1.5 = 1500, and with a view height of 800 a pull up is allowed once scrollY is at least
        // 700. Unlike the pull-down check, this path calls getView() without a null check.
        double contentHeight = Math.floor(mRefreshableView.getContentHeight() * mRefreshableView.getScale());
        double scrollY = mRefreshableView.getView().getScrollY();
        return scrollY >= contentHeight - mRefreshableView.getView().getHeight();
    }

    @Override
    protected VCSPLoadingLayout createHeaderLoadingLayout(Context context) {
        return null;
    }

    @Override
    protected VCSPLoadingLayout createFooterLoadingLayout(Context context) {
        return null;
    }

}
