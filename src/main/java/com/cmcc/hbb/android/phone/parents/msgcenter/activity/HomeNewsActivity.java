/*
 * Shows the pushed messages stored for the service-type value 11 in a RecyclerView, with an
 * EmptyLayout over the container switching between loading, empty and content states. The base
 * activity's hooks build it up: initParams reads the notification flag, initViews creates the
 * adapter, divider, loading dialog and empty layout, registerListener wires the clicks, and
 * bindData creates the presenter and starts the first load. registerListener dereferences
 * mEmptyLayout and mAdapter, and refreshData dereferences mMsgPresenter, so they rely on initViews
 * and bindData having run. Deleting a row goes through a confirm dialog, the presenter and
 * MsgOptCallback.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HomeNewsAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class HomeNewsActivity extends BaseParentsActivity {
    /**
     * Intent extra key; the static getIntent writes it and initParams reads it back, defaulting to
     * false when absent.
     */
    private static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    protected EmptyLayout mEmptyLayout;
    private HomeNewsAdapter mAdapter;
    private boolean mIsFromNotification;
    /**
     * Null until bindData runs, so refreshData and the delete dialog must not be reached earlier.
     */
    MsgPresenter mMsgPresenter;
    private LoadingDialog loadingDialog;

    public static Intent getIntent(Context context, boolean isFromNotif){
        Intent intent = new Intent(context, HomeNewsActivity.class);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotif);
        return intent;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // This calls the inherited no-argument getIntent, not the static two-argument factory
        // above.
        mIsFromNotification =  getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceStatus) {
        // Used only by the delete flow: MsgOptCallback shows it and both of its outcomes dismiss
        // it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        mAdapter = new HomeNewsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, flContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // The callback reports a view id, not an index, so it is compared against the left
                // layout's id.
                if (position == R.id.left_layout) {
                    HomeNewsActivity.this.finish();
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<PushMsgModel>() {
            @Override
            public void onOpt(View view, PushMsgModel model, int viewType, int position) {
                // Only the item id and adapter position are captured here; nothing is deleted
                // until the dialog is confirmed.
                showConfirmDialog(model.getItem_id(), position);
            }
        });
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_news;
    }

    @Override
    protected void bindData() {
        // bindUntilEvent ties the presenter's streams to this activity, so they stop when DESTROY
        // is emitted and no callback touches torn-down views.
        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        // The loading state stays up until one of the CenterMsgCallback methods replaces it.
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * 加载消息列表并全部标记为已读
     */
    final void refreshData(){
        // Fetch and mark-as-read start back to back without waiting on each other, and the
        // mark-as-read call passes no callback, so its outcome is ignored.
        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(11, new CenterMsgCallback());
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(11, null);
    }

    /**
     * 确认删除提醒
     */
    private void showConfirmDialog(final String itemId, final int position) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Constructing MsgOptCallback shows the loading dialog before
                        // delMsgItemById is called, so it covers the whole request.
                        mMsgPresenter.delMsgItemById(itemId, 11, new MsgOptCallback(position));
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Starts MainActivity before this one finishes tearing down, so a user arriving from a
        // notification still lands in the app; a destroy for a configuration change, which
        // recreates this screen, is not a close.
        if(mIsFromNotification && isFinishing()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onDestroy();
    }

    private class CenterMsgCallback implements ICenterMsgCallback {

        @Override
        public void onSuccess(List<PushMsgModel> msgList) {
            // On a null or empty list the adapter keeps its previous rows; the empty layout is
            // shown over them instead.
            if (msgList == null || msgList.size() <= 0) {
                mEmptyLayout.showEmpty();
            } else {
                mAdapter.replaceAll(msgList);
                mEmptyLayout.showContent();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failed load shows the same empty message as no data, with no separate error text.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Removes, on success, the row at the adapter index captured when the item was tapped.
     */
    class MsgOptCallback implements IMsgOptCallback {
        private int position;

        public MsgOptCallback(int position) {
            this.position = position;
            // Shown in the constructor so the dialog is already up when the delete request starts.
            loadingDialog.show();
        }

        @Override
        public void onSuccess() {
            mAdapter.remove(position);
            // Deleting the last row, e.g. count going from 1 to 0, switches to the empty state.
            if (mAdapter.getItemCount() <= 0) {
                mEmptyLayout.showEmpty();
            }
            loadingDialog.dismiss();
        }

        @Override
        public void onFailed() {
            // On failure the row is left in place and only a toast is shown.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
            loadingDialog.dismiss();
        }
    }
}
