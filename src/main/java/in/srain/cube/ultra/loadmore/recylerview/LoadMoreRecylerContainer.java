/*
 * Turns reaching the end of a list into a request for more rows. After inflation, a scroll
 * listener checks whether the last adapter row is visible each time the list stops or moves
 * downward. If it is, tryToPerformLoadMore marks a load as running, puts the footer into the
 * adapter, and tells the UI handler and then the load handler. The owner ends each load with
 * loadMoreFinish or loadMoreError, or resets with waitLoadMore, and until then further end-of-list
 * events are ignored.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a RecyclerView (its first child) and loads more rows when the list is scrolled to its
 * last row: the handler's onLoadMore runs once until loadMoreFinish or loadMoreError is
 * called. The footer (LoadMoreRecylerFooterView by default) goes into the list's adapter, which
 * must be a LoadMoreRecylerViewAdapter.
 */
public class LoadMoreRecylerContainer extends FrameLayout implements LoadMoreContainerRecyler {

    private RecyclerView mRecyclerView;
    private View mFooterView;
    private LoadMoreRecylerHandler mLoadMoreHandler;
    private LoadMoreRecylerUIHandler mLoadMoreUIHandler;

    /**
     * Keeps onLoadMore from running twice for one load. It is set before the handlers are called
     * and cleared only by waitLoadMore, loadMoreFinish or loadMoreError.
     */
    private boolean mIsLoading;
    /**
     * Starts true so the first end-of-list scroll loads. Once loadMoreFinish passes false, no
     * scroll or footer click loads until waitLoadMore sets it back.
     */
    private boolean mHasMore = true;
    private boolean mListEmpty = true;

    public LoadMoreRecylerContainer(Context context) {
        super(context);
    }

    public LoadMoreRecylerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) getChildAt(0);
        }
        // Without a RecyclerView as first child the container stays inert: no footer is made and
        // no scroll listener is added.
        if (mRecyclerView == null) {
            return;
        }
        if (mFooterView == null) {
            useDefaultFooter();
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isReachEnd()) {
                    tryToPerformLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isReachEnd()) {
                    tryToPerformLoadMore();
                }
            }
        });
    }

    public void useDefaultFooter() {
        LoadMoreRecylerFooterView footerView = new LoadMoreRecylerFooterView(getContext());
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPerformLoadMore();
            }
        });
        mFooterView = footerView;
        // This replaces any UI handler set earlier, so a custom handler must be set after
        // inflation finishes.
        setLoadMoreUIHandler(footerView);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private boolean isReachEnd() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too. Example:
        // with 20 adapter items, a last visible position of 19 counts as the end.
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // Spans with no visible item report -1, so starting from 0 and keeping the maximum
            // gives the furthest visible position across all spans.
            lastVisible = 0;
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return false;
        }
        return lastVisible >= adapter.getItemCount() - 1;
    }

    private void attachFooter() {
        if (mRecyclerView == null || mFooterView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Adapters that do not implement ILoadMoreAdapter get no footer. When this footer is
        // already the adapter's footer, the add is skipped, so repeated calls do not add it twice.
        if (adapter instanceof ILoadMoreAdapter && ((ILoadMoreAdapter) adapter).getFooterView() != mFooterView) {
            ((ILoadMoreAdapter) adapter).addFooterView(mFooterView);
        }
    }

    private void tryToPerformLoadMore() {
        if (mIsLoading || !mHasMore) {
            return;
        }
        // Set before either handler runs, so scroll events fired while they work return at the
        // guard above.
        mIsLoading = true;
        attachFooter();
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setLoadMoreHandler(LoadMoreRecylerHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreRecylerUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void waitLoadMore() {
        // Clears both guards, so the next end-of-list scroll or footer click starts a load even
        // after hasMore was false.
        mIsLoading = false;
        mHasMore = true;
        attachFooter();
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mIsLoading = false;
        mListEmpty = emptyResult;
        mHasMore = hasMore;
        attachFooter();
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // mHasMore is left as it was, so a later scroll to the end or a footer click tries the
        // same load again.
        mIsLoading = false;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }

    /**
     * Shows or hides the vertical line drawn through the footer (a timeline's line).
     */
    public void setVerticalLine(boolean visible, int verticalLineHeight) {
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.setVerticalLine(this, visible, verticalLineHeight);
        }
    }
}
