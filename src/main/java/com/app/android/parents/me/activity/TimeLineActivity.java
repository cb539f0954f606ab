/*
 * Shows a timeline list with sticky headers that refreshes on pull, loads further pages when the
 * user scrolls to the end, and lets a row be deleted. initViews builds the adapter, header
 * decoration, empty-state layout and loading dialog; registerListener wires the title bar, pull,
 * paging, retry and delete actions; bindData creates the presenter and starts the first load. Each
 * network result comes back through one of three inner callback classes, which update the shared
 * adapter, the swipe spinner, the load-more footer and the empty layout. The adapter's list is the
 * only source for the paging cursor and for finding a deleted row.
 */
package com.app.android.parents.me.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.me.adapter.BabyFusionAdapter;
import com.app.android.parents.me.presenter.TimeLinePresenter;
import com.app.android.parents.me.viewinterface.IOptTimeLine;
import com.app.android.parents.me.viewinterface.ITimeLineCallback;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.data.mine.responseentity.TimeLineEntity;
import com.app.phone.appcommonlibrary.event.DeleteClassGroupEvent;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间轴
 */

public class TimeLineActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Receives the scroll-to-end trigger set in registerListener and the loadMoreFinish or
     * loadMoreError result sent by the callbacks.
     */
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    private BabyFusionAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Created in bindData, not initViews; the listeners and callbacks that call it need bindData
     * to have run first.
     */
    protected TimeLinePresenter mPresenter;

    private EmptyLayout mEmptyLayout;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_timeline;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BabyFusionAdapter(this);
        recyclerView.setAdapter(mAdapter);
        initStickyRecycler();
        // Wraps the swipe layout so later calls can switch it between loading, content, empty and
        // error views; both buttons are turned on so an empty or failed first load can be retried.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                switch (id) {
                    // Only the left area of the title bar reacts; any other id is ignored.
                    case R.id.left_layout:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler) {
                loadMoreData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading view first; the refresh callback later replaces it with
                // content, empty or error.
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
        mAdapter.setOnItemOptListener(new BabyFusionAdapter.OnItemOptListener() {
            @Override
            public void onOpt(TimeLineEntity entity, int optType, int position) {
                // The dialog stays up until TimelineOptCallback dismisses it, on success or on
                // failure.
                mLoadingDialog.show();
                // Only the delete action (optType 1) exists, so optType from the adapter is not
                // used. The entity is captured now and looked up again when the delete succeeds.
                TimelineOptCallback callback = new TimelineOptCallback(1, position);
                callback.entity = entity;
                mPresenter.deleteTimeline(entity.get_id(), callback);
            }
        });
    }

    @Override
    protected void bindData() {
        // bindUntilEvent ties the presenter's requests to this activity's lifecycle, so results
        // stop arriving at DESTROY and no callback touches views of a destroyed screen.
        mPresenter = new TimeLinePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Requests the first page again; RefreshCallback replaces the whole list, so this one path
     * serves the first load, pull-to-refresh and both retry buttons.
     */
    private void refreshData() {
        mPresenter.getTimeLineList(new RefreshCallback());
    }

    private void loadMoreData() {
        // The created_at of the last row is the paging cursor. An empty list or a last row with
        // created_at 0 yields 0, which is raised to 1 so a non-zero cursor is always sent: a last
        // row at 1500 sends "1500", an empty list sends "1".
        int adapterDataSize = mAdapter.getDatas().size();
        long minPos = 0;
        if (adapterDataSize > 0) {
            TimeLineEntity entity = mAdapter.getDatas().get(adapterDataSize - 1);
            minPos = entity.getCreated_at();
        }
        if (minPos == 0) {
            minPos = 1;
        }
        mPresenter.getMoreTimeLineList(minPos + "", new LoadMoreCallback());
    }

    /**
     * Handles a first-page response: replaces all rows, stops the spinner and resets the load-more
     * footer.
     */
    private class RefreshCallback implements ITimeLineCallback {

        @Override
        public void onSuccess(List<TimeLineEntity> entities) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.swapData(entities);
            // A page with fewer than 10 rows turns off further loading through the second flag: 7
            // rows give (false, false), 10 rows give (false, true).
            if (entities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            // The error view only replaces the list when no rows are shown; with rows already
            // present the old content stays and only the spinner stops.
            if (mAdapter.getCount() == 0) {
                // The return value of showException picks the message: true gives the
                // network-exception text, false the generic load-error text.
                if (isShowErrorToast) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Appends a following page; unlike RefreshCallback it stops paging only when a page arrives
     * with zero rows, not when it has fewer than 10.
     */
    private class LoadMoreCallback implements ITimeLineCallback {

        @Override
        public void onSuccess(List<TimeLineEntity> entities) {
            mAdapter.addAll(entities);
            if (entities.size() == 0) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            DataExceptionUtils.showException(throwable);
            // Puts the footer into its error state with code 0 and an empty message.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * Holds the context of one delete request: optType selects the branch in onSuccess and entity
     * identifies the row to remove.
     */
    private class TimelineOptCallback implements IOptTimeLine {
        private int optType;
        private int position;
        /**
         * Set by the caller right after construction; onSuccess reads its id, so it must be set
         * before the request completes.
         */
        private TimeLineEntity entity;

        public TimelineOptCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
        }

        @Override
        public void onSuccess() {
            switch (optType) {
                case 1:
                    mLoadingDialog.dismiss();
                    SingletonToastUtils.showLongToast(R.string.msg_delete_success);
                    // The list may have changed while the request ran, so the deleted entity is
                    // looked up by its id rather than by the position captured earlier.
                    // Other screens are told, through the event bus, which id was deleted.
                    EventBus.getDefault().post(new DeleteClassGroupEvent(entity.get_id()));
                    int index = indexOfTimeline(entity);
                    if (index >= 0) {
                        mAdapter.removeAt(index);
                    }
                    // Deleting the last row leaves nothing to show, so the empty view replaces the
                    // list.
                    if (mAdapter.getCount() == 0) {
                        mEmptyLayout.showEmpty();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Dismissed before anything else so the dialog never stays open after a failed
            // request.
            mLoadingDialog.dismiss();
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            // The delete-failed toast is shown only when showException returns false.
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.msg_delete_fail);
            }
        }
    }

    /**
     * Linear search for the first row whose id matches the target's, returning -1 when none does.
     * Both ids pass through String.valueOf, so ids compare by their text and a null id becomes the
     * text "null" instead of throwing.
     */
    private int indexOfTimeline(TimeLineEntity target) {
        List<TimeLineEntity> datas = mAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (String.valueOf(datas.get(i).get_id()).equals(String.valueOf(target.get_id()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the header decoration and its touch listener to the list, and keeps the decoration's
     * cached headers in step with the adapter.
     */
    private void initStickyRecycler() {
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        recyclerView.addItemDecoration(headersDecor);

        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {

                    }
                });
        recyclerView.addOnItemTouchListener(touchListener);

        // Only the whole-data onChanged signal clears the header cache; the per-range
        // notifications are not overridden here and leave it as it is.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

}
