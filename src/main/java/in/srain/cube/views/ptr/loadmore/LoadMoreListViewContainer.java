/*
 * Finds the first ListView among its descendants once inflated, takes over its scroll listener and
 * attaches the footer view. Reaching the last row, or tapping the footer, starts a load only when
 * none is running and more pages exist. The list must also be non-empty, unless first-page loading
 * is allowed. The caller must then report back with loadMoreFinish or loadMoreError, either of
 * which clears the loading flag; after an error, scrolling stays silent until the footer is tapped
 * or a finish arrives.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A pull-to-refresh frame around a ListView that also loads the next page: when the list is
 * scrolled to its last row (automatically) or its footer is tapped, the load-more handler is asked
 * for the next page, and the UI handler shows loading, done, no more or the error.
 */
public class LoadMoreListViewContainer extends PtrFrameLayout implements LoadMoreContainer {

    private ListView mListView;
    private View mFooterView;
    private LoadMoreUIHandler mUIHandler;
    private LoadMoreHandler mLoadMoreHandler;
    /**
     * The caller's own listener: the container occupies the list's listener slot and forwards
     * every callback to this one.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    private boolean mAutoLoadMore = true;
    private boolean mShowLoadingForFirstPage;
    /**
     * True from the start of a load until loadMoreFinish or loadMoreError, which blocks
     * overlapping loads.
     */
    private boolean mLoading;
    private boolean mHasMore = true;
    /**
     * Starts true, so while mShowLoadingForFirstPage is false nothing loads until loadMoreFinish
     * reports a non-empty result.
     */
    private boolean mListEmpty = true;
    /**
     * Set by loadMoreError; while it is true, reaching the end does nothing, so a failed page is
     * not retried in a loop.
     */
    private boolean mLoadError;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mListView = findListView(this);
        // Without a ListView in the layout, the container acts as a plain pull-to-refresh frame
        // and never loads more.
        if (mListView == null) {
            return;
        }
        // A footer set before inflation finished is attached here, because setLoadMoreView had no
        // list to reach yet.
        if (mFooterView != null) {
            mListView.addFooterView(mFooterView);
        }
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // For example, rows 40 to 49 visible out of 50 gives 40+10 >= 50. This fires on
                // every scroll callback while at the end, so the flags in tryToPerformLoadMore
                // keep it to one load.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onReachBottom();
                }
            }
        });
    }

    /**
     * Depth-first search in child order; the first ListView found wins.
     */
    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void onReachBottom() {
        if (mLoadError) {
            return;
        }
        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        } else if (mHasMore && mUIHandler != null) {
            mUIHandler.onWaitToLoadMore(this);
        }
    }

    private void tryToPerformLoadMore() {
        if (mLoading || !mHasMore) {
            return;
        }
        if (mListEmpty && !mShowLoadingForFirstPage) {
            return;
        }
        mLoading = true;
        if (mUIHandler != null) {
            mUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        mShowLoadingForFirstPage = showLoading;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void setLoadMoreView(View view) {
        if (mListView != null && mFooterView != null) {
            mListView.removeFooterView(mFooterView);
        }
        mFooterView = view;
        // Tapping the footer clears the error flag, so a failed load can be retried by hand.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadError = false;
                tryToPerformLoadMore();
            }
        });
        // Before inflation mListView is still null, so onFinishInflate adds the footer instead.
        if (mListView != null) {
            mListView.addFooterView(mFooterView);
        }
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoadError = false;
        mListEmpty = emptyResult;
        mLoading = false;
        mHasMore = hasMore;
        if (mUIHandler != null) {
            mUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoading = false;
        mLoadError = true;
        if (mUIHandler != null) {
            mUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
