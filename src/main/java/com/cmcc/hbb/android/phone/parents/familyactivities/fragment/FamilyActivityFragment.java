/*
 * Shows a paged, pull-to-refresh list of family activities filtered by the status given at
 * creation, and lets the parent reply to type 1 activities with photos. FamilyPresenter loads
 * pages into RefreshCallback or LoadMoreCallback, which replace or append entities in
 * FamilyAdapter and tell the load-more container whether another page may follow; a page of fewer
 * than 10 ends paging. A reply runs through a runtime permission request, the album picker
 * (request code 22), onActivityResult, image compression and FamilyPubPresenter, whose outcome
 * returns through onPostFamilyHomeworkSuccess or onPostFamilyHomeworkFail. mReplyId and isSync
 * carry the chosen activity across the picker round trip and are kept in the saved instance state.
 * Activities of other types open their first course's web page instead.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.familyactivities.adapter.FamilyAdapter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPubPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyPubView;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface.IFamilyActiviyCallback;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivityFragment extends BaseHbbFragment implements IFamilyPubView {
    /**
     * Bundle keys: the argument key written by newInstance and read by initParams, and the two
     * instance-state keys written by onSaveInstanceState and read back in initViews.
     */
    private static final String PARAM_STATUS = "status";
    private static final String STATE_REPLY_ID = "reply_id";
    private static final String STATE_REPLY_SYNC = "reply_sync";
    /**
     * Static, so every instance of the fragment shares it; only delayRefreshData posts to it.
     */
    private static Handler sHandler = new Handler();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built on this same list, so it holds the rows on screen; they are changed
     * through mAdapter.swapData and mAdapter.addAll.
     */
    private List<FamilyActivityEntity> infos = new ArrayList<>();
    private EmptyLayout mEmptyLayout;
    private FamilyAdapter mAdapter;
    private FamilyPubPresenter listPresenter;
    private CompressImageUtils compressImageUtils;
    private LoadingDialog ldialog;
    private FamilyActivityEntity entity;
    private FamilyPresenter presenter;
    private int page = 1;
    /**
     * Sync flag for the pending photo reply, set just before the picker opens and passed to
     * submitHomeWork once the photos are compressed.
     */
    private boolean isSync;
    /**
     * Id of the activity being replied to; used both for the upload and for the details screen
     * that opens after a successful upload.
     */
    private String mReplyId;
    /**
     * Status filter passed to the adapter and to every list and load-more request.
     */
    private int mStatus;

    /**
     * Use this factory rather than the constructor: initParams reads the status from the arguments
     * bundle, which only this method fills in.
     */
    public static FamilyActivityFragment newInstance(int status) {
        FamilyActivityFragment familyActivityFragment = new FamilyActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_STATUS, status);
        familyActivityFragment.setArguments(bundle);
        return familyActivityFragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mStatus = getArguments().getInt(PARAM_STATUS);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_family_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Restores the pending reply, so a fragment re-created while the picker was open still
        // knows which activity its result belongs to.
        if (savedInstanceState != null) {
            mReplyId = savedInstanceState.getString(STATE_REPLY_ID);
            isSync = savedInstanceState.getBoolean(STATE_REPLY_SYNC);
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.refresh_layout_bg));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleViewDivider itemDecoration = new RecycleViewDivider(getActivity(), 10);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets the status as well as the shared list.
        mAdapter = new FamilyAdapter(getActivity(), infos, mStatus);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(getActivity(), swipeRefreshLayout);
        ldialog = new LoadingDialog(getActivity());
        compressImageUtils = new CompressImageUtils(getActivity());

        //提交内容presenter
        listPresenter = new FamilyPubPresenter(this, bindUntilEvent(FragmentEvent.DESTROY));
        //请求数据presenter
        presenter = new FamilyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        // The error and empty placeholders both offer a retry that simply runs a full refresh
        // again.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        mAdapter.setOnCourseTitleClickListener(new FamilyAdapter.OnCourseTitleClickListener() {
            @Override
            public void click(FamilyActivityEntity entity) {
                gotoH5Page(entity);
            }
        });
        mAdapter.setOnItemOptionsClickListener(new FamilyAdapter.OnItemOptionsClickListener() {
            @Override
            public void onDoneClick(boolean sync, final FamilyActivityEntity entity) {
                // Type 1 activities take photo replies, so camera and storage access must be
                // granted before the picker can open; any other type opens the course web page.
                if (entity.getType() == 1) {
                    AndPermission
                            .with(getActivity())
                            .runtime()
                            .permission(
                                    Permission.CAMERA,
                                    Permission.READ_EXTERNAL_STORAGE,
                                    Permission.WRITE_EXTERNAL_STORAGE
                            )
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // When the dynamic feature check returns true the picker is
                                    // not opened and nothing is stored.
                                    if (featureControll()) return;

                                    // The chosen activity is stored before launching so that
                                    // onActivityResult, which only receives the picked paths,
                                    // knows where to send them.
                                    FamilyActivityFragment.this.isSync = sync;
                                    FamilyActivityFragment.this.entity = entity;
                                    mReplyId = entity.get_id();
                                    // Request code 22 must match the check in onActivityResult, or
                                    // the picked photos are ignored.
                                    startActivityForResult(new Intent(getActivity(), AlbumMediaActivity.class)
                                            .putExtra("mode", 2)
                                            .putExtra("activity", true), 22);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Lists the denied permissions by their readable names in a
                                    // long toast.
                                    String text = TextUtils.join(",", Permission.transformText(getActivity(), permissions));
                                    SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, text));
                                    // A permanently denied permission can no longer be requested
                                    // at runtime, so the user is offered a dialog that opens the
                                    // system settings instead.
                                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                        showSettingDialog(R.string.permission_read_write_camea);
                                    }
                                }
                            }).start();
                } else {
                    gotoH5Page(entity);
                }
            }

            @Override
            public void onItemClick(FamilyActivityEntity entity) {
                // As in onDoneClick, type 1 opens the native details screen for the activity id
                // and other types open the web page.
                if (entity.getType() == 1) {
                    Intent intent = new Intent(getActivity(), FamilyDetailsActivity.class);
                    intent.putExtra("family_activity_id", entity.get_id());
                    startActivity(intent);
                } else {
                    gotoH5Page(entity);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The container calls this when the list is scrolled to its end; loadMoreData decides
        // whether a request is actually sent.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_REPLY_ID, mReplyId);
        outState.putBoolean(STATE_REPLY_SYNC, isSync);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list loads at once with the loading placeholder; a list that already has rows
        // shows the refresh spinner and reloads after one second.
        if (mAdapter.getCount() == 0) {
            refreshData();
        } else {
            delayRefreshData();
        }
    }

    /**
     * The dialog cannot be cancelled, so it only closes through one of its two buttons; the
     * positive one also opens the permission settings screen.
     */
    private void showSettingDialog(@StringRes int permission) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(permission);
        dialog.setPositiveButton(R.string.permission_button_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionSetting.startActivity(getActivity());
            }
        }).setNegativeButton(R.string.permission_button_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setCanCelable(false).show();
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // The loading placeholder is only shown on an empty list, so on a pull-to-refresh the
        // current rows stay visible until RefreshCallback swaps them.
        if (mAdapter.getCount() <= 0) {
            mEmptyLayout.showLoading();
        }
        presenter.getActivitiesList("0", null, mStatus, new RefreshCallback());
    }

    private void loadMoreData() {
        // Fewer than 10 rows means the first page was already short, so there is nothing more to
        // fetch; otherwise the adapter's getMin value is passed to loadMore.
        if (mAdapter.getCount() < 10) return;

        presenter.loadMore(mAdapter.getMin(), mStatus, new LoadMoreCallback());
    }

    private void delayRefreshData() {
        // The spinner starts at once and the request goes out after 1000 ms; RefreshCallback stops
        // the spinner.
        swipeRefreshLayout.setRefreshing(true);
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 1000);
    }

    private void gotoH5Page(FamilyActivityEntity entity) {
        // Uses the URL of the first course only, with the source parameter appended; an entity
        // without courses would fail here.
        String url = UrlConstants.appendParamWithUrl(entity.getCourses().get(0).getUrl(), "source_flag=mobile_fav");
        WebH5Activity.showWebActivity(getActivity(), url);
        // For type 2 the presenter is also asked to update the activity's status after the page is
        // opened.
        if (entity.getType() == 2) {
            presenter.updateFamilyActivityStatus(entity.get_id());
        }
    }

    private boolean featureControll() {
        // Each link in the config chain is null-checked first, so a missing config gives false and
        // the photo reply goes ahead.
        return GlobalConstants.parentDynamicConfigEntity != null
                && GlobalConstants.parentDynamicConfigEntity.getMine() != null
                && GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply() != null
                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply().getStrategy(), getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 22 matches the album picker launched in onDoneClick, so only that picker's
        // result is handled here. The mReplyId and isSync fields set before the launch tell the
        // upload which activity it belongs to.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            ArrayList<String> pathList = data.getStringArrayListExtra("output_list");
            ArrayList<String> newlist = new ArrayList<>();
            // A null result list is treated as empty.
            int length = pathList == null ? 0 : pathList.size();
            // 最多保留50张不重复的图片
            if (length > 50) {
                int count = 0;
                for (int i = 0; i < length; i++) {
                    String item = pathList.get(i);
                    if (!newlist.contains(item)) {
                        ++count;
                        newlist.add(item);
                        if (count == 50) {
                            break;
                        }
                    }
                }
                pathList = newlist;
            }
            // 压缩、添加数据
            compressImageUtils.doCompress(pathList, new CompressImageUtils.OnCompressListener() {
                @Override
                public void onProgress(int process, int total) {

                }

                @Override
                public void onSuccess(ArrayList<String> picsPath, ArrayList<String> compressPath) {
                    ArrayList<String> badPath = new ArrayList<>();
                    ArrayList<String> filterBadPath = new ArrayList<>();
                    // The two lists are parallel: a compressed entry equal to the marker string
                    // means the original at the same index could not be compressed.
                    int count = compressPath.size();
                    for (int i = 0; i < count; i++) {
                        String value = picsPath.get(i);
                        String path = compressPath.get(i);
                        if ("hbb_bad_img".equals(path)) {
                            badPath.add(value);
                            filterBadPath.add(path);
                        }
                    }
                    //过滤掉压缩失败的
                    if (badPath.size() > 0) {
                        // Both lists are filtered so that they stay the same length before being
                        // submitted together.
                        picsPath.removeAll(badPath);
                        compressPath.removeAll(filterBadPath);
                    }
                    // If every image failed, the user is told and no upload is sent.
                    if (picsPath.size() == 0) {
                        SingletonToastUtils.showToast(R.string.toast_common_send_bad_img);
                        return;
                    }
                    // The loading dialog stays up until one of the IFamilyPubView callbacks
                    // dismisses it.
                    if (listPresenter != null) {
                        ldialog.show(R.string.is_submit);
                        listPresenter.submitHomeWork(mReplyId, isSync, compressPath, picsPath);
                    }
                }

                @Override
                public void onFail() {
                    // On a compression failure only the dialog is dismissed; no message is shown
                    // and nothing is uploaded.
                    ldialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onPostFamilyHomeworkSuccess() {
        // Called by FamilyPubPresenter once the upload of the compressed images succeeds.
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        // The id is the one stored when the picker was launched, so this opens the details of
        // the activity just replied to.
        Intent intent = new Intent(getActivity(), FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", mReplyId);
        startActivity(intent);
    }

    @Override
    public void onPostFamilyHomeworkFail(Throwable throwable) {
        ldialog.dismiss();
        // showException reports whether it already displayed a message; only when it did not is
        // the generic failure toast shown.
        Boolean isShowToast = DataExceptionUtils.showException(throwable);
        if (!isShowToast) {
            SingletonToastUtils.showToast(R.string.publish_homework_fail);
        }
    }

    /**
     * Handles a full reload: the adapter's data is replaced, not added to.
     */
    private class RefreshCallback implements IFamilyActiviyCallback {
        @Override
        public void onSuccess(List<FamilyActivityEntity> entities) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.swapData(entities);
            mEmptyLayout.showContent();
            // The page size is 10: a reply of 7 rows marks the list as having no more pages, while
            // a reply of 10 leaves load-more enabled.
            if (entities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            swipeRefreshLayout.setRefreshing(false);
            // An error with rows already on screen keeps them visible; the error placeholder is
            // only used on an empty list, and the error toast only appears while the fragment is
            // visible.
            if (mAdapter.getCount() <= 0) {
                mEmptyLayout.showError();
            }
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            // Paging is also stopped, so a failed reload does not start a load-more.
            loadMoreRecylerContainer.loadMoreError(0, "");
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onEmpty() {
            swipeRefreshLayout.setRefreshing(false);
            // As with errors, existing rows are kept and the empty placeholder only replaces an
            // empty list.
            if (mAdapter.getCount() <= 0) {
                mEmptyLayout.showEmpty();
            }
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * Handles one extra page: rows are appended, and a short or empty page ends paging.
     */
    private class LoadMoreCallback implements IFamilyActiviyCallback {
        @Override
        public void onSuccess(List<FamilyActivityEntity> entities) {
            if (entities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            // The adapter receives the rows after the container has been told whether more pages
            // may follow.
            mAdapter.addAll(entities);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // On failure the rows already loaded stay; the container is only marked as errored.
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page means the list is complete, so load-more is switched off.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
