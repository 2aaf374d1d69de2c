package in.srain.cube.views.ptr.loadmore;

/**
 * Loads the next page when the list asks for it.
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
