/*
 * Lists the user's children, fetched through `MinePresenter`, with an `EmptyLayout` showing the
 * loading, empty and error states over the list. Setup order matters: `initViews` builds the
 * adapter and `mEmptyLayout`, and `registerListener` attaches click handlers to that layout.
 * `bindData` creates the presenter before the first `loadData`, which needs it. The activity joins
 * the default `EventBus` in `registerListener` and leaves it in `onDestroy`, and reloads or
 * patches the list when related events arrive. Tab 0 opens the create-baby screen and tab 1 opens
 * invite-code entry.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.MineBabyAdapter;
import com.cmcc.hbb.android.phone.parents.main.event.NextBabyCreatedEvent;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMineBabyListCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的孩子
 */
@Route(path = "/mine/mine_baby")
public class MineBabyActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Injected from string resources by the view binding, so it is already set when `initViews`
     * passes it to the empty layout.
     */
    @BindString(R.string.empty_common_not_create_baby)
    String empty_common_not_create_baby;
    private MineBabyAdapter mAdapter;
    private MinePresenter mPresenter;
    private EmptyLayout mEmptyLayout;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new MineBabyAdapter(this);

        recyclerView.setLayoutManager(layoutManager);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, 10f);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);

        // Built over the list, so the `showLoading`, `showContent`, `showEmpty` and `showError`
        // calls below switch what covers it.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setEmptyImgResId(R.drawable.icon_fengche_zhanwei);
        mEmptyLayout.setEmptyMessage(empty_common_not_create_baby);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Registration happens here and the matching unregister is in `onDestroy`. Posting events
        // to this activity does nothing before this call.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });

        //添加宝贝
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks another subscriber to select index 1 via `SelectIndexEvent`, then closes
                // this screen.
                EventBus.getDefault().post(new SelectIndexEvent(1));
                finish();
            }
        });

        //加载失败再次加载
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        //添加宝贝或输入邀请码
        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int currentSelect) {
                // Only tab indices 0 and 1 start a screen. Any other index is ignored.
                if(currentSelect == 0){
                    CreateBabyActivity.showActivity(MineBabyActivity.this);
                }else if(currentSelect == 1){
                    startActivity(new Intent(MineBabyActivity.this,AcceptInviteCodeActivity.class));
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

        // The presenter is tied to the activity's `DESTROY` event. It must exist before `loadData`
        // runs on the next line, or the call would hit a null presenter.
        mPresenter = new MinePresenter(bindUntilEvent(ActivityEvent.DESTROY));

        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    final void loadData() {
        // The loading state is shown first. The callback then swaps in content, the empty state or
        // the error state.
        mEmptyLayout.showLoading();
        mPresenter.getMineBabyList(new MineBabyListCallback());
    }

    /**
     * Two `reloadData` overloads exist, and `EventBus` dispatches by parameter type. Both run on
     * the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(ReloadDataEvent event) {
        loadData();
    }

    /**
     * 最新创建宝贝事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(NextBabyCreatedEvent event) {
        loadData();
    }
    /**
     * 宝贝信息更改后刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onBabyInfoUpdateed(BabyInfoUpdatedEvent event) {
        // Patches the adapter with the event's entity in place, with no new request.
        mAdapter.swapMainBabyData(event.mEntity);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_mine_baby;
    }

    /**
     * An inner class, so the callbacks reach the activity's adapter and empty layout directly.
     */
    private class MineBabyListCallback implements IMineBabyListCallback {

        @Override
        public void onSuccess(List<MineBabyDataModel> dataModels) {
            mAdapter.replaceAll(dataModels);
            mEmptyLayout.showContent();
        }

        @Override
        public void onFailed(Throwable e) {
            // The result picks the message: true shows the network-error text and false shows the
            // generic load-error text. The image is the same on every path.
            boolean check = DataExceptionUtils.showException(e);

            if(check){
                mEmptyLayout.setErrorImgResId(R.drawable.icon_fengche_zhanwei);
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            }else{
                mEmptyLayout.setErrorImgResId(R.drawable.icon_fengche_zhanwei);
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            mEmptyLayout.setErrorImgResId(R.drawable.icon_fengche_zhanwei);
            mEmptyLayout.showError();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.setEmptyImgResId(R.drawable.icon_fengche_zhanwei);
            mEmptyLayout.showEmpty();
        }
    }

}
