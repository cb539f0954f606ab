package com.telvavex.hbb.android.common.widget.pullloadhistory;

/**
 * 接口,如有需要具体实现类请在具体类中实现，例如 RecylerView中
 */

public interface LoadMoreRecylerHandler {
	/**
	 * 回调函数，当加载更多动作触发时调用，请在实现类中实现动作，加载完成后调用 loadMoreFinish
	 */
	public void onLoadMore();
}
