/*
 * Callback that receives the container when more data should be loaded.
 */
package in.srain.cube.ultra.loadmore.recylerview;

/**
 * 通过回调实现了自定义的上拉加载功能
 */
public interface LoadMoreRecylerHandler {

    void onLoadMore(LoadMoreContainerRecyler loadMoreContainer);

}
