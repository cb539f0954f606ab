package in.srain.cube.ultra.loadmore.recylerview;

/**
 * A container that asks its handler for more rows when its list is scrolled to the end, and
 * shows the state of each load through its UI handler.
 */
public interface LoadMoreContainerRecyler {

    void setLoadMoreHandler(LoadMoreRecylerHandler handler);

    void setLoadMoreUIHandler(LoadMoreRecylerUIHandler handler);

    /**
     * Shows the footer asking to load more, for lists too short to be scrolled to their end.
     */
    void waitLoadMore();

    /**
     * @param emptyResult the load brought no rows at all
     * @param hasMore     more rows can still be loaded
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
