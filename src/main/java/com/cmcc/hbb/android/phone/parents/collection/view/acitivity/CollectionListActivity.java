/*
 * Shows the user's collection list with pull-to-refresh, paged load-more and long-press deletion.
 * bindData builds the presenter, shows the loading view and asks for the first page with a
 * RefreshCallback. Pull-to-refresh and the error retry button both go through refreshData.
 * Reaching the list end calls loadMoreData, whose LoadMoreCallback appends results and sets the
 * footer state. A long press opens a dialog whose confirm listener calls the presenter's
 * deleteCollection, and OptCallback then removes the row. The presenter, state overlay and loading
 * dialog are shared with the listener classes in this package.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.collection.ICollectionCallback;
import com.cmcc.hbb.android.phone.parents.collection.IOptCallback;
import com.cmcc.hbb.android.phone.parents.collection.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.parents.collection.presenter.MyCollectionPresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class CollectionListActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    /**
     * Package-private so the listener classes in this package can reach them; mPresenter stays
     * null until bindData runs.
     */
    MyCollectionPresenter mPresenter;
    EmptyLayout mEmptyLayout;
    LoadingDialog mLoadingDialog;
    private CollectAdapter mAdapter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void initViews(Bundle saveInstance) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mAdapter = new CollectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);

        // Wraps the swipe layout so the loading, empty and error states are drawn in place of the
        // list.
        mEmptyLayout = new EmptyLayout(CollectionListActivity.this, swipeRefreshLayout);
        mEmptyLayout.setEmptyImgResId(R.drawable.icon_fengche_zhanwei);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msg_no_collection));
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_go_to_ertong));
        mLoadingDialog = new LoadingDialog(this);
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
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
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler) {
                loadMoreData();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));
        mEmptyLayout.setEmptyButtonClickListener(new EmptyActionClickListener(this));
        mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CollectionEntity collectionEntity) {
                String link = collectionEntity.getAddress();
                if (!TextUtils.isEmpty(link)) {
                    // If the link already has a query string the flag is joined with an ampersand,
                    // otherwise with a question mark. For example, page?id=1 becomes
                    // page?id=1&source_flag=mobile_fav and page becomes
                    // page?source_flag=mobile_fav. A question mark at index 0 is not counted as a
                    // query string.
                    if (link.indexOf("?")>0) {
                        link = link + "&source_flag=mobile_fav";
                    } else {
                        link = link + "?source_flag=mobile_fav";
                    }
                }
                // An empty or null link gets no flag and is passed on unchanged.
                WebH5Activity.showWebActivity(CollectionListActivity.this, link);
            }

            @Override
            public void onItemLongClick(int position, CollectionEntity collectionEntity) {
                String id = collectionEntity.get_id();
                showDeleteDialog(id, position);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // bindUntilEvent(DESTROY) ends the presenter's subscriptions when the activity is
        // destroyed, so callbacks stop touching its views after that.
        mPresenter = new MyCollectionPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // The first load shows the full-screen loading view and calls getCollectionListLN with no
        // position, while later refreshes call getCollectionListN.
        mEmptyLayout.showLoading();
        mPresenter.getCollectionListLN(null, new RefreshCallback());
    }

    /**
     * A null position requests the first page; pull-to-refresh and ErrorRetryClickListener both
     * call this.
     */
    final void refreshData() {
        String topPos = null;
        mPresenter.getCollectionListN(topPos, new RefreshCallback());
    }

    private void loadMoreData() {
        // The adapter's getMinPos value is sent as the paging position for the next request.
        String lastPos = mAdapter.getMinPos();
        mPresenter.getCollectionListN(lastPos, new LoadMoreCallback());
    }

    /**
     * Handles a first page from the initial load, a pull-to-refresh or a retry; the result
     * replaces the adapter contents rather than being appended.
     */
    private class RefreshCallback implements ICollectionCallback {

        @Override
        public void onSuccess(List<CollectionEntity> collections) {
            mAdapter.swapData(collections);
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showContent();
            // A page of fewer than 10 items is taken as the last one. The second loadMoreFinish
            // argument turns load-more off (false) or keeps it on (true), so 9 items stop paging
            // and 10 allow another request.
            if (collections.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // The returned flag picks the network message over the generic load-error message
            // below.
            boolean isException = DataExceptionUtils.showException(e);

            // If rows are already on screen they stay visible and only the spinner and footer are
            // reset; the full-screen error appears only on an empty list.
            if (mAdapter.getCount() == 0) {
                if (isException) {
                    mEmptyLayout.setErrorImgResId(R.drawable.icon_fengche_zhanwei);
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorImgResId(R.drawable.icon_fengche_zhanwei);
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.setErrorImgResId(R.drawable.icon_fengche_zhanwei);
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
            // Puts the load-more footer into its error state with code 0 and an empty message.
            loadMoreRecylerContainer.loadMoreError(0,"");
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.setEmptyImgResId(R.drawable.icon_fengche_zhanwei);
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles later pages: results are appended and only the footer changes, leaving the overlay
     * and refresh spinner alone.
     */
    private class LoadMoreCallback implements ICollectionCallback {

        @Override
        public void onSuccess(List<CollectionEntity> collections) {
            // HACK: 判断是否没有下一页(后端返回的数据<分页大小)，如果没有下一页则禁止加载更多
            if (collections.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(collections);
        }

        @Override
        public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            loadMoreRecylerContainer.loadMoreError(0,"");
        }

        @Override
        public void onEmpty() {
            // A request that returns nothing ends paging.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }


    /**
     * The id and position travel through the confirm listener into OptCallback; touching outside
     * closes the dialog without deleting anything.
     */
    private void showDeleteDialog(String id, int position) {
        final MaterialDialog dialog= new MaterialDialog(CollectionListActivity.this);
        dialog.setMessage(R.string.if_del);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.delete, new DeleteConfirmClickListener(this, dialog, id, position));
        dialog.setNegativeButton(R.string.cancel, new DeleteCancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Both branches first dismiss the loading dialog that DeleteConfirmClickListener showed before
     * calling the presenter.
     */
    class OptCallback implements IOptCallback {
        private int poistion;

        public OptCallback(int position) {
            poistion = position;
        }

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // Removes the row at the long-pressed position. If it was the last row, the count
            // drops from 1 to 0 and the empty state is shown.
            mAdapter.removeAt(poistion);

            if (mAdapter.getCount() == 0) {
                mEmptyLayout.setEmptyImgResId(R.drawable.icon_fengche_zhanwei);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            boolean isException = DataExceptionUtils.showException(e);
            // The generic failure toast appears only when showException returns false.
            if (!isException) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }
}
