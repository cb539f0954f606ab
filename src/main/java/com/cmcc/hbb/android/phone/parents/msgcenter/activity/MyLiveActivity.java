/*
 * Shows push messages of service type 1 and operate type 3 in a vertical RecyclerView, with an
 * EmptyLayout over flContainer for the loading, content and empty states. registerListener uses
 * mAdapter and mEmptyLayout, which are built in initViews, so initViews must run first. bindData
 * starts a load through MsgPresenter and asks it to mark the same type combination as read.
 * Tapping an item opens the class group detail screen for that message's item id.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.MyLoveAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class MyLiveActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    
    /**
     * Holds the loaded messages. Each non-empty result replaces its contents as a whole.
     */
    private MyLoveAdapter mAdapter;
    
    private MsgPresenter mPresenter;
    /**
     * Wraps flContainer and switches it among the loading, content and empty states.
     */
    private EmptyLayout mEmptyLayout;
    
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = new MyLoveAdapter(this);
        RecyclerView.LayoutManager viewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(viewLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, flContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        // With the empty button hidden, failures and empty results show only the no-data message.
        mEmptyLayout.setShowEmptyButton(false);
        
        // The presenter's streams are tied to this activity until DESTROY, so its callbacks stop
        // once the activity is destroyed.
        mPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }
    
    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // The title bar passes the tapped area's id as position. Only the left layout
                // finishes the activity.
                if (position == R.id.left_layout) {
                    finish();
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMyLiveData();
            }
        });
        
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<PushMsgModel>() {
            @Override
            public void onOpt(View v, PushMsgModel data, int position, int actionId) {
                // actionId is ignored. Every item action opens the detail screen with the
                // message's item id as the subject id.
                String subject_id = data.getItem_id();
                ClassGroupDetailActivity.showActivity(MyLiveActivity.this, subject_id);
            }
        });
    }
    
    @Override
    protected void bindData() {
        super.bindData();
        // The list is requested before the same service type 1 and operate type 3 messages are
        // marked read.
        loadMyLiveData();
        // set all readed
        mPresenter.setAllReadedByServiceTypeOprateTypes(1, null, 3);
    }
    
    /**
     * Shows loading and then requests the list with a fresh callback. The empty-button listener
     * also uses this method to retry.
     */
    final void loadMyLiveData() {
        mEmptyLayout.showLoading();
        mPresenter.getAllMsgByServiceTypeOperateTypes(1, new MyLiveCenterMsgCallback(), 3);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_mylive;
    }
    
    class MyLiveCenterMsgCallback implements ICenterMsgCallback{

        @Override
        public void onSuccess(List<PushMsgModel> modelList) {
            // A null or empty list shows the empty state without touching the adapter, so earlier
            // items stay in it behind that state.
            if (null != modelList && modelList.size() > 0) {
                mAdapter.replaceAll(modelList);
                mEmptyLayout.showContent();
            } else {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A failure looks the same as having no data, and the throwable is not shown.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }
}
