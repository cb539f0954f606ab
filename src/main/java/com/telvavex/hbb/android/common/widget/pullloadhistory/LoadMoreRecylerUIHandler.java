package com.telvavex.hbb.android.common.widget.pullloadhistory;

/**
 * 接口, 自定义实现 下拉 或 上滑加载更多 的 UI绘制 handler，例如在加载过程中的 loading 图标，可自己自行定义
 */

public interface LoadMoreRecylerUIHandler {

	/**
	 * 加载完成
	 * 
	 * @param hasMore 是否还有更多
	 */
	public void onLoadFinish(boolean hasMore);

	/**
	 * 加载中
	 */
	public void onLoading();
}
