/*
 * Abstract base screen that lists one module's message-center messages and lets the user open or
 * delete them. initViews builds the adapter and the empty-state layout, registerListener then
 * wires the back button and the per-row actions onto them, and bindData creates the presenter.
 * refreshData asks the presenter for messages matching mServiceType and mOperateType;
 * CenterMsgCallback converts each PushMsgModel into an entity supplied by the subclass and swaps
 * it into the adapter. A delete first passes through a confirmation dialog, and MsgOptCallback
 * removes the row once the delete succeeds.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.BaseMsgCenterDetailListAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 消息中心详情页(某一模块列表).
 */

public abstract class BaseMsgCenterDetailListActivity extends BaseParentsActivity {

    /**
     * Bound by ButterKnife; only its left_layout button is handled, which closes the screen.
     */
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews; registerListener and both callbacks dereference it, so initViews must
     * run before them.
     */
    private BaseMsgCenterDetailListAdapter mAdapter;
    /**
     * Wraps recyclerView and switches between the list and the "no data" message.
     */
    protected EmptyLayout mEmptyLayout;

    /**
     * Created in bindData; refreshData dereferences it, so it must not be called before bindData.
     */
    protected MsgPresenter mMsgPresenter;

    /**
     * 获取默认实体类
     * @return MsgCenterEntity
     */
    @NonNull
    protected abstract MsgCenterEntity getDefaultEntity();

    /**
     * 跳转到各自详情页
     * @param entity 数据模型
     */
    protected abstract void gotoDetailPage(MsgCenterEntity entity);

    /**
     * 详情（消息）服务类型
     */
    protected int mServiceType;
    /**
     * 详情（消息）操作类型
     */
    protected int mOperateType;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_base_msg_center_detail_list;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // The adapter is built and attached before the empty layout wraps the RecyclerView, so the
        // list already has a data source when content is shown.
        mAdapter = new BaseMsgCenterDetailListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        // The empty state shows only the message; the empty-button listener set later has no
        // visible button to fire from.
        mEmptyLayout.setShowEmptyButton(false);

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int buttonId) {
                // Any other title-bar button id is ignored.
                if (buttonId == R.id.left_layout) {
                    finish();
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new DetailListEmptyClickListener(this));
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<MsgCenterEntity>() {
            @Override
            public void onOpt(View convertView, MsgCenterEntity entity, int type, int position) {
                // Delete asks for confirmation; detail opens the detail page; any other type is
                // ignored.
                if (type == BaseMsgCenterDetailListAdapter.OPT_TYPE_DELETE) {
                    // 删除操作
                    showConfirmDialog(entity.item_id, position);
                } else if (type == BaseMsgCenterDetailListAdapter.OPT_TYPE_DETAIL) {
                    // 无操作,item点击
                    gotoDetailPage(entity);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter's requests are bound to the activity lifecycle, so their results stop
        // arriving once the activity is destroyed.
        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    protected void refreshData() {
        // Each call gets a fresh CenterMsgCallback; if a subclass never sets the two type fields,
        // both are queried as 0.
        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(mServiceType, new CenterMsgCallback(), mOperateType);
    }

    /**
     * 删除提示对话
     */
    private void showConfirmDialog(final String itemId, final int position) {
        // The same dialog instance is handed to both listeners, together with the item id and row
        // position needed for the delete.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok),
                        new DeleteItemConfirmClickListener(this, materialDialog, itemId, position))
                .setNegativeButton(getString(R.string.btn_cancel),
                        new DeleteItemCancelClickListener(this, materialDialog))
                .show();
    }

    /**
     * Remembers the adapter position captured when the delete was requested, so the matching row
     * can be removed once the operation reports its result.
     */
    class MsgOptCallback implements IMsgOptCallback {
        private int mPosition;

        public MsgOptCallback(int position) {
            mPosition = position;
        }

        @Override
        public void onSuccess() {
            // Removes the row at the saved position; deleting the only remaining item drops the
            // count to 0, and the empty message is then shown.
            mAdapter.remove(mPosition);
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private class CenterMsgCallback implements ICenterMsgCallback {
        @Override
        public void onSuccess(List<PushMsgModel> entityList) {
            // With no messages the empty view is shown, and the adapter is not given a new list.
            if (entityList.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                List<MsgCenterEntity> msgCenterEntityList = new ArrayList<>();
                for (PushMsgModel msgModel : entityList) {
                    // A new entity is requested for each message because every one is added to the
                    // list; returning one shared instance would make all rows the same object.
                    MsgCenterEntity msgCenterEntity = getDefaultEntity();
                    msgCenterEntity.operate_type = msgModel.getOperate_type();
                    msgCenterEntity.service_type = msgModel.getService_type();
                    msgCenterEntity.item_id = msgModel.getItem_id();
                    msgCenterEntity.operator_name = msgModel.getOperator_name();
                    msgCenterEntity.operator_content = msgModel.getOperator_content();
                    msgCenterEntity.operated_at = msgModel.getOperated_at();
                    msgCenterEntity.url = msgModel.getUrl();
                    // Read state is stored as an int: 1 becomes true, and any other value, for
                    // example 0, becomes false.
                    msgCenterEntity.is_readed = msgModel.getIs_readed() == 1;

                    msgCenterEntityList.add(msgCenterEntity);
                }
                // The content view is shown and the whole list is replaced, so a refresh discards
                // rows that were already displayed.
                mEmptyLayout.showContent();
                mAdapter.replaceAll(msgCenterEntityList);
            }
        }

        @Override
        public void onEmpty() {
            // 此处未使用,外面直接判断了
        }

        @Override
        public void onFailed(Throwable e) {
            // 暂不处理
        }
    }
}
