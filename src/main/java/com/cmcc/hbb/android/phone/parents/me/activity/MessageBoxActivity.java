/*
 * Shows the class-mailbox letters in a paged RecyclerView with pull-to-refresh. An EmptyLayout
 * switches between the loading, empty, error and content states. Pages come from
 * MessageBoxPresenter: RefreshCallback replaces the adapter data, and LoadMoreCallback appends to
 * it, using the last item's created_at as the cursor. mPresenter is only created in bindData, so
 * refreshData and loadMoreData must not run before it. Results from the detail screen (a deletion)
 * and the publish screen (a new letter) patch the list in place instead of reloading it.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.constant.IntentConstants;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.me.adapter.MessageBoxAdapter;
import com.cmcc.hbb.android.phone.parents.me.presenter.MessageBoxPresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

/**
 * <p>
 * 班级信箱发布列表
 */
@Route(path = "/baby/messagebox")
public class MessageBoxActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /** 线性布局管理器 */
    private LinearLayoutManager mLinearLayoutManager;
    /** 数据适配器 */
    private MessageBoxAdapter mAdapter;
    /** 数据的Presenter */
    private MessageBoxPresenter mPresenter;
    /**
     * Package-visible so the retry listeners can call showLoading on it before refreshData.
     */
    protected EmptyLayout mEmptyLayout;
    protected LoadingDialog mLoadingDialog;

    /**
     * Request codes that let onActivityResult tell a result from the detail screen apart from one
     * from the publish screen.
     */
    private final int REQUEST_CODE_DETAIL = 1;
    private final int REQUEST_CODE_PUBLISH = 2;

    @Override protected int onLayoutInflater() {
        return R.layout.activity_message_box;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        // The edit icon is added as the right item, and a click on right_layout in
        // registerListener opens the publish screen.
        titleBar.addRightItem(new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_edit)));

        // 创建Adapter
        mAdapter = new MessageBoxAdapter(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        // 创建LayoutManager
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // EmptyLayout is built around swipeRefreshLayout, and both buttons are enabled so the
        // empty and error states each offer a retry, wired in registerListener.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_publish_message_box));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override protected void registerListener() {
        // 发布信件
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(final ColorTitleBar view, int id) {

                // The left item closes the screen. The right item starts publishing for a result,
                // so a new letter comes back through onActivityResult.
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {

                Intent intent = new Intent(MessageBoxActivity.this, MessageBoxPublishActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PUBLISH);
                }
            }
        });
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Pull-down always reloads from the first page, replacing what is listed.
                refreshData();
            }
        });
        // 加载更多
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override public void onLoadMore(LoadMoreContainerRecyler frame) {
                // Fired by the container when the list nears its end, and fetches the page after
                // the last loaded item.
                loadMoreData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));
        mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));
        mAdapter.setOnItemOptListener(new MessageBoxAdapter.OnItemOptListener() {
            // Every item action opens the detail screen, whatever position or action value is
            // passed. A deletion there returns under REQUEST_CODE_DETAIL.
            @Override public void onOpt(MessageBoxEntity item, int position, int action) {
                MessageBoxDetailActivity.showActivityForResult(MessageBoxActivity.this, REQUEST_CODE_DETAIL, item);
            }
        });
    }

    @Override protected void bindData() {
        // bindUntilEvent(DESTROY) hands the presenter an RxLifecycle transformer that ends its
        // requests when the activity is destroyed, so callbacks stop reaching released views.
        mPresenter = new MessageBoxPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results use SUCCESS_RESULT_CODE, so the detail and publish screens must return exactly
        // that code. A deletion passes back the mail id under "message_box_mail_id".
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == IntentConstants.SUCCESS_RESULT_CODE) {
            String deleteMailId = data.getStringExtra("message_box_mail_id");
            mAdapter.deleteDataById(deleteMailId);
            // If the deletion leaves the list empty, bindData runs again. It builds a new
            // presenter, shows loading and reloads the first page, which then ends in either the
            // empty or the content state.
            if (mAdapter.getCount() == 0) {
                bindData();
            }
        } else if (requestCode == REQUEST_CODE_PUBLISH && resultCode == IntentConstants.SUCCESS_RESULT_CODE) {
            MessageBoxEntity messageBoxEntity = data.getParcelableExtra("message_box_entity_obj");
            // The EmptyLayout may be showing the empty state, so the content view is restored
            // before the new letter is put at the top and scrolled into view.
            mEmptyLayout.showContent();
            mAdapter.add(0, messageBoxEntity);
            mLinearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Package-visible for the retry listeners. It relies on mPresenter already having been set by
     * bindData.
     */
    final void refreshData() {
        mPresenter.getRefreshMessageBoxList(new RefreshCallback());
    }

    private void loadMoreData() {
        // The cursor is the created_at of the last listed item, sent as a string. For example, a
        // last item with created_at 1500 sends "1500", and an empty list sends "0".
        long lastTime = 0;
        if (mAdapter.getDatas().size() > 0) {
            lastTime = mAdapter.getDatas().get(mAdapter.getDatas().size() - 1).getCreated_at();
        }
        mPresenter.getMoreMessageBoxList(new LoadMoreCallback(), String.valueOf(lastTime));
    }

    private class RefreshCallback implements IMessageBoxCallback {

        @Override public void onSuccess(List<MessageBoxEntity> list) {
            mAdapter.swapData(list);
            // 如果页面量大小少于10(默认10)，认为没有更多数据了
            if (list.size() < 10) {
                // A page shorter than 10 turns further loading off: 7 items gives hasMore false,
                // while exactly 10 gives true and allows one more request.
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mEmptyLayout.showContent();
            // Each outcome of a refresh stops the pull-down spinner, whether it succeeds, comes
            // back empty or fails.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override public void onFailed(Throwable throwable) {
            // showException reports the error and returns whether it was a network failure, which
            // picks the error text below.
            boolean isNetExceptionErr = DataExceptionUtils.showException(throwable);
            // The error page only appears when nothing is listed. Otherwise the existing items
            // stay on screen and only the spinner stops.
            if (mAdapter.getCount() == 0) {
                if (isNetExceptionErr) {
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
     * Unlike RefreshCallback, a successful page of any size leaves loading enabled, so the end is
     * only found when a later request calls onEmpty.
     */
    private class LoadMoreCallback implements IMessageBoxCallback {
        @Override public void onSuccess(List<MessageBoxEntity> list) {
            mAdapter.addAll(list);
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override public void onFailed(Throwable throwable) {
            DataExceptionUtils.showException(throwable);
            // Marks the load-more footer as failed, passing code 0 and an empty message.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }
}
