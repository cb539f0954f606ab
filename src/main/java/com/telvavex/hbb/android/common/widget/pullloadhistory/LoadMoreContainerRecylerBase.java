/*
 * LinearLayout that wraps a RecyclerView supplied by a subclass and asks for more data when the
 * list comes to rest with its first item fully visible. After inflation it installs a hidden
 * default header as both the load-more view and the UI handler, then adds that header and a scroll
 * listener. A scroll that stops at position 0 triggers onReachTop, which starts a load if more
 * data is expected and none is running: it sets the loading flag and calls the UI and data
 * handlers. loadMoreFinish must then be called to clear the flag and record whether more remains.
 */
package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LoadMoreContainerRecylerBase extends LinearLayout implements LoadMoreContainerRecyler {
	/**
	 * Compared with the first completely visible adapter position, where 0 means the top of the
	 * list is fully shown.
	 */
	private final int FIRST_DATA_POSITION = 0;
	// 上拉加载更多
	private View mHeaderView;

	private RecyclerView mRecyclerView;

	/**
	 * Holds the result of the last addHeaderView or removeHeaderView call, so onReachTop can retry
	 * adding the header.
	 */
	private boolean isAddFooter = false;
	
	private boolean mIsLoading = false;
	private boolean mHasMore = true;

	// 滚动监听回调函数
	private RecyclerView.OnScrollListener mOnScrollListener;

	// 加载更多函数回调
	private LoadMoreRecylerHandler mLoadMoreHandler;

	// 加载更多ui绘制函数回调
	private LoadMoreRecylerUIHandler mLoadMoreUIHandler;

	public LoadMoreContainerRecylerBase(Context context) {
		super(context);
	}

	public LoadMoreContainerRecylerBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected abstract RecyclerView retrieveRecyclerView();

	protected abstract boolean addHeaderView(View header);
	
	protected abstract boolean removeHeaderView(View header);

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The subclass must return the RecyclerView by this point, because useDefaultHeader and
		// initEvent use it right after.
		mRecyclerView = retrieveRecyclerView();

		// 使用默认上拉加载更多布局
		useDefaultHeader();

		// 初始化事件监听
		initEvent();
	}

	/**
	 * use default layout.
	 */
	public void useDefaultHeader() {
		LoadMoreRecylerHeaderView header = new LoadMoreRecylerHeaderView(getContext());
		header.setVisibility(GONE);
		setLoadMoreView(header);
		setLoadMoreUIHandler(header);
	}

	private void initEvent() {
		if (mHeaderView != null) {
			isAddFooter = addHeaderView(mHeaderView);
		}

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Updated on every scroll and read only when scrolling becomes idle, so a fling that
			// passes the top without stopping there starts no load.
			private boolean mIsReachTop = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (mOnScrollListener != null) {
					mOnScrollListener.onScrollStateChanged(recyclerView, newState);
				}
				if (newState == RecyclerView.SCROLL_STATE_IDLE && mIsReachTop) {
					onReachTop();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (mOnScrollListener != null) {
					mOnScrollListener.onScrolled(recyclerView, dx, dy);
				}
				// The cast assumes a LinearLayoutManager, and any other layout manager throws
				// ClassCastException here.
				LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRecyclerView
						.getLayoutManager();

				int firstVisibleItem = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();

				if (firstVisibleItem == FIRST_DATA_POSITION) {
					mIsReachTop = true;
				} else {
					mIsReachTop = false;
				}
			}
		});
	}

	/**
	 * on Reach Top. This will call when the RecyclerView's scrolling state is idle at the top.
	 */
	private void onReachTop() {
		if (!isAddFooter && mHeaderView != null) {
			isAddFooter = addHeaderView(mHeaderView);
		}
		if (mHasMore) {
			tryToPerformLoadMore();
		}
	}

	/**
	 * try to call the loadMoreHandler.
	 */
	private void tryToPerformLoadMore() {
		// Stops repeated idle-at-top events from starting a second load before loadMoreFinish
		// clears the flag.
		if (mIsLoading) {
			return;
		}

		mIsLoading = true;
		if (mLoadMoreUIHandler != null) {
			mLoadMoreUIHandler.onLoading();
		}
		if (mLoadMoreHandler != null) {
			mLoadMoreHandler.onLoadMore();
		}
	}

	@Override
	public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}

	public void setLoadMoreView(View loadMoreView) {
		// Before the RecyclerView is known the view is only stored, and initEvent adds it later.
		// Afterwards any different old header is removed and the new one is added at once.
		if (mRecyclerView == null) {
			mHeaderView = loadMoreView;
		} else {
			if (mHeaderView != null && mHeaderView != loadMoreView) {
				boolean isSuccess = removeHeaderView(mHeaderView);
				isAddFooter = !isSuccess;
			}
			mHeaderView = loadMoreView;
			isAddFooter = addHeaderView(loadMoreView);
		}
	}

	@Override
	public void setLoadMoreUIHandler(LoadMoreRecylerUIHandler loadMoreUIHandler) {
		mLoadMoreUIHandler = loadMoreUIHandler;
	}

	@Override
	public void setLoadMoreHandler(LoadMoreRecylerHandler loadMoreHandler) {
		mLoadMoreHandler = loadMoreHandler;
	}

	@Override
	public void loadMoreFinish(boolean hasMore) {
		mIsLoading = false;
		// Passing false stops onReachTop from starting further loads until a later call passes
		// true.
		mHasMore = hasMore;
		if (mLoadMoreUIHandler != null) {
			mLoadMoreUIHandler.onLoadFinish(hasMore);
		}
	}
}
