/*
 * Shows the current student's timecards in a pull-to-refresh list and lets the user bind, report
 * lost or unbind cards. The list is loaded through TimecardPresenter. RefreshCallback maps each
 * outcome to one EmptyLayout state (content, empty or error) and stops the refresh spinner.
 * Tapping an item opens an options dialog, then a confirm dialog, and then a presenter call.
 * TimecardOptCallback applies that call's result to the adapter without reloading the list.
 * registerListener uses mEmptyLayout and mAdapter, which are created in initViews, and refreshData
 * needs mPresenter, which only bindData sets.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.timecard.adapter.TimecardListAdapter;
import com.cmcc.hbb.android.phone.parents.timecard.presenter.TimecardPresenter;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardListCallback;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

@Route(path = "/baby/timecard")
public class TimecardListActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Protected so the two package-level click listeners can switch its state.
     */
    protected EmptyLayout mEmptyLayout;
    private static final int REQUEST_CODE_BIND = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private TimecardListAdapter mAdapter;
    private TimecardPresenter mPresenter;
    /**
     * A single dialog shared by both card operations; it is shown before each request and
     * dismissed on every reply path.
     */
    protected LoadingDialog mLoadingDialog;
    private String mStudentId;
    private String mStudentName;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //设置颜色标题栏的 右侧节点
        titleBar.addRightItem(new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_add)));
        //获取孩子数据
        StudentEntity entity = ParentConstant.currentActiveStudent;
        // Requires ParentConstant.currentActiveStudent to be set before this screen opens. If it
        // is null, this line throws.
        mStudentId = entity.getUser_id();
        mStudentName = entity.getUser_display_name();
        //刷新的 颜色配置
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        //适配器
        mAdapter = new TimecardListAdapter(this, mStudentName);
        //  线性布局管理器
        mLinearLayoutManager = new LinearLayoutManager(this);
        //  设置  recyclerView 的布局
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //  间隔
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        //  适配器
        recyclerView.setAdapter(mAdapter);
        //空数据与错误提示布局
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        // The empty state means no card is bound yet, so its button leads to binding rather than
        // to a reload.
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_empty_layout_timecard_bind));
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_bind_timecard));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        //颜色标题栏 节点选中回调
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int layoutId) {
                // The left title item closes the page. The right item (the add icon) opens binding
                // and waits for its result.
                if (layoutId == R.id.left_layout) {
                    finish();
                } else if (layoutId == R.id.right_layout) {
                    //跳转绑定页面，等待结果
                    BindTimecardActivity.showActivityForResult(TimecardListActivity.this, REQUEST_CODE_BIND);
                }
            }
        });
        //刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture reuses the same request as the first load, but without the
                // loading view, because the swipe spinner already shows progress.
                refreshData();
            }
        });
        // Both button handlers live in their own classes and call back into mEmptyLayout and
        // refreshData. This is why those members are not private.
        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));
        mEmptyLayout.setEmptyButtonClickListener(new EmptyBindClickListener(this));
        //adapter item事件回调
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<TimecardModel>() {
            @Override
            public void onOpt(View view, TimecardModel item, int opt, int position) {
                // Only opt value 1 opens the options dialog; the adapter's other values are
                // ignored here.
                if (opt == 1) {
                    //弹出挂失和解绑选项
                    showOptTipDialog(item);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Binding to the DESTROY event ties each presenter request to this activity's lifecycle,
        // so a stream still running when the activity is destroyed is ended there.
        mPresenter = new TimecardPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        //开启加载框
        mEmptyLayout.showLoading();
        //  请求数据
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. Any returning page that reports RESULT_OK triggers a reload;
        // both bind launches use request code 1.
        if (resultCode == RESULT_OK) {
            //绑定强制刷新
            refreshData();
        }
    }

    final void refreshData() {
        // Each call gets a new RefreshCallback. Every path in it ends with setRefreshing(false),
        // so the swipe spinner never stays on after a reply.
        mPresenter.getDatasLN(new RefreshCallback());
    }

    private class RefreshCallback implements ITimecardListCallback {
        @Override
        public void onSuccess(List<TimecardModel> datas) {
            //adapter 数据填充
            mAdapter.replaceAll(datas);
            //列表滚动到顶部
            mLinearLayoutManager.scrollToPosition(0);
            //内容的呈现
            mEmptyLayout.showContent();
            //SwipeRefreshLayout  取消刷新
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // If showException returns true, the error text is the network message; otherwise it
            // is the generic load failure text.
            if (DataExceptionUtils.showException(throwable)) {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));

            } else {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            mEmptyLayout.showError();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showOptTipDialog(final TimecardModel entity) {
        // The dialog title is formatted from the student name and the card title.
        String title = getString(R.string.format_timecard_list_title, mStudentName, entity.getTitle());
        new MaterialDialog.Builder(this)
                .title(title)
                .items("挂失", "解绑", "取消")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        // The choice is matched by its displayed text, so these literals must stay
                        // equal to the items above. "取消" matches neither branch and only closes
                        // the dialog.
                        if ("挂失".equals(text)) {
                            showConfirmDialog(TimecardOptCallback.OPT_LOSS, R.string.dialog_timecard_report_losss_tips, entity);
                        } else if ("解绑".equals(text)) {
                            showConfirmDialog(TimecardOptCallback.OPT_UNBIND, R.string.dialog_timecard_unbind_tips, entity);
                        }
                    }
                })
                .show();
    }

    /**
     * optType is expected to be OPT_LOSS or OPT_UNBIND. Any other value dismisses the dialog and
     * builds the param, but sends no request.
     */
    private void showConfirmDialog(final int optType, @StringRes int tips, final TimecardModel entity) {
        new MaterialDialog.Builder(this)
                .content(tips)
                .positiveText(R.string.action_common_ok)
                .negativeText(R.string.action_common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        //执行操作
                        TimecardOptParam param = new TimecardOptParam();
                        // The request is identified by the card number plus the student id read in
                        // initViews.
                        param.setCard_no(entity.getCardNo());
                        param.setUser_id(mStudentId);
                        if (optType == TimecardOptCallback.OPT_LOSS) {
                            //  挂失
                            mLoadingDialog.show();
                            // The card number is also passed to the callback, because the adapter
                            // is updated by card number once the server accepts the change.
                            mPresenter.reportLoss(param, new TimecardOptCallback(optType, entity.getCardNo()));
                        } else if (optType == TimecardOptCallback.OPT_UNBIND) {
                            //解绑操作
                            mLoadingDialog.show();
                            mPresenter.unBind(param, new TimecardOptCallback(optType, entity.getCardNo()));
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_timecard_list;
    }

    private class TimecardOptCallback implements ITimecardOptCallback {

        /**
         * Operation codes used only inside this file to pick the request and its matching adapter
         * update.
         */
        public static final int OPT_LOSS = 2;
        public static final int OPT_UNBIND = 3;
        private int optType;
        private String cardNo;

        /**
         * @param opt    类型
         * @param cardNo 编号
         */
        public TimecardOptCallback(int opt, String cardNo) {
            this.optType = opt;
            this.cardNo = cardNo;
        }

        @Override
        public void onSuccess() {
            // The dialog is dismissed before any branching, so it closes even when optType matches
            // neither case.
            mLoadingDialog.dismiss();
            if (optType == OPT_LOSS) {//  挂失
                //adapter 中根据id  更新
                mAdapter.updateById(cardNo, 2);
            } else if (optType == OPT_UNBIND) {//  解绑
                //adapter 中根据id  删除
                mAdapter.deleteById(cardNo);
                // When the last card is unbound, the view switches to the empty state, whose
                // button offers binding again.
                if (mAdapter.getDataSize() == 0) {
                    mEmptyLayout.showEmpty();
                }
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // A toast is shown only when showException returns false, so the user gets one message
            // per failure.
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

}
