/*
 * Lists business activity entries for the parent and opens an entry's link in a web page screen
 * when it has one. The list is fetched again in every onResume through the presenter, and
 * BusinessExeciseBack refills the entity list in place before notifying the adapter. Opening the
 * screen also asks the presenter, with no callback, to mark all these entries as read. The
 * empty-state button closes the screen and posts an Integer on EventBus.
 */
package com.app.android.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.find.view.activity.PureH5Activity;
import com.app.android.parents.msgcenter.adapter.BusinessExeciseAdapter;
import com.app.android.parents.msgcenter.presenter.MsgCenterPresenter;
import com.app.android.parents.msgcenter.viewinterface.IBusinessExeciseView;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.domain.classmoment.models.BusinessExeciseEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessExeciseActivity extends BaseParentsActivity{

    @BindView(R.id.titleBar)
    BaseTitleBar mTitleBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MsgCenterPresenter mPresenter;

    private EmptyLayout mEmptyLayout;


    /**
     * Backing list given to the adapter in initParams. onSuccess clears and refills this same list
     * instead of passing in a new one.
     */
    private List<BusinessExeciseEntity> mBusinessExeciseEntities;

    private BusinessExeciseAdapter mAdapter;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_business_execise;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs every time the screen returns to the foreground, not just on first launch, so each
        // resume shows the spinner and reloads. It relies on mEmptyLayout from initViews already
        // existing.
        mEmptyLayout.showLoading();
        freshenData();
    }

    @Override
    protected void initParams() {
        mBusinessExeciseEntities = new ArrayList<>();
        mAdapter = new BusinessExeciseAdapter(this,mBusinessExeciseEntities);
        mPresenter = new MsgCenterPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10);
        mRecyclerView.addItemDecoration(recycleViewDivider);
        mRecyclerView.setAdapter(mAdapter);

        // Unlike the other message screens, the EmptyLayout here wraps the RecyclerView itself.
        mEmptyLayout = new EmptyLayout(this, mRecyclerView);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_center_no_data));
        mEmptyLayout.setEmptyButtonText(getString(R.string.msg_go_to_find));
        // The callback is null, so the result of marking everything read is not observed here.
        mPresenter.setAllBusinessExeciseActivityReaded(null);
    }

    @Override
    protected void registerListener() {
        mTitleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int resId) {
                if (resId == R.id.left_layout) {
                    finish();
                }
            }
        });

        mAdapter.setOnClickItemListener(new BusinessExeciseAdapter.onClickItemListener() {
            @Override
            public void onClickItem(View view, BusinessExeciseEntity item, int position) {


                // Rows without a jump URL do nothing when tapped.
                if (!TextUtils.isEmpty(item.getJump_url())){
                    PureH5Activity.showActivity(BusinessExeciseActivity.this, item.getJump_url(),false);
                }
            }

            @Override
            public void onClickLongItem(View view, BusinessExeciseEntity item, int position) {

            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and posts the boxed value 2 on the default EventBus for any
                // Integer subscriber to act on.
                finish();
                EventBus.getDefault().post(new Integer(2));
            }
        });
    }


    private void freshenData() {
        mPresenter.getBusinessExeciseActivity(new BusinessExeciseBack());
    }


    class BusinessExeciseBack implements IBusinessExeciseView{

        @Override
        public void onSuccess(List<BusinessExeciseEntity> data) {

            // Clear-then-addAll keeps the same list instance. onSuccess always shows content, so
            // the empty view appears only through onFailed, which ignores its message.
            mBusinessExeciseEntities.clear();
            mBusinessExeciseEntities.addAll(data);
            mAdapter.notifyDataSetChanged();
            mEmptyLayout.showContent();
        }

        @Override
        public void onFailed(String msg) {
            mEmptyLayout.showEmpty();
        }
    }


}
