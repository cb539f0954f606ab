/*
 * Shows the pending moment uploads handed over as a JSON list in the launch intent, and lets the
 * user delete single rows or resend every row that can be resent. initParams parses the JSON into
 * mDatas, and initViews builds the title bar button, the empty view and the RecyclerView; bindData
 * needs both to have run, since it fills mAdapter from mDatas. EventBus progress events arrive on
 * the main thread and either update a row or remove it, and the "reupload all" button is enabled
 * only while some row has status 5. Deletes and resends go through ClassGroupPresenter with an
 * OptGroupCallback that removes the row on success and shows the empty view once no rows remain.
 */
package com.app.android.parents.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.classmoment.adapter.UploadListAdapter;
import com.app.android.parents.classmoment.presenter.ClassGroupPresenter;
import com.app.android.parents.classmoment.util.MomentUtils;
import com.app.android.parents.classmoment.view.IClassGroupOptView;
import com.app.cmandroid.common.reactivenetwork.ConnectivityStatus;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.utils.SingletonToastUtils;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.data.classmoment.event.DeleteUploadEvent;
import com.app.data.classmoment.event.UploadProgressEvent;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.PushMessageCollection;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：上传任务管理器
 */
public class UploadMangerActivity extends BaseParentsActivity {
    /**
     * Extra key under which getIntent stores the JSON list and initParams reads it back.
     */
    private static final String PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON
            = "param_upload_progress_event_list_json";

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UploadListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private EmptyLayout mEmptyLayout;

    /**
     * The "reupload all" text view; its enabled state is the only guard against starting a second
     * resend batch.
     */
    private View mTitleBarRightView;
    /**
     * Created in bindData, so it is null until then.
     */
    private ClassGroupPresenter mPresenter;
    /**
     * First the list parsed from the intent, then replaced with the adapter's list each time
     * changeRightTitleBarStatus runs.
     */
    private List<UploadProgressEvent> mDatas;

    public static void showActivity(Context context, String jsonListParams) {
        Intent intent = getIntent(context, jsonListParams);
        context.startActivity(intent);
    }

