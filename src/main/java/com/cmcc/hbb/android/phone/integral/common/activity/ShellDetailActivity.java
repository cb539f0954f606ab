/*
 * Shows the user's shell balance and a paged list of shell detail records, with pull-to-refresh
 * for newer entries and scroll-to-load-more for older ones. Refresh asks the presenter for items
 * above the adapter's maxpos and prepends them, while load-more asks for items below its minpos
 * and appends them. The two paths share mCurrent_page, the adapter and the EmptyLayout, which
 * switches between loading, content, empty and error states. refreshData uses mAdapter and
 * mEmptyLayout from initViews and mPresenter from bindData, so it must not run before both of
 * those have run.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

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
import com.cmcc.hbb.android.phone.integral.common.adapter.ShellDetailAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.welririo.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class ShellDetailActivity extends BaseIntegralActivity {
    /**
     * Intent extra key, written by showActivity and read back in initParams.
     */
    private static final String PARAMS_SHELL_NUM = "params_shell_num";

    /**
     * Shell count supplied by the caller; it may be null or empty, which bindData displays as "0".
     */
    private String mShellNum;
    /**
     * Page number sent with every request; refreshData resets it to 1 and each successful refresh
     * or load-more adds one, e.g. 1 becomes 2 after the first refresh.
     */
    private int mCurrent_page = 1;  //当前页
    private IntegralPresenter mPresenter;
    private ShellDetailAdapter mAdapter;
    private EmptyLayout mEmptyLayout;

    @BindView(R.id.titleBar)      ColorTitleBar          titleBar;
    @BindView(R.id.tvShell)             TextView                tvShell;
    @BindView(R.id.swipeRefreshLayout)  SwipeRefreshLayout      swipeRefreshLayout;
    @BindView(R.id.loadMoreRecylerContainer) LoadMoreRecylerContainer  loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)        RecyclerView            recyclerView;

    /**
     * Opens this screen with a count to show until the first refresh returns the server total.
     */
    public static void showActivity(Context context, String shellNum) {
        Intent intent = new Intent(context, ShellDetailActivity.class);
        intent.putExtra(PARAMS_SHELL_NUM, shellNum);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.integral.R.layout.activity_sell_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Null when the extra was not supplied; bindData handles that case.
        mShellNum = getIntent().getStringExtra(PARAMS_SHELL_NUM);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.cmcc.hbb.android.phone.integral.R.color.refresh_layout_bg));

        // The adapter is created before the presenter, because refreshData and loadMoreData read
        // its count and positions.
        mAdapter = new ShellDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);

        // Created here because registerListener attaches button listeners to it and refreshData
        // calls showLoading on it.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.empty_not_shelldetail));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // bindUntilEvent ties the presenter's requests to this activity, so they stop when it
        // reaches DESTROY.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Shows the passed-in count at once; a successful refresh replaces it with the server
        // total.
        tvShell.setText(TextUtils.isEmpty(mShellNum) ? "0" : mShellNum);
        // First load: the adapter is empty here, so this shows the loading view and requests from
        // position "0".
        refreshData();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemType) {
                // The left item closes the screen; the centre icon opens the rules description in
                // a web page activity.
                if (itemType == com.cmcc.hbb.android.phone.integral.R.id.left_layout) {
                    finish();
                } else if (itemType == com.cmcc.hbb.android.phone.integral.R.id.center_icon) {
                    BaseH5Activity.showActivity(ShellDetailActivity.this, "http://help.example/#/integral_help", getString(com.cmcc.hbb.android.phone.integral.R.string.title_rule_desc));
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });
        // Both the empty and the error retry buttons start a full refresh.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Every refresh restarts paging from page 1.
        mCurrent_page = 1;
        String maxpos = "0";
        // With no rows yet, the loading view is shown and "0" is sent as maxpos; otherwise the
        // newest position is sent so only newer records come back to be prepended.
        if (mAdapter.getCount() <= 0) {
            mEmptyLayout.showLoading();
        } else {
            maxpos = mAdapter.getMaxpos();
        }
        mPresenter.getIntegralDetailsN(maxpos, "0", mCurrent_page, new IntegralRefreshDataBack());
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Load-more sends "0" as maxpos and the oldest shown position as minpos, together with the
        // current page.
        String minpos = mAdapter.getMinpos();
        mPresenter.getIntegralDetailsN("0", minpos, mCurrent_page, new IntegralLoadMoreDataBack());
    }

    /**
     * Handles refresh results; every outcome turns off the swipe spinner.
     */
    class IntegralRefreshDataBack implements IIntegralDetailCallback {

        @Override
        public void onSuccess(IntegralDetailDataEntity entity) {
            swipeRefreshLayout.setRefreshing(false);
            // The server total replaces whatever count was passed in.
            tvShell.setText(entity.getTotal() + "");
            // New records are inserted above the existing rows, matching the maxpos query.
            mAdapter.addAllInHead(entity.getItems());
            mEmptyLayout.showContent();
            mCurrent_page += 1;
        }

        @Override
        public void onEmpty() {
            // The empty view only replaces the list when nothing is shown; existing rows stay when
            // a refresh finds nothing new.
            if(mAdapter.getCount()<=0){
                mEmptyLayout.showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e) {
            // showException reports whether the failure was a network error, which picks the error
            // message below.
            boolean isNetworkException = DataExceptionUtils.showException(e);
            // With rows already on screen, a failed refresh leaves them visible and only stops the
            // spinner.
            if (mAdapter.getCount() <= 0) {
                if (isNetworkException) {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles load-more results; every outcome calls loadMoreFinish, whose second argument says
     * whether more pages may follow.
     */
    class IntegralLoadMoreDataBack implements IIntegralDetailCallback {

        @Override
        public void onSuccess(IntegralDetailDataEntity entity) {
            //是否有更多数据
            List<IntegralDetailEntity> entities = entity.getItems();
            // A page under 10 items, e.g. 7, is taken as the last and stops further loading;
            // exactly 10 keeps load-more on.
            if (entities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);  //number<10，没有更多数据
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(entities);
            mEmptyLayout.showContent();
            mCurrent_page += 1;
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);   //没有更多数据
        }

        @Override
        public void onFailed(Throwable e) {
            loadMoreRecylerContainer.loadMoreFinish(false, false);  //数据请求失败
            // The error view appears only if the list is still empty; otherwise the failure just
            // ends load-more.
            if (mAdapter.getCount() <= 0) {
                mEmptyLayout.showError();
            }
        }
    }
}
