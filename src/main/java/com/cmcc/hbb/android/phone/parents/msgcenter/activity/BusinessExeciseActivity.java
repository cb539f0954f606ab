/*
 * Lists the messages of service type 9 as a vertical RecyclerView, turning each message's extend
 * JSON into an entity. Tapping an item with a jump URL opens that URL in an H5 page. initViews
 * creates the adapter, the empty layout and the presenter. registerListener dereferences the
 * adapter and the empty layout, so it relies on initViews having run first. Each resume shows the
 * loading state and refetches, and the callback either fills the adapter or switches to the empty
 * state.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.BusinessExeciseAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class BusinessExeciseActivity extends BaseParentsActivity {
    private MsgPresenter mMsgPresenter;
    /**
     * Built over flContainer in initViews; it switches that container between the loading, empty
     * and content states.
     */
    private EmptyLayout mEmptyLayout;
    private BusinessExeciseAdapter mAdapter;
    @BindView(R.id.titleBar)
    ColorTitleBar mTitleBar;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void registerListener() {
        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<BusinessExeciseEntity>() {
            @Override
            public void onOpt(View view, BusinessExeciseEntity businessExeciseEntity, int optType, int position) {
                // Only a click option with a non-empty jump URL opens a page; other options and blank
                // URLs do nothing.
                if (optType == BusinessExeciseAdapter.TYPE_OPT_CLICK && !TextUtils.isEmpty(businessExeciseEntity.getJump_url())) {
                    PureH5Activity.showActivity(BusinessExeciseActivity.this, businessExeciseEntity.getJump_url(), false);
                }
            }
        });

        // The listener keeps a reference to this activity so its click handler can finish it.
        mEmptyLayout.setEmptyButtonClickListener(new BusinessExeciseActivityEmptyClickListener(this));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new BusinessExeciseAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider is built with a spacing argument of 10.0F and added once, so it is not
        // stacked on every resume.
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(this,10.0F);
        mRecyclerView.addItemDecoration(recycleViewDivider);
        mRecyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, flContainer);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_center_no_data));
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_go_to_find));
        // The presenter is given a transformer that ends its streams at DESTROY, so results
        // arriving after the activity is destroyed are not delivered here; the value 9 passed
        // below is the same one refreshData uses.
        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        //将该类消息全部标为已读
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(9,null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, so coming back from the H5 page reloads
        // the list and shows loading again in the meantime.
        mEmptyLayout.showLoading();
        refreshData();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_business_execise;
    }

    private void refreshData() {

        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(9, new BusinessCenterMsgCallback());
    }

    /**
     * Output order follows input order. A message whose parse throws is dropped, so three inputs
     * with one bad extend give two entities; if none parse, the list is empty.
     */
    private List<BusinessExeciseEntity> convertPushMsg(List<PushMsgModel> tempList) {
        List<BusinessExeciseEntity> resut =new ArrayList<>();
        for (int i = 0,size=tempList.size(); i < size; i++) {
            String extent=tempList.get(i).getExtend();
            try {
                BusinessExeciseEntity businessExeciseEntity=JsonParser.parse(extent,BusinessExeciseEntity.class);
                resut.add(businessExeciseEntity);
            } catch (Exception e) {
                //跳过无法解析的消息
            }

        }
        return resut;
    }


    /**
     * This is a non-static inner class, so its callbacks write straight into the activity's
     * adapter and empty layout.
     */
    private class BusinessCenterMsgCallback implements ICenterMsgCallback {

        @Override
        public void onSuccess(List<PushMsgModel> modelList) {
            // A null or empty list is handled the same as onEmpty. A non-empty list whose entries
            // all fail to parse still reaches showContent, with an empty list.
            if (modelList != null && modelList.size() > 0) {
                List<BusinessExeciseEntity> newList = convertPushMsg(modelList);
                // Each refresh passes the whole fetched list to replaceAll rather than adding to
                // what is already shown.
                mAdapter.replaceAll(newList);
                mEmptyLayout.showContent();
            } else {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable error) {
            // A failure gives the same empty screen as having no data; the error is not shown or
            // logged.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }
}
