/*
 * Lets the load-more base show and remove its loading view on a RecyclerView that sits as this
 * layout's first child. retrieveRecyclerView caches that child, and the two view methods reach the
 * list through its adapter, reporting false while no adapter is set.
 */
package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对 RecyclerView 做的 加载更多 的 封装 继承布局 loadMoreRecylerBase
 */

public class LoadMoreRecylerContainer extends LoadMoreContainerRecylerBase {
	/**
	 * Set only by retrieveRecyclerView, so the view methods need that call first or they throw
	 * NullPointerException.
	 */
	private RecyclerView mRecyclerView;

	public LoadMoreRecylerContainer(Context context) {
		super(context);
	}

	public LoadMoreRecylerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean addHeaderView(View header) {
		// The cast throws ClassCastException unless the list's adapter is a
		// LoadMoreRecylerViewAdapter.
		RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
		if (adapter != null) {
			LoadMoreRecylerViewAdapter mAdapter = (LoadMoreRecylerViewAdapter) adapter;
			mAdapter.addFooterView(header);
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected boolean removeHeaderView(View header) {
		RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
		if (adapter != null) {
			LoadMoreRecylerViewAdapter mAdapter = (LoadMoreRecylerViewAdapter) adapter;
			mAdapter.removeFooterView(header);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected RecyclerView retrieveRecyclerView() {
		int childCount = getChildCount();
		if (childCount > 0) {
			mRecyclerView = (RecyclerView) getChildAt(0);
		}
		return mRecyclerView;
	}
}
