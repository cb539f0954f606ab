/*
 * Extends SwipeRefreshLayout so that both the pull gesture and the scroll reports follow one
 * RecyclerView instead of the direct child. After inflation the last list found in the view tree
 * is taken, and setRecycler can switch to another; a single scroll listener is moved onto
 * whichever list is current and forwards each dy to the registered OnScrollListener.
 * canChildScrollUp reads the same list to decide when a pull may start a refresh.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pull-to-refresh frame around a screen whose header sits above a list: pulling down at the top
 * of the list asks for a refresh, and each scroll of the list is reported with its distance.
 */
public class RefreshStickyNavLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnScrollListener {
        void onScrolled(RefreshStickyNavLayout refreshStickyNavLayout, int dy);
    }

    private OnScrollListener mOnScrollListener;
    /** The list below the header: the last list in the layout, or the one set. */
    private RecyclerView mContentView;

    public RefreshStickyNavLayout(Context context) {
        this(context, null);
    }

    public RefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; with no list in the tree, mContentView stays null
        // until setRecycler is called.
        RecyclerView list = findLastList(this);
        if (list != null) {
            setRecycler(list);
        }
    }

    /**
     * The list whose scrolling this layout follows, e.g. the one of the page shown below. A page
     * switched to before its views are built hands in null; it sets its list again once built.
     */
    public void setRecycler(RecyclerView recyclerView) {
        // Returning early keeps the same list from getting the listener twice, which would double
        // every report.
        if (mContentView == recyclerView) {
            return;
        }
        if (mContentView != null) {
            // The old list must drop the listener, or its scrolls would still be reported after
            // the switch.
            mContentView.removeOnScrollListener(mListScrollListener);
        }
        mContentView = recyclerView;
        if (mContentView != null) {
            mContentView.addOnScrollListener(mListScrollListener);
        }
    }

    /**
     * Kept as one field instance so removeOnScrollListener finds the same object that was added.
     */
    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrolled(RefreshStickyNavLayout.this, dy);
            }
        }
    };

    /**
     * Depth-first over the tree, and a later match overrides an earlier one. Example: children
     * [list A, group B holding list C] give C, while [group B holding C, list A] give A.
     */
    private static RecyclerView findLastList(ViewGroup group) {
        RecyclerView found = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                found = (RecyclerView) child;
            } else if (child instanceof ViewGroup) {
                RecyclerView inner = findLastList((ViewGroup) child);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** A pull starts a refresh only when the list is at its top. */
    @Override
    public boolean canChildScrollUp() {
        // With no list this returns false, so a pull always refreshes; canScrollVertically(-1) is
        // true while the list can still move toward its top.
        return mContentView != null && mContentView.canScrollVertically(-1);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener must not be null: it is called without a check once a refresh
                // starts.
                listener.onRefresh();
            }
        });
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /** Ends the refresh animation. */
    public void setRefreshComplete() {
        setRefreshing(false);
    }

    /** Back to the top of the list, header shown. */
    public void reset() {
        if (mContentView != null) {
            // Jumps without animation; with no list nothing happens.
            mContentView.scrollToPosition(0);
        }
    }
}
