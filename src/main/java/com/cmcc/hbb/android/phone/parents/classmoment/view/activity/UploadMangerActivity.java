/*
 * Shows uploads that are still pending or have failed, handed over as a JSON list in the launching
 * Intent, and lets the user delete one entry or resend every failed one. bindData relies on the
 * list parsed in initParams and the adapter built in initViews. Upload progress arrives as
 * EventBus events for the same publish type: finished rows are removed and the rest get updated
 * tips. Delete and resend results come back through OptGroupCallback, which removes the row and
 * shows the empty layout once the list is drained. The title bar's right button is enabled only
 * while some row has failed, and is disabled while a resend is pending.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.UploadListAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.google.gson.reflect.TypeToken;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadMangerActivity extends BaseParentsActivity {

    /**
     * Intent extra keys shared by getIntent, which writes them, and initParams, which reads them.
     */
    private static final String PARAM_PUBLISH_TYPE = "publish_type";
    private static final String PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON = "param_upload_progress_event_list_json";
    /**
     * Read from the Intent with a default of 1. onPublishMoment ignores progress events whose
     * publish_type differs from it.
     */
    private int mPublishType;
    /**
     * Holds the list parsed from the Intent until changeRightTitleBarStatus replaces it with the
     * adapter's current list.
     */
    private List<UploadProgressEvent> mDatas;
    private LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UploadListAdapter mAdapter;
    ClassGroupPresenter mPresenter;
    @BindView(R.id.llContainer) LinearLayout llContainer;
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    private EmptyLayout mEmptyLayout;
    /**
     * The right title-bar text view. Its enabled state is the only gate on the resend-all action.
     */
    View mTitleBarRightView;

    public static void showActivity(Context context, int publish_type, String uploadProgressEventListJson) {
        context.startActivity(getIntent(context, publish_type, uploadProgressEventListJson));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_upload_manger;
    }

    /**
     * Static factory for the launch Intent. Its three-argument signature keeps it apart from
     * Activity.getIntent(), which initParams calls with no arguments.
     */
    public static Intent getIntent(Context context, int publish_type, String uploadProgressEventListJson) {
        Intent intent = new Intent(context, UploadMangerActivity.class);
        intent.putExtra(PARAM_PUBLISH_TYPE, publish_type);
        intent.putExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON, uploadProgressEventListJson);
        return intent;
    }

    @Override
    protected void initParams() {
        final Intent intent = getIntent();
        mPublishType = getIntent().getIntExtra(PARAM_PUBLISH_TYPE, 1);
        // A TypeToken keeps the generic element type so the JSON array becomes a List of
        // UploadProgressEvent.
        mDatas = JsonParser.parse(intent.getStringExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON), new TypeToken<List<UploadProgressEvent>>() {
        }.getType());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_reupload_all, R.color.sel_titlebar_right_text_color);
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);
        // Starts disabled; changeRightTitleBarStatus enables it in bindData if any row has failed.
        mTitleBarRightView.setEnabled(false);
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        // Both empty-state buttons are hidden, so the empty view shows only the message set below.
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
        // Matched by unregister in onDestroy. Without it, the bus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_text) {
                    sendAll();
                }
            }
        });
        mAdapter.setOnItemOptListener(new UploadListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(ClassGroupEntity classMomentEntity, int optType, int position) {
                // The delete option asks to delete the entry; the expand-state option scrolls one
                // row past the given position.
                if (optType == UploadListAdapter.OPT_TYPE_DELETE) {
                    showDeleteDialog(classMomentEntity);
                } else if (optType == UploadListAdapter.OPT_TYPE_EXPAND_STATE) {
                    recyclerView.scrollToPosition(position + 1);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter gets a transformer that ends its streams on DESTROY, so no result reaches
        // this activity after it is torn down.
        mPresenter = new ClassGroupPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mAdapter.swapData(mDatas);
        // Must run after swapData, because it reads the list back from the adapter.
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
     * Disables first and then enables on the first failed row. For example, rows [uploading,
     * failed] enable the button, while an empty list leaves it disabled.
     */
    private void changeRightTitleBarStatus() {
        mTitleBarRightView.setEnabled(false);
        mDatas = mAdapter.getDatas();
        for (UploadProgressEvent uploadProgressEvent : mDatas) {
            // status 5: upload failed, can be resent
            if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                mTitleBarRightView.setEnabled(true);
                break;
            }
        }
    }


    private void sendAll() {
        // Disabled before any work starts, so a second tap cannot start another resend. Each exit
        // path in showNetworkDialog that does not send turns it back on.
        mTitleBarRightView.setEnabled(false);
        List<ClassGroupEntity> searchClassMoment = mAdapter.getAllPreResendDatas();
        showNetworkDialog(searchClassMoment);
    }

    /**
     * For each entity, hides its delete button so the row cannot be deleted while it is resending,
     * then asks the presenter to resend it by native id. An empty list does nothing.
     */
    final void sendAll(List<ClassGroupEntity> searchClassMoment) {
        for (ClassGroupEntity classMoment : searchClassMoment) {
            mAdapter.hideItemDeleteBtn(classMoment);
            mPresenter.resendMomemt(classMoment.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, classMoment));
        }
    }

    private void showNetworkDialog(final List<ClassGroupEntity> searchClassMoment) {
        // With no network, shows a toast, re-enables the button and sends nothing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            mTitleBarRightView.setEnabled(true);
            return;
        }
        // On mobile data the user must confirm before sending; Cancel re-enables the button. On
        // any other available connection the send starts at once.
        if (NetworkUtils.isMobile(this)) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(R.string.dialog_upload_network_tips)
                    .setPositiveButton(R.string.action_upload_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            sendAll(searchClassMoment);
                        }
                    })
                    .setNegativeButton(R.string.action_upload_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            mTitleBarRightView.setEnabled(true);
                        }
                    }).show();
        } else {
            sendAll(searchClassMoment);
        }
    }

    /**
     * One instance per delete or resend request. It carries the request type and the entity so
     * that the result can find its row by native id.
     */
    class OptGroupCallback implements IClassGroupOptView {
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_RESEND = 2;
        private int type;
        private ClassGroupEntity classMomentEntity;

        public OptGroupCallback(int type, ClassGroupEntity classMomentEntity) {
            this.type = type;
            this.classMomentEntity = classMomentEntity;
        }

        @Override
        public void onSuccess() {
            long id = classMomentEntity.getNative_id();
            // Both request types end the same way on success: the row is removed by native id, and
            // the empty view appears when no rows are left.
            if (type == TYPE_DELETE) {
                mAdapter.removeByTag(id);
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.showEmpty();
                }
            } else if (type == TYPE_RESEND) {
                mAdapter.removeByTag(id);
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.showEmpty();
                }
            }
        }

        @Override
        public void onFail(Throwable e) {
            // On failure only the error is shown. The row stays, and the title-bar button is not
            // re-enabled here.
            DataExceptionUtils.showException(e);
        }

        /**
         * Left empty; unread-message data is not used on this screen.
         */
        @Override
        public void unreadMessageDataSucess(PushMessageCollection pushMessageCollection) {

        }
    }

    private void showDeleteDialog(final ClassGroupEntity classMomentEntity) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.dialog_delete_moment_unsenddata);
        // Tapping outside the dialog dismisses it without deleting.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                long nativeId = classMomentEntity.getNative_id();
                // Asks the presenter to delete the local record, then posts a DeleteUploadEvent
                // with the same native id to the bus right away, without waiting for the delete to
                // succeed.
                mPresenter.delUncompleteData(nativeId, new OptGroupCallback(OptGroupCallback.TYPE_DELETE, classMomentEntity));
                DeleteUploadEvent deleteUploadEvent = new DeleteUploadEvent();
                deleteUploadEvent.processingDBId = nativeId;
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

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onPublishMoment(UploadProgressEvent uploadProgressEvent) {
        // Events for a different publish type are ignored, so this screen reacts only to its own
        // uploads.
        if (uploadProgressEvent.publish_type != mPublishType) {
            return;
        }
        // status 4: upload succeeded, status 5: upload failed
        if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_COMPLETE) {
            // The success toast is shown only for a first publish, not for a resend.
            if (!uploadProgressEvent.isResend) {
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
            }
            // The row is matched by the event's processingDBId through the same removeByTag lookup
            // the callbacks use with native ids.
            mAdapter.removeByTag(uploadProgressEvent.processingDBId);
            if (mAdapter.getItemCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        } else {
            if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                // A failure re-enables resend-all, which sendAll disabled.
                mTitleBarRightView.setEnabled(true);
            }
            // Any status other than complete stays in the list and only updates that row's tips.
            mAdapter.changeUploadTips(uploadProgressEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onNetworkChanged(ConnectivityStatus connectivityStatus) {
        // When Wi-Fi connects, the resend-all button is disabled; other connectivity changes leave
        // it unchanged.
        if (connectivityStatus == ConnectivityStatus.WIFI_CONNECTED) {
            mTitleBarRightView.setEnabled(false);
        }
    }
}
