/*
 * Shows a child's growth timeline in a RecyclerView, with pull-to-refresh driven by a parent
 * RefreshStickyNavLayout and paging through the load-more container. initViews builds the adapter
 * and takes the parent fragment as the upload-status source. bindData creates the presenter and
 * requests the first page. registerListener wires load-more paging and the share and delete item
 * actions. RefreshCallback replaces the adapter contents, while LoadMoreCallback appends to them;
 * all requests read mStudentId, so setStudentIdAndName and setScrollRootView must be called before
 * these lifecycle steps run.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.IRefreshListener;
import com.cmcc.hbb.android.phone.parents.main.IUploadCallback;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.BabyGrowupTimelineAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IDelGrowupTimelineCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IGrowupTimelineCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class BabyGrowupTimelineFragment extends BaseHbbFragment implements IRefreshListener {

    /**
     * Assigned only in bindData, so refresh, load-more and delete paths all depend on bindData
     * having run first.
     */
    BabyPresenter mBabyPresenter;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Supplied by setStudentIdAndName and passed into every GrowupTimelineParam this fragment
     * builds.
     */
    private String mStudentId;
    private String mStudentName;
    private BabyGrowupTimelineAdapter mBabyGrowupTimelineAdapter;
    /**
     * Supplied by setScrollRootView; refresh callbacks stop its refresh indicator and empty-list
     * handling resets it.
     */
    private RefreshStickyNavLayout mStickyNavLayout;
    private LoadingDialog mLoadingDialog;

    /**
     * Used to look up the upload status of moments that have no moment id yet, keyed by their
     * native id.
     */
    private IUploadCallback mIUploadCallback;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getContext());
        initGrowupTimeline();
        // The cast throws ClassCastException if the parent fragment does not implement
        // IUploadCallback.
        mIUploadCallback = (IUploadCallback) getParentFragment();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // bindUntilEvent(DESTROY) ties the presenter's Rx requests to this fragment's lifecycle,
        // so they end when the fragment is destroyed.
        mBabyPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        loadGrowupTimelineData();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler frame) {
                loadMoreData();
            }
        });
        mBabyGrowupTimelineAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<ClassGroupEntity>() {
            @Override
            public void onOpt(View view, ClassGroupEntity classGroupEntity, int type, int position) {
                // Unpublished items cannot be shared or deleted; a status that exists and is not
                // UPLOAD_STATUS_FAIL gives the uploading tip, while a null or failed status gives
                // the upload-failed tip.
                if (isPublishFailed(classGroupEntity)) {
                    UploadProgressEvent uploadProgressEvent = mIUploadCallback.getUploadStatus(classGroupEntity.getNative_id());
                    SingletonToastUtils.showToast(null != uploadProgressEvent && uploadProgressEvent.uploadStatus != UploadProgressEvent.UPLOAD_STATUS_FAIL ? R.string.toast_on_file_uploading_opt_tips : R.string.toast_on_file_upload_fail_opt_tips);
                    return;
                }

                // Type 1 shares and type 2 asks to delete; any other type does nothing.
                if (type == 1) {
                    MomentShareUtils.momentShare(getActivity(), classGroupEntity, "timeline");
                } else if (type == 2) {
                    showDelGrowupTimelineDialog(classGroupEntity.getMoment_id(), position);
                }
            }
        });
    }

    private boolean isPublishFailed(ClassGroupEntity moment) {
        // TextUtils.isEmpty is true for both null and "", so either counts as not yet published.
        return TextUtils.isEmpty(moment.getMoment_id());
    }

    private void showDelGrowupTimelineDialog(final String momentId, final int position) {
        // With no network the delete dialog is simply not shown, with no message.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setMessage(getString(R.string.if_del));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; constructing DelGrowupTimelineCallback then shows
                // the loading dialog.
                dialog.dismiss();
                // The adapter position captured at tap time is what onSuccess later removes.
                mBabyPresenter.delGrowupTimeline(momentId, new DelGrowupTimelineCallback(position));
            }

        });
        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onChangeView() {
        // Re-attaches this list to the sticky layout when the parent switches back to this view.
        mStickyNavLayout.setRecycler(recyclerView);
    }

    @Override
    public void onRefreshLocal() {
        // Page 1 through getGrowupTimelineL; RefreshCallback replaces the whole list with the
        // result.
        GrowupTimelineParam classSquareParam = new GrowupTimelineParam(1, mStudentId, GlobalConstants.userId);
        mBabyPresenter.getGrowupTimelineL(classSquareParam, new RefreshCallback());
    }

    @Override
    public void delData(long nativeId) {
        mBabyGrowupTimelineAdapter.deleteGrowupTimelineByNativeId(nativeId);
        // When removing the item by native id empties the list, the sticky layout is reset and
        // page 1 is fetched again.
        if (mBabyGrowupTimelineAdapter.getDataSize() <= 0) {
            mStickyNavLayout.reset();
            refreshData();
        }
    }

    public void setScrollRootView(RefreshStickyNavLayout stickyNavLayout) {
        this.mStickyNavLayout = stickyNavLayout;
    }

    public void setStudentIdAndName(String studentId, String studentName) {
        this.mStudentId = studentId;
        this.mStudentName = studentName;
    }

    private void initGrowupTimeline() {
        // Null if setScrollRootView has not been called yet; onChangeView attaches the recycler
        // later.
        if (mStickyNavLayout != null) {
            mStickyNavLayout.setRecycler(recyclerView);
        }
        mBabyGrowupTimelineAdapter = new BabyGrowupTimelineAdapter(getContext());

        final SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations makes notifyItemChanged rebind rows in place instead of
        // cross-fading them.
        simpleItemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mBabyGrowupTimelineAdapter);
    }

    private void loadGrowupTimelineData() {
        mBabyGrowupTimelineAdapter.setBadyName(mStudentName);
        GrowupTimelineParam classSquareParam = new GrowupTimelineParam(1, mStudentId, GlobalConstants.userId);
        // The dialog appears only when visible; RefreshCallback dismisses it on success, failure
        // and empty alike.
        if (mIsVisibleToUser)
            mLoadingDialog.show(R.string.action_loading);
        mBabyPresenter.getGrowupTimelineLN(classSquareParam, new RefreshCallback());
    }

    private void refreshData() {
        GrowupTimelineParam classSquareParam = new GrowupTimelineParam(1, mStudentId, GlobalConstants.userId);
        mBabyPresenter.getGrowupTimelineN(classSquareParam, new RefreshCallback());
    }

    private void loadMoreData() {
        // Stays null for an empty list, so the request then carries no cursor.
        String maxId = null;
        int dataSize = mBabyGrowupTimelineAdapter.getDataSize();
        if (dataSize > 0) {
            // the next page starts after the creation time of the last loaded item
            maxId = mBabyGrowupTimelineAdapter.getDatas().get(dataSize - 1).getCreated_at() + "";
        }
        // Same page number 1 and student as a refresh; only the maxId cursor moves the paging
        // forward.
        GrowupTimelineParam classSquareParam = new GrowupTimelineParam(1, mStudentId, maxId, GlobalConstants.userId);
        mBabyPresenter.getGrowupTimelineN(classSquareParam, new LoadMoreCallback());
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_groupup_timeline;
    }


    /**
     * Constructing this callback shows the loading dialog, and both outcomes dismiss it.
     */
    class DelGrowupTimelineCallback implements IDelGrowupTimelineCallback {

        private int mPosition;

        public DelGrowupTimelineCallback(int position) {
            mPosition = position;
            mLoadingDialog.show(R.string.action_loading);
        }

        @Override
        public void onSuccess() {
            // mPosition is the position passed when delete was tapped, not a lookup by moment id.
            mBabyGrowupTimelineAdapter.remove(mPosition);
            mLoadingDialog.dismiss();
            // Deleting the last item resets the sticky layout and refetches page 1 so the list is
            // not left blank.
            if (mBabyGrowupTimelineAdapter.getDataSize() <= 0) {
                mStickyNavLayout.reset();
                refreshData();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Handles first-page results from the initial load, pull-to-refresh, onRefreshLocal and
     * refetches after an emptying delete.
     */
    private class RefreshCallback implements IGrowupTimelineCallback {

        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            mBabyGrowupTimelineAdapter.replaceAll(datas);
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "时光-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // The page size is taken as 10: e.g. 7 items call waitLoadMore, while 10 call
            // loadMoreFinish(false, true) to report a non-empty page with more to come.
            if (datas.size() < 10) {
                loadMoreRecylerContainer.waitLoadMore();
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "时光-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // Showing the empty state here makes a later successful load-more replace the list
            // rather than append to it.
            mBabyGrowupTimelineAdapter.showEmpty();
            DataExceptionUtils.showException(e);
            // Puts the load-more footer into its error state so paging does not stay stuck
            // loading.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "时光-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // Unlike onFailed, no load-more state is changed here.
            mBabyGrowupTimelineAdapter.showEmpty();
        }
    }

    private class LoadMoreCallback implements IGrowupTimelineCallback {

        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            // If a failed or empty refresh left the empty view showing, the new page replaces it
            // instead of being appended beneath it.
            if (mBabyGrowupTimelineAdapter.isShowingEmpty()) {
                mBabyGrowupTimelineAdapter.replaceAll(datas);
            } else {
                mBabyGrowupTimelineAdapter.addAll(datas);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // The error toast is limited to the visible fragment, but the footer error state is
            // set either way.
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page reports no further data, so load-more stops asking for pages.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
