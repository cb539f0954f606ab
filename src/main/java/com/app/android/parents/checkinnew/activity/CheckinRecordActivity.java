/*
 * Shows the child's check-in records in a pull-to-refresh list. Error, empty and loading states
 * come from an EmptyLayout wrapped around the refresh layout. initParams reads whether the screen
 * was opened from a notification. initViews builds the adapter and empty layout, which bindData
 * and registerListener both use, so it has to run before them. bindData marks attendance messages
 * as read when needed, then starts the first load. Swipes, empty or error button taps and new
 * intents all reload through refreshData. GetRecordCallBack updates the list and states, stops the
 * refresh spinner and, on success, posts a ShowTipEvent on the default EventBus.
 */
package com.app.android.parents.checkinnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.checkinnew.adapter.CheckinRecordAdapter;
import com.app.android.parents.checkinnew.event.ShowTipEvent;
import com.app.android.parents.checkinnew.presenter.CheckinPresenter;
import com.app.android.parents.checkinnew.viewinterface.IGetView;
import com.app.android.parents.msgcenter.presenter.MsgCenterPresenter;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.data.checkin.responseentity.CheckinRecordEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckinRecordActivity extends BaseParentsActivity {

  /**
   * Extra key shared by newInstence, which writes the flag, and initParams, which reads it back.
   */
  public static final String EXTRA_NOTIFICATION = "notification";

  @BindView(R.id.titleBar)
  BaseTitleBar          titleBar;
  @BindView(R.id.recyclerView)
  RecyclerView          recyclerView;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout    refreshLayout;

  private CheckinPresenter     mPresenter;
  private CheckinRecordAdapter mAdapter;
  private EmptyLayout          mEmptyLayout;
  private boolean              isFromNotification;

  public static Intent newInstence(Context context, boolean isFromNotification) {
    Intent intent = new Intent(context, CheckinRecordActivity.class);
    intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int onLayoutInflater() {
    return R.layout.kaoqin_activity_checkin_record;
  }

  @Override
  protected void initParams() {
    // If the extra is absent it defaults to false, so a normal launch skips marking messages read.
    isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    refreshLayout.setColorSchemeColors(ContextCompat.getColor(this,
            R.color.progress_color));

    // The refresh layout becomes the content view that EmptyLayout swaps with its loading, empty
    // and error views.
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
    if (isFromNotification) {
      // Only for notification launches: a presenter bound until destroy marks all attendance
      // messages read. It is called with null, so this screen does nothing with the outcome.
      new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY)).setAllAttendanceReaded(null);
    }
    mEmptyLayout.showLoading();
    // Must be created before refreshData, which dereferences mPresenter. Binding it until DESTROY
    // ties its requests to this activity's lifetime.
    mPresenter = new CheckinPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    refreshData();
  }

  private void refreshData(){
    // Each reload gets a fresh callback. All reload paths funnel through here.
    mPresenter.getCheckinRecord(new GetRecordCallBack());
  }

  @Override
  protected void registerListener() {
    titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
      @Override
      public void onItemClick(BaseTitleBar baseTitleBar, int viewId) {
        // Only the left title item, the back area, is handled. Other item ids are ignored.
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
    mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Shows the loading view first, so the empty state gives way to a spinner while the
        // request runs.
        mEmptyLayout.showLoading();
        refreshData();
      }
    });
    mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mEmptyLayout.showLoading();
        refreshData();
      }
    });
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // The new intent's extra is not read here. Messages are not marked read again; the records
    // simply reload.
    super.onNewIntent(intent);
    mEmptyLayout.showLoading();
    refreshData();
  }

  public class GetRecordCallBack implements IGetView {

    @Override
    public void onSuccess(List<CheckinRecordEntity> datas) {
      // An empty result shows the empty view and leaves the adapter's current data as it is.
      if(datas.size()==0){
        mEmptyLayout.showEmpty();
      }else{
        mEmptyLayout.showContent();
        mAdapter.swapData(datas);
      }
      refreshLayout.setRefreshing(false);

      // Posted only after a successful load, with mIfLoadRecordSuccess set to true.
      ShowTipEvent showTipEvent = new ShowTipEvent();
      showTipEvent.mIfLoadRecordSuccess = true;
      EventBus.getDefault().post(showTipEvent);
    }

    @Override
    public void onFailed(Throwable throwable) {
      // The boolean from showException picks the message: true gives the network-exception text,
      // false the generic load-error text.
      boolean ifConnetNet = DataExceptionUtils.showException(throwable);
      // The error view appears only when the list is empty. If earlier rows exist they stay
      // visible, and only the spinner stops.
      if(mAdapter.getItemCount() == 0) {
        if (ifConnetNet) {
          mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
          mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        mEmptyLayout.showError();
      }
      // Stops the pull-to-refresh spinner on failure, just as onSuccess does.
      refreshLayout.setRefreshing(false);
    }
  }
}
