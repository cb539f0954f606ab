/*
 * Shows a parent the teachers they can message, grouped by class in an expandable list, and opens
 * a chat with the teacher they tap. onLayoutInflater names the layout. initViews builds the
 * adapter and the EmptyLayout, registerListener wires the clicks, and bindData creates the
 * MessagePresenter and starts the first load. Results come back through the inner CommunicateView,
 * which moves the EmptyLayout between loading, content, empty and error and stops the refresh
 * spinner. The two retry-button listeners call mPresenter directly.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.message.presenter.MessagePresenter;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.CommunicateImAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.ContactTeacherEntity;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.ICommunicateView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hyphenate.chat.EMConversation;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

@Route(path = "/contact/teacher")
public class CommunicateIMActivity extends BaseParentsActivity {


  @BindView(R.id.titleBar)
  ColorTitleBar titleBar;
  @BindView(R.id.expandListView)
  ExpandableListView expandListView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  private CommunicateImAdapter mAdapter;
  private EmptyLayout mEmptyLayout;

  @Override protected int onLayoutInflater() {
    return R.layout.activity_communicate_im;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    mAdapter = new CommunicateImAdapter(this);
    expandListView.setAdapter(mAdapter);
    swipeRefreshLayout.setColorSchemeColors(
        ContextCompat.getColor(this, R.color.refresh_layout_bg));
    // The EmptyLayout wraps the refresh layout so loading, empty and error states can replace the
    // list, and it stays on loading until the presenter answers.
    mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
    mEmptyLayout.showLoading();
  }

  @Override protected void registerListener() {
    titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
      @Override public void onItemClick(ColorTitleBar titleBar, int viewId) {
        if (viewId == R.id.left_layout) {
          finish();
        }
      }
    });
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Pull-to-refresh and both retry buttons call getImMessageInfoN, while the first load in
        // bindData calls getImMessageInfoLN.
        mPresenter.getImMessageInfoN();
      }
    });
    // mEmptyLayout and mAdapter are created in initViews, so these calls need initViews to have
    // run first.
    mEmptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
    mEmptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));
    mAdapter.setOnItemListener(new CommunicateImAdapter.OnItemListener() {
      @Override public void onClick(TeacherEntity entity) {
        // Opens a one-to-one chat with the tapped teacher, passing the Chat conversation type as
        // its ordinal, then closes this list.
        HuanxinChatActivity.showActivity(CommunicateIMActivity.this, EMConversation.EMConversationType.Chat.ordinal(),
            entity.getUser_id(), entity.getUser_display_name(),entity.getUser_avatar());
        finish();
      }
    });
  }

  @Override protected void bindData() {
    // The presenter is bound to the activity lifecycle until DESTROY, and its results arrive
    // through CommunicateView.
    mPresenter = new MessagePresenter(bindUntilEvent(ActivityEvent.DESTROY), new CommunicateView());
    mPresenter.getImMessageInfoLN();
  }

  /**
   * Package-visible so ErrorButtonClickListener and EmptyButtonClickListener can call it.
   */
  MessagePresenter mPresenter;

  class CommunicateView implements ICommunicateView {
    @Override public void onSuccess(ContactTeacherEntity entity,
        boolean showLoading) {
      mEmptyLayout.showContent();
      swipeRefreshLayout.setRefreshing(false);
      mAdapter.swapData(entity.getTeacherEntity(), entity.getClassEntities());
      // Only the first class group is expanded, and only when at least one exists, so a result
      // with zero classes never asks for group 0.
      if (entity.getClassEntities()
          .size() >= 1) {
        expandListView.expandGroup(0);
      }
    }

    @Override public void onEmpty(boolean showLoading) {
      // The showLoading flag picks the view: true shows the empty state, and false leaves the
      // loading view up.
      if (showLoading) {
        mEmptyLayout.showEmpty();
      } else {
        mEmptyLayout.showLoading();
      }
      swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void onFail(Throwable e, boolean showLoading) {
      boolean isNetException = DataExceptionUtils.showException(e);
      if (showLoading) {
        // The error page replaces only an empty list, with a network or generic message chosen by
        // showException. If the adapter already holds rows, a failed refresh keeps them on screen
        // and only the spinner stops.
        if (mAdapter.getDataSize() == 0) {
          if (isNetException) {
            mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
          } else {
            mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
          }
          mEmptyLayout.showError();
        }
      } else {
        mEmptyLayout.showLoading();
      }
      swipeRefreshLayout.setRefreshing(false);
    }
  }
}
