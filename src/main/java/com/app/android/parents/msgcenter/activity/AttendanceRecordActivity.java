/*
 * Shows the parent's attendance push messages as a list, lets each row be deleted after
 * confirmation, and sends a tapped row to the check-in or bus attendance screen. bindData builds
 * the presenter and starts the first load. MsgCenterListCallback turns each PushMessageEntity into
 * a MsgCenterEntity and hands the batch to the adapter, while EmptyLayout switches between
 * loading, empty and content states. A delete goes from the adapter listener to showConfirmDialog
 * and then to the presenter, and MsgOptCallback removes the row by its position once the request
 * succeeds.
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
import com.app.android.parents.busattendance.view.BusAttendanceActivity;
import com.app.android.parents.checkinnew.activity.CheckinRecordActivity;
import com.app.android.parents.msgcenter.adapter.AttendanceRecordAdapter;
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

public class AttendanceRecordActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    private AttendanceRecordAdapter mAdapter;
    /**
     * Wraps llContainer to swap in loading, empty and content states. It is created in initViews,
     * so registerListener and the callbacks depend on initViews having run first.
     */
    protected EmptyLayout mEmptyLayout;
    /**
     * Created only in bindData, so refreshData and the delete dialog assume bindData has already
     * run.
     */
    private MsgCenterPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_attendance_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new AttendanceRecordAdapter(this);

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
                if (resId == R.id.left_layout) {
                    finish();
                }
            }
        });

        // The empty-state button is the retry path: it shows the spinner again and repeats the
        // same request that bindData makes.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new AttendanceRecordAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity entity, int optType, int position) {
                // optType is not checked, so every opt action from a row opens the delete
                // confirmation. The position is kept so the row can be removed after a successful
                // delete.
                showConfirmDialog(entity.item_id, position);
            }

            @Override
            public void onItemClick(MsgCenterEntity entity, int optType, int position) {
                // operate types 4 and 5 are check-in records, everything else is bus attendance
                if (entity.operate_type == 4 || entity.operate_type == 5){
                    Intent intent = CheckinRecordActivity.newInstence(AttendanceRecordActivity.this, false);
                    startActivity(intent);
                }else {
                    Intent intent = BusAttendanceActivity.newInstence(AttendanceRecordActivity.this, false);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void bindData() {
        // bindUntilEvent(DESTROY) gives the presenter an RxLifecycle transformer that ties its
        // requests to this activity and ends them at onDestroy.
        mPresenter = new MsgCenterPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    private void refreshData() {
        mPresenter.getAttendances(new MsgCenterListCallback());
    }

    private class MsgCenterListCallback implements IMsgCenterListCallback {

        @Override
        public void onSuccess(List<PushMessageEntity> datas) {
            // An empty result shows the empty state without calling swapData, so the adapter keeps
            // whatever rows it already held.
            if (datas.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                List<MsgCenterEntity> msgCenterEntities = new ArrayList<>();
                for (PushMessageEntity pushMessageEntity : datas) {
                    // Each row starts from the attendance defaults (icon and placeholder text) and
                    // then takes its type, ids, text, time and read flag from the push message.
                    // For example, a message with operate_type 5 becomes a row that opens the
                    // check-in screen when tapped.
                    MsgCenterEntity msgCenterEntity = getDefaultAttendanceEntity();
                    msgCenterEntity.operate_type = pushMessageEntity.getOperate_type();
                    msgCenterEntity.service_type = pushMessageEntity.getService_type();
                    msgCenterEntity.item_id = pushMessageEntity.getItem_id();
                    msgCenterEntity.operator_name = pushMessageEntity.getOperator_name();
                    msgCenterEntity.operator_content = pushMessageEntity.getOperator_content();
                    msgCenterEntity.operated_at = pushMessageEntity.getOperated_at();
                    msgCenterEntity.is_readed = pushMessageEntity.getIs_readed();

                    msgCenterEntities.add(msgCenterEntity);
                }

                // Content is shown before the new list is swapped in, and swapData replaces the
                // adapter's data as a whole rather than appending to it.
                mEmptyLayout.showContent();
                mAdapter.swapData(msgCenterEntities);
            }
        }
    }

    @NonNull
    private MsgCenterEntity getDefaultAttendanceEntity() {
        // Builds an entity whose icon and placeholder title and body are resource ids. onSuccess
        // then overwrites the message fields on each entity it builds.
        return new MsgCenterEntity(0,
                R.mipmap.icon_msgcenter_attendance_list,
                R.string.list_title_empty,
                R.string.list_empty_attendance_record);
    }

    private void showConfirmDialog(final String itemId, final int position) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
            .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request is sent, so no dialog stays on
                    // screen during a slow delete. Cancelling only dismisses it.
                    dialog.dismiss();
                    mPresenter.deleteAttendanceByPushId(itemId, new MsgOptCallback(position));
                }
            }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private class MsgOptCallback implements IMsgOptCallback {

        /**
         * Index of the row at the moment the delete was confirmed; onSuccess removes that index.
         */
        private int position;

        public MsgOptCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess() {
            mAdapter.removeAt(position);
            // Once the last row is removed, the list switches to the empty state, the same as an
            // empty load.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // A failed delete leaves the row in place and only shows a toast.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }
}
