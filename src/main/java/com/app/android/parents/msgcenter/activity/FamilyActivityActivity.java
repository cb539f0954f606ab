/*
 * Lists family activity push messages and lets the parent delete one after confirmation, open its
 * details, or mark all of them read from a title bar action. The title bar's right item is enabled
 * only while at least one loaded message is unread. Every path that changes read state or list
 * size updates it: the load callback, opening details, mark-all, and a delete that empties the
 * list. bindData creates the presenter and starts the first load, and MsgCenterListCallback maps
 * push messages to MsgCenterEntity rows. Deletes match rows by item id and operator id rather than
 * by position.
 */
package com.app.android.parents.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.app.android.parents.msgcenter.adapter.FamilyActivityAdapter;
import com.app.android.parents.msgcenter.model.MsgCenterEntity;
import com.app.android.parents.msgcenter.presenter.MsgCenterPresenter;
import com.app.android.parents.msgcenter.viewinterface.IMsgCenterListCallback;
import com.app.android.parents.msgcenter.viewinterface.IMsgOptCallback;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivityActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    private FamilyActivityAdapter mAdapter;
    protected EmptyLayout mEmptyLayout;
    private MsgCenterPresenter mPresenter;

    /**
     * The "set all read" view in the title bar, kept so its enabled state can follow whether any
     * unread message remains.
     */
    private View mTitleBarSendView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The right item starts disabled, and only the load callback enables it, once it finds an
        // unread message.
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        mTitleBarSendView.setEnabled(false);

        mAdapter = new FamilyActivityAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int resId) {
                switch (resId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    // Tapping the enabled right item marks every family activity message as read
                    // on the server.
                    case R.id.right_text:
                        submitData();
                        break;
                }
            }
        });

        // The empty-state button doubles as retry: it shows the spinner again and repeats the
        // request that bindData makes.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new FamilyActivityAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity entity, int optType, int position) {
                if (optType == 1) { // delete
                    // Both ids are passed so the later removal can find the row by identity even
                    // if positions have changed.
                    showConfirmDialog(entity.item_id, entity.operator_id);
                } else if (optType == 2) { // open details
                    Intent intent = new Intent(FamilyActivityActivity.this, FamilyDetailsActivity.class);
                    intent.putExtra("family_activity_id", entity.item_id);
                    startActivity(intent);

                    // The row is marked read locally before the server is told. The server call
                    // has no callback, so the local state stays read whatever the result.
                    entity.is_readed = true;
                    mAdapter.notifyItemChanged(position);
                    // Opening the last unread message disables the mark-all action; otherwise the
                    // action stays enabled.
                    if (mAdapter.isAllReaded()) {
                        mTitleBarSendView.setEnabled(false);
                    }

                    mPresenter.setFamilyActivityReaded(entity.item_id, null);
                }
            }
        });

    }

    @Override
    protected void bindData() {
        // bindUntilEvent(DESTROY) gives the presenter an RxLifecycle transformer that ties its
        // requests to this activity's lifetime.
        mPresenter = new MsgCenterPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    private void refreshData() {
        mPresenter.getFamilyActivity(new MsgCenterListCallback());
    }

    private class MsgCenterListCallback implements IMsgCenterListCallback {

        @Override
        public void onSuccess(List<PushMessageEntity> datas) {
            if (datas.size() == 0) {
                // With no messages there is nothing to mark as read, so the action is disabled
                // along with showing the empty state.
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            } else {
                boolean hasUnreadItem = false; //是否存在未读的消息
                List<MsgCenterEntity> msgCenterEntities = new ArrayList<>();
                for (PushMessageEntity pushMessageEntity : datas) {
                    // Starts from the family activity icon and placeholder strings, then copies
                    // operator, class, ids, text, time and read flag from the message.
                    MsgCenterEntity msgCenterEntity = getDefaultAttendanceEntity();
                    msgCenterEntity.operator_id = pushMessageEntity.getOperator_id();
                    msgCenterEntity.operator_name = pushMessageEntity.getOperator_name();
                    msgCenterEntity.class_name = pushMessageEntity.getClass_name();
                    msgCenterEntity.item_id = pushMessageEntity.getItem_id();
                    msgCenterEntity.operator_content = pushMessageEntity.getOperator_content();
                    msgCenterEntity.operated_at = pushMessageEntity.getOperated_at();
                    msgCenterEntity.is_readed = pushMessageEntity.getIs_readed();

                    msgCenterEntities.add(msgCenterEntity);

                    if (!msgCenterEntity.is_readed) {
                        hasUnreadItem = true;
                    }
                }
                // For example, three messages with one unread enable the action, while three read
                // messages disable it.
                if (hasUnreadItem) {
                    mTitleBarSendView.setEnabled(true);
                } else {
                    mTitleBarSendView.setEnabled(false);
                }
                mEmptyLayout.showContent();
                mAdapter.swapData(msgCenterEntities);
            }
        }
    }

    @NonNull
    private MsgCenterEntity getDefaultAttendanceEntity() {
        // Placeholder resources only; onSuccess overwrites the message fields on each entity it
        // builds.
        return new MsgCenterEntity(0,
                R.mipmap.icon_msgcenter_family_activity_list,
                R.string.list_title_empty,
                R.string.list_empty_attendance_record);
    }


    private void submitData() {
        mPresenter.setAllFamilyActivityReaded(new MsgAllReadedCallback());
    }

    private class MsgAllReadedCallback implements IMsgOptCallback {

        @Override
        public void onSuccess() {
            // Rows are marked read and the action disabled only after the server confirms. On
            // failure, rows keep their state and a toast is shown.
            mAdapter.setAllReaded();
            mTitleBarSendView.setEnabled(false);
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_success);
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_failure);
        }
    }

    private void showConfirmDialog(final String itemId, final String operatorId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first so no dialog remains during the request; cancel only
                        // dismisses.
                        dialog.dismiss();
                        mPresenter.deleteFamilyActivityByPushId(itemId, operatorId, new MsgOptCallback(itemId, operatorId));
                    }
                }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private class MsgOptCallback implements IMsgOptCallback {

        private String itemId;
        private String operatorId;

        public MsgOptCallback(String itemId, String operatorId) {
            this.itemId = itemId;
            this.operatorId = operatorId;
        }

        @Override
        public void onSuccess() {
            // Removal matches on item id plus operator id, so it does not depend on the row's
            // position at confirmation time.
            mAdapter.removeItemById(itemId, operatorId);

            // Emptying the list disables the mark-all action and shows the empty state.
            if (mAdapter.getCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // A failed delete keeps the row and only shows a toast.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }
}
