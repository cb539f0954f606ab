/*
 * Shows the user's shell balance and a paged list of shell detail records, with pull-to-refresh at
 * the top and load-more at the bottom. initParams reads the balance from the intent, initViews
 * builds the title bar, list and empty layout, bindData creates the presenter, shows the balance
 * and starts the first refresh, and registerListener wires the gestures and buttons. refreshData
 * and loadMoreData both rely on mAdapter, mEmptyLayout and mPresenter, so they only work once
 * initViews and bindData have run. A refresh sends the first item's finish time as max_pos and
 * prepends the result, while load-more sends the last item's finish time as min_pos and appends.
 * Two inner callback classes share the adapter, the empty layout and the refresh and load-more
 * views to show each outcome.
 */
package com.app.android.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.adapter.ShellDetailAdapter;
import com.app.android.integral.common.base.activity.BaseIntegralActivity;
import com.app.android.integral.common.presenter.IntegralPresenter;
import com.app.android.integral.common.util.DataExceptionUtils;
import com.app.android.integral.common.viewinterface.IIntegralDetailCallback;
import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;
import com.app.android.integral_data.common.responseentity.IntegralDetailEntity;
import com.app.cmandroid.common.activities.BaseH5Activity;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.widget.BaseTitleBar;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

/**
 * 贝壳详情
 */
public class ShellDetailActivity extends BaseIntegralActivity
{
    /**
     * Intent extra key: showActivity writes the shell count under it and initParams reads it back.
     */
    private static final String PARAMS_SHELL_NUM = "params_shell_num";//贝壳数量
    @BindView(R2.id.tvShell)
    TextView tvShell;
    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R2.id.pv_loadmore_lv)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private ImageView mImageWenhao;
    /**
     * Shell count taken from the intent; it may be null and is replaced by the server total once a
     * refresh succeeds.
     */
    private String mShellNum;
    /**
     * Built in bindData with an rxlifecycle transformer, so request results stop being delivered
     * once the activity is destroyed.
     */
    private IntegralPresenter mPresenter;
    private ShellDetailAdapter mAdapter;
    /**
     * Wraps swipeRefreshLayout to switch between loading, empty, error and content states; it is
     * created in initViews.
     */
    private EmptyLayout mEmptyLayout;

    /**
     * 开启Activity
     */
    public static void showActivity(Context context, String shellNum)
    {
        // The count travels as a string extra; a missing extra is later shown as "0".
        Intent intent = new Intent(context, ShellDetailActivity.class);
        intent.putExtra(PARAMS_SHELL_NUM, shellNum);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_sell_detail;
    }

    @Override
    protected void initParams()
    {
        super.initParams();
        // getStringExtra returns null when the extra was never put; bindData covers that case.
        mShellNum = getIntent().getStringExtra(PARAMS_SHELL_NUM);
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));

        View centerView = LayoutInflater.from(this).inflate(R.layout.titlebar_shelldetail_centerview, null);
        // The help icon is kept in a field because registerListener attaches its click listener,
        // so initViews must run first.
        mImageWenhao = (ImageView) centerView.findViewById(R.id.imageWenhao);
        titleBar.addCenterView(R.id.center_layout, centerView);

        mAdapter = new ShellDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);

        // The empty image and message are fixed here, while the error message is chosen per
        // failure in IntegralRefreshDataBack.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setAllImgResId(R.mipmap.img_integral_detail_empty);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_shelldetail));
    }

    @Override
    protected void bindData()
    {
        super.bindData();
        // The presenter only exists from here on, so any refresh before bindData would have no
        // presenter to call.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // TextUtils.isEmpty treats both null and "" as empty, so the header shows "0" until the
        // server total arrives.
        tvShell.setText(TextUtils.isEmpty(mShellNum) ? "0" : mShellNum);
        refreshData();
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id)
            {
                // Only the left (back) item is handled; clicks on other title bar ids do nothing.
                if (id == R.id.left_layout)
                {
                    finish();
                }
            }
        });
        mImageWenhao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String integralHelpUrl = "http://h5.example:9006/#/integral_help";
                // Opens the rule help page in a web activity titled with the rule description
                // string.
                BaseH5Activity.showActivity(ShellDetailActivity.this, integralHelpUrl, getString(R.string.title_rule_desc));
            }
        });
        // Pull-to-refresh, the empty button and the error button all lead into the same
        // refreshData path.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshData();
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler()
        {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler)
            {
                // Called by the load-more container when the list reaches its end.
                loadMoreData();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                refreshData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                refreshData();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData()
    {
        // With an empty adapter both anchors stay "0" and the loading view is shown; with items
        // whose first finish time is 1500 the call sends max "1500" and min "0" and relies on the
        // swipe spinner instead of the loading view.
        String min_pos = "0";
        String max_pos = "0";
        if (mAdapter.getCount() <= 0)
        {
            mEmptyLayout.showLoading();
        }
        else
        {
            max_pos = mAdapter.getMaxpos();
        }
        // The result goes to IntegralRefreshDataBack, which prepends new records rather than
        // replacing the list.
        mPresenter.getIntegralDetailsN(max_pos, min_pos, new IntegralRefreshDataBack());
    }

    /**
     * 加载更多
     */
    private void loadMoreData()
    {
        // Anchors on the last item's finish time; on an empty list getMinpos gives "0", the same
        // pair a first refresh would send.
        String min_pos = mAdapter.getMinpos();
        String max_pos = "0";
        mPresenter.getIntegralDetailsN(max_pos, min_pos, new IntegralLoadMoreDataBack());
    }

    /**
     * 加载更多数据返回
     */
    class IntegralLoadMoreDataBack implements IIntegralDetailCallback
    {
        @Override
        public void onSuccess(IntegralDetailDataEntity dataEntity)
        {
            // Page size is taken as 10 records.
            List<IntegralDetailEntity> detailEntities = dataEntity.getItems();
            //不足一页表示没有更多数据
            if (detailEntities.size() < 10)
            {
                // The second argument tells the container whether more pages may follow: 7 records
                // give false and stop load-more, 10 give true.
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            }
            else
            {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            // Appended after the container is told the outcome; showContent also clears an error
            // view left over from an earlier refresh failure.
            mAdapter.addAll(detailEntities);
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty()
        {
            // Nothing came back, so load-more stops and the list is left as it is.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable t)
        {
            // On failure load-more stops; the error view is shown only when there is no list to
            // keep on screen.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
            if (mAdapter.getCount() <= 0)
            {
                mEmptyLayout.showError();
            }
        }
    }

    /**
     * 刷新数据返回
     */
    class IntegralRefreshDataBack implements IIntegralDetailCallback
    {
        @Override
        public void onSuccess(IntegralDetailDataEntity dataEntity)
        {
            // The spinner is stopped first, then the balance is replaced with the total from the
            // response.
            swipeRefreshLayout.setRefreshing(false);
            tvShell.setText(dataEntity.getTotal() + "");
            // On an empty adapter this fills the list; otherwise the newer records go in above the
            // ones already shown.
            mAdapter.addAllInHead(dataEntity.getItems());
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty()
        {
            // An empty response only shows the empty view when nothing is listed; an existing list
            // stays visible.
            if (mAdapter.getCount() <= 0)
            {
                mEmptyLayout.showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable t)
        {
            // The boolean from showException picks the message: true gives the network exception
            // text, false the generic load error text; both only appear when the list is empty.
            boolean isShowErrorToast = DataExceptionUtils.showException(t);
            if (mAdapter.getCount() <= 0)
            {
                if (isShowErrorToast)
                {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                }
                else
                {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
