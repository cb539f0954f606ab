/*
 * Shows a paged list of mail feedback entries with pull-to-refresh and load-more, and opens the
 * edit screen to write a new entry. initViews builds the presenter, title bar, empty-state layout
 * and adapter, then starts the first load. registerListener wires the title bar, refresh,
 * load-more and retry handlers. The presenter reports back through the IFeedbackView callbacks,
 * which use the shared page field to tell a first-page load from a load-more and to pick which
 * widget to update. A successful return from the edit screen resets page to 1 and reloads.
 */
package com.app.android.parents.mailfeedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.mailfeedback.IFeedbackView;
import com.app.android.parents.mailfeedback.adapter.MailFeedbackAdapter;
import com.app.android.parents.mailfeedback.presenter.MailFeedbackListPresenter;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.data.mailfeedback.entity.MailFeedbackEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.List;

public class MailFeedbackActivity extends BaseParentsActivity implements IFeedbackView{

    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadmore_layout)
    LoadMoreRecylerContainer loadmoreLayout;
    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;
    /**
     * Not bound from the layout; created in initViews around refreshLayout so its loading, empty
     * and error views take the place of the list area.
     */
    EmptyLayout emptyLayout;
    MailFeedbackAdapter adapter;
    MailFeedbackListPresenter presenter;

    /**
     * Acts as a mode flag for the callbacks: 1 means the pending result is a first page (initial
     * load or refresh), anything above 1 means load-more. It is never sent to the presenter;
     * loadMoreData positions the request by adapter.getLastPos() instead.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_mailfeedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // bindUntilEvent(DESTROY) ties the presenter's subscriptions to this activity, so they are
        // dropped when it is destroyed.
        presenter = new MailFeedbackListPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));

        toolBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        toolBar.addRightItem(R.id.right_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_edit)));
        toolBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.mail_feedback)));

        emptyLayout = new EmptyLayout(this, refreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowEmptyButton(false);
        emptyLayout.setEmptyMessage(getString(R.string.empty_not_publish_message_box));
        adapter = new MailFeedbackAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // page still holds its initial 1 here, so this first result takes the first-page branches
        // of the callbacks.
        refreshData();
        emptyLayout.showLoading();
    }

    @Override
    protected void registerListener() {
        toolBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int layoutId) {
                if (layoutId == R.id.left_layout) {
                    MailFeedbackActivity.this.finish();
                }else if (layoutId == R.id.right_layout) {
                    Intent intent = new Intent(MailFeedbackActivity.this, MailFeedbackEditActivity.class);
                    startActivityForResult(intent, MailFeedbackEditActivity.REQUEST_FEEDBACK);
                }
            }
        });
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reset before reloading so onGetDataSuccess clears the old items instead of
                // appending a second copy.
                MailFeedbackActivity.this.page = 1;
                MailFeedbackActivity.this.refreshData();
            }
        });
        loadmoreLayout.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                // Incremented only so the callbacks take the load-more branch; e.g. after one
                // refresh and two load-mores page is 3, but the request itself uses the adapter's
                // last position.
                page++;
                loadMoreData();
            }
        });
        emptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry calls the same no-argument load as a refresh and shows the loading view
                // until a callback replaces it.
                MailFeedbackActivity.this.refreshData();
                emptyLayout.showLoading();
            }
        });
    }

    public void refreshData(){
        presenter.getMailFeedbackList();
    }

    public void loadMoreData(){
        // Passes the adapter's last position so the presenter can continue after the last item
        // already shown.
        presenter.getMailFeedbackList(adapter.getLastPos());
    }


    @Override
    public void onGetDataSuccess(List<MailFeedbackEntity> data) {
        // First page: an empty list shows the empty state; otherwise the adapter is cleared and
        // the refresh spinner stopped. Later pages finish the load-more footer with true as the
        // second argument, where the fail and empty paths pass false.
        if (page==1){
            if(data.size() <=0){
                emptyLayout.showEmpty();
            } else {
                adapter.clearData();
                refreshLayout.refreshComplete();
            }
        } else {
            loadmoreLayout.loadMoreFinish(false, true);
        }
        // Items are appended after the branch, so a 5-item refresh fills the just-cleared adapter
        // with 5 items, while a 5-item load-more adds them after the existing ones.
        adapter.addData(data);
        emptyLayout.showContent();
    }

    @Override
    public void onGetDataFail(Throwable e) {
        // The boolean returned by showException chooses between the network-error and load-error
        // messages below.
        boolean ifConnetNet = DataExceptionUtils.showException(e);
        // The full-screen error or empty view appears only when the first page fails and nothing
        // is listed; otherwise the existing items stay visible and only the load-more footer is
        // finished.
        if (page==1&&adapter.getCount()<=0) {
            refreshLayout.refreshComplete();
            // An EmptyException is shown as an empty list rather than as an error.
            if (e instanceof EmptyException) {
                emptyLayout.showEmpty();
            } else {
                if (ifConnetNet) {
                    emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                emptyLayout.showError();
            }
        } else {
            loadmoreLayout.loadMoreFinish(false, false);
        }
        refreshLayout.refreshComplete();
    }

    @Override
    public void onGetDataEmpty() {
        // No results: on the first page show the empty state, on later pages end the load-more
        // with false as its second argument.
        if (page==1){
            emptyLayout.showEmpty();
        } else {
            loadmoreLayout.loadMoreFinish(false, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for this request code, which the edit screen sets after a successful
        // submit, triggers a reload from page 1 so the new entry appears.
        if (resultCode == Activity.RESULT_OK && requestCode == MailFeedbackEditActivity.REQUEST_FEEDBACK){
            page=1;
            refreshData();
        }
    }
}
