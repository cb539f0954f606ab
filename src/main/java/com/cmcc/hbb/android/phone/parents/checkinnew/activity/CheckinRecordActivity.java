/*
 * Shows the parent's attendance record list in a pull-to-refresh RecyclerView, with an EmptyLayout
 * covering the loading, empty and error states. The base activity hooks split the setup.
 * initParams reads the notification flag, initViews builds the list and the EmptyLayout, bindData
 * creates the presenter and starts the first load, and registerListener wires the back button,
 * swipe refresh and retry buttons. Every load goes through refreshData, which hands a
 * GetRecordCallBack to CheckinPresenter. A successful load also posts a ShowTipEvent on the
 * default EventBus.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.checkinnew.adapter.CheckinRecordAdapter;
import com.cmcc.hbb.android.phone.parents.checkinnew.event.ShowTipEvent;
import com.cmcc.hbb.android.phone.parents.checkinnew.presenter.CheckinPresenter;
import com.cmcc.hbb.android.phone.parents.checkinnew.viewinterface.IGetView;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter path under which other modules can open this screen without referencing the class.
 */
@Route(path = "/attendance/checkin_record")
public class CheckinRecordActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Not bound from the layout but created in initViews, so it is null until that hook has run.
     */
    EmptyLayout mEmptyLayout;

    private CheckinRecordAdapter mAdapter;
    private CheckinPresenter mPresenter;
    /**
     * Set only from the launching intent, and decides whether bindData marks attendance messages
     * as read.
     */
    private boolean isFromNotification;

    public static final String EXTRA_NOTIFICATION = "notification";

    /**
     * The flag stored here is read back under the same key in initParams.
     */
    public static Intent newInstence(Context context, boolean isFromNotification) {
        Intent intent = new Intent(context, CheckinRecordActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);

        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.kaoqin_activity_checkin_record;
    }

    @Override
    protected void initParams() {
        // An intent without this extra, such as a plain route launch, counts as not coming from a
        // notification.
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));

        // The EmptyLayout is built over refreshLayout, and its loading, empty and error states
        // stand in for the list area. All three states show a button, which registerListener wires
        // to a reload.
        mEmptyLayout = new EmptyLayout(this, refreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setShowLoadingButton(true);

        mAdapter = new CheckinRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void bindData() {
        //进入考勤记录,清空考勤未读红点
        if (isFromNotification) {
            // Bound to the DESTROY event so the request's subscription ends with this activity. It
            // is passed null, so this screen takes no action on the outcome.
            MsgCenterPresenter msgCenterPresenter = new MsgCenterPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
            msgCenterPresenter.setAllAttendanceReaded(null);
        }
        mEmptyLayout.showLoading();

        // This presenter must exist before refreshData runs, because every reload path calls it.
        mPresenter = new CheckinPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));

        refreshData();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                // Only the left item closes the screen, and taps on any other title bar item are
                // ignored.
                if (viewId == R.id.left_layout) {
                    finish();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));

        mEmptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
    }

    /**
     * A reused instance reloads the list on a new intent, but the notification flag is not read
     * again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Both button listeners do the same thing: they show loading and reload. Each holds the
     * activity through an explicit field.
     */
    private static class EmptyButtonClickListener implements View.OnClickListener {
        final CheckinRecordActivity activity;

        EmptyButtonClickListener(CheckinRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.mEmptyLayout.showLoading();
            activity.refreshData();
        }
    }

    private static class ErrorButtonClickListener implements View.OnClickListener {
        final CheckinRecordActivity activity;

        ErrorButtonClickListener(CheckinRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.mEmptyLayout.showLoading();
            activity.refreshData();
        }
    }



    /**
     * Shared entry point for the first load, swipe refresh, retry buttons and new intents.
     */
    final void refreshData() {
        mPresenter.getCheckinRecord(new GetRecordCallBack());
    }

    /**
     * 获取考勤的回调
     */
    public class GetRecordCallBack implements IGetView {

        @Override
        public void onSuccess(List<CheckinRecordEntity> list) {
            // An empty result shows the empty state and does not swap the adapter, so rows from an
            // earlier load stay in it behind that state.
            if (list.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                mEmptyLayout.showContent();
                mAdapter.swapData(list);
            }
            // The spinner is stopped in both branches, whether the load was started by a swipe or
            // by other means.
            refreshLayout.setRefreshing(false);


            //通知显示未读
            ShowTipEvent event = new ShowTipEvent();
            // Posted only on success, telling subscribers that the record load completed so they
            // can show unread markers.
            event.mIfLoadRecordSuccess = true;
            EventBus.getDefault().post(event);
        }

        @Override
        public void onFailed(Throwable e) {
            // The boolean picks the message. True gives the network exception text, and false
            // gives the generic load error text.
            boolean exception = DataExceptionUtils.showException(e);
            // The error state replaces the list only when it is empty. For example, if a refresh
            // fails while 5 rows are shown, the rows stay and only the spinner stops.
            if (mAdapter.getItemCount() == 0) {
                if (exception) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            refreshLayout.setRefreshing(false);
        }
    }
}
