/*
 * Callbacks a load-more footer gets from its container: loading, finished (with empty and more
 * flags), waiting to load, or failed.
 */
package in.srain.cube.views.ptr.loadmore;

/**
 * Shows the load-more state (the list's footer).
 */
public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean isEmpty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
