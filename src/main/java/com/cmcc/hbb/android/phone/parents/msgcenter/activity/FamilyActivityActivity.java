/*
 * Shows the parent's list of family-activity push messages and lets the user open, delete or mark
 * messages read. bindData creates the presenter, tied to the DESTROY event, and loads the list;
 * MsgCenterListCallback turns each PushMessageEntity into a MsgCenterEntity for
 * FamilyActivityAdapter. An adapter item option either opens the details and marks that entry
 * read, or shows a confirmation dialog. In that dialog, ConfirmClickListener sends the delete and
 * MsgOptCallback removes the row. The title bar's right text marks everything read via
 * MsgAllReadedCallback and is enabled only while the loaded list has an unread entry; the
 * callbacks keep that flag and the empty layout in step with the adapter.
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
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.FamilyActivityAdapter;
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

/**
 * 家庭活动界面
 */

public class FamilyActivityActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View mTitleBarSendView;
    private FamilyActivityAdapter mAdapter;
    protected EmptyLayout mEmptyLayout;

    /**
     * Package-private because ConfirmClickListener sends the delete through it. It is set only in
     * bindData, so refreshData and the listeners need bindData to have run.
     */
    MsgCenterPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The right title-bar item starts disabled; only MsgCenterListCallback enables it, when an
        // unread message is loaded.
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        mTitleBarSendView.setEnabled(false);
        mAdapter = new FamilyActivityAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, (float) 10.0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        // The empty layout wraps llContainer and switches it between loading, empty and content
        // states; its button is hidden, though registerListener still gives it a listener.
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int view) {
                // Only the back area and the right text are handled; clicks on any other title-bar
                // item do nothing.
                switch (view) {
                    case R.id.left_layout: {
                        finish();
                    }
                    break;

                    case R.id.right_text: {
                        submitData();
                    }
                    break;
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));

        mAdapter.setOnItemOptListener(new FamilyActivityAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity entity, int opt, int position) {
                // The delete option asks to delete the entry after confirmation; the detail option
                // opens its details and marks it read locally before the server call.
                if (opt == FamilyActivityAdapter.OPT_TYPE_DELETE) {
                    showConfirmDialog(entity.item_id, entity.operator_id);
                } else if (opt == FamilyActivityAdapter.OPT_TYPE_DETAIL) {
                    //跳转到家庭活动详情
                    Intent intent = new Intent(FamilyActivityActivity.this, FamilyDetailsActivity.class);
                    // The details screen receives only the item id, under the key
                    // family_activity_id.
                    intent.putExtra("family_activity_id", entity.item_id);
                    startActivity(intent);
                    //重置适配器某一数据项
                    entity.is_readed = true;
                    // Marking the row read locally updates the list at once without waiting for
                    // the server; if it was the last unread row, the mark-all button is disabled.
                    mAdapter.notifyItemChanged(position);
                    if (mAdapter.isAllReaded()) {
                        mTitleBarSendView.setEnabled(false);
                    }

                    //标记为已读
                    mPresenter.setFamilyActivityReaded(entity.item_id, null);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter gets the transformer from bindUntilEvent for DESTROY, which ties its
        // requests to this activity's lifetime.
        mPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Loading stays visible until MsgCenterListCallback switches to the empty or content
        // state.
        mEmptyLayout.showLoading();
        refreshData();
    }

    final void refreshData() {
        mPresenter.getFamilyActivity(new MsgCenterListCallback());
    }

    @NonNull
    private MsgCenterEntity getDefaultAttendanceEntity() {
        return new MsgCenterEntity(0,
                R.mipmap.icon_msgcenter_family_activity_list,
                R.string.list_title_empty, R.string.list_empty_attendance_record);
    }

    private void submitData() {
        mPresenter.setAllFamilyActivityReaded(new MsgAllReadedCallback());
    }

    private class MsgAllReadedCallback implements IMsgOptCallback {

        @Override
        public void onSuccess() {
            // On success every row is marked read and the button is disabled; on failure only a
            // toast is shown and the button stays enabled for another try.
            mAdapter.setAllReaded();
            mTitleBarSendView.setEnabled(false);
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_success);
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_failure);
        }
    }

    /**
     * Not private so that ConfirmClickListener can create it through activity.new; each instance
     * remembers the ids of one delete request.
     */
    class MsgOptCallback implements IMsgOptCallback {

        private String itemId;
        private String operatorId;

        public MsgOptCallback(String itemId, String operatorId) {
            this.itemId = itemId;
            this.operatorId = operatorId;
        }

        @Override
        public void onSuccess() {
            // Removes the row matching both ids; when the list becomes empty, the mark-all button
            // is disabled and the empty state replaces the list.
            mAdapter.removeItemById(itemId, operatorId);
            if (mAdapter.getCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private void showConfirmDialog(final String itemId, final String operatorId) {
        // Each call creates a new dialog, and both listeners receive it so that either button can
        // dismiss it.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok),
                        new ConfirmClickListener(this, materialDialog, itemId, operatorId))
                .setNegativeButton(getString(R.string.btn_cancel),
                        new CancelClickListener(this, materialDialog)).show();
    }

    private class MsgCenterListCallback implements IMsgCenterListCallback {

        @Override
        public void onSuccess(List<PushMessageEntity> usageList) {
            // An empty result shows the empty state and disables the button without touching the
            // adapter.
            if (usageList.size() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
                return;
            }

            List<MsgCenterEntity> msgCenterEntities = new ArrayList<MsgCenterEntity>();
            MsgCenterEntity centerEntity;
            // Set when any message is unread. For three messages with read flags true, false, true
            // it ends true, and the button is enabled.
            boolean hasUnread = false;

            for (PushMessageEntity entity : usageList) {
                centerEntity = getDefaultAttendanceEntity();
                centerEntity.operator_id = entity.getOperator_id();
                centerEntity.operator_name = entity.getOperator_name();
                centerEntity.class_name = entity.getClass_name();
                centerEntity.item_id = entity.getItem_id();
                centerEntity.operator_content = entity.getOperator_content();
                centerEntity.operated_at = entity.getOperated_at();
                centerEntity.is_readed = entity.getIs_readed();
                msgCenterEntities.add(centerEntity);
                if (!centerEntity.is_readed) {
                    hasUnread = true;
                }
            }

            if (hasUnread) {
                mTitleBarSendView.setEnabled(true);
            } else {
                mTitleBarSendView.setEnabled(false);
            }
            // The content is shown, and the adapter's data is replaced with the converted list in
            // the server's order.
            mEmptyLayout.showContent();
            mAdapter.swapData(msgCenterEntities);
        }
    }

}