    /**
     * Explicit intent carrying the JSON string as-is; this static two-argument method does not
     * replace Activity.getIntent(), which initParams calls.
     */
    public static Intent getIntent(Context context, String jsonListParams) {
        Intent intent = new Intent(context, UploadMangerActivity.class);
        intent.putExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON, jsonListParams);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_upload_manger;
    }

    @Override
    protected void initParams() {
        String jsonListParams = getIntent().getStringExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON);
        // The anonymous TypeToken subclass keeps the generic type List<UploadProgressEvent>, so
        // Gson builds UploadProgressEvent elements rather than generic maps.
        mDatas = JsonParser.parse(jsonListParams,
                new TypeToken<List<UploadProgressEvent>>() {
                }.getType());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_reupload_all, R.color.sel_titlebar_right_text_color);
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);
        // Starts disabled; changeRightTitleBarStatus enables it once a resendable row is found.
        mTitleBarRightView.setEnabled(false);

        mEmptyLayout = new EmptyLayout(this, llContainer);
        // Both buttons are hidden, so the empty state shows only the message set below.
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_moment_upload_no_data));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10f);
        recyclerView.addItemDecoration(recycleViewDivider);

        mAdapter = new UploadListAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        // Paired with unregister in onDestroy, so a destroyed activity stops receiving progress
        // and network events.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemId) {
                switch (itemId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        sendAll();
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnItemOptListener(new UploadListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(final MomentEntity entity, int optType, int postion) {
                switch (optType) {
                    // delete item
                    case 1:
                        showDeleteDialog(entity);
                        break;
                    // scroll to item
                    case 3:
                        // Scrolls one row past the reported position, e.g. position 2 scrolls to
                        // row 3.
                        recyclerView.scrollToPosition(postion + 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The transformer ties presenter requests to this activity's lifecycle, ending them when
        // the DESTROY event fires.
        mPresenter
                = new ClassGroupPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        // The data must be swapped in first, because changeRightTitleBarStatus reads the rows back
        // from the adapter.
        mAdapter.swapData(mDatas);
        changeRightTitleBarStatus();

        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resets the button to disabled, then enables it at the first row with status 5; an empty list
     * leaves it disabled.
     */
    private void changeRightTitleBarStatus() {
        mTitleBarRightView.setEnabled(false);
        mDatas = mAdapter.getDatas();
        for (UploadProgressEvent progressEvent : mDatas) {
            // status 5: item can be resent
            if (progressEvent.uploadStatus == 5) {
                mTitleBarRightView.setEnabled(true);
                break;
            }
        }
    }

    private void sendAll() {
        // Disabled before the network check so repeat taps cannot queue a second batch;
        // showNetworkDialog re-enables it when offline or when the user cancels.
        mTitleBarRightView.setEnabled(false);
        final List<MomentEntity> resendDatas = mAdapter.getAllPreResendDatas();
        showNetworkDialog(resendDatas);
    }

    /**
     * Hides each row's delete button before its resend starts, and gives every entity its own
     * callback so a success removes exactly that row; an empty list sends nothing.
     */
    private void sendAll(List<MomentEntity> resendDatas) {
        for (MomentEntity momentEntity : resendDatas) {
            mAdapter.hideItemDeleteBtn(momentEntity);
            mPresenter.resendMomemt(momentEntity.get_id(),
                    new OptGroupCallback(OptGroupCallback.TYPE_RESEND, momentEntity));
        }
    }

    private void showNetworkDialog(final List<MomentEntity> resendDatas) {
        // Three outcomes: offline shows a toast; on mobile data, when
        // MomentUtils.isContainsResource is true for the batch, a confirm dialog appears first;
        // otherwise the batch is resent at once.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            mTitleBarRightView.setEnabled(true);
        } else if (MomentUtils.isContainsResource(resendDatas)
                && NetworkUtils.isMobile(this)) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(R.string.dialog_upload_network_tips)
                    .setPositiveButton(R.string.action_upload_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            sendAll(resendDatas);
                        }
                    }).setNegativeButton(R.string.action_upload_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mTitleBarRightView.setEnabled(true);
                }
            }).show();
        } else {
            sendAll(resendDatas);
        }
    }

    /**
     * 删除
     */
    private void showDeleteDialog(final MomentEntity entity) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.dialog_delete_moment_unsenddata);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The entity id is the upload's processing id, used both for the presenter call
                // and as the adapter row tag.
                long processingDBId = entity.get_id();
                mPresenter.delUncompleteData(processingDBId,
                        new OptGroupCallback(OptGroupCallback.TYPE_DELETE, entity));

                // Posted right after the delete request starts, not after it succeeds, so other
                // subscribers learn of the delete before the presenter replies.
                DeleteUploadEvent deleteUploadEvent = new DeleteUploadEvent();
                deleteUploadEvent.processingDBId = processingDBId;
                EventBus.getDefault().post(deleteUploadEvent);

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

    /**
     * Handled on the main thread because it changes the adapter and title bar views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent progressEvent) {
        // status 4: upload finished
        if (progressEvent.uploadStatus == 4) {
            // The success toast is shown only for a first publish, not for a resend.
            if (!progressEvent.isResend) {
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
            }
            // Rows are matched by processingDBId, the same id OptGroupCallback removes by.
            mAdapter.removeByTag(progressEvent.processingDBId);
            if (mAdapter.getItemCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        } else {
            // A status 5 event enables the button even if changeRightTitleBarStatus had left it
            // disabled; other statuses only refresh the row's tips.
            if (progressEvent.uploadStatus == 5) {
                mTitleBarRightView.setEnabled(true);
            }
            mAdapter.changeUploadTips(progressEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        // Only WIFI_CONNECTED changes the button, disabling it; other statuses leave it as is.
        if (status == ConnectivityStatus.WIFI_CONNECTED) {
            mTitleBarRightView.setEnabled(false);
        }
    }



    /**
     * One callback class serves deletes and resends, with optType choosing the branch; both
     * success branches remove the row by the entity's id and show the empty view when the adapter
     * is left with no items.
     */
    private class OptGroupCallback implements IClassGroupOptView {
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_RESEND = 2;

        private int optType;
        private MomentEntity entity;

        public OptGroupCallback(int optType, MomentEntity entity) {
            this.optType = optType;
            this.entity = entity;
        }


        @Override
        public void onSuccess() {
            long processingDBId = entity.get_id();
            if (optType == TYPE_DELETE) {
                mAdapter.removeByTag(processingDBId);
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.showEmpty();
                }
            } else if (optType == TYPE_RESEND) {
                mAdapter.removeByTag(processingDBId);
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.showEmpty();
                }
            }
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection entity) {
        }

        @Override
        public void onFail(Throwable error) {
            // The error is only displayed; the row stays in the list.
            DataExceptionUtils.showException(error);
        }
    }
}
