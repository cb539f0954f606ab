/*
 * Callbacks for the load-more footer states: waiting, loading, error with a code and message, and
 * finished with empty and has-more flags. It also shows or hides a vertical line of a given
 * height.
 */
package in.srain.cube.ultra.loadmore.recylerview;

public interface LoadMoreRecylerUIHandler {
    /**
     * 准备开始上拉
     */
    void onWaitToLoadMore(LoadMoreContainerRecyler loadMoreContainer);

    /**
     * 加载中。。
     */
    void onLoading(LoadMoreContainerRecyler loadMoreContainer);

    //具体错误信息
    void onLoadError(LoadMoreContainerRecyler loadMoreContainer, int errorCode, String errorMessage);

    //@param empty 数据为空
    //@param hasMore 是否有更多
    void onLoadFinish(LoadMoreContainerRecyler loadMoreContainer, boolean empty, boolean hasMore);

    //是否展示竖线
    void setVerticalLine(LoadMoreContainerRecyler loadMoreContainerRecyler, boolean visible, int verticalLineHeight);

}
