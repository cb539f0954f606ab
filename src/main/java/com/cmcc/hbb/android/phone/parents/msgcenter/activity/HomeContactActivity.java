/*
 * Shows the list of push messages for service type 8 and lets the user open an entry, delete it
 * after confirmation, or mark every entry read. MsgPresenter does the loading and the server-side
 * changes, and reports back through the three inner callback classes. Those callbacks then update
 * the shared adapter, the empty layout and the enabled state of the right title-bar item. That
 * item is kept enabled only while the loaded list holds an unread message. registerListener uses
 * the adapter and empty layout built in initViews, and refreshData uses the presenter built in
 * bindData, so both depend on the earlier step.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HomeContactAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * 家园联系列表
 *
 */

public class HomeContactActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    protected EmptyLayout mEmptyLayout;

    private HomeContactAdapter mAdapter;
    /**
     * Created in bindData, so it is null before then; every list load, delete and read-marking
     * call goes through it with the same service-type argument 8.
     */
    MsgPresenter mPresenter;

    /**
     * Right title-bar item whose click calls submitData; each callback that changes read state or
     * list size also updates whether it is enabled.
     */
    private View mTitleBarSendView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //titlebar
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        TitleBarItem titleBarItem = new TitleBarItem(getString(R.string.title_msgcenter_contactbook_list));
        titleBar.addCenterText(R.id.center_text, titleBarItem);
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        // Stays disabled until a load finds at least one message with is_readed == 0, so
        // mark-all-read cannot run on an empty or fully read list.
        mTitleBarSendView.setEnabled(false);
        //recyclerview
        mAdapter = new HomeContactAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        //空布局
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                switch (viewId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        submitData();
                        break;
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry path: shows the loading state and then reloads the whole list rather than
                // a single item.
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
        mAdapter.setOnItemOptListener(new HomeContactAdapter.OnItemOptListener() {

            @Override
            public void onOpt(PushMsgModel message, int optType, int position) {
                switch (optType) {
                    case HomeContactAdapter.OPT_TYPE_DELETE:
                        // Deletion waits for the dialog; the row is removed only once the
                        // presenter reports success.
                        showConfirmDialog(message.getItem_id(), message.getOperator_id());
                        break;
                    case HomeContactAdapter.OPT_TYPE_DETAIL:
                        HomeContactBookActivity.showActivity(HomeContactActivity.this,
                                0, message.getSummary_date());
                        // Marks the row read locally and redraws it before the server call, so the
                        // list updates without a reload. If that was the last unread row, the
                        // mark-all item is disabled.
                        message.setIs_readed(1);
                        mAdapter.notifyItemChanged(position);
                        if (mAdapter.isAllReaded()) {
                            mTitleBarSendView.setEnabled(false);
                        }
                        // Passes a null callback, so the result of this server-side mark is not
                        // handled here.
                        mPresenter.setReadedByItemId(message.getItem_id(), 8, null);
                        break;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // Binds the presenter's work to the activity lifecycle until DESTROY, so callbacks are not
        // delivered to a destroyed screen.
        mPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_contact;
    }

    /**
     * 刷新
     */
    final void refreshData() {
        // Replaces the whole list through CenterMsgCallback; partial updates happen only through
        // the adapter calls in the other callbacks.
        mPresenter.getAllMsgByServiceTypeOperateTypes(8, new CenterMsgCallback());
    }

    /**
     * 全部标为已读
     */
    private void submitData() {
        // The local list is marked read only in MsgAllReadedCallback.onSuccess, so a failed
        // request leaves both rows and the title-bar item unchanged.
        mPresenter.setAllReadedByServiceTypeOprateTypes(8,
                new MsgAllReadedCallback());
    }

    /**
     * 删除确认
     */
    private void showConfirmDialog(final String itemId, final String operatorId) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, so the dialog is gone before the asynchronous delete
                        // starts.
                        materialDialog.dismiss();
                        mPresenter.delMsgItemById(itemId, 8,
                                new MsgOptCallback(itemId, operatorId));
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Holds the item and operator ids from when the delete was requested, so the right row is
     * removed once the asynchronous result arrives.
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
            mAdapter.removeItemById(itemId, operatorId);
            // Removing the last row disables mark-all and switches to the empty state; a non-empty
            // list keeps its current title-bar state.
            if (mAdapter.getItemCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    /**
     * 读取消息
     */
    private class CenterMsgCallback implements ICenterMsgCallback {
        @Override
        public void onSuccess(List<PushMsgModel> messages) {
            // A null or empty result takes the empty branch. For example, three messages with
            // is_readed values 1, 0, 1 stop the loop at the second one, so isUnRead is true and
            // the title-bar item is enabled.
            if (messages != null && messages.size() > 0) {
                boolean isUnRead = false;
                for (PushMsgModel model : messages) {
                    if (model.getIs_readed() == 0) {
                        isUnRead = true;
                        break;
                    }
                }
                // Shows the content view before swapping the data, so the new rows appear in the
                // visible list.
                mEmptyLayout.showContent();
                mAdapter.swapData(messages);
                if (isUnRead) {
                    mTitleBarSendView.setEnabled(true);
                } else {
                    mTitleBarSendView.setEnabled(false);
                }
            } else {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A load failure shows the same empty state as a list with no data, and the throwable
            // is not shown to the user.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * 标记全部
     */
    private class MsgAllReadedCallback implements IMsgOptCallback {

        @Override
        public void onSuccess() {
            // Updates the local rows to read only after the server succeeds, then disables the
            // item, since no unread message remains.
            mAdapter.setAllReaded();
            mTitleBarSendView.setEnabled(false);
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_success);
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_failure);
        }
    }
}
