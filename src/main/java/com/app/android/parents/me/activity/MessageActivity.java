/*
 * Shows a message screen whose list has one fixed header entry built locally and body entries of
 * teachers loaded through MessagePresenter. initViews builds the header and the adapter and shows
 * a loading state. registerListener hooks up the title bar, pull-to-refresh and the adapter's dial
 * actions, and registers with EventBus. bindData creates the presenter and starts the first load,
 * and MessageCallback switches EmptyLayout between content, empty and loading while ending any
 * pull-to-refresh. A connectivity event arriving over EventBus triggers a network load.
 */
package com.app.android.parents.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.message.adapter.MessageAdapter;
import com.app.android.parents.message.model.MessageInfo;
import com.app.android.parents.message.presenter.MessagePresenter;
import com.app.android.parents.message.view.IMessageView;
import com.app.cmandroid.common.reactivenetwork.ConnectivityStatus;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.ToolPhone;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.cmandroid.widget.BaseTitleBar;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseParentsActivity {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recylerViewRefreshLayout)
    RecylerViewRefreshLayout recylerViewRefreshLayout;
    /**
     * Wraps the refresh layout and is built in initViews, so every MessageCallback method relies
     * on initViews having run first.
     */
    private EmptyLayout emptyLayout;

    /**
     * Fixed header entries; loadHeaderData fills this once, before the adapter receives the list.
     */
    private List<MessageInfo> headerDatas = new ArrayList<>();
    /**
     * Starts empty and is handed to the adapter; loaded teachers later reach the adapter through
     * swapBodyDatas, not through this field.
     */
    private List<TeacherEntity> bodyDatas = new ArrayList<>();

    private MessageAdapter adapter;
    private MessagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in registerListener; without it the default bus would keep a
        // reference to the finished activity and keep delivering network events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must come before the adapter is built, since the adapter is given headerDatas at
        // construction.
        loadHeaderData();

        adapter = new MessageAdapter(this, headerDatas, bodyDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        emptyLayout = new EmptyLayout(this, recylerViewRefreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowEmptyButton(true);
        // The loading view stays up until one of the MessageCallback methods switches it.
        emptyLayout.showLoading();
    }

    @Override
    protected void registerListener() {
        // From here on onNetworkChanged can be called, and it uses presenter, which is only
        // assigned in bindData.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        recylerViewRefreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull goes to the network fetch getMessageInfoN, while bindData starts with
                // getMessageInfoLN; every MessageCallback method calls refreshComplete to end the
                // pull.
                presenter.getMessageInfoN();
            }
        });

        // Uses the adapter created in initViews; if this ran before initViews it would throw a
        // NullPointerException.
        adapter.setOnItemOptListener(new MessageAdapter.OnItemOptListener() {
            @Override
            public void onHeaderOpt(MessageInfo messageInfo, int optType, int position) {
                // The header entry keeps its number in desc, as set in loadHeaderData; optType and
                // position are ignored, so every header action dials.
                String mobile = messageInfo.desc;
                if (!TextUtils.isEmpty(mobile)) {
                    ToolPhone.callPhone(MessageActivity.this, mobile);
                }
            }

            @Override
            public void onBodyOpt(TeacherEntity teachersEntity, int optType, int position) {
                // Only optType 2 is handled; other values fall out of the switch with no effect,
                // and an empty or null phone skips dialling.
                switch (optType) {
                    // call the teacher
                    case 2:
                        String mobile = teachersEntity.getPhone();
                        if (!TextUtils.isEmpty(mobile)) {
                            ToolPhone.callPhone(MessageActivity.this, mobile);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void bindData() {
        // The transformer from bindUntilEvent(DESTROY) ties the presenter's work to the activity's
        // destroy event.
        presenter = new MessagePresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new MessageCallback());
        presenter.getMessageInfoLN();
    }

    private class MessageCallback implements IMessageView {

        @Override
        public void onSuccess(List<TeacherEntity> datas, boolean isCache) {
            emptyLayout.showContent();
            adapter.swapBodyDatas(datas);
            recylerViewRefreshLayout.refreshComplete();
        }

        @Override
        public void onEmpty(boolean isFromNet) {
            // An empty result that is not from the network keeps the loading view instead of
            // showing the empty view.
            if (isFromNet) {
                emptyLayout.showEmpty();
            } else {
                emptyLayout.showLoading();
            }
            recylerViewRefreshLayout.refreshComplete();
        }

        @Override
        public void onFail(Throwable throwable, boolean isCache) {
            // On failure the content view is shown with whatever body entries the adapter already
            // holds.
            emptyLayout.showContent();
            recylerViewRefreshLayout.refreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        presenter.getMessageInfoN();
    }

    private void loadHeaderData() {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.msgType = 1;
        messageInfo.viewType = 1;

        // Formats the current time with DATE_FORMAT2, so the header shows the moment the screen
        // was built.
        String currDate = DateUtils.toDate(System.currentTimeMillis(),
                DateUtils.DATE_FORMAT2);
        messageInfo.dateTime = currDate;
        messageInfo.nameTitle = "官方客服";
        messageInfo.desc = "4001234567";
        headerDatas.add(messageInfo);
    }

    /**
     * Returns the first non-empty entry, or "" for a null list, an empty list or all-empty
     * entries; for example [null, "", "123"] gives "123".
     */
    private String getFirstMobile(List<String> mobiles) {
        String mobile = "";
        if (mobiles != null && mobiles.size() > 0) {
            for (String strMobile : mobiles) {
                if (!TextUtils.isEmpty(strMobile)) {
                    mobile = strMobile;
                    break;
                }
            }
        }
        return mobile;
    }
}
