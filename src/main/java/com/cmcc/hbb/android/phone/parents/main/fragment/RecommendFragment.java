/*
 * Shows a paged list of recommended entries in a RecyclerView, loaded ten at a time through
 * BabyPresenter, and opens an item's URL in PureH5Activity when it is tapped. initViews builds the
 * adapter and list, registerListener hooks up load-more and item taps, and bindData creates the
 * presenter and fetches page 0; the fetch methods rely on the adapter and presenter those steps
 * create. A refresh resets mPager to 0 and hands results to RefreshCallback, which replaces the
 * list. Load-more advances mPager and hands results to LoadMoreCallback, which appends. Both
 * callbacks use a short page to decide whether the container should offer more.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.IRefreshListener;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommendAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommendCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class RecommendFragment extends BaseHbbFragment implements IRefreshListener {
    /**
     * Zero-based index of the last requested page; refresh resets it to 0 and load-more advances
     * it.
     */
    private int mPager = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    private CommendAdapter mCommendAdapter;
    private LoadingDialog mLoadingDialog;

    private BabyPresenter mBabyPresenter;
    /**
     * Scrolling parent supplied from outside through setScrollRootView; it may still be null here,
     * which initRecommend and the refresh callbacks check for.
     */
    private RefreshStickyNavLayout mStickyNavLayout;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getContext());
        initRecommend();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });

        // pos picks the entity type: 2 is read as a NewestEntity and 1 as a FeaturesEntity, and
        // the cast fails if the item holds another type. For any other pos, url stays null and is
        // passed on as is.
        mCommendAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<CommendEntity>() {
            @Override
            public void onOpt(View view, CommendEntity item, int pos, int position) {
                String url = null;
                if (pos == 2) {
                    NewestEntity entity = (NewestEntity) item.getEntity();
                    url = entity.getUrl();
                } else if (pos == 1) {
                    FeaturesEntity entity = (FeaturesEntity) item.getEntity();
                    url = entity.getUrl();
                }

                PureH5Activity.showActivity(getContext(), url, false);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mLoadingDialog.show(R.string.action_loading);
        // The presenter gets an RxLifecycle transformer bound to the fragment's DESTROY event, and
        // it must exist before refreshData or loadMoreData runs.
        mBabyPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        refreshData();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the fragment becomes visible, it points the sticky layout at this list and
        // reloads page 0 under the loading dialog.
        mStickyNavLayout.setRecycler(recyclerView);
        mLoadingDialog.show(R.string.action_loading);
        refreshData();
    }

    @Override
    public void delData(long timestamp) {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onRefreshLocal() {

    }

    @Override
    public void onChangeView() {
        mStickyNavLayout.setRecycler(recyclerView);
    }

    private void initRecommend() {
        if (mStickyNavLayout != null) {
            mStickyNavLayout.setRecycler(recyclerView);
        }
        mCommendAdapter = new CommendAdapter(getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        recyclerView.setAdapter(mCommendAdapter);
    }

    public void setScrollRootView(RefreshStickyNavLayout view) {
        this.mStickyNavLayout = view;
    }

    private void refreshData() {
        mPager = 0;
        // Asks for page 0 with a page size of 10; a new callback is made for each request.
        mBabyPresenter.getCommends(mPager, 10, new RefreshCallback());
    }

    private void loadMoreData() {
        // The page number is raised before the request and is lowered again on failure, so a
        // failed page is requested again on the next load-more.
        mPager++;
        mBabyPresenter.getCommends(mPager, 10, new LoadMoreCallback());
    }

    private class RefreshCallback implements ICommendCallback {

        @Override
        public void onSuccess(List<CommendEntity> list) {
            mLoadingDialog.dismiss();
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "推荐-mStickyNavLayout null");
            }
            mCommendAdapter.replaceAll(list);
            // Fewer than 10 items means the last page. For example, 7 items finish with no more
            // pages, while exactly 10 leave load-more enabled, even if the next page turns out
            // empty.
            if (list.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable error) {
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "推荐-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // Errors are shown only while the fragment is visible to the user; the list then falls
            // back to the adapter's empty state.
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(error);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
            mCommendAdapter.showEmpty();
        }

        @Override
        public void onEmpty() {
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "推荐-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            mCommendAdapter.showEmpty();
        }
    }

    private class LoadMoreCallback implements ICommendCallback {

        @Override
        public void onSuccess(List<CommendEntity> list) {
            // If an earlier refresh left the empty state showing, the page replaces it instead of
            // being appended after the placeholder.
            if (mCommendAdapter.isShowingEmpty()) {
                mCommendAdapter.replaceAll(list);
            } else {
                mCommendAdapter.addAll(list);
            }

            if (list.size() < 10) {
                // no more data
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable error) {
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(error);
            }
            // The guard keeps the index at 0 or above, which matters if a refresh reset it to 0
            // while this request was in flight.
            if (mPager > 0) {
                mPager--;
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page ends paging without touching the list or mPager.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
