package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.support.v7.widget.RecyclerView;

/**
 * 接口：管理 RecyclerView 数据 以及获取 下拉 或者 上滑 时对应的 加载更多 handler 以及 UI Handler
 */

public interface LoadMoreContainerRecyler {
	/**
	 * 设置 下拉 或者 上滑 时 的 加载更多 handler
	 * 
	 * @param loadMoreHandler
	 */
	public void setLoadMoreHandler(LoadMoreRecylerHandler loadMoreHandler);

	/**
	 * 设置 下拉 或者 上滑 时 的 加载更多 ui 绘制 handler
	 * 
	 * @param loadMoreUIHandler
	 */
	public void setLoadMoreUIHandler(LoadMoreRecylerUIHandler loadMoreUIHandler);

	/**
	 * 调用 加载更多 动作 后 加载完成
	 * 
	 * @param hasMore
	 *            是否还有更多
	 */
	public void loadMoreFinish(boolean hasMore);

	/**
	 * 对 RecyclerView 设置 滚动监听
	 * 
	 * @param listener
	 */
	public void setOnScrollListener(RecyclerView.OnScrollListener listener);
}
