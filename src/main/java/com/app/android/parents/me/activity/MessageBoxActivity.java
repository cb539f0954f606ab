/*
 * Lists message box entries with pull-to-refresh and load-more paging, and opens detail and
 * publish screens for a result. initViews builds the adapter, divider, EmptyLayout and dialog, and
 * registerListener wires the title bar, refresh, load-more, EmptyLayout buttons and item clicks.
 * bindData creates MessageBoxPresenter and runs the first refresh. RefreshCallback replaces the
 * adapter data, and LoadMoreCallback appends pages fetched with the last entry's created_at as the
 * cursor. onActivityResult patches the list locally after a delete or a publish, and reloads only
 * when the list becomes empty.
 */
package com.app.android.parents.me.activity;

import android.content.Intent;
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
import com.app.android.parents.me.adapter.MessageBoxAdapter;
import com.app.android.parents.me.presenter.MessageBoxPresenter;
import com.app.android.parents.me.viewinterface.IMessageBoxCallback;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.data.mine.responseentity.MessageBoxEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class MessageBoxActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    private MessageBoxAdapter mAdapter;
    private MessageBoxPresenter mPresenter;
    protected LoadingDialog mLoadingDialog;
    protected EmptyLayout mEmptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The two request codes let onActivityResult tell results from the detail screen apart from
     * results from the publish screen.
     */
    private final int REQUEST_CODE_DETAIL = 1;
    private final int REQUEST_CODE_PUBLISH = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_message_box;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This right item is the one whose right_layout click opens the publish screen.
        titleBar.addRightItem(new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_edit)));
        mAdapter = new MessageBoxAdapter(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(this);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        // EmptyLayout wraps swipeRefreshLayout and swaps it with loading, empty or error views.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_publish_message_box));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {
                    startActivityForResult(new Intent(MessageBoxActivity.this,MessageBoxPublishActivity.class),REQUEST_CODE_PUBLISH);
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
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error and empty buttons both show loading and then run the same refresh as a
                // pull.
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

        mAdapter.setOnItemOptListener(new MessageBoxAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MessageBoxEntity messageBoxEntity, int optType, int position) {
                MessageBoxDetailActivity.showActivityForResult(MessageBoxActivity.this, REQUEST_CODE_DETAIL, messageBoxEntity);
            }
        });
    }

    @Override
    protected void bindData() {
        // bindData is also called again from onActivityResult, which builds a new presenter each
        // time.
        mPresenter = new MessageBoxPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 is acted on; the removed entry's id comes from the
        // "message_box_mail_id" extra.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == 201) {
            String mailId = data.getStringExtra("message_box_mail_id");
            mAdapter.deleteDataById(mailId);
            // 如果删除所有数据，则重新加载
            if (mAdapter.getCount() == 0) {
                // Removing the last entry shows loading and refreshes from the server instead of
                // leaving an empty list.
                bindData();
            }
        } else if (requestCode == REQUEST_CODE_PUBLISH && resultCode == 201) {
            // showContent comes first in case the empty view was showing; the new entry goes to
            // position 0 and the list scrolls there.
            MessageBoxEntity messageBoxEntity = data.getParcelableExtra("message_box_entity_obj");
            mEmptyLayout.showContent();
            mAdapter.add(0, messageBoxEntity);
            mLinearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * 刷新
     */
    private void refreshData() {
        mPresenter.getRefreshMessageBoxList(new RefreshCallback());
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The cursor is the created_at of the last loaded entry, or 0 when the list is empty; for
        // example, if the last created_at is 1700, the request gets "1700".
        long minPos = 0;
        int adapterDataSize = mAdapter.getDatas().size();
        if (adapterDataSize > 0) {
            MessageBoxEntity entity = mAdapter.getDatas().get(adapterDataSize - 1);
            minPos = entity.getCreated_at();
        }
        mPresenter.getMoreMessageBoxList(new LoadMoreCallback(), minPos + "");
    }

    private class RefreshCallback implements IMessageBoxCallback {
        @Override
        public void onSuccess(List<MessageBoxEntity> datas) {
            mAdapter.swapData(datas);
            // Ten is the page threshold: a refresh returning 7 entries calls loadMoreFinish(false,
            // false), and 10 or more calls loadMoreFinish(false, true), which keeps load-more
            // available.
            if (datas.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The flag from showException picks msg_net_exception when true and
            // msg_load_data_error when false; the error view appears only when the adapter is
            // empty, otherwise existing entries stay and only the spinner stops.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (mAdapter.getCount() == 0) {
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

    private class LoadMoreCallback implements IMessageBoxCallback {

        @Override
        public void onSuccess(List<MessageBoxEntity> datas) {
            mAdapter.addAll(datas);
            // Any non-empty page keeps load-more on, even a short one; a later request that comes
            // back empty ends it through onEmpty.
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            DataExceptionUtils.showException(throwable);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }
}
