/*
 * Shows a pull-to-refresh, paged list of class groups whose adapter each subclass supplies through
 * getAdapter. Refresh and load-more both call ClassGroupPresenter with a ClassGroupListParam built
 * from mClassGroupType. Results come back to RefreshCallback or LoadMoreCallback, which switch
 * EmptyLayout between loading, content, empty and error and tell the load-more container whether
 * more pages remain. An EventBus subscription, held from initViews until onDestroy, updates or
 * removes single groups in place.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.BaseClassGroupAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.parents.main.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IClassGroupCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类-班群
 */

public abstract class BaseClassGroupFragment extends BaseHbbFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    protected LoadingDialog mLoadingDialog;
    private EmptyLayout mEmptyLayout;
    protected ClassGroupPresenter mPresenter;
    protected BaseClassGroupAdapter mAdapter;
    /**
     * Sent as a decimal string, so 2 becomes "2"; as a plain int field it is 0 unless set before
     * refreshData runs.
     */
    protected int mClassGroupType;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_base_class_group;
    }

    @Override
    protected void initViews(Bundle view) {
        super.initViews(view);
        // Paired with the unregister in onDestroy, so classGroupDataChangeed receives
        // DetailBackEntity events on the main thread between the two.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.refresh_layout_bg));
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Wraps swipeRefreshLayout so loading, empty and error pages can take the list's place;
        // its buttons are wired in registerListener.
        mEmptyLayout = new EmptyLayout(getContext(), swipeRefreshLayout);

        mAdapter = getAdapter();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(getActivity(), 10.0F);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);

        // The transformer is tied to FragmentEvent.DESTROY, so requests the presenter applies it
        // to end when the fragment is destroyed.
        mPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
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
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * 子类实现
     */
    public abstract BaseClassGroupAdapter getAdapter();

    @Override
    protected void bindData() {
        super.bindData();
        refreshData();
    }

    /**
     * Reloads the first page. The loading page appears only when the adapter is empty, so a
     * pull-to-refresh over existing rows keeps them visible. Needs mAdapter, mEmptyLayout and
     * mPresenter from initViews.
     */
    final void refreshData() {
        if (mAdapter.getDataSize() <= 0) {
            mEmptyLayout.showLoading();
        }
        ClassGroupListParam param = new ClassGroupListParam(mClassGroupType + "");
        mPresenter.getClassGroupData(param, new RefreshCallback());
    }

    private void loadMoreData() {
        // Passes the adapter's getMin_Pos value with the type so the request continues after the
        // rows already shown; LoadMoreCallback appends rather than replaces.
        ClassGroupListParam param = new ClassGroupListParam(mClassGroupType + "", mAdapter.getMin_Pos());
        mPresenter.getClassGroupData(param, new LoadMoreCallback());
    }

    private class LoadMoreCallback implements IClassGroupCallback {

        @Override
        public void onSuccess(List<ClassGroupEntity> classGroupEntities) {
            // Fewer than 10 items ends paging by passing false as the second argument; 10 or more
            // passes true. For example, 7 items stop, 10 continue.
            if (classGroupEntities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(classGroupEntities);
        }

        @Override
        public void onFailed(Throwable e) {
            // The message appears only while the fragment is visible to the user, but the
            // container enters its error state either way.
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    private class RefreshCallback implements IClassGroupCallback {

        @Override
        public void onSuccess(List<ClassGroupEntity> classGroupEntities) {
            // The spinner is stopped first in every outcome, whether the refresh came from a pull
            // or from an empty or error button.
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.replaceAll(classGroupEntities);
            mEmptyLayout.showContent();
            // With fewer than 10 items the container is told to wait; a full batch of 10 or more
            // finishes with the second argument true.
            if (classGroupEntities.size() < 10) {
                loadMoreRecylerContainer.waitLoadMore();
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            // Rows already shown stay after a failed refresh; the error page replaces only an
            // empty list.
            if (mAdapter.getDataSize() <= 0) {
                mEmptyLayout.showError();
            }
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onEmpty() {
            swipeRefreshLayout.setRefreshing(false);
            if (mAdapter.getDataSize() <= 0) {
                mEmptyLayout.showEmpty();
            }
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void classGroupDataChangeed(DetailBackEntity entity) {
        // States other than 1 and 2 are ignored.
        if (entity.getState() == 1) {
            //更新数据
            mAdapter.updateClassGroup(entity.getClassGroupEntity());
        } else if (entity.getState() == 2) {
            //已被移出
            mAdapter.deleteClassGroup(entity.getClassGroupEntity());
            // Removing the last group shows the empty page, whose button calls refreshData.
            if (mAdapter.getDataSize() <= 0) {
                mEmptyLayout.showEmpty();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
