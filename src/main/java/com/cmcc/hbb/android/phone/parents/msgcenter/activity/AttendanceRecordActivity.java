/*
 * Shows the parent's attendance messages as a list whose rows can be opened or deleted. initViews
 * builds the adapter, divider and empty-state layout. registerListener then wires listeners onto
 * those objects, so it needs them to exist first. bindData creates the presenter and starts the
 * first load. The list result arrives in MsgCenterListCallback, which converts the entries and
 * swaps them into the adapter, while a confirmed delete is reported to MsgOptCallback, which
 * removes only that row.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.AttendanceRecordAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgCenterListCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgOptCallback;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordActivity extends BaseParentsActivity {


    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in bindData rather than initViews; refreshData and the delete dialog both call it,
     * so neither may run before bindData.
     */
    MsgCenterPresenter mPresenter;
    private AttendanceRecordAdapter mAdapter;
    protected EmptyLayout mEmptyLayout;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mAdapter = new AttendanceRecordAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        // Built on llContainer and switched between its loading, empty and content states by the
        // load and delete callbacks; registerListener uses this field, so it must be set here.
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the loading state first means the next load result replaces it with
                // either the empty or the content state.
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new AttendanceRecordAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity attendance, int pos, int position) {
                // The third adapter argument, position, is the row removed once the delete
                // succeeds; item_id identifies the message to the presenter.
                showConfirmDialog(attendance.item_id, position);
            }

            @Override
            public void onItemClick(MsgCenterEntity
                                            attendance, int pos, int position) {
                /**
                 * 跳转到详情页面
                 */
                Intent intent = null;
                // Operate types 4 and 5 open the check-in record screen; every other value,
                // including unexpected ones, opens the bus attendance screen.
                if (attendance.operate_type == 4 || attendance.operate_type == 5) {
                    intent = CheckinRecordActivity.newInstence(AttendanceRecordActivity.this, false);
                    startActivity(intent);
                } else {
                    intent = BusAttendanceActivity.newInstence(AttendanceRecordActivity.this, false);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // bindUntilEvent(DESTROY) ties the presenter's requests to this activity's lifetime, so
        // results stop being delivered once it is destroyed.
        mPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * 刷新页面数据
     */
    final void refreshData() {
        mPresenter.getAttendances(new MsgCenterListCallback());
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_attendance_record;
    }

    private class MsgCenterListCallback implements IMsgCenterListCallback {

        @Override
        public void onSuccess(List<PushMessageEntity> list) {

            // An empty result shows the empty state and returns without touching the adapter, so
            // any rows from an earlier load stay in it.
            if (list.size() == 0) {
                mEmptyLayout.showEmpty();
                return;
            }

            List<MsgCenterEntity> msgEntities = new ArrayList<>();

            for (PushMessageEntity entity : list) {
                // Each entry starts from a fresh template, so no two rows share an object; the
                // seven copied fields overwrite it, e.g. three push messages become three entities
                // in the same order.
                MsgCenterEntity msgEntity = getDefaultAttendanceEntity();
                msgEntity.operate_type = entity.getOperate_type();
                msgEntity.service_type = entity.getService_type();
                msgEntity.item_id = entity.getItem_id();
                msgEntity.operator_name = entity.getOperator_name();
                msgEntity.operator_content = entity.getOperator_content();
                msgEntity.operated_at = entity.getOperated_at();
                msgEntity.is_readed = entity.getIs_readed();

                msgEntities.add(msgEntity);
            }

            mEmptyLayout.showContent();
            mAdapter.swapData(msgEntities);
        }
    }

    /**
     * 空数据
     */
    @NonNull
    private MsgCenterEntity getDefaultAttendanceEntity() {
        // Returns a new instance on each call, carrying the attendance list icon and the
        // placeholder title and text resources; fields that onSuccess does not copy keep these
        // values.
        return new MsgCenterEntity(0,
                R.mipmap.icon_msgcenter_attendance_list,
                R.string.list_title_empty,
                R.string.list_empty_attendance_record
        );
    }

    /**
     * Both parameters are final because the anonymous button listeners capture them; OK dismisses
     * the dialog before the delete is sent, and Cancel only dismisses it.
     */
    private void showConfirmDialog(final String itemId, final int position) {
        final MaterialDialog dialog = new MaterialDialog(AttendanceRecordActivity.this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    /**
     * Holds the row position captured when the dialog was opened and acts on it only after the
     * presenter reports the delete result.
     */
    class MsgOptCallback implements IMsgOptCallback {

        private int position;

        public MsgOptCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess() {
            // 只移除指定条目即可，不需要刷新
            mAdapter.removeAt(position);
            // Once the last row is gone, e.g. deleting the only entry leaves a count of 0, the
            // empty state is shown instead of an empty list.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // On failure the row stays in the list and only a toast is shown.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }
}
