/*
 * Shows a pull-to-refresh list of TeacherEntity items fed by MessagePresenter. bindData creates
 * the presenter and makes the first request with getMessageInfoLN, while a pull gesture or a
 * ConnectivityStatus event on the EventBus requests again through getMessageInfoN. Every result
 * comes back to the inner MessageCallback, which switches the EmptyLayout between loading, empty
 * and content and ends the refresh animation. Tapping an item either dials the teacher's phone or
 * opens MessageInfoActivity with the teacher's details.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.message.adapter.MessageAdapter;
import com.cmcc.hbb.android.phone.parents.message.model.MessageInfo;
import com.cmcc.hbb.android.phone.parents.message.presenter.MessagePresenter;
import com.cmcc.hbb.android.phone.parents.message.view.IMessageView;
import com.cmcc.hbb.android.phone.parents.message.view.activity.MessageInfoActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 消息
 */
@Route(path = "/baby/message")
public class MessageActivity extends BaseParentsActivity {
    /**
     * The bound fields are package-private so the generated MessageActivity_ViewBinding in the
     * same package can assign and clear them.
     */
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recylerViewRefreshLayout)
    RecylerViewRefreshLayout recylerViewRefreshLayout;


    /**
     * Created in initViews; registerListener attaches the item listener to it, so it must exist by
     * then.
     */
    private MessageAdapter adapter;
    /**
     * Assigned in bindData; the refresh handler and the network listener both call it, so they
     * rely on bindData having run.
     */
    private MessagePresenter presenter;
    private EmptyLayout emptyLayout;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in registerListener so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new MessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(adapter);
        // The EmptyLayout wraps the refresh layout and starts in the loading state, which stays
        // until the first callback switches it.
        emptyLayout = new EmptyLayout(this, recylerViewRefreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowEmptyButton(true);
        emptyLayout.showLoading();
    }

    @Override
    protected void registerListener() {
        // Registration is needed for onNetworkChanged to receive ConnectivityStatus events.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        recylerViewRefreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always goes through getMessageInfoN, not the getMessageInfoLN call used
                // for the first load.
                presenter.getMessageInfoN();
            }
        });

        adapter.setOnItemOptListener(new MessageAdapter.OnItemOptListener() {
            @Override
            public void onBodyOpt(TeacherEntity entity, int type, int position) {
                // type 2: call the teacher's phone
                if (type == 2) {
                    String contactPhone = entity.getPhone();
                    // An empty or null phone returns without dialing.
                    if (TextUtils.isEmpty(contactPhone)) return;
                    ToolPhone.callPhone(MessageActivity.this, contactPhone);
                } else if (type == MessageAdapter.OPT_TYPE_CLICK) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.nameTitle = entity.getUser_display_name();
                    messageInfo.mobile = entity.getPhone();
                    messageInfo.teachersEntity = entity;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("teacher", messageInfo);
                    startActivity(new Intent(MessageActivity.this, MessageInfoActivity.class).putExtra("bundle", bundle));
                }
            }
        });
    }

    @Override
    public void bindData() {
        // bindUntilEvent(ActivityEvent.DESTROY) is an RxLifecycle transformer that ends the
        // presenter's subscriptions when the activity is destroyed.
        presenter = new MessagePresenter(bindUntilEvent(ActivityEvent.DESTROY), new MessageCallback());
        presenter.getMessageInfoLN();
    }




    /** reloads the data from the network when connectivity changes */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Any connectivity change, in any direction, triggers a reload on the main thread.
        presenter.getMessageInfoN();
    }


    /**
     * Every branch calls refreshComplete; without it the pull-to-refresh indicator would keep
     * spinning after the request finishes.
     */
    private class MessageCallback implements IMessageView{
        @Override
        public void onSuccess(List<TeacherEntity> datas, boolean isCache) {
            // The isCache flag is ignored here: the cached and the network result both replace the
            // list.
            emptyLayout.showContent();
            adapter.swapBodyDatas(datas);
            recylerViewRefreshLayout.refreshComplete();
        }

        @Override
        public void onEmpty(boolean isCache) {
            // The flag is true for the network result (MessagePresenter.getMessageInfoN): an empty
            // network result shows the empty view, while an empty local result keeps loading until
            // the network answers.
            if (isCache) {
                emptyLayout.showEmpty();
            }else {
                emptyLayout.showLoading();
            }
            recylerViewRefreshLayout.refreshComplete();
        }

        @Override
        public void onFail(Throwable e, boolean isCache) {
            // A failure shows content rather than an error view, so whatever list was already
            // shown stays visible.
            emptyLayout.showContent();
            recylerViewRefreshLayout.refreshComplete();
        }
    }
}
