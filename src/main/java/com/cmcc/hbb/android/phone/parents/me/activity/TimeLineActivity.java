/*
 * Shows the baby timeline as a list with sticky headers, pull-to-refresh, load-more paging and
 * per-item delete. initViews creates the empty layout, adapter and loading dialog.
 * registerListener and bindData both use those objects, so initViews has to run first. bindData
 * builds the presenter and starts the first refresh. RefreshCallback replaces the adapter's data,
 * LoadMoreCallback appends to it, and TimelineOptCallback removes a deleted entry. All three share
 * the adapter and the empty layout, and the presenter must exist before any refresh, load-more or
 * delete is triggered.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.adapter.BabyFusionAdapter;
import com.cmcc.hbb.android.phone.parents.me.presenter.TimeLinePresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IOptTimeLine;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.ITimeLineCallback;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/baby/timeline")
public class TimeLineActivity extends BaseParentsActivity {

    /**
     * Not view-bound: created in initViews around swipeRefreshLayout, and switched between
     * loading, content, empty and error states by the callbacks.
     */
    EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;


    /**
     * Null until bindData runs; every refresh, load-more and delete request goes through it.
     */
    protected TimeLinePresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shown when a delete starts and dismissed by TimelineOptCallback.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(TimeLineActivity.this, R.color.progress_color));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);


        mAdapter = new BabyFusionAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Needs mAdapter already set, because the header decoration is built from it.
        initStickyRecycler();

        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        // Only the left title item reacts; clicks on other item ids are ignored.
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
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
            public void onLoadMore(LoadMoreContainerRecyler frame) {
                loadMoreData();
            }
        });

        // The error and empty buttons do the same thing: show the loading state, then fetch the
        // first page again.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });


        mAdapter.setOnItemOptListener(new BabyFusionAdapter.OnItemOptListener() {
            @Override
            public void onOpt(TimeLineEntity info, int type, int position) {
                mLoadingDialog.show();
                // Opt type 1 is the only type that TimelineOptCallback.onSuccess acts on. The
                // entity is captured now and looked up again by its id when the delete succeeds.
                mPresenter.deleteTimeline(info.get_id(), new TimelineOptCallback(1, info));
            }
        });



    }

    /**
     * The presenter is handed a lifecycle transformer bound to the DESTROY event, then the loading
     * state is shown and the first page is fetched.
     */
    @Override
    protected void bindData() {
        //presenter
        mPresenter = new TimeLinePresenter(bindUntilEvent(ActivityEvent.DESTROY));

        //加载数据
        mEmptyLayout.showLoading();
        refreshData();

    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_timeline;
    }

    private BabyFusionAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;



    /**
     * Always fetches the first page; RefreshCallback replaces the adapter contents instead of
     * appending to them.
     */
    final void refreshData() {
        mPresenter.getTimeLineList(new RefreshCallback());
    }

    private class RefreshCallback implements ITimeLineCallback {
        @Override
        public void onSuccess(List<TimeLineEntity> timeLineEntities) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.swapData(timeLineEntities);
            // A first page with fewer than 10 items is treated as the whole list, so load-more is
            // switched off: 7 items give loadMoreFinish(false, false), while 10 or more give
            // loadMoreFinish(false, true).
            if (timeLineEntities.size() < 10) {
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
        public void onFailed(Throwable e) {
            final boolean isNetException = DataExceptionUtils.showException(e);

            // When items are already shown, a failed refresh keeps them on screen and only
            // showException reports it. The error page appears only for an empty list, with its
            // message chosen by whether showException flagged a network error.
            if (mAdapter.getCount() == 0) {
                if (isNetException) {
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
     * Pages by creation time: the cursor is the created_at of the last loaded item, sent as a
     * string.
     */
    private void loadMoreData() {
        long lastId = 0L;
        int dataSize = mAdapter.getDatas().size();
        if (dataSize > 0) {
            lastId = mAdapter.getDatas().get(dataSize - 1).getCreated_at();
        }

        // An empty list, or a last item with created_at 0, sends 1 instead of 0. For example, a
        // last item with created_at 1500 sends "1500", and no items sends "1".
        if (lastId == 0) {
            lastId = 1;
        }

        mPresenter.getMoreTimeLineList(lastId + "", new LoadMoreCallback());
    }

    private class LoadMoreCallback implements ITimeLineCallback {
        @Override
        public void onSuccess(List<TimeLineEntity> timeLineEntities) {
            mAdapter.addAll(timeLineEntities);
            // Unlike refresh, any non-empty page keeps load-more on, so paging stops only on a
            // page with no items or on onEmpty.
            if (timeLineEntities.size() == 0) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            // Marks the load as failed with code 0 and an empty message; the items already shown
            // stay in place.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * Carries the operation type and the entity that the operation applies to.
     */
    private class TimelineOptCallback implements IOptTimeLine {

        private int optType;
        /**
         * Kept so its id can be broadcast and matched against the current list after the request
         * returns.
         */
        private TimeLineEntity entity;

        public TimelineOptCallback(int opt,TimeLineEntity entity) {
            this.optType = opt;
            this.entity=entity;
        }

        @Override
        public void onSuccess() {
            if (this.optType == 1) {
                mLoadingDialog.dismiss();
                SingletonToastUtils.showLongToast(R.string.msg_delete_success);

                // The list may have changed while the request ran, so the deleted entity is looked
                // up by its id rather than by the position captured at click time.
                EventBus.getDefault().post(new DeleteClassGroupEvent(entity.get_id()));

                int index = indexOfTimeline(entity);
                if (index >= 0) {
                    mAdapter.removeAt(index);
                }
                // Removing the last item switches to the empty page rather than leaving a blank
                // list.
                if (mAdapter.getCount() == 0) {
                    mEmptyLayout.showEmpty();
                }
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException already reports network errors, so the delete-failed toast appears
            // only for other errors.
            boolean isNetEx = DataExceptionUtils.showException(e);
            if (!isNetEx) {
                SingletonToastUtils.showLongToast(R.string.msg_delete_fail);
            }
        }
    }

    /**
     * Linear search that returns the first item whose id matches the target's, or -1 if none does.
     * Ids are compared as text via String.valueOf, so numeric and string ids compare alike, and
     * two null ids both become "null" and match.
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

    private void initStickyRecycler() {
        // The decoration draws each item's sticky header from the adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        recyclerView.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        // Header taps are intercepted, but the handler does nothing.
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {
            }
        });
        recyclerView.addOnItemTouchListener(touchListener);
        // Clears the decoration's header cache whenever the adapter reports a full data change, so
        // headers are rebuilt from the new data.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }


}
