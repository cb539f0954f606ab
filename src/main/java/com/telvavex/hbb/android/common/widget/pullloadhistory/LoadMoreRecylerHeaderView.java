/*
 * Default loading indicator for the load-more container: it inflates its layout into itself and
 * acts as the UI handler, so the container's start and end of a load switch this whole view
 * between visible and gone.
 */
package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telvavex.hbb.android.common.R;

/**
 * 加载更多默认 UI layout布局
 */

public class LoadMoreRecylerHeaderView extends RelativeLayout implements LoadMoreRecylerUIHandler {
	private ProgressBar mProgressBar;

	public LoadMoreRecylerHeaderView(Context context) {
		super(context);
		setupViews();
	}

	public LoadMoreRecylerHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	public LoadMoreRecylerHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews();
	}

	/**
	 * All three constructors run this, so the layout is inflated as this view's own children
	 * however it is created, before the progress bar is looked up by id.
	 */
	private void setupViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more_header, this);
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	@Override
	public void onLoading() {
		// Becomes visible only while loading; the base class adds it with GONE.
		setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadFinish(boolean hasMore) {
		// Hidden whether or not more data remains.
		setVisibility(View.GONE);
	}
}
