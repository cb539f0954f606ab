/*
 * Shows a running total and a paged list of integral detail entries, with pull-to-refresh and
 * scroll-to-load-more. showActivity passes a starting total through the Intent; initParams reads
 * it and bindData shows it before the first refresh. Refresh and load-more both call
 * IntegralPresenter.getIntegralDetailsN and share the page counter mCurrent_page. Their callback
 * classes update the adapter, the empty/error layout and the total. Refreshed rows go at the head
 * of the list and loaded-more rows at the tail.
 */
package com.cmcc.hbb.android.phone.parents.main.shell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

/**
 * 贝壳明细页面
 */
public class HbbShell2DetailActivity extends BaseIntegralActivity
{

    /**
     * Intent extra key written by showActivity and read back in initParams; both must use the same
     * key or the total arrives as null.
     */
    private static final String PARAMS_SHELL_NUM = "params_shell_num";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvShell)
    TextView tvShell;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built over swipeRefreshLayout in initViews; the code moves it between its loading, empty,
     * error and content states, and both of its buttons re-run refreshData.
     */
    private EmptyLayout mEmptyLayout;

    private HbbShell2DetailAdapter mAdapter;
    private IntegralPresenter mPresenter;


    /**
     * Total passed in through the Intent; it may be null or empty, in which case bindData shows
     * "0" until a successful refresh replaces it with the response total.
     */
    private String mShellNum;

    /**
     * Page number sent with every request: refreshData resets it to 1 and each successful response
     * adds one, so a refresh followed by two load-mores leaves 4; empty or failed responses leave
     * it unchanged, so a retry asks for the same page.
     */
    private int mCurrent_page = 1;

    public static void showActivity(Context context, String shellDetailInfo)
    {
        Intent intent = new Intent(context, HbbShell2DetailActivity.class);
        intent.putExtra(PARAMS_SHELL_NUM, shellDetailInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initParams()
    {
        super.initParams();
        mShellNum = getIntent().getStringExtra(PARAMS_SHELL_NUM);
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));

        //初始化adapter
        mAdapter = new HbbShell2DetailAdapter(this);

        //初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider divider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        //设置空数据时的提示文字
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_shelldetail));
    }

    @Override
    protected void bindData()
    {
        super.bindData();
        // Requests made through this presenter are bound to the activity lifecycle and stop at
        // DESTROY, so results arriving after the activity is destroyed are not delivered.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        tvShell.setText(TextUtils.isEmpty(mShellNum) ? "0" : mShellNum);
        refreshData();
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position)
            {
                // position carries a view id, not an index: the left layout closes the page and
                // the center icon opens the rules page through BaseH5Activity with a localized
                // title.
                if (position == R.id.left_layout)
                {
                    finish();
                }
                else if (position == R.id.center_icon)
                {
                    BaseH5Activity.showActivity(HbbShell2DetailActivity.this, "http://docs.example/#/integral_help", getString(R.string.title_rule_desc));
                }
            }
        });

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
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer)
            {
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
     * Starts over from page 1. With no rows it shows the loading state and sends maxpos "0"; with
     * rows it sends the adapter's current maxpos, and the result is prepended by addAllInHead.
     * Needs mAdapter and mEmptyLayout from initViews and mPresenter from bindData.
     */
    final void refreshData()
    {
        mCurrent_page = 1;
        String maxpos = "0";
        String minpos = "0";// 最初的加载

        if (mAdapter.getCount() <= 0)
        {
            mEmptyLayout.showLoading();
        }
        else
        {
            maxpos = mAdapter.getMaxpos();
        }

        mPresenter.getIntegralDetailsN(maxpos, minpos, mCurrent_page, new IntegralRefreshDataBack());
    }

    /**
     * Continues below the oldest row: minpos comes from the adapter, maxpos stays "0", and the
     * page is whatever the last success left in mCurrent_page.
     */
    private void loadMoreData()
    {
        String maxpos = "0";
        String minpos = mAdapter.getMinpos();
        mPresenter.getIntegralDetailsN(maxpos, minpos, mCurrent_page, new IntegralLoadMoreDataBack());
    }

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_sell_detail2;
    }

    /**
     * Success replaces the total with the response total, prepends its rows and advances the page.
     * Empty and failed results switch to the empty or error state only when the list has no rows,
     * so rows already shown stay visible.
     */
    class IntegralRefreshDataBack implements IIntegralDetailCallback
    {

        @Override
        public void onSuccess(IntegralDetailDataEntity body)
        {
            swipeRefreshLayout.setRefreshing(false);
            tvShell.setText(body.getTotal() + "");
            mAdapter.addAllInHead(body.getItems());
            mEmptyLayout.showContent();
            mCurrent_page++;
        }

        @Override
        public void onEmpty()
        {
            if (mAdapter.getCount() <= 0)
            {
                mEmptyLayout.showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e)
        {
            // The boolean result picks the message: true gives the network-exception text, false
            // the generic load-error text.
            boolean isException = DataExceptionUtils.showException(e);

            if (mAdapter.getCount() <= 0)
            {
                if (isException)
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

    class IntegralLoadMoreDataBack implements IIntegralDetailCallback
    {

        @Override
        public void onSuccess(IntegralDetailDataEntity body)
        {
            List<IntegralDetailEntity> items = body.getItems();
            // 不足一页说明没有更多数据
            if (items.size() < 10)
            {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            }
            else
            {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(items);
            mEmptyLayout.showContent();
            mCurrent_page++;
        }

        @Override
        public void onEmpty()
        {
            // No rows ends paging. Nothing here turns it back on.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable e)
        {
            // A failed page leaves paging on, and since mCurrent_page was not advanced, the next
            // scroll requests the same page again.
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            if (mAdapter.getCount() <= 0)
            {
                mEmptyLayout.showError();
            }
        }
    }

}
